package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Typeface
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.BaseBundle
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Trace
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.SparseArray
import android.view.Surface
import android.widget.EditText
import android.widget.FrameLayout

import androidx.core.provider.FontsContractCompat
import androidx.fragment.app.Fragment
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.ParsableBitArray
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.ts.SectionPayloadReader
import androidx.media3.extractor.ts.SectionReader
import androidx.media3.extractor.ts.TsPayloadReader
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.work.impl.WorkDatabase_Impl

import com.chartboost.sdk.events.StartError
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.common.base.Preconditions

import io.grpc.LoadBalancerRegistry

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2
import okhttp3.internal.http2.Settings
import okio.Buffer
import okio.ByteString

import org.json.JSONArray
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Element

import java.io.IOException
import java.lang.ref.SoftReference
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.EnumMap
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Supplier
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.coroutines.coroutineContext

class ChangeEvent : ListenerWrapper, CodecFactory, Subtitle, Flow<Any?>, TypeSource, TimeSearcher, SectionPayloadReader, ResultListener {
    @JvmField
    val tag: Int
    @JvmField
    var secondary: Any? = null
    @JvmField
    var primary: Any? = null

    constructor(tag: Int, primary: Any?, secondary: Any?) {
        this.tag = tag
        this.primary = primary
        this.secondary = secondary
    }

    constructor(tag: Int, flag: Boolean) {
        this.tag = tag
    }

    constructor(holder: ComponentHolder) {
        this.tag = 28
        this.secondary = holder
    }

    constructor(context: Context, tag: Int) {
        this.tag = tag
        when (tag) {
            16 -> {
                this.secondary = null
                this.primary = context
            }
            else -> {
                this.primary = ArrayList<Any?>()
                this.secondary = context.applicationContext
            }
        }
    }

    constructor(database: WorkDatabase_Impl) {
        this.tag = 0
        this.primary = database
        this.secondary = TableWriter(database, 3)
    }

    constructor(supplier: Supplier<*>) {
        this.tag = 22
        this.secondary = supplier
        val record = ByteRecord(13)
        this.primary = ObjectPool(record, 2)
    }

    constructor(list: List<*>) {
        this.tag = 21
        this.primary = list
        this.secondary = arrayOfNulls<TrackOutput>(list.size)
    }

    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            12 -> {
                this.primary = ArrayList<Any?>()
                this.secondary = ArrayList<Any?>()
            }
            14 -> {
                this.primary = HashMap<Any?, Any?>()
            }
            18 -> {
                val level = Level.FINE
                val logger = Logger.getLogger(Http2::class.java.name)
                Preconditions.checkNotNull(level, "level")
                this.secondary = level
                Preconditions.checkNotNull(logger, "logger")
                this.primary = logger
            }
            20 -> {
                this.primary = ArrayList<Any?>()
                this.secondary = HashMap<Any?, Any?>()
            }
            else -> {
                val initial = BaseState.INITIAL
                this.secondary = StateFactory.create()
                this.primary = initial
            }
        }
    }

    constructor(defaultPolicy: String) {
        this.tag = 4
        val registry = LoadBalancerRegistry.getDefaultRegistry()
        Preconditions.checkNotNull(registry, "registry")
        this.primary = registry
        Preconditions.checkNotNull(defaultPolicy, "defaultPolicy")
        this.secondary = defaultPolicy
    }

    constructor(adjuster: TimestampAdjuster) {
        this.tag = 19
        this.primary = adjuster
        this.secondary = ParsableByteArray()
    }

    constructor(upstream: Flow<Any?>, action: suspend (FlowCollector<Any?>) -> Unit) {
        this.tag = 11
        this.primary = action
        this.secondary = upstream
    }

    constructor(handler: Handler?, listener: VideoRendererEventListener?) {
        this.tag = 26
        val target = if (listener != null) handler!! else null
        this.primary = target
        this.secondary = listener
    }

    constructor(editText: EditText) {
        this.tag = 9
        this.primary = editText
        val watcher = TextChangeWatcher(editText)
        this.secondary = watcher
        editText.addTextChangedListener(watcher)
        if (SpanFactory.instance == null) {
            synchronized(SpanFactory.LOCK) {
                if (SpanFactory.instance == null) {
                    val factory = SpanFactory()
                    try {
                        SpanFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            SpanFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                    }
                    SpanFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(SpanFactory.instance)
    }

    constructor(adapter: FragmentStateAdapter, fragment: Fragment, container: FrameLayout) {
        this.tag = 13
        this.primary = fragment
        this.secondary = container
    }

    constructor(demuxer: StreamDemuxer) {
        this.tag = 25
        this.secondary = demuxer
        this.primary = ParsableBitArray(ByteArray(4))
    }

    constructor(loader: ExtensionLoader) {
        this.tag = 8
        this.primary = loader
        this.secondary = AtomicBoolean(false)
    }

    companion object {
        @JvmField
        val DEFAULT = Marker(22)

        // Hex of the whole buffer, or of its first 64 bytes followed by "...".
        @JvmStatic
        fun describeBytes(buffer: Buffer): String {
            val size = buffer.size
            if (size <= 64L) {
                return buffer.snapshot().hex()
            }
            return buffer.snapshot(minOf(size, 64L).toInt()).hex() + "..."
        }

        @JvmStatic
        fun extractValue(page: Element, selector: String): JSONArray {
            val rows = JSONArray()
            try {
                val nodes = page.select(selector)
                for (item in nodes) {
                    val node = item as Element
                    val record = JSONObject()
                    record.put(StringTable.get(""), node.text())
                    record.put(StringTable.get(""), node.attr(StringTable.get("")))
                    record.put(StringTable.get(""), node.attr(StringTable.get("")))
                    rows.put(record)
                }
            } catch (e: Exception) {
            }
            return rows
        }

        @JvmStatic
        fun of(text: String): ChangeEvent {
            val event = ChangeEvent(27, false)
            event.primary = StringTable.get("")
            event.secondary = ""
            val length = text.length
            var offset = 0
            while (offset < length) {
                val codePoint = text.codePointAt(offset)
                if (!Character.isWhitespace(codePoint)) {
                    event.primary = text
                    return event
                }
                offset += Character.charCount(codePoint)
            }
            event.primary = StringTable.get("")
            return event
        }

        @JvmStatic
        fun findMatchIndex(firstRef: String, secondRef: String, firstName: String, secondName: String, list: List<*>): Int {
            var index = 0
            for (item in list) {
                val map = item as HashMap<*, *>?
                if (map != null && (AppUtils.getMapString(StringTable.get(""), "", map).trim().equals(firstRef.trim(), ignoreCase = true)
                            && AppUtils.getMapString(StringTable.get(""), "", map).trim().equals(secondRef.trim(), ignoreCase = true) && firstRef.isNotEmpty()
                            && secondRef.isNotEmpty() || AppUtils.getMapString(StringTable.get(""), "", map).trim().equals(firstName.trim(), ignoreCase = true)
                            && AppUtils.getMapString(StringTable.get(""), "", map).trim().equals(secondName.trim(), ignoreCase = true) && secondName.isNotEmpty()
                            && firstName.isNotEmpty())
                ) {
                    return index
                }
                index++
            }
            return -1
        }
    }

    override fun wrapListener(listener: Listener): Any {
        val executor = this.secondary as Executor?
        if (executor == null) {
            return listener
        }
        return ExecutorListener(executor, listener)
    }

    @Synchronized
    fun snapshot(): Map<*, *> {
        if (secondary as Map<*, *>? == null) {
            secondary = Collections.unmodifiableMap(HashMap<Any?, Any?>(primary as HashMap<*, *>))
        }
        return secondary as Map<*, *>
    }

    fun isLoggable(): Boolean {
        return (primary as Logger).isLoggable(secondary as Level)
    }

    fun logData(direction: Int, streamId: Int, buffer: Buffer, length: Int, endStream: Boolean) {
        if (isLoggable()) {
            (primary as Logger).log(
                secondary as Level,
                FrameDirections.label(direction) + " DATA: streamId=" + streamId + " endStream=" + endStream + " length=" + length + " bytes=" + describeBytes(buffer)
            )
        }
    }

    fun logGoAway(direction: Int, lastStreamId: Int, errorCode: ErrorCode?, debugData: ByteString) {
        if (isLoggable()) {
            val logger = this.primary as Logger
            val level = this.secondary as Level
            val label = FrameDirections.label(direction)
            val code = errorCode.toString()
            val length = debugData.size
            val buffer = Buffer()
            buffer.write(debugData)
            logger.log(level, label + " GO_AWAY: lastStreamId=" + lastStreamId + " errorCode=" + code + " length=" + length + " bytes=" + describeBytes(buffer))
        }
    }

    fun logPing(direction: Int, payload: Long) {
        if (isLoggable()) {
            (primary as Logger).log(secondary as Level, FrameDirections.label(direction) + " PING: ack=false bytes=" + payload)
        }
    }

    fun logRstStream(direction: Int, streamId: Int, errorCode: ErrorCode?) {
        if (isLoggable()) {
            (primary as Logger).log(secondary as Level, FrameDirections.label(direction) + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode)
        }
    }

    fun logSettings(direction: Int, settings: Settings) {
        if (isLoggable()) {
            val logger = this.primary as Logger
            val level = this.secondary as Level
            val builder = StringBuilder().append(FrameDirections.label(direction)).append(" SETTINGS: ack=false settings=")
            val map = EnumMap<SettingKind, Int>(SettingKind::class.java)
            for (kind in SettingKind.values()) {
                if (settings.isSet(kind.id)) {
                    val id = kind.id
                    map[kind] = settings[id]
                }
            }
            logger.log(level, builder.append(map.toString()).toString())
        }
    }

    fun logWindowUpdate(direction: Int, streamId: Int, increment: Long) {
        if (isLoggable()) {
            (primary as Logger).log(secondary as Level, FrameDirections.label(direction) + " WINDOW_UPDATE: streamId=" + streamId + " windowSizeIncrement=" + increment)
        }
    }

    fun onFontResult(result: FontResult) {
        val handler = this.secondary as Handler
        val callback = this.primary as FontsContractCompat.FontRequestCallback
        val status = result.status
        if (status == 0) {
            val typeface = result.typeface
            handler.post(PostedTask(callback, typeface, false, 6))
            return
        }
        handler.post(PostedCall(callback, status, 2))
    }

    fun recycle(item: Any?) {
        val pool = (this.primary as ObjectPool) as ThreadLocal<Any?>
        var deque = (pool.get() as SoftReference<*>).get() as ArrayDeque<Any?>?
        if (deque == null) {
            deque = ArrayDeque()
            pool.set(SoftReference(deque))
        }
        if (deque.size < 12) {
            deque.push(item)
        }
    }

    fun dispatch(event: VideoSize) {
        val handler = this.primary as Handler?
        if (handler != null) {
            handler.post(CommandRunnable(25, this, event))
        }
    }

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val times = this.secondary as LongArray
        val index = Util.binarySearchCeil(times, timeUs, false, false)
        if (index < times.size) {
            return index
        }
        return -1
    }

    fun apply(value: Any?): Any {
        val cursor = value as BitCursor
        var start = (this.primary as PositionFinder).find(cursor)
        val end = (secondary as PositionFinder).find(cursor)
        val result: Int
        if (!cursor.isMarked(start)) {
            result = cursor.valueAt(end)
        } else {
            start++
            result = CursorUtil.nextValue(cursor, start)
        }
        return result
    }

    override fun resetBuffer() {
        val buffer = this.secondary as ParsableByteArray
        val empty = Util.EMPTY_BYTE_ARRAY
        buffer.reset(empty, empty.size)
    }

    // Runs the start action on a safe collector, then forwards the upstream flow.
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val safeCollector = kotlinx.coroutines.flow.internal.SafeCollector(collector, coroutineContext)
        try {
            val action = this.primary
            (action as suspend (FlowCollector<Any?>) -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
        val upstream = this.secondary as Flow<Any?>
        upstream.collect(collector)
    }

    override fun consume(data: ParsableByteArray) {
        val demuxer = this.secondary as StreamDemuxer
        val readers = demuxer.readers
        val bits = this.primary as ParsableBitArray
        if (data.readUnsignedByte() == 0 && (data.readUnsignedByte() and 0x80) != 0) {
            data.skipBytes(6)
            val count = data.bytesLeft() / 4
            for (index in 0 until count) {
                data.readBytes(bits.data, 0, 4)
                bits.setPosition(0)
                val programNumber = bits.readBits(16)
                bits.skipBits(3)
                if (programNumber == 0) {
                    bits.skipBits(13)
                } else {
                    val pid = bits.readBits(13)
                    if (readers.get(pid) == null) {
                        readers.put(pid, SectionReader(ProgramReader(demuxer, pid)))
                        demuxer.pendingCount++
                    }
                }
            }
            if (demuxer.mode != 2) {
                readers.remove(0)
            }
        }
    }

    fun isAvailable(): Boolean {
        return true
    }

    override fun getCues(timeUs: Long): List<Cue> {
        val index = Util.binarySearchFloor(this.secondary as LongArray, timeUs, true, false)
        if (index != -1) {
            val item = (this.primary as Array<Cue>)[index]
            if (item !== Cue.EMPTY) {
                return Collections.singletonList(item)
            }
        }
        return Collections.emptyList()
    }

    // Scans the peeked bytes for pack headers (0x1BA) and compares their clock with the target time.
    override fun findTimestamp(input: ExtractorInput, targetTime: Long): BinarySearchSeeker.TimestampSearchResult {
        val position = input.position
        val bytesToSearch = minOf(20000L, input.length - position).toInt()
        val buffer = this.secondary as ParsableByteArray
        buffer.reset(bytesToSearch)
        input.peekFully(buffer.data, 0, bytesToSearch)
        var lastEnd = -1
        var lastStart = -1
        var lastTime = C.TIME_UNSET
        while (buffer.bytesLeft() >= 4) {
            val data = buffer.data
            if (ByteBuffer.wrap(data).getInt(buffer.position) != 442) {
                buffer.skipBytes(1)
                continue
            }
            buffer.skipBytes(4)
            val clock = PackHeader.readClock(buffer)
            if (clock != C.TIME_UNSET) {
                val time = (this.primary as TimestampAdjuster).adjustTsTimestamp(clock)
                if (time > targetTime) {
                    if (lastTime == C.TIME_UNSET) {
                        return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(time, position)
                    }
                    return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(position + lastStart)
                }
                lastTime = time
                if (100000L + lastTime > targetTime) {
                    val offset = position + buffer.position
                    return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(offset)
                }
                lastStart = buffer.position
            }
            val limit = buffer.limit()
            run skipPack@{
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit)
                } else {
                    buffer.skipBytes(9)
                    val stuffing = buffer.readUnsignedByte() and 7
                    if (buffer.bytesLeft() < stuffing) {
                        buffer.setPosition(limit)
                    } else {
                        buffer.skipBytes(stuffing)
                        if (buffer.bytesLeft() >= 4) {
                            val headerData = buffer.data
                            if (ByteBuffer.wrap(headerData).getInt(buffer.position) == 443) {
                                buffer.skipBytes(4)
                                val headerLength = buffer.readUnsignedShort()
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit)
                                    return@skipPack
                                }
                                buffer.skipBytes(headerLength)
                            }
                            while (buffer.bytesLeft() >= 4) {
                                val packetData = buffer.data
                                val startCode = ByteBuffer.wrap(packetData).getInt(buffer.position)
                                if (startCode == 442 || startCode == 441 || (startCode ushr 8) != 1) {
                                    break
                                }
                                buffer.skipBytes(4)
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit)
                                    break
                                }
                                val packetLength = buffer.readUnsignedShort()
                                buffer.setPosition(minOf(buffer.limit(), buffer.position + packetLength))
                            }
                        } else {
                            buffer.setPosition(limit)
                        }
                    }
                }
            }
            lastEnd = buffer.position
        }
        if (lastTime != C.TIME_UNSET) {
            return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(lastTime, position + lastEnd)
        }
        return BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT
    }

    fun obtain(): Any? {
        val pool = (this.primary as ObjectPool) as ThreadLocal<Any?>
        var deque = (pool.get() as SoftReference<*>).get() as ArrayDeque<Any?>?
        if (deque == null) {
            deque = ArrayDeque()
            pool.set(SoftReference(deque))
        }
        if (!deque.isEmpty()) {
            return deque.pop()
        }
        return (secondary as Supplier<*>).get()
    }

    override fun init(timeBase: TimestampAdjuster, output: ExtractorOutput, trackIds: TsPayloadReader.TrackIdGenerator) {
    }

    override fun getEventTime(index: Int): Long {
        val times = this.secondary as LongArray
        Assertions.checkArgument(index >= 0)
        Assertions.checkArgument(index < times.size)
        return times[index]
    }

    @Throws(IOException::class)
    override fun createCodec(config: MediaCodecAdapter.Configuration): CodecAdapter {
        val name = (config.codecInfo as MediaCodecInfo).name
        var adapter: CodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:$name")
            codec = MediaCodec.createByCodecName(name)
            val callback = CodecCallback(codec, (this.secondary as com.google.common.base.Supplier<*>).get() as HandlerThread?)
            adapter = CodecAdapter(codec, (this.primary as com.google.common.base.Supplier<*>).get() as HandlerThread?, callback, config.loudnessCodecController as LoudnessCodecController?)
            Trace.endSection()
            val surface = config.surface as Surface?
            val flags = if (surface == null && (config.codecInfo as MediaCodecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35) 8 else 0
            CodecAdapter.configure(adapter, config.mediaFormat as MediaFormat?, surface, config.crypto as MediaCrypto?, flags)
            return adapter
        } catch (e: Exception) {
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    override fun getEventTimeCount(): Int {
        return (secondary as LongArray).size
    }

    override fun getType(): Type {
        return primary as Type
    }

    fun createTracks(output: ExtractorOutput, trackIds: TsPayloadReader.TrackIdGenerator) {
        val tracks = this.secondary as Array<TrackOutput?>
        for (i in tracks.indices) {
            trackIds.generateNewId()
            trackIds.trackId
            val track = output.track(trackIds.trackId, 3)
            val info = (this.primary as List<*>)[i] as Format
            val mimeType = info.sampleMimeType
            Assertions.checkArgument(
                "application/cea-608" == mimeType || "application/cea-708" == mimeType,
                "Invalid closed caption mime type provided: $mimeType"
            )
            var id = info.id
            if (id == null) {
                id = trackIds.formatId as String?
            }
            val builder = Format.Builder()
            builder.setId(id)
            builder.setSampleMimeType(mimeType)
            builder.setSelectionFlags(info.selectionFlags)
            builder.setLabel(info.label)
            builder.setAccessibilityChannel(info.accessibilityChannel)
            builder.setInitializationData(info.initializationData)
            track.format(builder.build())
            tracks[i] = track
        }
    }

    fun dispatchCounters(counters: DecoderCounters) {
        synchronized(counters) {
        }
        val handler = this.primary as Handler?
        if (handler != null) {
            handler.post(CounterTask(this, counters, 1))
        }
    }

    fun getBackendFactory(name: String): CctBackendFactory? {
        if (secondary as Map<*, *>? == null) {
            val context = this.primary as Context
            var bundle: BaseBundle?
            try {
                val packageManager: PackageManager? = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    bundle = if (serviceInfo != null) {
                        serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val map: Map<*, *>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                map = Collections.EMPTY_MAP
            } else {
                val backends = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        val parts = value.split(",")
                        for (part in parts) {
                            val trimmed = part.trim()
                            if (trimmed.isNotEmpty()) {
                                backends[trimmed] = key.substring(8)
                            }
                        }
                    }
                }
                map = backends
            }
            secondary = map
        }
        val className = (secondary as Map<*, *>)[name] as String? ?: return null
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate ".plus(className), e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate ".plus(className), e)
        }
        return null
    }

    fun createExtractor(vararg args: Any?): Extractor? {
        val missing = this.secondary as AtomicBoolean
        var constructor: Constructor<*>? = null
        synchronized(missing) {
            if (!(this.secondary as AtomicBoolean).get()) {
                try {
                    constructor = (primary as ExtensionLoader).loadConstructor()
                } catch (e: ClassNotFoundException) {
                    (this.secondary as AtomicBoolean).set(true)
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        val found = constructor ?: return null
        try {
            return found.newInstance(*args) as Extractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    override fun onLoaded(source: String, detail: String, list: List<*>) {
        val callback = this.secondary as ResultCallback
        val prefs = this.primary as PrefsEditor
        val editor = prefs.editor as SharedPreferences.Editor
        if (list.isNotEmpty()) {
            try {
                val map = list[0] as HashMap<*, *>
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                val firstKey = StringTable.get("")
                val firstValue = AppUtils.getMapString(StringTable.get(""), "", map)
                val firstNumber: Long = try {
                    firstValue.toLong()
                } catch (e: Exception) {
                    10L
                }
                editor.putLong(PrefsEditor.keyFor(firstKey), firstNumber).commit()
                val secondKey = StringTable.get("")
                val secondValue = AppUtils.getMapString(StringTable.get(""), "", map)
                val secondNumber: Long = try {
                    secondValue.toLong()
                } catch (e: Exception) {
                    10L
                }
                editor.putLong(PrefsEditor.keyFor(secondKey), secondNumber).commit()
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), StringTable.get(""), map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putBoolean(StringTable.get(""), AppUtils.parseFlag(AppUtils.getMapString(StringTable.get(""), StringTable.get(""), map), false))
                prefs.putBoolean(StringTable.get(""), AppUtils.parseFlag(AppUtils.getMapString(StringTable.get(""), StringTable.get(""), map), false))
                prefs.putBoolean(StringTable.get(""), AppUtils.parseFlag(AppUtils.getMapString(StringTable.get(""), StringTable.get(""), map), false))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map), map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), StringTable.get(""), map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), StringTable.get(""), map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), StringTable.get(""), map))
                prefs.putBoolean(StringTable.get(""), AppUtils.parseFlag(AppUtils.getMapString(StringTable.get(""), StringTable.get(""), map), true))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), StringTable.get(""), map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), StringTable.get(""), map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), StringTable.get(""), map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), StringTable.get(""), map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), StringTable.get(""), map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), StringTable.get(""), map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), StringTable.get(""), map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), StringTable.get(""), map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                prefs.putBoolean(StringTable.get(""), AppUtils.parseFlag(AppUtils.getMapString(StringTable.get(""), StringTable.get(""), map), false))
                prefs.putBoolean(StringTable.get(""), AppUtils.parseFlag(AppUtils.getMapString(StringTable.get(""), StringTable.get(""), map), false))
                prefs.putBoolean(StringTable.get(""), AppUtils.parseFlag(AppUtils.getMapString(StringTable.get(""), StringTable.get(""), map), false))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), StringTable.get(""), map))
                prefs.putString(StringTable.get(""), AppUtils.getMapString(StringTable.get(""), "", map))
                callback.onResult(AppUtils.getMapString(StringTable.get(""), "", map), AppUtils.parseFlag(AppUtils.getMapString(StringTable.get(""), StringTable.get(""), map), false))
                return
            } catch (e: Exception) {
                callback.onResult("", false)
                return
            }
        }
        callback.onResult("", true)
    }

    override fun toString(): String {
        return when (tag) {
            23 -> "Chartboost StartError: " + (primary as StartError.Code).name + " with exception " + (secondary as Exception?)
            else -> super.toString()
        }
    }

    override fun onFailed(message: String) {
        (secondary as ResultCallback).onResult("", true)
    }

    fun mergeDetails(list: ArrayList<Any?>) {
        val html = Jsoup.connect(StringTable.get("") + primary as String + StringTable.get("")).execute().body()
        try {
            val root = Jsoup.parse(html, "").selectFirst(StringTable.get("")) ?: return
            val groups = root.select(StringTable.get(""))
            for (groupItem in groups) {
                val group = groupItem as Element
                val groupLabel = AppUtils.normalizeText(group.attr(StringTable.get(""))).trim()
                val items = group.select(StringTable.get(""))
                for (entryItem in items) {
                    val item = entryItem as Element
                    val itemAttr = item.attr(StringTable.get(""))
                    val firstDetail = AppUtils.normalizeText(item.select(StringTable.get("")).text())
                    val secondDetail = AppUtils.normalizeText(item.select(StringTable.get("")).text())
                    val primaryName = item.select(StringTable.get("")).text()
                    val secondaryName = item.select(StringTable.get("")).text()
                    val primaryRef = item.select(StringTable.get("")).attr(StringTable.get(""))
                    val secondaryRef = item.select(StringTable.get("")).attr(StringTable.get(""))
                    val index = findMatchIndex(primaryRef, secondaryRef, primaryName, secondaryName, list)
                    if (index != -1 && index < list.size) {
                        val map = list[index] as HashMap<Any?, Any?>
                        if (map.isNotEmpty()) {
                            if (primaryName.isNotEmpty()) {
                                map[StringTable.get("")] = primaryName
                            }
                            if (secondaryName.isNotEmpty()) {
                                map[StringTable.get("")] = secondaryName
                            }
                            if (primaryRef.isNotEmpty()) {
                                map[StringTable.get("")] = primaryRef
                            }
                            if (secondaryRef.isNotEmpty()) {
                                map[StringTable.get("")] = secondaryRef
                            }
                            map[StringTable.get("")] = firstDetail
                            map[StringTable.get("")] = secondDetail
                            if (groupLabel.isNotEmpty()) {
                                map[StringTable.get("")] = groupLabel
                            }
                            if (AppUtils.getMapString(StringTable.get(""), "", map).isEmpty() && itemAttr.isNotEmpty()) {
                                map[StringTable.get("")] = itemAttr
                            }
                        }
                        list[index] = map
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    @Synchronized
    fun entriesFor(key: String): List<*> {
        val keys = primary as ArrayList<String>
        if (!keys.contains(key)) {
            keys.add(key)
        }
        val map = secondary as HashMap<String, ArrayList<Any?>>
        var entries = map[key]
        if (entries == null) {
            entries = ArrayList()
            map[key] = entries
        }
        return entries
    }

    @Synchronized
    fun collectTypes(source: Class<*>, target: Class<*>): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        val keys = this.primary as ArrayList<*>
        val size = keys.size
        var i = 0
        while (i < size) {
            val item = keys[i]
            i++
            val key = item as String
            val entries = (this.secondary as HashMap<*, *>)[key] as List<*>? ?: continue
            for (entry in entries) {
                entry as TypeEntry
                if (entry.sourceType.isAssignableFrom(source) && target.isAssignableFrom(entry.targetType) && !result.contains(entry.targetType)) {
                    result.add(entry.targetType)
                }
            }
        }
        return result
    }

    // Types the library parts above use that their libraries keep private (media3, emoji2, core's font
    // requests, okhttp/grpc frame logging) or whose library is not known. Only what the parts above use.

    class ExecutorListener(@JvmField val executor: Executor, @JvmField val listener: Listener)

    class TableWriter(@JvmField val database: WorkDatabase_Impl, @JvmField val kind: Int)

    class ByteRecord(@JvmField val kind: Int)

    // A per-thread pool: each thread's deque of recycled items, softly held.
    class ObjectPool(@JvmField val record: ByteRecord, @JvmField val kind: Int) : ThreadLocal<Any?>() {
        override fun initialValue(): Any? {
            return SoftReference(ArrayDeque<Any?>())
        }
    }

    enum class BaseState { INITIAL }

    object StateFactory {
        @JvmStatic
        fun create(): Any {
            return Any()
        }
    }

    class Marker(@JvmField val kind: Int)

    class TextChangeWatcher(@JvmField val editText: EditText) : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(text: Editable?) {
        }
    }

    class SpanFactory : Editable.Factory() {
        companion object {
            @JvmField
            var instance: SpanFactory? = null
            @JvmField
            val LOCK = Any()
            @JvmField
            var watcherClass: Class<*>? = null
        }
    }

    // The transport stream demuxer's state that the PAT reader fills.
    class StreamDemuxer {
        @JvmField
        val readers = SparseArray<Any?>()
        @JvmField
        var pendingCount = 0
        @JvmField
        var mode = 0
    }

    class ProgramReader(@JvmField val demuxer: StreamDemuxer, @JvmField val pid: Int) : SectionPayloadReader {
        override fun init(timestampAdjuster: TimestampAdjuster, extractorOutput: ExtractorOutput, idGenerator: TsPayloadReader.TrackIdGenerator) {
        }

        override fun consume(sectionData: ParsableByteArray) {
        }
    }

    interface ExtensionLoader {
        fun loadConstructor(): Constructor<*>?
    }

    // A codec with the threads it was made with: configured and started by configure, freed by release.
    class CodecAdapter(@JvmField val codec: MediaCodec, @JvmField val thread: HandlerThread?, @JvmField val callback: CodecCallback, @JvmField val controller: LoudnessCodecController?) {
        fun release() {
            codec.release()
            thread?.quit()
        }

        companion object {
            @JvmStatic
            fun configure(adapter: CodecAdapter, format: MediaFormat?, surface: Surface?, crypto: MediaCrypto?, flags: Int) {
                adapter.codec.configure(format, surface, crypto, flags)
                adapter.codec.start()
            }
        }
    }

    class CodecCallback(@JvmField val codec: MediaCodec, @JvmField val thread: HandlerThread?)

    // Tells the video listener (kind 26's secondary) that the decoder counters are final.
    class CounterTask(@JvmField val owner: ChangeEvent, @JvmField val counters: DecoderCounters, @JvmField val kind: Int) : Runnable {
        override fun run() {
            (owner.secondary as VideoRendererEventListener).onVideoDisabled(counters)
        }
    }

    class FontResult(@JvmField val status: Int, @JvmField val typeface: Typeface?)

    class PostedTask(@JvmField val callback: FontsContractCompat.FontRequestCallback, @JvmField val typeface: Typeface?, @JvmField val flag: Boolean, @JvmField val kind: Int) : Runnable {
        override fun run() {
            callback.onTypefaceRetrieved(typeface)
        }
    }

    class PostedCall(@JvmField val callback: FontsContractCompat.FontRequestCallback, @JvmField val status: Int, @JvmField val kind: Int) : Runnable {
        override fun run() {
            callback.onTypefaceRequestFailed(status)
        }
    }

    interface BitCursor {
        fun isMarked(index: Int): Boolean

        fun valueAt(index: Int): Int
    }

    interface PositionFinder {
        fun find(cursor: BitCursor): Int
    }

    object CursorUtil {
        @JvmStatic
        fun nextValue(cursor: BitCursor, index: Int): Int {
            return cursor.valueAt(index)
        }
    }

    // The system clock reference of a program stream pack header (ISO/IEC 13818-1 pack_header), read
    // without moving the buffer; C.TIME_UNSET when the bytes are short or a marker bit is wrong.
    object PackHeader {
        @JvmStatic
        fun readClock(buffer: ParsableByteArray): Long {
            if (buffer.bytesLeft() < 9) {
                return C.TIME_UNSET
            }
            val bytes = ByteArray(9)
            val position = buffer.position
            buffer.readBytes(bytes, 0, 9)
            buffer.setPosition(position)
            val b = IntArray(9) { bytes[it].toInt() and 0xFF }
            if ((b[0] and 0xC4) != 0x44 || (b[2] and 0x04) == 0 || (b[4] and 0x04) == 0 || (b[5] and 0x01) == 0 || (b[8] and 0x03) != 0x03) {
                return C.TIME_UNSET
            }
            return (((b[0] and 0x38).toLong() shr 3) shl 30) or
                ((b[0] and 0x03).toLong() shl 28) or
                (b[1].toLong() shl 20) or
                (((b[2] and 0xF8).toLong() shr 3) shl 15) or
                ((b[2] and 0x03).toLong() shl 13) or
                (b[3].toLong() shl 5) or
                ((b[4] and 0xF8).toLong() shr 3)
        }
    }

    class TypeEntry(@JvmField val sourceType: Class<*>, @JvmField val targetType: Class<*>)

    object FrameDirections {
        @JvmStatic
        fun label(direction: Int): String {
            return if (direction == 0) "INBOUND" else "OUTBOUND"
        }
    }

    enum class SettingKind(@JvmField val id: Int) {
        HEADER_TABLE_SIZE(Settings.HEADER_TABLE_SIZE),
        ENABLE_PUSH(Settings.ENABLE_PUSH),
        MAX_CONCURRENT_STREAMS(Settings.MAX_CONCURRENT_STREAMS),
        MAX_FRAME_SIZE(Settings.MAX_FRAME_SIZE),
        MAX_HEADER_LIST_SIZE(Settings.MAX_HEADER_LIST_SIZE),
        INITIAL_WINDOW_SIZE(Settings.INITIAL_WINDOW_SIZE)
    }
}
