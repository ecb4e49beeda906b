package unnamed

import android.content.Context
import android.database.Cursor
import android.opengl.Matrix
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Size
import androidx.media3.container.MdtaMetadataEntry
import androidx.media3.container.Mp4Box
import androidx.media3.effect.GlMatrixTransformation
import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.CommentFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableList
import com.syrovio.app.R
import io.grpc.Attributes
import io.grpc.ChannelLogger
import io.grpc.EquivalentAddressGroup
import io.grpc.LoadBalancer
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

abstract class ConfigParser {

    abstract fun emitValue(key: Attributes.Key<*>, value: Any?)

    abstract fun onStopInternal()

    abstract fun onResetInternal()

    abstract fun onBindInternal(target: LoadBalancer.SubchannelStateListener)

    abstract fun onItemsChanged(list: List<*>)

    abstract val session: Attributes
    abstract val groups: List<*>?

    abstract val timeline: ChannelLogger

    abstract val currentValue: Any?

    fun getSingleGroup(): EquivalentAddressGroup {
        val groups = this.groups
        Preconditions.checkState(
            groups?.size == 1,
            "%s does not have exactly one group",
            groups
        )
        return groups!![0] as EquivalentAddressGroup
    }

    // The fold steps over a coroutine context (kinds 8: count the thread-context elements, 9: find one,
    // 10: update each and keep its old state) and the state they fill: kotlinx.coroutines keeps these private.
    class ContextFolder(private val kind: Int) : (Any?, CoroutineContext.Element) -> Any? {
        override fun invoke(acc: Any?, element: CoroutineContext.Element): Any? = when (kind) {
            8 -> if (element is ThreadContextElement<*>) {
                val count = acc as? Int ?: 1
                if (count == 0) element else count + 1
            } else {
                acc
            }
            9 -> acc ?: element as? ThreadContextElement<*>
            else -> {
                val state = acc as ThreadContextState
                if (element is ThreadContextElement<*>) {
                    state.append(element, element.updateThreadContext(state.context))
                }
                state
            }
        }
    }

    class ThreadContextState(n: Int, @JvmField val context: CoroutineContext) {
        @JvmField
        val values = arrayOfNulls<Any>(n)
        @JvmField
        val elements = arrayOfNulls<ThreadContextElement<*>>(n)
        private var count = 0

        fun append(element: ThreadContextElement<*>, value: Any?) {
            values[count] = value
            elements[count++] = element
        }
    }

    // The cookie date token patterns (okhttp keeps them private).
    object CookieDatePatterns {
        @JvmField
        val YEAR_PATTERN: Pattern = Pattern.compile("(\\d{2,4})[^\\d]*")
        @JvmField
        val MONTH_PATTERN: Pattern = Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*")
        @JvmField
        val DAY_OF_MONTH_PATTERN: Pattern = Pattern.compile("(\\d{1,2})[^\\d]*")
        @JvmField
        val TIME_PATTERN: Pattern = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*")
    }

    // The row store readAllRows reads (its library is not known): a database that opens on demand and
    // runs a query, and the helpers that build the query and read a row.
    interface RecordRepository {
        val database: RecordDatabase
    }

    interface RecordDatabase {
        fun ensureOpen()

        fun query(sql: String, args: Array<Any?>?): Cursor
    }

    object DatabaseAccess {
        // The column list of the query: every column when no index is given.
        @JvmStatic
        fun buildQuery(columns: IntArray): String {
            return if (columns.isEmpty()) "*" else columns.joinToString(",")
        }

        @JvmStatic
        fun readRow(cursor: Cursor): Array<Any?> {
            return Array(cursor.columnCount) { cursor.getString(it) }
        }
    }

    // The target of callWithDefaults (its library is not known).
    interface OptionTarget {
        fun apply(value: String?, index: Int, enabled: Boolean)
    }

    companion object {
        @JvmField
        val EMPTY_OBJECT_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

        @JvmField
        val BASE_VECTORS: Array<FloatArray> = arrayOf(
            floatArrayOf(1.0f, 0.0f, 0.0f, 1.0f), // +X
            floatArrayOf(-1.0f, 0.0f, 0.0f, 1.0f), // -X
            floatArrayOf(0.0f, 1.0f, 0.0f, 1.0f), // +Y
            floatArrayOf(0.0f, -1.0f, 0.0f, 1.0f), // -Y
            floatArrayOf(0.0f, 0.0f, 1.0f, 1.0f), // +Z
            floatArrayOf(0.0f, 0.0f, -1.0f, 1.0f) // -Z
        )

        @JvmField
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
        val NO_THREAD_ELEMENTS_MARKER: Any = kotlinx.coroutines.internal.Symbol("NO_THREAD_ELEMENTS")

        @JvmField
        val FOLD_COUNT: ContextFolder = ContextFolder(
            8
        )

        @JvmField
        val FOLD_CONTEXT: ContextFolder = ContextFolder(
            9
        )

        @JvmField
        val FOLD_UPDATE: ContextFolder = ContextFolder(
            10
        )

        @JvmStatic
        fun logWarning(string: String) {
            if (Log.isLoggable("InstallReferrerClient", 5)) {
                Log.w("InstallReferrerClient", string)
            }
        }

        @JvmStatic
        fun skipParentViews(editorInfo: EditorInfo, inputConnection: InputConnection?, textView: TextView) {
            if (inputConnection != null && editorInfo.hintText == null) {
                var viewParent = textView.getParent()
                while (viewParent is View) {
                    viewParent = viewParent.getParent()
                }
            }
        }

        @JvmStatic
        fun parseCommentAttribute(type: Int, reader: ParsableByteArray): CommentFrame? {
            var atomSize = reader.readInt()
            if (reader.readInt() == 1684108385) {
                reader.skipBytes(8)
                if (fitsInReader(reader, atomSize - 16)) {
                    val text = (atomSize - 16).let { reader.readString(it) }
                    return CommentFrame(
                        "und", text, text
                    )
                }
            }
            androidx.media3.common.util.Log.w("MetadataUtil", "Failed to parse comment attribute: " + Mp4Box.getBoxTypeString(type))
            return null
        }

        @JvmStatic
        fun parseCoverArt(reader: ParsableByteArray): ApicFrame? {
            var atomSize = reader.readInt()
            if (reader.readInt() == 1684108385) {
                val flags = reader.readInt() and 16777215
                val mimeType: String? = if (flags == 13) {
                    "image/jpeg"
                } else if (flags == 14) {
                    "image/png"
                } else {
                    null
                }
                if (mimeType == null) {
                    androidx.media3.common.util.Log.w("MetadataUtil", "Unrecognized cover art flags: " + flags)
                    return null
                }
                reader.skipBytes(4)
                atomSize -= 16
                if (!fitsInReader(reader, atomSize)) {
                    androidx.media3.common.util.Log.w("MetadataUtil", "Failed to parse cover art attribute")
                    return null
                }
                val pictureData = ByteArray(atomSize)
                reader.readBytes(pictureData, 0, atomSize)
                return ApicFrame(mimeType, null, 3, pictureData)
            }
            androidx.media3.common.util.Log.w("MetadataUtil", "Failed to parse cover art attribute")
            return null
        }

        @JvmStatic
        fun parseCookieDate(endIndex: Int, input: String): Long {
            var position: Int = skipToDelimiter(input, 0, endIndex, false)
            val matcher = CookieDatePatterns.TIME_PATTERN.matcher(input)
            var year = -1
            var hour = -1
            var dayOfMonth = -1
            var month = -1
            var minute = -1
            var second = -1
            while (position < endIndex) {
                val tokenEnd = skipToDelimiter(input, position + 1, endIndex, true)
                matcher.region(position, tokenEnd)
                if (hour == -1 && matcher.usePattern(CookieDatePatterns.TIME_PATTERN).matches()) {
                    hour = Integer.parseInt(matcher.group(1))
                    minute = Integer.parseInt(matcher.group(2))
                    second = Integer.parseInt(matcher.group(3))
                } else if (dayOfMonth == -1 && matcher.usePattern(CookieDatePatterns.DAY_OF_MONTH_PATTERN).matches()) {
                    dayOfMonth = Integer.parseInt(matcher.group(1))
                } else if (month == -1 && matcher.usePattern(CookieDatePatterns.MONTH_PATTERN).matches()) {
                    val monthName = matcher.group(1).lowercase(Locale.US)
                    val monthPattern = CookieDatePatterns.MONTH_PATTERN.pattern()
                    // Month names are listed four characters apart in the pattern.
                    month = monthPattern.indexOf(monthName) / 4
                } else if (year == -1 && matcher.usePattern(CookieDatePatterns.YEAR_PATTERN).matches()) {
                    year = Integer.parseInt(matcher.group(1))
                }
                position = skipToDelimiter(input, tokenEnd + 1, endIndex, false)
            }
            if (70 <= year && year < 100) {
                year += 1900
            }
            if (year >= 0 && year < 70) {
                year += 2000
            }
            require(year >= 1601) { "Failed requirement." }
            require(month != -1) { "Failed requirement." }
            require(1 <= dayOfMonth && dayOfMonth < 32) { "Failed requirement." }
            require(hour in 0..<24) { "Failed requirement." }
            require(minute in 0..<60) { "Failed requirement." }
            require(second in 0..<60) { "Failed requirement." }
            val calendar = GregorianCalendar(java.util.TimeZone.getTimeZone("GMT"))
            calendar.setLenient(false)
            calendar.set(1, year)
            calendar.set(2, month - 1)
            calendar.set(5, dayOfMonth)
            calendar.set(11, hour)
            calendar.set(12, minute)
            calendar.set(13, second)
            calendar.set(14, 0)
            return calendar.getTimeInMillis()
        }

        @JvmStatic
        fun parseIndexAndCountAttribute(type: Int, reader: ParsableByteArray, id: String): TextInformationFrame? {
            val atomSize = reader.readInt()
            if (reader.readInt() == 1684108385 && atomSize >= 22) {
                reader.skipBytes(10)
                val index = reader.readUnsignedShort()
                if (index > 0) {
                    var value = index.toString()
                    val count = reader.readUnsignedShort()
                    if (count > 0) {
                        value = "$value/$count"
                    }
                    return TextInformationFrame(
                        id, null, ImmutableList.of(value)
                    )
                }
            }
            androidx.media3.common.util.Log.w(
                "MetadataUtil", "Failed to parse index/count attribute: " + Mp4Box.getBoxTypeString(type)
            )
            return null
        }

        @JvmStatic
        fun parseIntegerAttribute(reader: ParsableByteArray): Int {
            val atomSize = reader.readInt()
            var value = -1
            // 1684108385 is the 'data' atom type.
            if (reader.readInt() == 1684108385) {
                reader.skipBytes(8)
                val dataSize = atomSize - 16
                if (dataSize == 1) {
                    value = reader.readUnsignedByte()
                } else if (dataSize == 2) {
                    value = reader.readUnsignedShort()
                } else if (dataSize == 3) {
                    value = reader.readUnsignedInt24()
                } else if (dataSize == 4 && (reader.data[reader.position].toInt() and 128) == 0) {
                    value = reader.readUnsignedIntToInt()
                }
            }
            return if (value != -1) {
                value
            } else {
                "MetadataUtil".let { androidx.media3.common.util.Log.w(it, "Failed to parse data atom to int") }
                value
            }
        }

        @JvmStatic
        fun parseUint8Attribute(type: Int, id: String, reader: ParsableByteArray, asTextTag: Boolean, clampToOne: Boolean): Metadata.Entry? {
            var value = parseIntegerAttribute(reader)
            if (clampToOne) {
                value = Math.min(1, value)
            }
            if (value >= 0) {
                return if (asTextTag) {
                    TextInformationFrame(id, null, ImmutableList.of(value.toString()))
                } else {
                    CommentFrame("und", id, value.toString())
                }
            }
            androidx.media3.common.util.Log.w("MetadataUtil", "Failed to parse uint8 attribute: " + Mp4Box.getBoxTypeString(type))
            return null
        }

        @JvmStatic
        fun parseTextAttribute(type: Int, reader: ParsableByteArray, id: String): TextInformationFrame? {
            var atomSize = reader.readInt()
            if (reader.readInt() == 1684108385) {
                reader.skipBytes(8)
                if (fitsInReader(reader, atomSize - 16)) {
                    val text = (atomSize - 16).let { atomSize = it;reader.readString(atomSize) }
                    return TextInformationFrame(
                        id, null, ImmutableList.of(text)
                    )
                }
            }
            androidx.media3.common.util.Log.w("MetadataUtil", "Failed to parse text attribute: " + Mp4Box.getBoxTypeString(type))
            return null
        }

        private fun fitsInReader(reader: ParsableByteArray, length: Int): Boolean {
            return length >= 0 && length <= reader.data.size - reader.position
        }

        @JvmStatic
        fun restoreThreadContext(context: CoroutineContext, obj: Any?) {
            if (obj !== NO_THREAD_ELEMENTS_MARKER) {
                if (obj !is ThreadContextState) {
                    val element = context.fold(null, FOLD_CONTEXT)!!
                    element as ThreadContextElement<*>
                    throw NullPointerException()
                }
                // Saved element states cannot be restored here.
                val lastIndex = obj.elements.size - 1
                if (lastIndex >= 0) {
                    throw NullPointerException()
                }
            }
        }

        @JvmStatic
        fun applyMetadataFilters(
            trackType: Int,
            format: Metadata?,
            mediaItemBuilder: Format.Builder,
            initFilter: Metadata?,
            vararg extraFilters: Metadata,
        ) {
            var newFilter: Metadata = initFilter ?: Metadata()

            if (format != null) {
                for (i in 0 until format.length()) {
                    val entry = format.get(i)
                    if (entry is MdtaMetadataEntry) {
                        // The capture fps entry is only kept for track type 2.
                        if (entry.key == "com.android.capture.fps") {
                            if (trackType == 2) {
                                newFilter = newFilter.copyWithAppendedEntries(entry)
                            }
                        } else {
                            newFilter = newFilter.copyWithAppendedEntries(entry)
                        }
                    }
                }
            }

            for (extra in extraFilters) {
                newFilter = newFilter.copyWithAppendedEntriesFrom(extra)
            }

            if (newFilter.length() > 0) {
                mediaItemBuilder.setMetadata(newFilter)
            }
        }

        @JvmStatic
        fun threadContextElements(context: CoroutineContext): Any {
            return context.fold(0, FOLD_COUNT)!!
        }

        @JvmStatic
        fun collectionToArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            val empty = EMPTY_OBJECT_ARRAY
            if (size == 0) {
                return empty
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                return empty
            }
            var result = arrayOfNulls<Any>(size)
            var index = 0
            while (true) {
                val nextIndex = index + 1
                result[index] = iterator.next()
                if (nextIndex >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    var newSize = (nextIndex * 3 + 1) ushr 1
                    if (newSize <= nextIndex) {
                        newSize = 2147483645
                        if (nextIndex >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    return Arrays.copyOf(result, nextIndex)
                }
                index = nextIndex
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun collect(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var index = 0
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                    return array
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val nextIndex = index + 1
                        result[index] = iterator.next()
                        if (nextIndex >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = (nextIndex * 3 + 1) ushr 1
                            if (newSize <= nextIndex) {
                                newSize = 2147483645
                                if (nextIndex >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            if (result === array) {
                                array[nextIndex] = null
                                return array
                            }
                            return Arrays.copyOf(result, nextIndex)
                        }
                        index = nextIndex
                    }
                }
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        @JvmStatic
        fun projectPoints(matrix: FloatArray, points: ImmutableList<FloatArray>): ImmutableList<FloatArray> {
            Preconditions.checkArgument(4 >= 0, "%s cannot be negative but was: %s", "initialCapacity", 4)
            var items = arrayOfNulls<Any>(4)
            var index = 0
            var count = 0
            while (index < points.size) {
                val projected = FloatArray(4)
                val point = points[index]
                Matrix.multiplyMV(projected, 0, matrix, 0, point, 0)
                val w = projected[3]
                projected[0] = projected[0] / w
                projected[1] /= w
                projected[2] /= w
                projected[3] = 1.0f
                val newCount = count + 1
                val capacity = if (newCount > items.size) maxOf(newCount, items.size + (items.size shr 1) + 1) else items.size
                if (capacity > items.size) {
                    items = Arrays.copyOf(items, capacity)
                }
                items[count] = projected
                index++
                count = newCount
            }
            @Suppress("UNCHECKED_CAST")
            return ImmutableList.copyOf(Arrays.copyOf(items, count)) as ImmutableList<FloatArray>
        }

        @JvmStatic
        fun plus(context: CoroutineContext, obj: Any?): Any? {
            val count = obj ?: threadContextElements(context)
            if (count === 0) {
                return NO_THREAD_ELEMENTS_MARKER
            }
            if (count !is Int) {
                return (count as ThreadContextElement<*>).updateThreadContext(context)
            }
            return context.fold(
                ThreadContextState(
                    count.toInt(), context
                ),
                FOLD_UPDATE
            )
        }

        @JvmStatic
        fun readAllRows(repository: RecordRepository): ArrayList<Any?> {
            val database = repository.database
            val indexes = IntArray(0)
            database.ensureOpen()
            val cursor: Cursor = database.query(DatabaseAccess.buildQuery(indexes), null)
            val rows = ArrayList<Any?>()
            try {
                while (cursor.moveToPosition(cursor.getPosition() + 1)) {
                    rows.add(SharedHelpers.wrapRow(DatabaseAccess.readRow(cursor)))
                }
            } finally {
                cursor.close()
            }
            return rows
        }

        @JvmStatic
        fun callWithDefaults(target: OptionTarget, value: String?, enabled: Boolean, mask: Int) {
            target.apply(
                if ((mask and 1) != 0) null else value, 0, if ((mask and 4) != 0) false else enabled
            )
        }

        @JvmStatic
        suspend fun emitAndAbort(collector: FlowCollector<Any?>, value: Any?, owner: Any?) {
            collector.emit(value)
            @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
            throw kotlinx.coroutines.flow.internal.AbortFlowException(owner as FlowCollector<*>)
        }

        @JvmStatic
        fun findNextMatch(matcher: Matcher, startIndex: Int, input: CharSequence): MatchResult? {
            return if (matcher.find(startIndex)) matcher.pattern().toRegex().find(input, startIndex) else null
        }

        @JvmStatic
        fun intersectLineWithPlane(
            planePoint: FloatArray,
            plane: FloatArray,
            lineStart: FloatArray,
            lineEnd: FloatArray,
        ): FloatArray {
            Assertions.checkArgument(
                plane.size == 4, "Expecting 4 plane parameters"
            )
            val pointX = planePoint[0]
            val startX = lineStart[0]
            val normalX = plane[0]
            val pointY = planePoint[1]
            val startY = lineStart[1]
            val normalY = plane[1]
            val pointZ = planePoint[2]
            val startZ = lineStart[2]
            val normalZ = plane[2]
            val directionX = lineEnd[0] - startX
            val directionY = lineEnd[1] - startY
            val directionZ = lineEnd[2] - startZ
            val t = ((pointZ - startZ) * normalZ + ((pointY - startY) * normalY + (pointX - startX) * normalX)) /
                    (normalZ * directionZ + (normalY * directionY + normalX * directionX))
            return floatArrayOf(
                directionX * t + startX,
                directionY * t + startY,
                directionZ * t + startZ,
                1.0f
            )
        }

        @JvmStatic
        fun computeOutputSize(width: Int, height: Int, transforms: List<*>): Size {
            Assertions.checkArgument(width > 0, "inputWidth must be positive")
            Assertions.checkArgument(height > 0, "inputHeight must be positive")
            var size = Size(width, height)
            for (index in transforms.indices) {
                size = (transforms[index] as GlMatrixTransformation).configure(size.width, size.height)
            }
            return size
        }

        @JvmStatic
        fun consumeSeiMessages(ptsUs: Long, reader: ParsableByteArray, outputs: Array<TrackOutput>) {
            while (true) {
                if (reader.bytesLeft() <= 1) {
                    return
                }
                var payloadType = 0
                while (true) {
                    if (!(reader.bytesLeft() != 0)) {
                        payloadType = -1
                        break
                    }
                    val value = reader.readUnsignedByte()
                    payloadType += value
                    if (value != 255) {
                        break
                    }
                }
                var payloadSize = 0
                while (true) {
                    if (!(reader.bytesLeft() != 0)) {
                        payloadSize = -1
                        break
                    }
                    val value = reader.readUnsignedByte()
                    payloadSize += value
                    if (value != 255) {
                        break
                    }
                }
                var nextPosition = reader.position + payloadSize
                if (payloadSize != -1 && payloadSize <= reader.bytesLeft()) {
                    if (payloadType == 4 && payloadSize >= 8) {
                        val countryCode = reader.readUnsignedByte()
                        val providerCode = reader.readUnsignedShort()
                        val userIdentifier = if (providerCode == 49) reader.readInt() else 0
                        val userDataTypeCode = reader.readUnsignedByte()
                        if (providerCode == 47) {
                            reader.skipBytes(1)
                        }
                        val isCaption = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3
                        // Provider 49 also needs the 'GA94' user identifier.
                        val consume = if (providerCode == 49) {
                            isCaption && userIdentifier == 1195456820
                        } else {
                            isCaption
                        }
                        if (consume) {
                            consumeCcData(ptsUs, reader, outputs)
                        }
                    }
                } else {
                    androidx.media3.common.util.Log.w(
                        "CeaUtil", "Skipping remainder of malformed SEI NAL unit."
                    )
                    nextPosition = reader.limit()
                }
                reader.setPosition(nextPosition)
            }
        }

        @JvmStatic
        fun consumeCcData(ptsUs: Long, reader: ParsableByteArray, outputs: Array<TrackOutput>) {
            val flags = reader.readUnsignedByte()
            if ((flags and 64) != 0) {
                reader.skipBytes(1)
                val pairByteLen = (flags and 31) * 3
                val pos = reader.position
                for (output in outputs) {
                    reader.setPosition(pos)
                    output.sampleData(reader, pairByteLen)
                    if (ptsUs != C.TIME_UNSET) {
                        output.sampleMetadata(ptsUs, 1, pairByteLen, 0, null)
                    }
                }
            }
        }

        @JvmStatic
        fun transformMetadata(duration: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
            val targetTimeUnit = targetUnit.toTimeUnit()
            val sourceTimeUnit = sourceUnit.toTimeUnit()
            val convert: Long = targetTimeUnit.convert(1L, sourceTimeUnit)
            return if (convert > 0) {
                duration * convert
            } else {
                duration / sourceTimeUnit.convert(1L, targetTimeUnit)
            }
        }

        @JvmStatic
        fun convertDurationLong(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
        }

        @JvmStatic
        fun convertDurationLongAlt(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            val targetTimeUnit = targetUnit.toTimeUnit()
            val sourceTimeUnit = sourceUnit.toTimeUnit()
            return targetTimeUnit.convert(value, sourceTimeUnit)
        }

        @JvmStatic
        fun skipToDelimiter(
            stripEmojis: String,
            delimitChar: Int,
            insertChar: Int,
            preserveNewlineTrailingSpaces: Boolean,
        ): Int {
            var i = delimitChar
            while (i < insertChar) {
                val c = stripEmojis.get(i)
                val isDateCharacter =
                    (c < ' ' && c != '\t' || c.code >= 127 || c.code in 48..<58 || c.code in 97..<123 || c.code in 65..<91 || c == ':')
                if (isDateCharacter == !preserveNewlineTrailingSpaces) {
                    return i
                }
                i++
            }
            return insertChar
        }

        @JvmStatic
        fun saveChunkThroughput(id: Int, view: View?): View? {
            if (view !is ViewGroup) {
                return null
            }
            for (i in 0..<view.getChildCount()) {
                val findViewById = view.getChildAt(i).findViewById<View>(id)
                if (findViewById != null) {
                    return findViewById
                }
            }
            return null
        }

        @JvmStatic
        fun findKeyedTag(
            metadata: Metadata,
            key: String,
        ): MdtaMetadataEntry? {
            var i = 0
            while (true) {
                if (i >= metadata.length()) {
                    return null
                }
                val entry = metadata.get(i)
                if (entry is MdtaMetadataEntry) {
                    if (entry.key == key) {
                        return entry
                    }
                }
                i++
            }
        }

        @JvmStatic
        fun createSignature(context: Context): String {
            val currentTimeMillis = System.currentTimeMillis()
            val sb = StringBuilder()
            sb.append(currentTimeMillis).append(StringDecoder.decode(""))
                .append(SharedHelpers.contextValue(context)).append(StringDecoder.decode(""))
            sb.append(currentTimeMillis).append(StringDecoder.decode(""))
            val publicSourceDir = context.getApplicationInfo().publicSourceDir
            sb.append(File(publicSourceDir).length().toString()).append(StringDecoder.decode(""))
            val sourceDir = context.getApplicationInfo().sourceDir
            sb.append(File(sourceDir).length()).append(StringDecoder.decode(""))
                .append(context.getString(R.string.app_name)).append(StringDecoder.decode(""))
            val datePattern = StringDecoder.decode("")
            sb.append(SimpleDateFormat(datePattern, Locale.ENGLISH).format(System.currentTimeMillis()))
            val token = SharedToken.getInstance()
            token.input = sb.toString()
            val digest = token.compute()
            return StringBuilder(digest).reverse().toString()
        }

        @JvmStatic
        fun extractSection(text: String, startMarker: String, endMarker: String?): HashMap<String, String> {
            val map = HashMap<String, String>()
            val indexOf = text.indexOf(startMarker)
            if (indexOf != -1 && startMarker.length + indexOf < text.length) {
                var section = text.substring(startMarker.length + indexOf)
                if (endMarker != null && !endMarker.isEmpty()) {
                    val endIndex = text.indexOf(endMarker)
                    if (endIndex != -1 && endIndex > startMarker.length + indexOf) {
                        section = text.substring(startMarker.length + indexOf, endIndex)
                    }
                }
                for (pair in Pattern.compile(StringDecoder.decode("")).split(section)) {
                    var separatorIndex = pair.indexOf(StringDecoder.decode(""))
                    if (separatorIndex != -1) {
                        val name = pair.substring(0, separatorIndex)
                        separatorIndex++
                        val value = pair.substring(separatorIndex)
                        map.put(name.lowercase(Locale.getDefault()), value)
                    }
                }
            }
            return map
        }

        @JvmStatic
        fun createEncodedSignature(context: Context): String {
            val timestamp = Calendar.getInstance().getTimeInMillis().toString()
            val sb = StringBuilder(timestamp).append(StringDecoder.decode(""))
                .append(SharedHelpers.contextValue(context)).append(StringDecoder.decode(""))
                .append(timestamp).append(StringDecoder.decode(""))
            val publicSourceDir = context.getApplicationInfo().publicSourceDir
            sb.append(File(publicSourceDir).length().toString()).append(StringDecoder.decode(""))
            val sourceDir = context.getApplicationInfo().sourceDir
            sb.append(File(sourceDir).length()).append(StringDecoder.decode(""))
                .append(context.getString(R.string.app_name)).append(StringDecoder.decode(""))
            val datePattern = StringDecoder.decode("")
            val input = sb.append(SimpleDateFormat(datePattern, Locale.ENGLISH).format(System.currentTimeMillis()))
                .toString()
            val token = SharedToken.getInstance()
            token.input = input
            val encoded = AppRuntime.transform(token.compute())
            return StringBuilder(encoded).reverse().toString()
        }

        @JvmStatic
        fun readSource(str: String): String {
            val indexOf = str.indexOf(StringDecoder.decode(""))
            if (indexOf != -1) {
                return str.substring(
                    0,
                    indexOf - 1 + 1
                )
            }
            val indexOf2 = str.indexOf(StringDecoder.decode(""))
            return if (indexOf2 != -1) str.substring(
                0,
                indexOf2 - 1 + 1
            ) else str
        }

        @JvmStatic
        fun isWithinPlane(point: FloatArray, plane: FloatArray): Boolean {
            Assertions.checkArgument(
                plane.size == 4, "Expecting 4 plane parameters"
            )
            return (plane[0] * point[0]) + (plane[1] * point[1]) + (plane[2] * point[2]) <= plane[3]
        }

        @JvmStatic
        fun logVerbose(str: String) {
            if (Log.isLoggable("InstallReferrerClient", 2)) {
                Log.v("InstallReferrerClient", str)
            }
        }
    }
}
