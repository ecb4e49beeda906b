/*
 * Adapts double arrays to the generic primitive-array serializer. Decoding starts from an empty
 * array or wraps an existing one in a growable builder, then appends each decoded element.
 * Encoding writes elements one by one, passing the inherited field b with each index.
 */
package unnamed;

public final class DoubleArraySerializer extends PrimitiveArraySerializer {
    public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer(DoubleArrayDescriptor.INSTANCE);

    public DoubleArraySerializer(Payload op) {
        super(op);
    }

    @Override
    public final int d(Object obj) {
        double[] collectionSize = (double[]) obj;
        Intrinsics.h(collectionSize, "<this>");
        return collectionSize.length;
    }

    @Override
    public final void f(Decoder decoder, int index, Object obj) {
        DoubleArrayBuilder readElement = (DoubleArrayBuilder) obj;
        Intrinsics.h(readElement, "builder");
        double storeNextElement = decoder.x(b, index);
        // Capacity is ensured before the write at the builder's position b, which the
        // post-increment then advances. For example, with b at 3 the value lands in slot 3 and b
        // becomes 4.
        ArrayBuilderSupport.ensureCapacity(readElement);
        double[] dArr = readElement.a;
        int i = readElement.b;
        readElement.b = i + 1;
        dArr[i] = storeNextElement;
    }

    @Override
    public final Object g(Object obj) {
        double[] dArr = (double[]) obj;
        Intrinsics.h(dArr, "<this>");
        DoubleArrayBuilder doubleArrayBuilder = new DoubleArrayBuilder();
        // The builder holds the given array itself, not a copy, with its count set to the full
        // length.
        doubleArrayBuilder.a = dArr;
        doubleArrayBuilder.b = dArr.length;
        doubleArrayBuilder.b(10);
        return doubleArrayBuilder;
    }

    @Override
    public final Object j() {
        return new double[0];
    }

    @Override
    public final void k(Encoder encoder, Object obj, int size) {
        double[] dArr = (double[]) obj;
        Intrinsics.h(encoder, "encoder");
        Intrinsics.h(dArr, "content");
        // Only the first size elements are written; a size above the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < size; index++) {
            encoder.v(b, index, dArr[index]);
        }
    }
}
