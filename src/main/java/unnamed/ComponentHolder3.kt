package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Pair
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

import androidx.work.impl.WorkDatabase_Impl

import com.appnext.ads.interstitial.Interstitial
import com.appnext.base.Appnext
import com.appnext.core.Ad

import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Random
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern
import java.util.zip.Inflater

/**
 * Multi-purpose holder; what the four slots hold depends on [kind].
 */
class ComponentHolder3 : ComponentContract, ResultCallback, MediaEventListener, CueParser, SupportActionCallback, InstanceFactory {
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(adUnit: AdUnit, adType: AdType, options: AdOptions?, listener: AdEventListener?) {
        kind = 19
        this.first = adUnit
        this.second = adType
        this.third = options
        this.fourth = listener
    }

    constructor(database: WorkDatabase_Impl) {
        kind = 0
        this.first = database
        second = EntityAdapter(database, 4)
        third = DeleteStatement(database, 2)
        fourth = DeleteStatement(database, 3)
    }

    constructor(activity: Activity) {
        kind = 3
        this.fourth = Handler(Looper.getMainLooper())
        this.first = activity
        val sharedPreferences: SharedPreferences = activity.getSharedPreferences(StringDecoder.decode(""), 0)
        sharedPreferences.edit()
        var string = sharedPreferences.getString(PrefsEditor.hashKey(StringDecoder.decode("")), PrefsEditor.hashKey(""))
        try {
            val secret = SecretText.create()
            secret.value = string
            string = secret.toString()
        } catch (e: Exception) {
            // Keep the stored value as it is.
        }
        prefTitle = string
        var string2 = sharedPreferences.getString(PrefsEditor.hashKey(StringDecoder.decode("")), PrefsEditor.hashKey(""))
        try {
            val secret2 = SecretText.create()
            secret2.value = string2
            string2 = secret2.toString()
        } catch (e2: Exception) {
            // Keep the stored value as it is.
        }
        prefSubtitle = string2
        var string3 = sharedPreferences.getString(PrefsEditor.hashKey(StringDecoder.decode("")), PrefsEditor.hashKey(""))
        try {
            val secret3 = SecretText.create()
            secret3.value = string3
            string3 = secret3.toString()
        } catch (e3: Exception) {
            // Keep the stored value as it is.
        }
        adUnitId = string3
        Appnext.init(activity)
        loadInterstitial()
    }

    constructor(pool: PrefsEditor) {
        kind = 1
        first = ArrayList<Any?>()
        third = HashSet<Any?>()
        this.fourth = pool
        second = defaultPool
    }

    constructor(type: Int) {
        kind = type
        when (type) {
            8 -> {
                first = SyncPool(10)
                second = SimpleMap<Any?, Any?>(0)
                third = ArrayList<Any?>()
                fourth = HashSet<Any?>()
            }
            12 -> {
                first = ParsableBytes()
                second = ParsableBytes()
                third = BitmapCueBuilder(1)
            }
            14 -> {
                first = AtomicLong()
                second = AtomicLong()
                third = AtomicLong()
                fourth = AtomicLong()
            }
            16 -> {
                first = IndexedSet(0)
                second = SparseArray<Any?>()
                third = LongSparseMap()
                fourth = IndexedSet(0)
            }
            else -> {
                val random = Random()
                third = HashMap<Any?, Any?>()
                fourth = random
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
            }
        }
    }

    constructor(list: List<*>) {
        this.kind = 17
        first = ParsableBytes()
        second = ParsableBytes()
        val builder = VobsubCueBuilder()
        this.third = builder
        val s = String(list[0] as ByteArray, StandardCharsets.UTF_8).trim { it <= ' ' }
        val sdkInt = MediaUtil.sdkInt
        for (str in Pattern.compile("").split(s, -1)) {
            if (str.startsWith("palette: ")) {
                val split = Pattern.compile(",").split(str.substring(9), -1)
                builder.palette = IntArray(split.size)
                for (i in split.indices) {
                    val palette = builder.palette
                    val value = split[i].trim { it <= ' ' }
                    var color = 0
                    try {
                        color = Integer.parseInt(value, 16)
                    } catch (e: RuntimeException) {
                        // Unparsable entries stay black.
                    }
                    palette[i] = color
                }
            } else if (str.startsWith("size: ")) {
                val split2 = Pattern.compile("").split(str.substring(6).trim { it <= ' ' }, -1)
                if (split2.size == 2) {
                    try {
                        builder.planeWidth = Integer.parseInt(split2[0])
                        builder.planeHeight = Integer.parseInt(split2[1])
                        builder.hasPlane = true
                    } catch (e: RuntimeException) {
                        Platform.warn("VobsubParser", "Parsing IDX failed", e)
                    }
                }
            }
        }
    }

    constructor(action: Action?) {
        kind = 2
        second = LinkedHashMap<Any?, Any?>()
        third = LinkedHashMap<Any?, Any?>()
        fourth = null
        if (action == null) {
            throw IllegalArgumentException("Action can not be null")
        }
        this.first = action
    }

    constructor(context: Context?, callback: ActionMode.Callback?) {
        kind = 15
        this.second = context
        this.first = callback
        third = ArrayList<Any?>()
        fourth = SimpleMap<Any?, Any?>(0)
    }

    constructor(source: GroupedMediaSource, id: Any?) {
        kind = 6
        this.fourth = source
        val dispatcher = source.eventDispatcher
        this.second = EventRelay(dispatcher.listeners, 0, null)
        val drmDispatcher = source.drmEventDispatcher
        this.third = EventRelay(drmDispatcher.listeners, 0, null)
        this.first = id
    }

    constructor(initial: ArraySeq?, info: SourceInfo?, config: SourceConfig?, listener: SourceListener?) {
        kind = 10
        val seq: ImmutableSeq
        if (initial != null) {
            seq = ImmutableSeq.copyOf(initial)
        } else {
            val emptyIterator = ImmutableSeq.EMPTY_ITERATOR
            seq = ArraySeq.EMPTY
        }
        this.first = seq
        this.second = info
        this.third = config
        this.fourth = listener
    }

    constructor(engine: SyncEngine?, pending: List<*>?) {
        kind = 7
        this.fourth = engine
        first = SuspendMutex()
        second = Platform.newCompletionSignal()
        third = CollectionUtils.toList(pending)
    }

    constructor(schema: Schema, flags: BooleanArray?) {
        this.kind = 13
        this.first = schema
        this.second = flags
        val size = schema.fieldCount
        third = BooleanArray(size)
        fourth = BooleanArray(size)
    }

    constructor(host: ServiceHost?) {
        kind = 9
        this.fourth = host
        first = Any()
        second = HashSet<Any?>()
    }

    fun adjustTimestamps(loadData: LoadData): LoadData {
        val source = this.fourth as GroupedMediaSource
        val start = loadData.startTimeMs
        val id = this.first
        val mappedStart = source.childMediaTime(start, id)
        val end = loadData.endTimeMs
        val mappedEnd = source.childMediaTime(end, id)
        if (mappedStart == start && mappedEnd == end) {
            return loadData
        }
        return LoadData(loadData.dataType, loadData.trackType, loadData.format, mappedStart, mappedEnd)
    }

    fun shouldDispatch(windowIndex: Int, periodId: PeriodId?): Boolean {
        val source = this.fourth as GroupedMediaSource
        val id = this.first
        val mappedId: PeriodId?
        if (periodId != null) {
            mappedId = source.childPeriodId(id, periodId)
            if (mappedId == null) {
                return false
            }
        } else {
            mappedId = null
        }
        val mappedIndex = source.childWindowIndex(windowIndex, id)
        val relay = this.second as EventRelay
        if (relay.windowIndex != mappedIndex || !Equality.areEqual(relay.periodId, mappedId)) {
            val dispatcher = source.eventDispatcher
            this.second = EventRelay(dispatcher.listeners, mappedIndex, mappedId)
        }
        val drmRelay = this.third as EventRelay
        if (drmRelay.windowIndex != mappedIndex || !Equality.areEqual(drmRelay.periodId, mappedId)) {
            val drmDispatcher = source.drmEventDispatcher
            this.third = EventRelay(drmDispatcher.listeners, mappedIndex, mappedId)
        }
        return true
    }

    @Synchronized
    fun buildLoader(modelClass: Class<*>?, dataClass: Class<*>?): Loader {
        try {
            val loaders = ArrayList<Any?>()
            val entries = this.first as ArrayList<*>
            val size = entries.size
            var skippedCycle = false
            var i = 0
            while (i < size) {
                val entry = entries[i] as LoaderEntry
                i++
                val building = this.third as HashSet<Any?>
                if (building.contains(entry)) {
                    skippedCycle = true
                    continue
                }
                if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                    building.add(entry)
                    loaders.add(entry.factory.build(this))
                    building.remove(entry)
                }
            }
            if (loaders.size > 1) {
                val pool = this.fourth as PrefsEditor
                return CombinedLoader(2, loaders, pool)
            }
            if (loaders.size == 1) {
                return loaders[0] as Loader
            }
            if (!skippedCycle) {
                throw NoLoaderFoundException("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass)
            }
            return emptyResult
        } catch (th: Throwable) {
            (this.third as HashSet<*>).clear()
            throw th
        }
    }

    fun deleteByKey(str: String?) {
        val database: BaseDatabase = this.first as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val statement: SharedStatement = this.third as DeleteStatement
        val acquire = statement.acquire()
        if (str == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, str)
        }
        database.beginTransaction()
        try {
            acquire.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            statement.release(acquire)
        }
    }

    override fun parse(data: ByteArray, offset: Int, length: Int, options: ParseOptions?, consumer: CueConsumer) {
        val source = this.first
        when (kind) {
            12 -> {
                // Bitmap subtitle stream made of palette, object and display sections.
                val builder = this.third as BitmapCueBuilder
                val inflated = this.second as ParsableBytes
                val buffer = source as ParsableBytes
                buffer.reset(offset + length, data)
                buffer.setPosition(offset)
                if (this.fourth as Inflater? == null) {
                    this.fourth = Inflater()
                }
                val inflater = this.fourth as Inflater
                val sdkInt = MediaUtil.sdkInt
                if (buffer.bytesLeft() > 0 && (buffer.data[buffer.position].toInt() and 0xff) == 120 && MediaUtil.inflate(buffer, inflated, inflater)) {
                    val inflatedData = inflated.data
                    buffer.reset(inflated.limit, inflatedData)
                }
                builder.planeWidth = 0
                val palette = builder.palette
                val bitmapData = builder.bitmapData as ParsableBytes
                builder.planeHeight = 0
                builder.bitmapX = 0
                builder.bitmapY = 0
                builder.bitmapWidth = 0
                builder.bitmapHeight = 0
                bitmapData.allocate(0)
                builder.colorsSet = false
                val cues = ArrayList<Any?>()
                while (buffer.bytesLeft() >= 3) {
                    val limit = buffer.limit
                    val sectionType = buffer.readUnsignedByte()
                    val sectionLength = buffer.readUnsignedShort()
                    val nextSection = buffer.position + sectionLength
                    var cue: SubtitleCue?
                    if (nextSection > limit) {
                        buffer.setPosition(limit)
                        cue = null
                    } else {
                        if (sectionType != 128) {
                            when (sectionType) {
                                20 -> run paletteSection@{
                                    if (sectionLength % 5 != 2) {
                                        return@paletteSection
                                    }
                                    buffer.skipBytes(2)
                                    Arrays.fill(palette, 0)
                                    val entryCount = sectionLength / 5
                                    for (entry in 0 until entryCount) {
                                        val index = buffer.readUnsignedByte()
                                        val y = buffer.readUnsignedByte()
                                        val cr = buffer.readUnsignedByte()
                                        val cb = buffer.readUnsignedByte()
                                        val alpha = buffer.readUnsignedByte()
                                        val luma = y.toDouble()
                                        val crOffset = (cr - 128).toDouble()
                                        val cbOffset = (cb - 128).toDouble()
                                        val upper = (alpha shl 24) or
                                            (MediaUtil.constrain((1.402 * crOffset + luma).toInt(), 0, 255) shl 16) or
                                            (MediaUtil.constrain((luma - 0.34414 * cbOffset - crOffset * 0.71414).toInt(), 0, 255) shl 8)
                                        palette[index] = MediaUtil.constrain((cbOffset * 1.772 + luma).toInt(), 0, 255) or upper
                                    }
                                    builder.colorsSet = true
                                }
                                21 -> run bitmapSection@{
                                    if (sectionLength < 4) {
                                        return@bitmapSection
                                    }
                                    buffer.skipBytes(3)
                                    val isFirstFragment = (0x80 and buffer.readUnsignedByte()) != 0
                                    var remaining = sectionLength - 4
                                    if (isFirstFragment) {
                                        if (remaining < 7) {
                                            return@bitmapSection
                                        }
                                        var totalLength = buffer.readUnsignedInt24()
                                        if (totalLength < 4) {
                                            return@bitmapSection
                                        }
                                        builder.bitmapWidth = buffer.readUnsignedShort()
                                        builder.bitmapHeight = buffer.readUnsignedShort()
                                        totalLength -= 4
                                        bitmapData.allocate(totalLength)
                                        remaining = sectionLength - 11
                                    }
                                    val position = bitmapData.position
                                    val bitmapLimit = bitmapData.limit
                                    if (position < bitmapLimit && remaining > 0) {
                                        val count = Math.min(remaining, bitmapLimit - position)
                                        buffer.readInto(position, count, bitmapData.data)
                                        bitmapData.setPosition(position + count)
                                    }
                                }
                                22 -> {
                                    if (sectionLength >= 19) {
                                        builder.planeWidth = buffer.readUnsignedShort()
                                        builder.planeHeight = buffer.readUnsignedShort()
                                        buffer.skipBytes(11)
                                        builder.bitmapX = buffer.readUnsignedShort()
                                        builder.bitmapY = buffer.readUnsignedShort()
                                    }
                                }
                                else -> {
                                }
                            }
                            cue = null
                        } else {
                            if (builder.planeWidth != 0 && builder.planeHeight != 0 && builder.bitmapWidth != 0 && builder.bitmapHeight != 0 &&
                                bitmapData.limit != 0 && bitmapData.position == bitmapData.limit && builder.colorsSet
                            ) {
                                bitmapData.setPosition(0)
                                val pixelCount = builder.bitmapWidth * builder.bitmapHeight
                                val pixels = IntArray(pixelCount)
                                var pixelIndex = 0
                                while (pixelIndex < pixelCount) {
                                    val colorIndex = bitmapData.readUnsignedByte()
                                    val next: Int
                                    if (colorIndex != 0) {
                                        next = pixelIndex + 1
                                        pixels[pixelIndex] = palette[colorIndex]
                                    } else {
                                        val switchBits = bitmapData.readUnsignedByte()
                                        if (switchBits == 0) {
                                            continue
                                        }
                                        val runLength = if ((switchBits and 0x40) == 0) switchBits and 0x3f else ((switchBits and 0x3f) shl 8) or bitmapData.readUnsignedByte()
                                        val color = if ((switchBits and 0x80) == 0) palette[0] else palette[bitmapData.readUnsignedByte()]
                                        next = runLength + pixelIndex
                                        Arrays.fill(pixels, pixelIndex, next, color)
                                    }
                                    pixelIndex = next
                                }
                                val bitmap = Bitmap.createBitmap(pixels, builder.bitmapWidth, builder.bitmapHeight, Bitmap.Config.ARGB_8888)
                                val bitmapX = builder.bitmapX.toFloat()
                                val planeWidth = builder.planeWidth.toFloat()
                                val bitmapY = builder.bitmapY.toFloat()
                                val planeHeight = builder.planeHeight.toFloat()
                                val widthFraction = builder.bitmapWidth / planeWidth
                                val heightFraction = builder.bitmapHeight / planeHeight
                                cue = SubtitleCue(
                                    null, null, null, bitmap, bitmapY / planeHeight, 0, 0, bitmapX / planeWidth, 0, Int.MIN_VALUE,
                                    -3.4028235E38f, widthFraction, heightFraction, false, -16777216, Int.MIN_VALUE, 0.0f, 0
                                )
                            } else {
                                cue = null
                            }
                            builder.planeWidth = 0
                            builder.planeHeight = 0
                            builder.bitmapX = 0
                            builder.bitmapY = 0
                            builder.bitmapWidth = 0
                            builder.bitmapHeight = 0
                            bitmapData.allocate(0)
                            builder.colorsSet = false
                        }
                        buffer.setPosition(nextSection)
                    }
                    if (cue != null) {
                        cues.add(cue)
                    }
                }
                consumer.accept(TimedCues(cues, -9223372036854775807L, -9223372036854775807L))
                return
            }
            else -> {
                // Run-length coded subpicture with a control sequence.
                val buffer = source as ParsableBytes
                buffer.reset(offset + length, data)
                buffer.setPosition(offset)
                val inflated = this.second as ParsableBytes
                val builder = this.third as VobsubCueBuilder
                if (this.fourth as Inflater? == null) {
                    this.fourth = Inflater()
                }
                val inflater = this.fourth as Inflater
                val sdkInt = MediaUtil.sdkInt
                if (buffer.bytesLeft() > 0 && (0xff and buffer.data[buffer.position].toInt()) == 120 && MediaUtil.inflate(buffer, inflated, inflater)) {
                    val inflatedData = inflated.data
                    buffer.reset(inflated.limit, inflatedData)
                }
                builder.hasColors = false
                builder.boundingBox = null
                builder.dataOffset0 = -1
                builder.dataOffset1 = -1
                val packetSize = buffer.bytesLeft()
                val cue: SubtitleCue?
                if (packetSize >= 2 && buffer.readUnsignedShort() == packetSize) {
                    val palette = builder.palette
                    if (palette != null && builder.hasPlane) {
                        buffer.skipBytes(buffer.readUnsignedShort() - 2)
                        val end = buffer.readUnsignedShort()
                        val colors = builder.colors
                        commands@ while (buffer.position < end && buffer.bytesLeft() > 0) {
                            when (buffer.readUnsignedByte()) {
                                0, 1, 2 -> continue@commands
                                3 -> {
                                    if (buffer.bytesLeft() < 2) {
                                        break@commands
                                    }
                                    val high = buffer.readUnsignedByte()
                                    val low = buffer.readUnsignedByte()
                                    colors[3] = VobsubCueBuilder.paletteColor(high shr 4, palette)
                                    colors[2] = VobsubCueBuilder.paletteColor(high and 0xf, palette)
                                    colors[1] = VobsubCueBuilder.paletteColor(low shr 4, palette)
                                    colors[0] = VobsubCueBuilder.paletteColor(low and 0xf, palette)
                                    builder.hasColors = true
                                    continue@commands
                                }
                                4 -> {
                                    if (buffer.bytesLeft() >= 2 && builder.hasColors) {
                                        val high = buffer.readUnsignedByte()
                                        val low = buffer.readUnsignedByte()
                                        colors[3] = VobsubCueBuilder.withAlpha(colors[3], high shr 4)
                                        colors[2] = VobsubCueBuilder.withAlpha(colors[2], high and 0xf)
                                        colors[1] = VobsubCueBuilder.withAlpha(colors[1], low shr 4)
                                        colors[0] = VobsubCueBuilder.withAlpha(colors[0], low and 0xf)
                                        continue@commands
                                    }
                                    break@commands
                                }
                                5 -> {
                                    if (buffer.bytesLeft() < 6) {
                                        break@commands
                                    }
                                    val b0 = buffer.readUnsignedByte()
                                    val b1 = buffer.readUnsignedByte()
                                    val b2 = buffer.readUnsignedByte()
                                    val b3 = buffer.readUnsignedByte()
                                    val b4 = buffer.readUnsignedByte()
                                    val b5 = buffer.readUnsignedByte()
                                    builder.boundingBox = Rect(
                                        (b0 shl 4) or (b1 shr 4), (b3 shl 4) or (b4 shr 4),
                                        (((b1 and 0xf) shl 8) or b2) + 1, (((b4 and 0xf) shl 8) or b5) + 1
                                    )
                                    continue@commands
                                }
                                6 -> {
                                    if (buffer.bytesLeft() < 4) {
                                        break@commands
                                    }
                                    builder.dataOffset0 = buffer.readUnsignedShort()
                                    builder.dataOffset1 = buffer.readUnsignedShort()
                                    continue@commands
                                }
                                else -> break@commands
                            }
                        }
                    }
                    if (builder.palette != null && builder.hasPlane && builder.hasColors) {
                        val box = builder.boundingBox
                        if (box != null && builder.dataOffset0 != -1 && builder.dataOffset1 != -1 && box.width() >= 2 && builder.boundingBox.height() >= 2) {
                            val bounds = builder.boundingBox
                            val width = bounds.width()
                            val pixels = IntArray(bounds.height() * width)
                            val reader = BitReader(3)
                            buffer.setPosition(builder.dataOffset0)
                            reader.reset(buffer)
                            builder.parseRleData(reader, true, bounds, pixels)
                            buffer.setPosition(builder.dataOffset1)
                            reader.reset(buffer)
                            builder.parseRleData(reader, false, bounds, pixels)
                            val bitmap = Bitmap.createBitmap(pixels, bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888)
                            val left = bounds.left.toFloat() / builder.planeWidth
                            val top = bounds.top.toFloat() / builder.planeHeight
                            val widthFraction = bounds.width().toFloat() / builder.planeWidth
                            val heightFraction = bounds.height().toFloat() / builder.planeHeight
                            cue = SubtitleCue(
                                null, null, null, bitmap, top, 0, 0, left, 0, Int.MIN_VALUE,
                                -3.4028235E38f, widthFraction, heightFraction, false, -16777216, Int.MIN_VALUE, 0.0f, 0
                            )
                        } else {
                            cue = null
                        }
                    } else {
                        cue = null
                    }
                } else {
                    cue = null
                }
                val cues: ArraySeq
                if (cue != null) {
                    cues = ImmutableSeq.of(cue)
                } else {
                    val emptyIterator = ImmutableSeq.EMPTY_ITERATOR
                    cues = ArraySeq.EMPTY
                }
                consumer.accept(TimedCues(cues, -9223372036854775807L, 5000000L))
                return
            }
        }
    }

    @Synchronized
    fun getAllLoaders(modelClass: Class<*>?): ArrayList<Any?> {
        try {
            val loaders = ArrayList<Any?>()
            val entries = this.first as ArrayList<*>
            val size = entries.size
            var i = 0
            while (i < size) {
                val entry = entries[i] as LoaderEntry
                i++
                val building = this.third as HashSet<Any?>
                if (building.contains(entry) || !entry.modelClass.isAssignableFrom(modelClass)) {
                    continue
                }
                building.add(entry)
                loaders.add(entry.factory.build(this))
                building.remove(entry)
            }
            return loaders
        } catch (th: Throwable) {
            (this.third as HashSet<*>).clear()
            throw th
        }
    }

    @Synchronized
    fun getSupportedTypes(modelClass: Class<*>?): ArrayList<Any?> {
        val types = ArrayList<Any?>()
        val entries = this.first as ArrayList<*>
        val size = entries.size
        var i = 0
        while (i < size) {
            val entry = entries[i] as LoaderEntry
            i++
            if (!types.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                types.add(entry.dataClass)
            }
        }
        return types
    }

    fun loadInterstitial() {
        if (!adUnitId!!.isEmpty()) {
            val ad: Ad = Interstitial(this.first as Activity?, adUnitId)
            this.third = ad
            ad.setOnAdLoadedCallback(AdLoadedListener())
            (this.third as Interstitial).setOnAdClosedCallback(AdClosedListener())
            (this.third as Interstitial).setOnAdErrorCallback(AdErrorListener())
            (this.third as Interstitial).loadAd()
        }
    }

    override fun onLoadStarted(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo?, loadData: LoadData) {
        if (shouldDispatch(windowIndex, periodId)) {
            (this.second as EventRelay).loadStarted(loadInfo, adjustTimestamps(loadData))
        }
    }

    override fun parseToSubtitle(offset: Int, length: Int, data: ByteArray): LegacySubtitle {
        return when (kind) {
            12 -> SubtitleConverter.convert(this, data, length)
            else -> SubtitleConverter.convert(this, data, length)
        }
    }

    override fun cueReplacementBehavior(): Int {
        return when (kind) {
            12 -> 2
            else -> 2
        }
    }

    suspend fun runSuspend() {
        if ((this.second as CompletionSignal).isCompleted()) {
            return
        }
        val mutex = this.first as SuspendMutex
        mutex.lock()
        try {
            if ((this.second as CompletionSignal).isCompleted()) {
                return
            }
            runCoroutine()
            (this.second as CompletionSignal).complete(Unit)
        } finally {
            mutex.unlock(null)
        }
    }

    override fun onActionItemClicked(mode: SupportActionMode?, item: MenuItem?): Boolean {
        return (this.first as ActionMode.Callback).onActionItemClicked(wrapActionMode(mode), MenuItemWrapper(this.second as Context?, item as SupportMenuItem?))
    }

    override fun onDestroyActionMode(mode: SupportActionMode?) {
        (this.first as ActionMode.Callback).onDestroyActionMode(wrapActionMode(mode))
    }

    override fun onCreateActionMode(mode: SupportActionMode?, menu: Menu?): Boolean {
        val callback = this.first as ActionMode.Callback
        val wrapper = wrapActionMode(mode)
        val menus = this.fourth as SimpleMap<Any?, Any?>
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(this.second as Context?, menu as SupportMenu?)
            menus.put(menu, wrappedMenu)
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu)
    }

    override fun onPrepareActionMode(mode: SupportActionMode?, menu: Menu?): Boolean {
        val callback = this.first as ActionMode.Callback
        val wrapper = wrapActionMode(mode)
        val menus = this.fourth as SimpleMap<Any?, Any?>
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(this.second as Context?, menu as SupportMenu?)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(wrapper, wrappedMenu)
    }

    /**
     * Picks one of the highest-priority candidates by weight and remembers the choice for that group.
     */
    fun pickWeightedEntry(list: List<*>): UrlCandidate? {
        val selections = this.third as HashMap<Any?, Any?>
        val available = filterAvailable(list)
        if (available.size < 2) {
            return IterableUtils.getFirst(available, null) as UrlCandidate?
        }
        Collections.sort(available, SwitchComparator(5))
        val group = ArrayList<Any?>()
        var i = 0
        val topPriority = available[0].priority
        var i2 = 0
        while (i2 < available.size) {
            val candidate = available[i2]
            if (topPriority == candidate.priority) {
                group.add(Pair(candidate.serviceLocation, candidate.weight))
                i2++
                continue
            }
            if (group.size == 1) {
                return available[0]
            }
            break
        }
        val cached = selections.get(group) as UrlCandidate?
        if (cached == null) {
            val subList = available.subList(0, group.size)
            var totalWeight = 0
            for (i3 in 0 until subList.size) {
                totalWeight += subList[i3].weight
            }
            val nextInt = (this.fourth as Random).nextInt(totalWeight)
            var cumulative = 0
            var chosen: UrlCandidate
            while (true) {
                if (i >= subList.size) {
                    chosen = IterableUtils.getLast(subList) as UrlCandidate
                    break
                }
                chosen = subList[i]
                cumulative += chosen.weight
                if (nextInt < cumulative) {
                    break
                }
                i++
            }
            selections.put(group, chosen)
            return chosen
        }
        return cached
    }

    override fun onLoadCompleted(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo?, loadData: LoadData) {
        if (shouldDispatch(windowIndex, periodId)) {
            (this.second as EventRelay).loadCompleted(loadInfo, adjustTimestamps(loadData))
        }
    }

    fun putArgument(obj: Any?, str: String) {
        val specs = (this.first as Action).arguments
        var found: ArgumentSpec? = null
        search@ for (spec in specs) {
            if (spec.name.equals(str, ignoreCase = true)) {
                found = spec
                break
            }
            for (alias in spec.aliases) {
                if (alias.equals(str, ignoreCase = true)) {
                    found = spec
                    break@search
                }
            }
        }
        if (found == null) {
            throw IllegalArgumentException("Argument not found: " + str)
        }
        val argument = ArgumentValue(found, obj)
        (this.second as LinkedHashMap<Any?, Any?>).put(argument.spec.name, argument)
    }

    /**
     * Tracks the sum, count, squared deviation and maximum of the recorded values.
     */
    fun recordLatency(j: Long) {
        val addAndGet = (this.second as AtomicLong).addAndGet(j)
        val incrementAndGet = (this.third as AtomicLong).incrementAndGet()
        if (incrementAndGet > 1L) {
            val deviation = 10L * j - addAndGet * 10L / incrementAndGet
            (this.fourth as AtomicLong).addAndGet(deviation * deviation)
        }
        val maximum = this.first as AtomicLong
        var current = maximum.get()
        while (j > current && !maximum.compareAndSet(current, j)) {
            current = maximum.get()
        }
    }

    override fun onDownstreamFormatChanged(windowIndex: Int, periodId: PeriodId?, loadData: LoadData) {
        if (shouldDispatch(windowIndex, periodId)) {
            (this.second as EventRelay).downstreamFormatChanged(adjustTimestamps(loadData))
        }
    }

    override fun reset() {
        // No parser state survives between calls.
    }

    suspend fun runCoroutine() {
        val engine = this.fourth as SyncEngine
        val pending = this.third as List<*>?
        val result: SyncResult
        if (pending != null && !pending.isEmpty()) {
            val scope = engine.taskScope()
            result = scope.run(SyncTask(engine, this, null)) as SyncResult
        } else {
            result = SyncEngine.sync(engine, false) as SyncResult
        }
        (this.fourth as SyncEngine).results.publish(result)
    }

    fun setCallbackOnce(callback: ReadyCallback?) {
        val empty = synchronized(this.first!!) {
            if (this.third as ReadyCallback? != null) {
                return
            }
            this.third = callback
            (this.second as HashSet<*>).isEmpty()
        }
        if (empty) {
            (this.fourth as ServiceHost).notifier.deliver(callback)
        }
    }

    override fun onSuccess(value: String?, detail: String?, results: List<Any?>) {
        val store = this.second as PrefsEditor
        if (!results.isEmpty()) {
            val map = results[0] as HashMap<Any?, Any?>
            AppUtils.mapValue(StringDecoder.decode(""), "", map).equals(StringDecoder.decode(""), ignoreCase = true)
            if (1 != 0) {
                val startText = AppUtils.mapValue(StringDecoder.decode(""), StringDecoder.decode(""), map)
                val start: Long = try {
                    java.lang.Long.parseLong(startText)
                } catch (e: Exception) {
                    0
                }
                val endText = AppUtils.mapValue(StringDecoder.decode(""), StringDecoder.decode(""), map)
                val end: Long = try {
                    java.lang.Long.parseLong(endText)
                } catch (e2: Exception) {
                    0
                }
                val duration = AppUtils.formatDuration((this.first as Activity).resources, end - start)
                store.putString(StringDecoder.decode(""), end.toString())
                store.putString(StringDecoder.decode(""), start.toString())
                store.putString(StringDecoder.decode(""), duration)
                store.putString(StringDecoder.decode(""), AppUtils.mapValue(StringDecoder.decode(""), "", map))
                store.putString(StringDecoder.decode(""), this.third as String?)
            } else if (AppUtils.mapValue(StringDecoder.decode(""), "", map).equals(StringDecoder.decode(""), ignoreCase = true)) {
                store.putString(StringDecoder.decode(""), StringDecoder.decode(""))
                store.putString(StringDecoder.decode(""), StringDecoder.decode(""))
                store.putString(StringDecoder.decode(""), StringDecoder.decode(""))
                store.putString(StringDecoder.decode(""), StringDecoder.decode(""))
            } else {
                store.putString(StringDecoder.decode(""), StringDecoder.decode(""))
                store.putString(StringDecoder.decode(""), StringDecoder.decode(""))
                store.putString(StringDecoder.decode(""), "")
                store.putString(StringDecoder.decode(""), "")
            }
        }
        store.putBoolean(StringDecoder.decode(""), true)
        val listener = this.fourth as RefreshListener?
        if (listener != null) {
            AppUtils.mainHandler.post(ListenerNotifier(listener, store, 1))
        }
    }

    override fun toString(): String {
        return when (kind) {
            2 -> "(" + javaClass.simpleName + ") " + (this.first as Action)
            else -> super.toString()
        }
    }

    override fun onFailure(message: String?) {
        val store = this.second as PrefsEditor
        store.putString(StringDecoder.decode(""), "")
        store.putString(StringDecoder.decode(""), StringDecoder.decode(""))
        store.putString(StringDecoder.decode(""), StringDecoder.decode(""))
        store.putString(StringDecoder.decode(""), "")
        store.putBoolean(StringDecoder.decode(""), false)
        val listener = this.fourth as RefreshListener?
        if (listener != null) {
            AppUtils.mainHandler.post(ListenerNotifier(listener, store, 2))
        }
    }

    fun visitDependency(obj: Any?, sorted: ArrayList<Any?>, visiting: HashSet<Any?>) {
        if (sorted.contains(obj)) {
            return
        }
        if (visiting.contains(obj)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(obj)
        val edges = (this.second as SimpleMap<Any?, Any?>).get(obj) as ArrayList<*>?
        if (edges != null) {
            val size = edges.size
            for (i in 0 until size) {
                visitDependency(edges[i], sorted, visiting)
            }
        }
        visiting.remove(obj)
        sorted.add(obj)
    }

    fun wrapActionMode(mode: SupportActionMode?): ActionModeWrapper {
        val wrappers = this.third as ArrayList<Any?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers[i] as ActionModeWrapper?
            if (wrapper != null && wrapper.wrapped === mode) {
                return wrapper
            }
        }
        val wrapper = ActionModeWrapper(this.second as Context?, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    override fun onLoadCanceled(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo?, loadData: LoadData) {
        if (shouldDispatch(windowIndex, periodId)) {
            (this.second as EventRelay).loadCanceled(loadInfo, adjustTimestamps(loadData))
        }
    }

    override fun onLoadError(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo?, loadData: LoadData, error: IOException?, wasCanceled: Boolean) {
        if (shouldDispatch(windowIndex, periodId)) {
            (this.second as EventRelay).loadError(loadInfo, adjustTimestamps(loadData), error, wasCanceled)
        }
    }

    @Synchronized
    fun append(modelClass: Class<*>?, dataClass: Class<*>?, factory: LoaderFactory?) {
        val entry = LoaderEntry(modelClass, dataClass, factory)
        val entries = this.first as ArrayList<Any?>
        entries.add(entries.size, entry)
    }

    fun filterAvailable(list: List<*>): ArrayList<UrlCandidate> {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val excludedLocations = this.first as HashMap<Any?, Any?>
        removeExpired(elapsedRealtime, excludedLocations)
        val excludedPriorities = this.second as HashMap<Any?, Any?>
        removeExpired(elapsedRealtime, excludedPriorities)
        val available = ArrayList<UrlCandidate>()
        for (i in 0 until list.size) {
            val candidate = list[i] as UrlCandidate
            if (!excludedLocations.containsKey(candidate.serviceLocation) && !excludedPriorities.containsKey(candidate.priority)) {
                available.add(candidate)
            }
        }
        return available
    }

    override fun get(): Any {
        val executor = (this.first as ValueSource).get() as Executor
        val backends = (this.second as ValueSource).get() as BackendRegistry
        val store = (this.third as PrefsEditor).get() as PrefsEditor
        val scheduler = (this.fourth as ValueSource).get() as WorkScheduler
        return TaskRunner(executor, backends, store, scheduler, 18, false)
    }

    companion object {
        @JvmField var prefTitle: String? = ""
        @JvmField var prefSubtitle: String? = ""
        @JvmField var adUnitId: String? = ""
        @JvmField val defaultPool = MultiLoaderFactory(4)
        @JvmField val emptyResult = NoOpLoader(2)

        /**
         * Drops the entries whose expiry time is at or before [now].
         */
        @JvmStatic
        fun removeExpired(now: Long, map: HashMap<Any?, Any?>) {
            val expired = ArrayList<Any?>()
            for (entry in map.entries) {
                if ((entry.value as Long) <= now) {
                    expired.add(entry.key)
                }
            }
            for (i in 0 until expired.size) {
                map.remove(expired[i])
            }
        }
    }
}
