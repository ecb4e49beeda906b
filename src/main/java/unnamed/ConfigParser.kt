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
import com.syrovio.app.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

abstract class ConfigParser {

    abstract fun emitValue(key: ValueKey, value: Any?)

    abstract fun onStopInternal()

    abstract fun onResetInternal()

    abstract fun onBindInternal(target: BindTarget)

    abstract fun onItemsChanged(list: List<*>)

    abstract val session: SessionState
    abstract val groups: List<*>?

    abstract val timeline: TimelineState

    abstract val currentValue: Any?

    fun getSingleGroup(): ItemGroup {
        val groups = this.groups
        StateChecks.checkState(
            groups,
            "%s does not have exactly one group",
            groups?.size == 1
        )
        return groups!![0] as ItemGroup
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
        val NO_THREAD_ELEMENTS_MARKER: SharedToken = SharedToken("NO_THREAD_ELEMENTS", 3)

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
        fun parseCommentAttribute(type: Int, reader: CodecsReader): CommentTag? {
            var atomSize = reader.readInt()
            if (reader.readInt() == 1684108385) {
                reader.skipBytes(8)
                if (fitsInReader(reader, atomSize - 16)) {
                    val text = (atomSize - 16).let { reader.readString(it) }
                    return CommentTag(
                        "und", text, text
                    )
                }
            }
            DebugLog.warn("MetadataUtil", "Failed to parse comment attribute: " + AtomTypes.describe(type))
            return null
        }

        @JvmStatic
        fun parseCoverArt(reader: CodecsReader): PictureTag? {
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
                    TextSupport.warnWithNumber(flags, "Unrecognized cover art flags: ", "MetadataUtil")
                    return null
                }
                reader.skipBytes(4)
                atomSize -= 16
                if (!fitsInReader(reader, atomSize)) {
                    DebugLog.warn("MetadataUtil", "Failed to parse cover art attribute")
                    return null
                }
                val pictureData = ByteArray(atomSize)
                reader.readBytes(0, atomSize, pictureData)
                return PictureTag(mimeType, null, 3, pictureData)
            }
            DebugLog.warn("MetadataUtil", "Failed to parse cover art attribute")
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
            val calendar = GregorianCalendar(TimeZones.UTC)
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
        fun parseIndexAndCountAttribute(type: Int, reader: CodecsReader, id: String): TextTag? {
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
                    return TextTag(
                        id, null, FrozenList.of(value)
                    )
                }
            }
            DebugLog.warn(
                "MetadataUtil", "Failed to parse index/count attribute: " + AtomTypes.describe(type)
            )
            return null
        }

        @JvmStatic
        fun parseIntegerAttribute(reader: CodecsReader): Int {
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
                "MetadataUtil".let { DebugLog.warn(it, "Failed to parse data atom to int") }
                value
            }
        }

        @JvmStatic
        fun parseUint8Attribute(type: Int, id: String, reader: CodecsReader, asTextTag: Boolean, clampToOne: Boolean): MetadataTag? {
            var value = parseIntegerAttribute(reader)
            if (clampToOne) {
                value = Math.min(1, value)
            }
            if (value >= 0) {
                return if (asTextTag) {
                    TextTag(id, null, FrozenList.of(value.toString()))
                } else {
                    CommentTag("und", id, value.toString())
                }
            }
            DebugLog.warn("MetadataUtil", "Failed to parse uint8 attribute: " + AtomTypes.describe(type))
            return null
        }

        @JvmStatic
        fun parseTextAttribute(type: Int, reader: CodecsReader, id: String): TextTag? {
            var atomSize = reader.readInt()
            if (reader.readInt() == 1684108385) {
                reader.skipBytes(8)
                if (fitsInReader(reader, atomSize - 16)) {
                    val text = (atomSize - 16).let { atomSize = it;reader.readString(atomSize) }
                    return TextTag(
                        id, null, FrozenList.of(text)
                    )
                }
            }
            DebugLog.warn("MetadataUtil", "Failed to parse text attribute: " + AtomTypes.describe(type))
            return null
        }

        private fun fitsInReader(reader: CodecsReader, length: Int): Boolean {
            return length >= 0 && length <= reader.data.size - reader.position
        }

        @JvmStatic
        fun restoreThreadContext(context: ExecutionContext, obj: Any?) {
            if (obj !== NO_THREAD_ELEMENTS_MARKER) {
                if (obj !is ThreadContextState) {
                    val element = context.fold(null, FOLD_CONTEXT)!!
                    CastErrors.fail(element)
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
            format: MetadataBundle?,
            mediaItemBuilder: FormatBuilder,
            initFilter: MetadataBundle?,
            vararg extraFilters: MetadataBundle,
        ) {
            var newFilter: MetadataBundle = initFilter ?: MetadataBundle()

            if (format != null) {
                for (i in format.entries.indices) {
                    val entry = format.entries[i]
                    if (entry is KeyedTag) {
                        // The capture fps entry is only kept for track type 2.
                        if (entry.key == "com.android.capture.fps") {
                            if (trackType == 2) {
                                newFilter = newFilter.withEntry(entry)
                            }
                        } else {
                            newFilter = newFilter.withEntry(entry)
                        }
                    }
                }
            }

            for (extra in extraFilters) {
                newFilter = newFilter.withAll(extra)
            }

            if (newFilter.entries.isNotEmpty()) {
                mediaItemBuilder.metadata = newFilter
            }
        }

        @JvmStatic
        fun threadContextElements(context: ExecutionContext): Any {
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
        fun collectionToTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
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
        fun projectPoints(matrix: FloatArray, points: FrozenList): PackedList {
            CapacityChecks.checkNonNegative(4, "initialCapacity")
            var items = arrayOfNulls<Any>(4)
            var index = 0
            var count = 0
            while (index < points.size) {
                val projected = FloatArray(4)
                val point = points[index] as FloatArray
                Matrix.multiplyMV(projected, 0, matrix, 0, point, 0)
                val w = projected[3]
                projected[0] = projected[0] / w
                projected[1] /= w
                projected[2] /= w
                projected[3] = 1.0f
                val newCount = count + 1
                val capacity = CapacityPolicy.expandedCapacity(items.size, newCount)
                if (capacity > items.size) {
                    items = Arrays.copyOf(items, capacity)
                }
                items[count] = projected
                index++
                count = newCount
            }
            return FrozenList.fromArray(count, items)
        }

        @JvmStatic
        fun plus(context: ExecutionContext, obj: Any?): Any? {
            val count = obj ?: threadContextElements(context)
            if (count === 0) {
                return NO_THREAD_ELEMENTS_MARKER
            }
            if (count !is Int) {
                CastErrors.fail(count)
                throw NullPointerException()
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
            while (cursor.moveToPosition(cursor.getPosition() + 1)) {
                rows.add(SharedHelpers.wrapRow(DatabaseAccess.readRow(cursor)))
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
        suspend fun emitAndAbort(collector: FlowSink, value: Any?, owner: Any?) {
            collector.emit(value)
            throw FlowAbortedException(owner)
        }

        @JvmStatic
        fun findNextMatch(matcher: Matcher, startIndex: Int, input: CharSequence): RegexMatch? {
            return if (matcher.find(startIndex)) RegexMatch(matcher, input) else null
        }

        @JvmStatic
        fun intersectLineWithPlane(
            planePoint: FloatArray,
            plane: FloatArray,
            lineStart: FloatArray,
            lineEnd: FloatArray,
        ): FloatArray {
            ArgChecks.checkArgument(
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
        fun computeOutputSize(width: Int, height: Int, transforms: List<*>): FrameSize {
            ArgChecks.checkArgument(width > 0, "inputWidth must be positive")
            ArgChecks.checkArgument(height > 0, "inputHeight must be positive")
            var size = FrameSize(width, height)
            for (index in transforms.indices) {
                size = (transforms[index] as SizeTransform).configure(size.width, size.height)
            }
            return size
        }

        @JvmStatic
        fun consumeSeiMessages(ptsUs: Long, reader: BitReader, outputs: Array<TrackSink>) {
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
                    RuntimeSupport.logWarning(
                        "CeaUtil", "Skipping remainder of malformed SEI NAL unit."
                    )
                    nextPosition = reader.limit
                }
                reader.setPosition(nextPosition)
            }
        }

        @JvmStatic
        fun consumeCcData(ptsUs: Long, reader: BitReader, outputs: Array<TrackSink>) {
            val flags = reader.readUnsignedByte()
            if ((flags and 64) != 0) {
                reader.skipBytes(1)
                val pairByteLen = (flags and 31) * 3
                val pos = reader.position
                for (output in outputs) {
                    reader.setPosition(pos)
                    output.sampleData(pairByteLen, reader)
                    if (ptsUs != -9223372036854775807L) {
                        output.sampleMetadata(ptsUs, 1, pairByteLen, 0, null)
                    }
                }
            }
        }

        @JvmStatic
        fun transformMetadata(duration: Double, sourceUnit: DurationScale, targetUnit: DurationScale): Double {
            val targetTimeUnit = targetUnit.timeUnit
            val sourceTimeUnit = sourceUnit.timeUnit
            val convert: Long = targetTimeUnit.convert(1L, sourceTimeUnit)
            return if (convert > 0) {
                duration * convert
            } else {
                duration / sourceTimeUnit.convert(1L, targetTimeUnit)
            }
        }

        @JvmStatic
        fun convertDurationLong(value: Long, sourceUnit: DurationScale, targetUnit: DurationScale): Long {
            return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
        }

        @JvmStatic
        fun convertDurationLongAlt(value: Long, sourceUnit: DurationScale, targetUnit: DurationScale): Long {
            val targetTimeUnit = targetUnit.timeUnit
            val sourceTimeUnit = sourceUnit.timeUnit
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
            metadata: MetadataBundle,
            key: String,
        ): KeyedTag? {
            var i = 0
            while (true) {
                val entries = metadata.entries
                if (i >= entries.size) {
                    return null
                }
                val entry = entries[i]
                if (entry is KeyedTag) {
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
        fun parseParameters(text: String, startMarker: String, endMarker: String?): HashMap<String, String> {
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
            val sb = TextSupport.newBuilder(timestamp).append(StringDecoder.decode(""))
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
        fun truncateAtSeparator(str: String): String {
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
            ArgChecks.checkArgument(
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
