package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.BaseBundle
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Trace
import android.util.Log
import android.view.Surface
import android.widget.EditText
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.work.impl.WorkDatabase_Impl

import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery

import `j$`.util.DesugarCollections

import java.io.IOException
import java.lang.ref.SoftReference
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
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

class ChangeEvent : ListenerWrapper, CodecFactory, TimedCues, FlowSource, TypeSource, TimeSearcher, SectionConsumer, ResultListener {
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
        this.secondary = arrayOfNulls<TrackSink>(list.size)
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
                val logger = Logger.getLogger(FrameCodec::class.java.name)
                ArgChecks.requireNonNullArg(level, "level")
                this.secondary = level
                ArgChecks.requireNonNullArg(logger, "logger")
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
        val registry = PolicyRegistry.getDefault()
        ArgChecks.requireNonNullArg(registry, "registry")
        this.primary = registry
        ArgChecks.requireNonNullArg(defaultPolicy, "defaultPolicy")
        this.secondary = defaultPolicy
    }

    constructor(adjuster: TimeAdjuster) {
        this.tag = 19
        this.primary = adjuster
        this.secondary = ParseBuffer()
    }

    constructor(upstream: FlowSource, action: suspend (FlowSink) -> Unit) {
        this.tag = 11
        this.primary = action as SuspendBlock
        this.secondary = upstream
    }

    constructor(handler: Handler?, listener: PlaybackListener?) {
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

    constructor(adapter: androidx.viewpager2.adapter.a, fragment: Fragment, container: FrameLayout) {
        this.tag = 13
        this.primary = fragment
        this.secondary = container
    }

    constructor(demuxer: StreamDemuxer) {
        this.tag = 25
        this.secondary = demuxer
        this.primary = BitReader(ByteArray(4), 4, 3, 0.toByte())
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
        fun describeBytes(buffer: DataBuffer): String {
            val size = buffer.size
            if (size <= 64L) {
                return buffer.readAll().hex()
            }
            return buffer.read(minOf(size, 64L).toInt()).hex() + "..."
        }

        @JvmStatic
        fun parseRows(page: HtmlPage, selector: String): JsonList {
            val rows = JsonList()
            try {
                val nodes = page.select(selector)
                for (item in nodes) {
                    val node = item as HtmlNode
                    val record = JsonRecord()
                    record.put(StringTable.get(""), node.text())
                    record.put(StringTable.get(""), node.attr(StringTable.get("")))
                    record.put(StringTable.get(""), node.attr(StringTable.get("")))
                    rows.add(record)
                }
            } catch (e: Exception) {
            }
            return rows
        }

        @JvmStatic
        fun fromText(text: String): ChangeEvent {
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
                if (map != null && (TextUtil.stringValue(StringTable.get(""), "", map).trim().equals(firstRef.trim(), ignoreCase = true)
                            && TextUtil.stringValue(StringTable.get(""), "", map).trim().equals(secondRef.trim(), ignoreCase = true) && firstRef.isNotEmpty()
                            && secondRef.isNotEmpty() || TextUtil.stringValue(StringTable.get(""), "", map).trim().equals(firstName.trim(), ignoreCase = true)
                            && TextUtil.stringValue(StringTable.get(""), "", map).trim().equals(secondName.trim(), ignoreCase = true) && secondName.isNotEmpty()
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
            secondary = DesugarCollections.unmodifiableMap(HashMap<Any?, Any?>(primary as HashMap<*, *>))
        }
        return secondary as Map<*, *>
    }

    fun isLoggable(): Boolean {
        return (primary as Logger).isLoggable(secondary as Level)
    }

    fun logData(direction: Int, streamId: Int, buffer: DataBuffer, length: Int, endStream: Boolean) {
        if (isLoggable()) {
            (primary as Logger).log(
                secondary as Level,
                FrameDirections.label(direction) + " DATA: streamId=" + streamId + " endStream=" + endStream + " length=" + length + " bytes=" + describeBytes(buffer)
            )
        }
    }

    fun logGoAway(direction: Int, lastStreamId: Int, errorCode: StreamError?, debugData: ByteSequence) {
        if (isLoggable()) {
            val logger = this.primary as Logger
            val level = this.secondary as Level
            val label = FrameDirections.label(direction)
            val code = errorCode.toString()
            val length = debugData.size()
            val buffer = DataBuffer()
            buffer.write(debugData)
            logger.log(level, label + " GO_AWAY: lastStreamId=" + lastStreamId + " errorCode=" + code + " length=" + length + " bytes=" + describeBytes(buffer))
        }
    }

    fun logPing(direction: Int, payload: Long) {
        if (isLoggable()) {
            (primary as Logger).log(secondary as Level, FrameDirections.label(direction) + " PING: ack=false bytes=" + payload)
        }
    }

    fun logRstStream(direction: Int, streamId: Int, errorCode: StreamError?) {
        if (isLoggable()) {
            (primary as Logger).log(secondary as Level, FrameDirections.label(direction) + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode)
        }
    }

    fun logSettings(direction: Int, settings: SettingsTable) {
        if (isLoggable()) {
            val logger = this.primary as Logger
            val level = this.secondary as Level
            val builder = StringBuilder().append(FrameDirections.label(direction)).append(" SETTINGS: ack=false settings=")
            val map = EnumMap<SettingKind, Int>(SettingKind::class.java)
            for (kind in SettingKind.values()) {
                if (settings.isSet(kind.id)) {
                    val id = kind.id
                    map[kind] = settings.values[id]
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
        val callback = this.primary as FontCallback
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

    fun dispatch(event: PlaybackEvent) {
        val handler = this.primary as Handler?
        if (handler != null) {
            handler.post(EventTask(25, this, event))
        }
    }

    override fun indexAtOrAfter(timeUs: Long): Int {
        val times = this.secondary as LongArray
        val index = TimeMath.ceilIndex(times, timeUs, false)
        if (index < times.size) {
            return index
        }
        return -1
    }

    override fun apply(value: Any?): Any {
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
        val buffer = this.secondary as ParseBuffer
        val empty = TimeMath.EMPTY_BYTES
        buffer.resetTo(empty.size, empty)
    }

    // Runs the start action on a safe collector, then forwards the upstream flow.
    override suspend fun collect(collector: FlowSink) {
        val safeCollector = SafeSink(collector, coroutineContext)
        try {
            val action = this.primary as SuspendBlock
            (action as suspend (FlowSink) -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
        val upstream = this.secondary as FlowSource
        upstream.collect(collector)
    }

    override fun consumeSection(data: SectionData) {
        val demuxer = this.secondary as StreamDemuxer
        val readers = demuxer.readers
        val bits = this.primary as BitReader
        if (data.readUnsignedByte() == 0 && (data.readUnsignedByte() and 0x80) != 0) {
            data.skip(6)
            val count = data.bytesLeft() / 4
            for (index in 0 until count) {
                data.readBytes(0, 4, bits.data)
                bits.setPosition(0)
                val programNumber = bits.readBits(16)
                bits.skipBits(3)
                if (programNumber == 0) {
                    bits.skipBits(13)
                } else {
                    val pid = bits.readBits(13)
                    if (readers.get(pid) == null) {
                        readers.put(pid, SectionAssembler(ProgramReader(demuxer, pid)))
                        demuxer.pendingCount++
                    }
                }
            }
            if (demuxer.mode != 2) {
                readers.remove(0)
            }
        }
    }

    override fun isAvailable(): Boolean {
        return true
    }

    override fun itemsAt(timeUs: Long): List<*> {
        val index = TimeMath.floorIndex(this.secondary as LongArray, timeUs, false)
        if (index != -1) {
            val item = (this.primary as Array<CaptionItem>)[index]
            if (item !== CaptionItem.EMPTY) {
                return Collections.singletonList(item)
            }
        }
        return Collections.EMPTY_LIST
    }

    // Scans the peeked bytes for pack headers (0x1BA) and compares their clock with the target time.
    override fun findTimestamp(input: MediaInput, targetTime: Long): SearchResult {
        val position = input.position
        val bytesToSearch = minOf(20000L, input.length - position).toInt()
        val buffer = this.secondary as ParseBuffer
        buffer.reset(bytesToSearch)
        input.peek(0, bytesToSearch, buffer.data)
        var lastEnd = -1
        var lastStart = -1
        var lastTime = -9223372036854775807L
        while (buffer.bytesLeft() >= 4) {
            val data = buffer.data
            if (ByteMath.peekInt(buffer.position, data) != 442) {
                buffer.skip(1)
                continue
            }
            buffer.skip(4)
            val clock = PackHeader.readClock(buffer)
            if (clock != -9223372036854775807L) {
                val time = (this.primary as TimeAdjuster).adjust(clock)
                if (time > targetTime) {
                    if (lastTime == -9223372036854775807L) {
                        return SearchResult(-1, 0, time, position)
                    }
                    return SearchResult(0, 0, -9223372036854775807L, position + lastStart)
                }
                lastTime = time
                if (100000L + lastTime > targetTime) {
                    val offset = position + buffer.position
                    return SearchResult(0, 0, -9223372036854775807L, offset)
                }
                lastStart = buffer.position
            }
            val limit = buffer.limit
            skipPack@ run {
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit)
                } else {
                    buffer.skip(9)
                    val stuffing = buffer.readUnsignedByte() and 7
                    if (buffer.bytesLeft() < stuffing) {
                        buffer.setPosition(limit)
                    } else {
                        buffer.skip(stuffing)
                        if (buffer.bytesLeft() >= 4) {
                            val headerData = buffer.data
                            if (ByteMath.peekInt(buffer.position, headerData) == 443) {
                                buffer.skip(4)
                                val headerLength = buffer.readUnsignedShort()
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit)
                                    return@skipPack
                                }
                                buffer.skip(headerLength)
                            }
                            while (buffer.bytesLeft() >= 4) {
                                val packetData = buffer.data
                                val startCode = ByteMath.peekInt(buffer.position, packetData)
                                if (startCode == 442 || startCode == 441 || (startCode ushr 8) != 1) {
                                    break
                                }
                                buffer.skip(4)
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit)
                                    break
                                }
                                val packetLength = buffer.readUnsignedShort()
                                buffer.setPosition(minOf(buffer.limit, buffer.position + packetLength))
                            }
                        } else {
                            buffer.setPosition(limit)
                        }
                    }
                }
            }
            lastEnd = buffer.position
        }
        if (lastTime != -9223372036854775807L) {
            return SearchResult(-2, 0, lastTime, position + lastEnd)
        }
        return SearchResult.NO_RESULT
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

    override fun initialize(timeBase: TimeBase, output: OutputTarget, trackIds: TrackIds) {
    }

    override fun timeAt(index: Int): Long {
        val times = this.secondary as LongArray
        Checks.check(index >= 0)
        Checks.check(index < times.size)
        return times[index]
    }

    @Throws(IOException::class)
    override fun createCodec(config: CodecConfig): CodecAdapter {
        val name = (config.descriptor as CodecDescriptor).name
        var adapter: CodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:$name")
            codec = MediaCodec.createByCodecName(name)
            val callback = CodecCallback(codec, (this.secondary as ThreadProvider).get() as HandlerThread?)
            adapter = CodecAdapter(codec, (this.primary as ThreadProvider).get() as HandlerThread?, callback, config.extras as CodecExtras?)
            Trace.endSection()
            val surface = config.surface as Surface?
            val flags = if (surface == null && (config.descriptor as CodecDescriptor).detachedSurface && Build.VERSION.SDK_INT >= 35) 8 else 0
            CodecAdapter.configure(adapter, config.format as MediaFormat?, surface, config.crypto as MediaCrypto?, flags)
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

    override fun timeCount(): Int {
        return (secondary as LongArray).size
    }

    override fun getType(): Type {
        return primary as Type
    }

    fun createTracks(output: OutputSink, trackIds: TrackIds) {
        val tracks = this.secondary as Array<TrackSink?>
        for (i in tracks.indices) {
            trackIds.nextId()
            trackIds.ensureReady()
            val track = output.track(trackIds.trackId, 3)
            val info = (this.primary as List<*>)[i] as FormatInfo
            val mimeType = info.mimeType
            Checks.check(
                "application/cea-608" == mimeType || "application/cea-708" == mimeType,
                "Invalid closed caption mime type provided: $mimeType"
            )
            var id = info.id
            if (id == null) {
                trackIds.ensureReady()
                id = trackIds.formatId as String?
            }
            val builder = FormatBuilder()
            builder.id = id
            builder.mimeType = mimeType
            builder.flags = info.flags
            builder.label = info.label
            builder.channel = info.channel
            builder.extraData = info.extraData
            track.format(FormatInfo(builder))
            tracks[i] = track
        }
    }

    fun dispatchCounters(counters: CounterBlock) {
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

    fun createExtractor(vararg args: Any?): StreamExtractor? {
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
            return found.newInstance(*args) as StreamExtractor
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
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                val firstKey = StringTable.get("")
                val firstValue = TextUtil.stringValue(StringTable.get(""), "", map)
                val firstNumber: Long = try {
                    firstValue.toLong()
                } catch (e: Exception) {
                    10L
                }
                editor.putLong(PrefsEditor.keyFor(firstKey), firstNumber).commit()
                val secondKey = StringTable.get("")
                val secondValue = TextUtil.stringValue(StringTable.get(""), "", map)
                val secondNumber: Long = try {
                    secondValue.toLong()
                } catch (e: Exception) {
                    10L
                }
                editor.putLong(PrefsEditor.keyFor(secondKey), secondNumber).commit()
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), StringTable.get(""), map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putBoolean(StringTable.get(""), TextUtil.parseFlag(TextUtil.stringValue(StringTable.get(""), StringTable.get(""), map), false))
                prefs.putBoolean(StringTable.get(""), TextUtil.parseFlag(TextUtil.stringValue(StringTable.get(""), StringTable.get(""), map), false))
                prefs.putBoolean(StringTable.get(""), TextUtil.parseFlag(TextUtil.stringValue(StringTable.get(""), StringTable.get(""), map), false))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map), map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), StringTable.get(""), map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), StringTable.get(""), map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), StringTable.get(""), map))
                prefs.putBoolean(StringTable.get(""), TextUtil.parseFlag(TextUtil.stringValue(StringTable.get(""), StringTable.get(""), map), true))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), StringTable.get(""), map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), StringTable.get(""), map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), StringTable.get(""), map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), StringTable.get(""), map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), StringTable.get(""), map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), StringTable.get(""), map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), StringTable.get(""), map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), StringTable.get(""), map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                prefs.putBoolean(StringTable.get(""), TextUtil.parseFlag(TextUtil.stringValue(StringTable.get(""), StringTable.get(""), map), false))
                prefs.putBoolean(StringTable.get(""), TextUtil.parseFlag(TextUtil.stringValue(StringTable.get(""), StringTable.get(""), map), false))
                prefs.putBoolean(StringTable.get(""), TextUtil.parseFlag(TextUtil.stringValue(StringTable.get(""), StringTable.get(""), map), false))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), StringTable.get(""), map))
                prefs.putString(StringTable.get(""), TextUtil.stringValue(StringTable.get(""), "", map))
                callback.onResult(TextUtil.stringValue(StringTable.get(""), "", map), TextUtil.parseFlag(TextUtil.stringValue(StringTable.get(""), StringTable.get(""), map), false))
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
            23 -> "Chartboost StartError: " + (primary as StartFailure).name + " with exception " + (secondary as Exception?)
            else -> super.toString()
        }
    }

    override fun onFailed(message: String) {
        (secondary as ResultCallback).onResult("", true)
    }

    fun mergeDetails(list: ArrayList<Any?>) {
        val html = PageLoader.load(StringTable.get("") + primary as String + StringTable.get("")).body()
        try {
            val root = HtmlParser.parse(html, "").selectFirst(StringTable.get("")) ?: return
            val groups = root.select(StringTable.get(""))
            for (groupItem in groups) {
                val group = groupItem as HtmlNode
                val groupLabel = TextUtil.clean(group.attr(StringTable.get(""))).trim()
                val items = group.select(StringTable.get(""))
                for (entryItem in items) {
                    val item = entryItem as HtmlNode
                    val itemAttr = item.attr(StringTable.get(""))
                    val firstDetail = TextUtil.clean(item.select(StringTable.get("")).text())
                    val secondDetail = TextUtil.clean(item.select(StringTable.get("")).text())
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
                            if (TextUtil.stringValue(StringTable.get(""), "", map).isEmpty() && itemAttr.isNotEmpty()) {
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
}
