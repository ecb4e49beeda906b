/*
 * Singleton ClassDescriptor reporting the serial name kotlinx.serialization.json.JsonObject with a
 * fixed shape: object kind, two elements named by their index, none optional, nothing nullable or
 * inline, and no annotations. Element descriptors and name-to-index lookup are forwarded to a
 * delegate built from JsonElementSerializer. The remaining methods only touch the delegate and
 * return constants.
 */
package unnamed;

import java.util.List;

public final class JsonObjectDescriptor implements ClassDescriptor {
    public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
    public static final String SERIAL_NAME = "kotlinx.serialization.json.JsonObject";
    public final DelegateDescriptor delegate;

    public JsonObjectDescriptor() {
        DescriptorHolder descriptor = DescriptorHolder.INSTANCE;
        this.delegate = DescriptorFactory.create(JsonElementSerializer.INSTANCE).descriptor;
    }

    @Override
    public final boolean isInline() {
        // getClass() on delegate serves only as a null check; the returned value does not depend
        // on it.
        this.delegate.getClass();
        return false;
    }

    @Override
    public final List getAnnotations() {
        this.delegate.getClass();
        return EmptyList.INSTANCE;
    }

    @Override
    public final SerialKind getKind() {
        this.delegate.getClass();
        return SerialKinds.OBJECT;
    }

    @Override
    public final String getSerialName() {
        return SERIAL_NAME;
    }

    @Override
    public final int getElementsCount() {
        this.delegate.getClass();
        return 2;
    }

    @Override
    public final boolean isElementOptional(int i) {
        // The delegate's answer is discarded, but any exception it raises for the index still
        // propagates.
        this.delegate.isElementOptional(i);
        return false;
    }

    @Override
    public final boolean isNullable() {
        this.delegate.getClass();
        return false;
    }

    @Override
    public final List getElementAnnotations(int i) {
        this.delegate.getElementAnnotations(i);
        return EmptyList.INSTANCE;
    }

    @Override
    public final ClassDescriptor getElementDescriptor(int i) {
        return this.delegate.getElementDescriptor(i);
    }

    @Override
    public final int getElementIndex(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        return this.delegate.getElementIndex(str);
    }

    @Override
    public final String getElementName(int i) {
        this.delegate.getClass();
        // Element names are decimal indices: element 0 is "0" and element 1 is "1".
        return String.valueOf(i);
    }
}
