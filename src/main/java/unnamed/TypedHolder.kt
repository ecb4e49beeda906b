package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Locale

class TypedHolder : DataTranscoder, ViewCommand, EventListener, CodecAdapterFactory {

    @JvmField
    val type: Int

    @JvmField
    var data: Any? = null

    @JvmField
    var pos = 0

    constructor(pos: Int, data: Any?, type: Int) {
        this.type = type
        this.pos = pos
        this.data = data
    }


    constructor(type: Int, isBatch: Boolean) {
        this.type = type
    }


    constructor(data: Any?, pos: Int, type: Int) {
        this.type = type
        this.data = data
        this.pos = pos
    }


    constructor(json: JsonFormat, lexer: JsonLexer) {
        type = 9
        this.data = lexer
    }


    constructor(data: ArrayList<*>) {
        type = 14
        this.data = data
    }


    constructor(type: Int) {
        this.type = type
        when (type) {
            6 -> this.pos = 0
            15 -> this.data = ByteScratch(8)
            16 -> this.data = ByteReader(8)
            else -> {
                this.data = Bitmap.CompressFormat.JPEG
                this.pos = 100
            }
        }
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: AdapterConfig): CodecAdapter {
        val sdkInt = Build.VERSION.SDK_INT

        // Mode 1 always uses the asynchronous adapter, mode 0 only on newer or Amazon TV devices.
        if (this.pos != 1) {

            if (this.pos != 0) return ModeFactory(20).createAdapter(configuration)
            if (sdkInt < 31) {
                val context = this.data as Context?
                val isAmazonTv = context != null && sdkInt >= 28 && context.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen")

                if (!isAmazonTv) return ModeFactory(20).createAdapter(configuration)
            }
        }

        val type = MimeUtils.trackTypeOf((configuration.format as TrackFormat).mimeType)

        Log2.log("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + Defaults2.trackTypeName(type))

        val codecSelector = TrackThreadSupplier(type, 1)

        val codecLabel = TrackThreadSupplier(type, 3)

        val provider = AsyncAdapterFactory(3, codecSelector, codecLabel)

        return provider.createAdapter(configuration)
    }

    constructor(data: Any?, type: Int) {
        this.type = type
        this.data = data
        pos = 0
    }

    fun rest(): String {
        val str = data as String
        return str.substring(pos)
    }

    fun advance(count: Int) {
        pos += count
    }

    // Packs the char count into the low three bits and the code point above them; -8 past the end.
    fun packedCodePointAt(index: Int): Int {
        if (index < pos) {
            val codePoint = Character.codePointAt(data as CharSequence, index)
            return Character.charCount(codePoint) or (codePoint shl 3)
        }
        return -8
    }

    fun createSectionPayloadReader(track: Int, streamInfo: StreamInfo): PayloadReader? {

        return when (track) {
            2 -> PesReader(H262Reader(CaptionDataReader(parseCea608Descriptors(streamInfo), 1), "video/mp2t"))
            3, 4 -> PesReader(MpegAudioReader(streamInfo.language as String, streamInfo.flags(), "video/mp2t"))
            21 -> PesReader(MultiModeReader(3))
            27 -> if (!hasFlag(4)) PesReader(H264Reader(CaptionDataReader(parseCea608Descriptors(streamInfo), 0), hasFlag(1), hasFlag(8))) else null
            36 -> PesReader(H265Reader(CaptionDataReader(parseCea608Descriptors(streamInfo), 0)) )
            45 -> PesReader(MpeghReader())
            89 -> PesReader( MultiModeReader(streamInfo.subtitleInfos as List<*>, 1) )
            138 -> PesReader(DtsReader(streamInfo.language as String, streamInfo.flags(), 4096) )
            139 -> PesReader(DtsReader(streamInfo.language as String, streamInfo.flags(), 5408))
            172 -> PesReader(DolbyAudioReader(streamInfo.language as String, streamInfo.flags(), "video/mp2t", 1) )
            257 -> SectionReader(
                MetadataSectionReader(
                    "application/vnd.dvb.ait",
                    19
                )
            )
            else -> when (track) {
                15 -> if (!hasFlag(2)) PesReader(AdtsReader(false, streamInfo.language as String, streamInfo.flags(), "video/mp2t")) else null
                16 -> PesReader(H263Reader(CaptionDataReader(parseCea608Descriptors(streamInfo), 1)) )
                17 -> if (!hasFlag(2)) PesReader(LatmReader(streamInfo.language as String, streamInfo.flags())) else null
                128 -> PesReader(H262Reader(CaptionDataReader(parseCea608Descriptors(streamInfo), 1), "video/mp2t"))
                129 -> PesReader(DolbyAudioReader(streamInfo.language as String, streamInfo.flags(), "video/mp2t", 0))
                130 -> if (hasFlag(64)) PesReader(DtsReader(streamInfo.language as String, streamInfo.flags(), 4096)) else null
                134 -> if (!hasFlag(16)) SectionReader(MetadataSectionReader("application/x-scte35", 19)) else null
                135 -> PesReader(DolbyAudioReader(streamInfo.language as String, streamInfo.flags(), "video/mp2t", 0))
                136 -> PesReader(DtsReader(streamInfo.language as String, streamInfo.flags(), 4096))
                else -> null
            }
        }

    }

    fun append(str: String) {
        if (str.isEmpty()) return

        ensureCapacity(pos, str.length)

        val data = this.data as CharArray

        str.toCharArray(data, pos, 0, str.length)
        pos += str.length
    }

    fun ensureCapacity(index: Int, additional: Int) {

        if ((data as CharArray).size <= additional + index) {

            val doubledIndex = index * 2

            val oldData = data

            val count = additional + index

            if (count < doubledIndex) {
                data = (data as CharArray).copyOf(doubledIndex)
                return
            }

            data = (oldData as CharArray).copyOf(count)

        }

    }

    @Synchronized
    fun increment() {
        pos++
    }

    fun substringFrom(start: Int): String {
        val str = data as String

        return str.substring(start, pos)
    }



    fun hasFlag(flag: Int): Boolean {
        return flag and pos != 0
    }

    fun classifyAt(index: Int): Int {
        val length = (data as CharSequence).length

        val before = if (index > 0 && index <= length) {
            Character.codePointBefore(data as CharSequence, index)
        } else {
            -1
        }

        val after = if (index < length) {
            Character.codePointAt(data as CharSequence, index)
        } else {
            -1
        }

        return CodePointRules.classify(before, after)
    }

    fun currentCharIs(char: Char): Boolean {
        val str = data as String
        return str[pos] == char
    }

    fun startsWith2(str: String): Boolean {
        return rest().startsWith(str)
    }

    fun hasMore(): Boolean {
        val str = data as String
        return pos < str.length
    }

    fun currentCodePoint(): Int {
        val str = data as String
        return str.codePointAt(pos)
    }

    fun readCodePoint(): Int {
        val str = data as String
        val codePointAt = str.codePointAt(pos)

        pos += Character.charCount(codePointAt)
        return codePointAt
    }

    fun removeFromHeap(objekt: HeapNode) {

        val objekt1 = objekt.heapIndex

        if (objekt1 == -1) throw IllegalArgumentException("Failed requirement.")
        val lastIndex = pos

        val heap = data as Array<HeapNode?>

        val replaceValue = heap[lastIndex]!!

        objekt.heapIndex = -1

        heap[lastIndex] = null

        pos = lastIndex - 1

        if (objekt === replaceValue) return

        val status = 0L.compareTo(replaceValue.time - objekt.time)

        if (status == 0) {
            heap[objekt1] = replaceValue
            replaceValue.heapIndex = objekt1
            return
        }


        if (status < 0) {

            // Move the last node down until no child sorts before it.
            var holder = objekt1

            while (true) {
                val time = holder shl 1
                val time2 = time + 1
                val time3 = pos

                val heapItem = when {

                    time2 <= time3 -> {

                        heap[time]!!.let {

                            val heapItem1 = heap[time2]!!

                            val longTime = 0L.compareTo(heapItem1.time - it.time)

                            (if (longTime < 0) it else heapItem1)
                        }

                    }

                    time <= time3 -> heap[time]!!

                    else -> break
                }

                if (0L.compareTo(heapItem.time - replaceValue.time) <= 0) break

                val i = heapItem.heapIndex

                heapItem.heapIndex = holder

                heap[holder] = heapItem

                holder = i
            }

            heap[holder] = replaceValue
            replaceValue.heapIndex = holder

        } else {
            siftUp(objekt1, replaceValue)
        }

    }

    fun siftUp(index: Int, replaceValue: HeapNode) {
        var index = index

        val heap = data as Array<HeapNode?>

        while (true) {


            val parentIndex = index shr 1

            if (parentIndex == 0) {
                break
            }


            val value = heap[parentIndex]!!

            if (0L.compareTo(replaceValue.time - value.time) <= 0) {
                break
            }


            value.heapIndex = index

            heap[index] = value

            index = parentIndex

        }

        heap[index] = replaceValue

        replaceValue.heapIndex = index
    }


    fun readValue(): JsonValue {
        val holder = this.data as JsonLexer

        val tokenClass = holder.peekToken()

        return when {
            tokenClass == 1.toByte() -> readLiteral(true)
            tokenClass == 0.toByte() -> readLiteral(false)
            tokenClass == 6.toByte() -> {

                var element: JsonValue

                if (++pos != 200) {

                    var byte = holder.consumeToken(6)

                    if (holder.peekToken() == 4.toByte()) {
                        JsonLexer.fail(holder, "Unexpected leading comma", 0, 6)
                    }

                    val map = LinkedHashMap<String, JsonValue>()

                    while (holder.canConsumeValue()) {
                        val key = holder.consumeString()

                        holder.consumeToken(5)

                        map[key] = readValue()

                        byte = holder.nextToken()

                        if (byte == 4.toByte()) {
                            continue
                        }

                        if (byte != 7.toByte()) {
                            JsonLexer.fail(holder, "Expected end of the object or comma", 0, 6)
                        }

                        break
                    }

                    if (byte == 6.toByte()) {
                        holder.consumeToken(7)
                    } else if (byte == 4.toByte()) {
                        JsonLexer.fail(holder, "Unexpected trailing comma", 0, 6)
                    }

                    element = JsonObjectValue(map)
                } else {
                    // Too deeply nested: continue on a heap-driven loop instead of the call stack.
                    val block = ReadObjectBlock(this, null)

                    val recursion = RecursionScope()

                    recursion.block = block

                    recursion.continuation = recursion

                    val unset = RecursionDefaults.UNSET

                    recursion.value = unset

                    while (true) {
                        val value = recursion.value

                        val cont = recursion.continuation

                        if (cont == null) {
                            Results.throwOnFailure(value)
                            element = value as JsonValue
                            break
                        }

                        if (unset == value) {
                            val outcome: Any?
                            try {
                                val current = recursion.block
                                val call = ReadObjectBlock(current.reader, cont)
                                call.scope = recursion
                                outcome = call.invokeSuspend(UnitValue.VALUE)
                            } catch (e: Throwable) {
                                cont.resumeWith(Results.failure(e))
                                continue
                            }
                            if (outcome != SuspendMarker.COROUTINE_SUSPENDED) {
                                cont.resumeWith(outcome)
                            }
                            continue
                        }

                        recursion.value = unset

                        cont.resumeWith(value)
                    }
                }

                pos--

                element
            }

            tokenClass == 8.toByte() -> readArray()

            else -> JsonLexer.fail(holder, "Cannot begin reading element, unexpected token: $tokenClass", 0, 6)
        }
    }

    fun readLiteral(isString: Boolean): JsonPrimitiveValue {
        val token = data as JsonLexer

        val string = if (isString) {
            token.consumeString()
        } else {
            token.consumeLiteral()
        }

        if (!isString && string == "null") {
            return JsonNullValue
        }

        return JsonLiteralValue(string, isString, null)
    }

    fun readArray(): JsonArrayValue {
        val holder = this.data as JsonLexer

        var byte = holder.nextToken()


        if (holder.peekToken() == 4.toByte()) {
            JsonLexer.fail(holder, "Unexpected leading comma", 0, 6)
        }

        val list = ArrayList<JsonValue>()

        while (holder.canConsumeValue()) {
            list.add(readValue())
            byte = holder.nextToken()
            if (byte != 4.toByte()) {
                val position = holder.position
                if (byte != 9.toByte()) {
                    JsonLexer.fail(holder, "Expected end of the array or comma", position, 4)
                }
            }
        }

        when {
            byte == 8.toByte() -> holder.consumeToken(9)

            byte == 4.toByte() -> JsonLexer.fail(holder, "Unexpected trailing comma", 0, 6)
        }
        return JsonArrayValue(list)
    }




    // Reads a variable-length integer whose length is given by the leading zero bits of the first byte.
    fun readVarLongFromStream(input: StreamInput): Long {
        val scratch = this.data as ByteReader

        val byteArray = scratch.data

        input.readFully(byteArray, 0, 1, false)

        val readUnsignedByte = scratch.data[0].toInt() and 255

        if (readUnsignedByte == 0) {
            return Long.MIN_VALUE
        }

        var mask = 128

        var extraLength = 0

        while (readUnsignedByte and mask == 0) {
            mask = mask ushr 1
            extraLength++
        }


        var value = (readUnsignedByte and mask.inv()).toLong()


        input.readFully(scratch.data, 1, extraLength, false)

        for (i in 0 until extraLength) {
            value = (scratch.data[i + 1].toInt() and 255) + (value shl 8)
        }

        pos = extraLength + 1 + pos

        return value.toLong()
    }

    fun readVarLong(input: SampleInput): Long {
        val scratch = this.data as ByteScratch
        val byteArray = scratch.data

        input.readFully(byteArray, 0, 1, false)

        val readUnsignedByte = scratch.data[0].toInt() and 255

        if (readUnsignedByte == 0) {
            return Long.MIN_VALUE
        }

        var mask = 128
        var extraLength = 0

        while (readUnsignedByte and mask == 0) {
            mask = mask ushr 1
            ++extraLength
        }

        var value = (readUnsignedByte and mask.inv()).toLong()

        input.readFully(scratch.data, 1, extraLength, false)

        for (i in 0 until extraLength) {
            value = (scratch.data[i + 1].toInt() and 255) + (value shl 8)
        }

        this.pos = extraLength + 1 + this.pos

        return value.toLong()
    }

    override fun compressBitmap(src: ResourceHandle, options: TranscodeOptions): ResourceHandle {

        val byteArrayOutputStream = ByteArrayOutputStream()

        (src.get() as Bitmap).compress(data as Bitmap.CompressFormat, pos, byteArrayOutputStream)

        src.recycle()

        val bitmapResource = BytesResource(byteArrayOutputStream.toByteArray())

        return bitmapResource
    }

    override fun applyFilter(query: String?, label: String?, items: List<*>?) {
        val filer = data as SearchController

        val itemList = filer.items

        itemList.clear()

        when (pos) {
            1 -> {
                val lock = filer.lockFor(items as List<HashMap<String?, Any>>)

                synchronized(lock) {

                    val listToSearchThrough = filer.items

                    (data as SearchController).publishResults(listToSearchThrough, true)

                    val handler: Handler = ListUtils.mainHandler

                    handler.removeCallbacks(filer.refreshTask)

                    handler.post(filer.refreshTask)

                    return
                }
            }

            0 -> {
                filer.items.addAll(items as List<HashMap<String?,Any>>)

                ListUtils.sortByKey(StringCodec.decode(""), filer.items)

                val listToSearchThrough = filer.items

                (data as SearchController).publishResults(listToSearchThrough, true)

                return
            }

            else -> for (item in items as List<HashMap<String, Any>>) {

                val queryLowercase = query!!.lowercase(Locale.getDefault())

                if (queryLowercase.contains(StringCodec.decode(""))) {
                    if (ListUtils.readField(StringCodec.decode(""), StringCodec.decode(""), item).equals(StringCodec.decode(""), ignoreCase = true)) {
                        filer.items.add(item)
                    }
                } else if (queryLowercase.contains(StringCodec.decode("")) && ListUtils.readField(StringCodec.decode(""), StringCodec.decode(""), item).equals(StringCodec.decode(""), ignoreCase = true)) {
                    filer.items.add(item)
                }

            }

        }

        ListUtils.sortByKey(StringCodec.decode(""), filer.items)

        val listToSearchThrough = filer.items

        (data as SearchController).publishResults(listToSearchThrough, true)

    }


    fun parseCea608Descriptors(sectionData: StreamInfo): List<TrackFormat> {
        var channels = data as List<TrackFormat>

        if (hasFlag(32)) return channels

        val tsScratch = ByteReader(sectionData.descriptorBytes as ByteArray)

        while (tsScratch.bytesLeft() > 0) {

            val descriptorTag = tsScratch.readUnsignedByte()

            val descriptorLength = tsScratch.readUnsignedByte()

            val positionOfNextDescriptor = tsScratch.position + descriptorLength

            if (descriptorTag == 134) {

                val modifiableChannels = ArrayList<TrackFormat>()


                val numberOfServices = tsScratch.readUnsignedByte() and 0x1F

                var serviceNumber = 0

                while (serviceNumber < numberOfServices) {

                    val language = tsScratch.readString(3, StandardCharsets.UTF_8)

                    val serviceBoolean = tsScratch.readUnsignedByte()

                    val usesCea708 = serviceBoolean and 0x80 != 0

                    var index : Int
                    var mimeType : String

                    if (usesCea708) {

                        mimeType = "application/cea-708"

                        index = serviceBoolean and 0x3F

                    } else {
                        mimeType = "application/cea-608"
                        index = 1
                    }

                    val byte = tsScratch.readUnsignedByte().toByte()

                    tsScratch.skipBytes(1)

                    val initData2 = if (usesCea708) {

                        val isWideAspectRatio = (byte.toInt() and 0x40) != 0

                        val byteToSet = if (isWideAspectRatio) byteArrayOf(1) else byteArrayOf(0)

                        listOf( byteToSet )

                    } else null



                    modifiableChannels.add(

                        TrackFormat(

                            FormatBuilder().also {
                                it.mimeType = MimeUtils.normalize(mimeType)
                                it.language = language
                                it.channel = index
                                it.initData = initData2
                            }

                        )

                    )


                    serviceNumber++

                }

                channels = modifiableChannels

            }


            tsScratch.setPosition(positionOfNextDescriptor)
        }

        return channels
    }

    override fun onSelectionChanged(query: String?) {
        (data as SearchController).publishResults((data as SearchController).items, false)
    }

    override fun onViewTouched(view: View?): Boolean {
        val behavior = data as BottomSheetBehavior<*>

        behavior.B(pos)

        return true
    }

    // Hands the char buffer back to the shared pool if the pool still has room.
    fun releaseBuffer() {
        val pool = CharArrayPools.shared

        val buffer = data as CharArray

        synchronized(pool) {
            val total = pool.totalChars
            if (buffer.size + total < PoolLimits.MAX_TOTAL_CHARS) {
                pool.totalChars = total + buffer.size
                (pool.arrays as ArrayQueue<CharArray>).addLast(buffer)
            }
        }
    }

    override fun toString(): String {

        return if (type == 8) {
            String((data as CharArray), 0, pos)
        }else if (type == 12) rest()
        else super.toString()
    }

    companion object {

        // Reads one object entry by entry, suspending on the scope for every nested value.
        @JvmStatic
        fun readObjectRecursive(reader: TypedHolder, scope: RecursionScope, frame: SuspendFrame): Any? {
            val lexer = reader.data as JsonLexer

            val continuation = if (frame is ReadObjectContinuation && (frame.label and Int.MIN_VALUE) != 0) {
                frame.label -= Int.MIN_VALUE
                frame
            } else {
                ReadObjectContinuation(reader, frame)
            }

            val result = continuation.result

            val suspended = SuspendMarker.COROUTINE_SUSPENDED

            val map: LinkedHashMap<String, JsonValue>
            val holder: TypedHolder
            val activeScope: RecursionScope
            val token: Byte
            val readNext: Boolean

            when (continuation.label) {
                0 -> {
                    Results.throwOnFailure(result)

                    token = lexer.consumeToken(6)

                    if (lexer.peekToken() == 4.toByte()) {
                        JsonLexer.fail(lexer, "Unexpected leading comma", 0, 6)
                    }

                    map = LinkedHashMap()
                    activeScope = scope
                    holder = reader
                    readNext = true
                }

                1 -> {
                    val key = continuation.key
                    map = continuation.map
                    holder = continuation.reader
                    activeScope = continuation.scope

                    Results.throwOnFailure(result)

                    map[key] = result as JsonValue

                    token = (holder.data as JsonLexer).nextToken()

                    if (token != 4.toByte() && token != 7.toByte()) {
                        JsonLexer.fail(holder.data as JsonLexer, "Expected end of the object or comma", 0, 6)
                    }

                    readNext = token == 4.toByte()
                }

                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            if (readNext) {
                val nextLexer = holder.data as JsonLexer

                if (nextLexer.canConsumeValue()) {
                    val key = nextLexer.consumeString()

                    nextLexer.consumeToken(5)

                    continuation.scope = activeScope
                    continuation.reader = holder
                    continuation.map = map
                    continuation.key = key
                    continuation.label = 1

                    activeScope.continuation = continuation

                    return suspended
                }
            }

            val endLexer = holder.data as JsonLexer

            if (token == 6.toByte()) {
                endLexer.consumeToken(7)
            } else if (token == 4.toByte()) {
                JsonLexer.fail(endLexer, "Unexpected trailing comma", 0, 6)
            }

            return JsonObjectValue(map)
        }
    }
}
