/*
 * Packs many unrelated helpers into one class. The chosen constructor sets the kind code and the
 * two untyped slots, holder and state, and each method casts those slots to the types its own role
 * needs, so calling a method on an instance built for another role throws at the cast. Roles
 * include a SQLite table of named entries with length and last-touch time, a text accumulator that
 * moves from a String to a pooled StringBuilder, a WebVTT parser, a time-indexed cue list, a
 * cached digest-to-hex converter, a header list and a DRM provisioning queue. The table methods
 * need ensureTable to store the table name in state first.
 */
package unnamed

import android.animation.Animator
import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.animation.Animation
import androidx.work.impl.WorkDatabase
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

/**
 * Each interface override serves only the kind whose slots it casts; for example findIndex,
 * getLongAt, size and getCuesAt all read a sorted ArrayList of Long times from state.
 */
class MultiUseHolder(val kind: Int, var holder: Any?, var state: Any?) : Source, Collector, Sink, Writer {
    /**
     * Kind 0 keeps the database in holder and a Keyed wrapper of it in state; insertRow reads
     * holder as Room and state as Keyed.
     */
    constructor(db: WorkDatabase) : this(0, db, Keyed(db))
    /**
     * Kind 1 starts with a null state, so deleteByNames, putEntry and entries fail their
     * requireNonNull check until ensureTable has stored a table name.
     */
    constructor(db: Db) : this(1, db, null)
    /**
     * Builds a SparseArray with one entry for each position i in b.flags, keyed by b.get(i) and
     * taken from array; requireNonNull makes the constructor throw if any such key has no packet
     * in array.
     */
    constructor(b: Table, array: SparseArray<EventPacket>) : this(2, b, null) {
        val flags = b.flags
        val array1 = SparseArray<EventPacket>(flags.size())
        for (i in 0 until flags.size()) {
            val flag = b.get(i)
            val eventPacket = array[flag]
            Objects.requireNonNull(eventPacket)
            array1.append(flag, eventPacket)
        }
        state = array1
    }

    /**
     * Kind 6: resolve calls the provider held in holder and uses the concurrent map in state as
     * its per-class cache.
     */
    constructor(nx: Provider) : this(6, nx as LambdaBase, ConcurrentHashMap<Any, Any>())
    constructor(c: Source2, b: Owner) : this(7, b, null) {
        state = c
    }

    /**
     * Both kind-13 constructors leave one slot null: an animator goes into state and an animation
     * into holder, so which slot is non-null tells the two apart.
     */
    constructor(animator: Animator?) : this(13, null, animator)
    constructor(animation: Animation?) : this(13, animation, null)

    /**
     * state is assigned in the body because the ComponentHolder needs a reference to this
     * instance, which the delegating call cannot pass.
     */
    constructor(cache: ComponentCache) : this(28, cache, null) {
        state = Lazy2.create(ComponentHolder(this, 10))
    }

    constructor(c: Listener2) : this(9, null, null) {
        state = c
    }

    /**
     * status is checked before any field is assigned, so a null status fails here instead of at a
     * later cast.
     */
    constructor(status: Cursor2, mapper: Any?) : this(15, null, null) {
        Checks.checkNotNull(status, "status")
        this.holder = status
        this.state = mapper
    }

    /**
     * holder gets a FrozenList copy of z, so later changes to z do not reach this instance.
     */
    constructor(z: Holder5, c: IntArray) : this(18, FrozenList.copyOf(z), c)

    /**
     * getService reads the ComponentHolder3 built here from the pool.
     */
    constructor(pool: Pool2) : this(17, ComponentHolder3(pool), RingBuffer(4))

    /**
     * flag is ignored; both slots stay null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    /**
     * The kind picks which slots are filled: 10 for serialize, 14 for clearValues, 21 for
     * getOrComputeHash and hashToHex, 27 for parseWebvtt, and any kind not listed gets an empty
     * HashSet in holder, which is the set that addAndDispatch and notifyFailure use.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            10 -> {
                // The DataOutputStream writes into this same byte stream, so serialize can reset
                // holder and read back exactly what it wrote through state; 512 is only the
                // starting capacity.
                val byteArrayOutputStream = ByteArrayOutputStream(512)
                holder = byteArrayOutputStream
                state = DataOutputStream(byteArrayOutputStream)
            }
            14 -> {
                holder = SparseIntArray()
                state = SparseIntArray()
            }
            21 -> {
                holder = LruCache2(1000L)
                // The pool hands out up to 10 reusable digests, which hashToHex borrows and
                // returns on every call.
                state = Pool.threadSafe(10, Factory(12))
            }
            22 -> {
                holder = HashMap<Any?, Any?>()
                state = null
            }
            27 -> {
                holder = Buffer()
                state = Vtt2()
            }
            else -> holder = HashSet<Any?>()
        }
    }

    private fun doNothing() {}

    /**
     * Every session is added to the set, and a HashSet ignores a repeated session; only when state
     * holds no session does this one become state and get a provisioning request, so at most one
     * request is in flight until notifyFailure clears state.
     */
    fun addAndDispatch(session: DrmSession) {
        (holder as HashSet<DrmSession>).add(session)
        if (state as DrmSession? != null) {
            return
        }
        state = session
        val request = session.mediaDrm.getProvisionRequest()
        session.currentProvisionRequest = request
        val r = session.requestHandler
        val a = AndroidVersion.SDK_INT
        Objects.requireNonNull(request)
        Objects.requireNonNull(r)
        // Posts message code 1 to the session's request handler with a task carrying a fresh id
        // from the shared counter, a true flag, the current elapsed-realtime time and the request.
        r.obtainMessage(
            1,
            RequestTask(TaskIds.counter.getAndIncrement(), true, SystemClock.elapsedRealtime(), request)
        ).sendToTarget()
    }

    /**
     * All deletes run in one non-exclusive transaction: if any delete throws, endTransaction runs
     * without the success mark, so none of the rows are removed, and the SQLException is rethrown
     * as StreamException. An empty set commits an empty transaction.
     */
    @Throws(StreamException::class)
    fun deleteByNames(set: Set<String>) {
        Objects.requireNonNull(state as String?)
        try {
            val a: DbHelper = (holder as Db).helper
            val writableDatabase: SQLiteDatabase = a.writableDatabase
            writableDatabase.beginTransactionNonExclusive()
            try {
                val it: Iterator<String> = set.iterator()
                while (it.hasNext()) {
                    writableDatabase.delete(state as String, "name = ?", arrayOf(it.next()))
                }
                writableDatabase.setTransactionSuccessful()
            } finally {
                writableDatabase.endTransaction()
            }
        } catch (e: SQLException) {
            throw StreamException(e)
        }
    }

    /**
     * Writes one row into the table named in state with l as length and l2 as
     * last_touch_timestamp; replaceOrThrow replaces any row with the same name (the primary key
     * ensureTable creates), so a repeated name overwrites rather than adding a row.
     */
    @Throws(StreamException::class)
    fun putEntry(l: Long, l2: Long, str: String) {
        Objects.requireNonNull(state as String?)
        try {
            val writableDatabase: SQLiteDatabase = (holder as Db).helper.writableDatabase
            val contentValues = ContentValues()
            contentValues.put("name", str)
            contentValues.put("length", java.lang.Long.valueOf(l))
            contentValues.put("last_touch_timestamp", java.lang.Long.valueOf(l2))
            writableDatabase.replaceOrThrow(state as String, null, contentValues)
        } catch (e: SQLException) {
            throw StreamException(e)
        }
    }

    /**
     * If a builder is active, its text moves into holder and the builder goes back to the pool, so
     * later appends start again from a plain String; with nothing appended yet the result is "".
     */
    fun takeText(): String {
        val c = state as StringBuilder?
        if (c != null) {
            holder = c.toString()
            StringBuilders.release(state as StringBuilder)
            state = null
            return holder as String
        }
        val b = holder as String?
        return b ?: ""
    }

    /**
     * Returns the index of the first time strictly greater than l, or -1 if there is none; the
     * list must be sorted ascending. With [10, 20, 20, 30]: l = 20 is found and the loop steps
     * past both 20s to index 3; l = 15 is missing, so binarySearch returns -3 and inv() gives
     * insertion point 2; l = 30 steps to 4, which equals the size, so the result is -1.
     */
    override fun findIndex(l: Long): Int {
        val c = state as ArrayList<Long>
        val a = TimeMath.SDK_INT
        var binarySearch = Collections.binarySearch(c, l)
        if (binarySearch < 0) {
            binarySearch = binarySearch.inv()
        } else {
            val size = c.size
            // Move past every entry equal to the searched time.
            while (++binarySearch < size && c[binarySearch].compareTo(l) == 0) {
            }
        }
        return if (binarySearch < c.size) {
            binarySearch
        } else -1
    }

    /**
     * Caches one wrapped provider result per Java class of wo. On a miss, putIfAbsent makes every
     * racing thread return the wrapper stored first, although the provider may be called more than
     * once.
     */
    override fun resolve(wo: ScopeContext): Payload {
        val c = state as ConcurrentHashMap<Any, Any>
        val c2 = Reflect.javaClassOf(wo)
        var o: Any? = c[c2]
        if (o == null) {
            o = MultiUseHolder2(((holder as LambdaBase) as Provider).invoke(wo) as Payload)
            val putIfAbsent = c.putIfAbsent(c2, o)
            if (putIfAbsent != null) {
                o = putIfAbsent
            }
        }
        return (o as MultiUseHolder2).value
    }

    /**
     * Moves through three states: with nothing stored, the char becomes the String in holder; with
     * a String stored, a pooled builder is borrowed, takes that text, and holder is cleared; once
     * a builder exists, chars go straight into it. A single piece of text therefore never borrows
     * a builder.
     */
    fun appendChar(c: Char) {
        val str = state as StringBuilder?
        if (str != null) {
            str.append(c)
        } else if (holder as String? == null) {
            holder = c.toString() + ""
        } else {
            val b = StringBuilders.borrow()
            state = b
            b.append(holder as String)
            holder = null
            (state as StringBuilder).append(c)
        }
    }

    /**
     * Runs the upstream flow in holder through a StoppingCollector that applies the step function
     * in state and forwards to er.
     */
    override suspend fun collect(er: Collector2) {
        val b = holder as FlowSource
        val k = StoppingCollector(state as StepFunction, er)
        try {
            b.collect(k)
        } catch (n1: AbortCollection) {
            // Only an abort raised by this collector ends collection quietly.
            if (n1.owner !== k) {
                throw n1
            }
        }
    }

    /**
     * Follows the same three states as appendChar; the first string is stored by reference, and
     * appending "" to an empty accumulator still makes hasContent return true.
     */
    fun appendString(b: String) {
        val b2: StringBuilder? = state as StringBuilder?
        if (b2 != null) {
            b2.append(b)
        } else if (holder as String? == null) {
            holder = b
        } else {
            val b3: StringBuilder = StringBuilders.borrow()
            state = b3
            b3.append(holder as String)
            holder = null
            (state as StringBuilder).append(b)
        }
    }

    /**
     * The times in state and the cue lists in holder are parallel lists: the floor index found for
     * l in the times selects the cue list at the same position, and -1 gives an empty list.
     */
    override fun getCuesAt(l: Long): List<Cue> {
        val c = TimeMath.binarySearchFloor(state as ArrayList<Long>, l, false)
        if (c == -1) {
            return Collections.emptyList()
        }
        return (holder as ArrayList<*>)[c] as List<Cue>
    }

    /**
     * Parses the bytes from i up to i + i2 in the reusable Buffer. A header that fails validation
     * surfaces as IllegalArgumentException. The header block is skipped up to the first empty
     * line, and the remaining blocks are then handled one at a time until the input ends, when all
     * cues go to Parser.output with b and hh.
     */
    override fun parseWebvtt(bArr: ByteArray?, i: Int, i2: Int, b: Sink2, hh: Callback) {
        val b1 = holder as Buffer
        b1.reset(i + i2, bArr!!)
        b1.setPosition(i)
        // Holds styles in the order parsed; each cue is parsed against the styles gathered before
        // it.
        val arrayList = ArrayList<Style>()
        try {
            Vtt.validateHeader(b1)
        } catch (ft: VttFormatException) {
            throw IllegalArgumentException(ft)
        }
        while (!TextUtils.isEmpty(b1.readLine(StandardCharsets.UTF_8))) {
        }
        val arrayList1 = ArrayList<CueOrStyle>()
        while (true) {
            // Peeks at the next line to classify its block: end of input is 0, a NOTE line is 1,
            // an exact STYLE line is 2, anything else is a cue (3). The loop body always sets i4
            // in one pass.
            var i3 = 0
            var i4 = -1
            while (i4 == -1) {
                i3 = b1.position
                val k = b1.readLine(StandardCharsets.UTF_8)
                if (k == null) {
                    i4 = 0
                    continue
                }
                if ("STYLE" == k) {
                    i4 = 2
                    continue
                }
                if (k.startsWith("NOTE")) {
                    i4 = 1
                    continue
                }
                i4 = 3
            }
            // Rewinds to the block's first line so the chosen branch reads it again.
            b1.setPosition(i3)
            when (i4) {
                0 -> {
                    Parser.output(Wrapper(1, arrayList1), b, hh)
                    return
                }

                1 -> {
                    // parse comment block only
                    while (!TextUtils.isEmpty(b1.readLine(StandardCharsets.UTF_8))) {
                    }
                }

                // A style block is accepted only before any cue has been kept. Its first readLine
                // drops the STYLE line, and the block text up to the next empty line becomes the
                // rule source.
                2 -> {
                    if (!arrayList1.isEmpty()) {
                        throw IllegalArgumentException("A style block was found after the first cue.")
                    }
                    b1.readLine(StandardCharsets.UTF_8)
                    val c3 = state as Vtt2
                    val parsableByteArray = c3.buffer
                    val sb = c3.builder
                    sb.setLength(0)
                    val position = b1.position
                    while (!TextUtils.isEmpty(b1.readLine(StandardCharsets.UTF_8))) {
                    }
                    // The scratch buffer shares b1's data but ends where the style block ends, so
                    // rule parsing cannot run into the cues that follow.
                    parsableByteArray.reset(b1.position, b1.data)
                    parsableByteArray.setPosition(position)
                    val arrayList2 = ArrayList<Style>()
                    // Each pass parses one ::cue selector and its brace block; the first text that
                    // is not a well-formed rule ends the loop, and the rules already parsed are
                    // kept.
                    while (true) {
                        Vtt2.skipWhitespace(parsableByteArray)
                        var str: String?
                        if (parsableByteArray.bytesLeft() >= 5 &&
                            "::cue" == parsableByteArray.readString(5, StandardCharsets.UTF_8)
                        ) {
                            // "::cue" followed directly by "{" gives an empty selector, and the
                            // position is rewound so the "{" check below reads it. "::cue(" takes
                            // the trimmed text before the first ')' and then requires ")" as the
                            // next token. For example, "::cue(v.loud) {" gives the selector
                            // "v.loud".
                            val c4 = parsableByteArray.position
                            val q = Vtt2.nextToken(parsableByteArray, sb)
                            if (q == null) {
                                str = null
                            } else if ("{" == q) {
                                parsableByteArray.setPosition(c4)
                                str = ""
                            } else {
                                if ("(" == q) {
                                    var b2 = parsableByteArray.position
                                    val c5 = parsableByteArray.limit
                                    var z3 = false
                                    while (b2 < c5 && !z3) {
                                        val bArr2 = parsableByteArray.data
                                        val b3 = b2 + 1
                                        val c6 = bArr2[b2].toInt().toChar()
                                        z3 = c6 == ')'
                                        b2 = b3
                                    }
                                    str = parsableByteArray.readString(
                                        b2 - 1 - parsableByteArray.position,
                                        StandardCharsets.UTF_8
                                    ).trim { it <= ' ' }
                                } else {
                                    str = null
                                }
                                if (")" != Vtt2.nextToken(parsableByteArray, sb)) {
                                    str = null
                                }
                            }
                        } else {
                            str = null
                        }
                        if (str == null || "{" != Vtt2.nextToken(parsableByteArray, sb)) {
                            break
                        }
                        // Every field starts at its default; the int attributes stay -1 unless a
                        // declaration below sets them.
                        val xz = Style()
                        xz.targetId = ""
                        xz.targetTag = ""
                        xz.targetClasses = Collections.emptySet<String>()
                        xz.targetVoice = ""
                        xz.fontFamily = null
                        xz.hasFontColor = false
                        xz.hasBackgroundColor = false
                        xz.lineThrough = -1
                        xz.underline = -1
                        xz.bold = -1
                        xz.italic = -1
                        xz.fontSizeUnit = -1
                        xz.rubyPosition = -1
                        xz.combineUpright = false
                        // An empty selector leaves the defaults. Otherwise any part from '[' on is
                        // checked against BRACKET_PATTERN, and group 1 becomes targetVoice; the
                        // rest splits on literal dots into a tag#id head and class names.
                        // "span#x.a.b" gives tag "span", id "x" and classes {a, b}.
                        if (!str.isEmpty()) {
                            val indexOf = str.indexOf('[')
                            if (indexOf != -1) {
                                val matcher = Vtt2.BRACKET_PATTERN.matcher(str.substring(indexOf))
                                if (matcher.matches()) {
                                    val group = matcher.group(1)
                                    Objects.requireNonNull(group)
                                    xz.targetVoice = group
                                }
                                str = str.substring(0, indexOf)
                            }
                            val a = AndroidVersion.SDK_INT
                            val parts = str.split(".").toTypedArray()
                            val selector = parts[0]
                            val indexOf2 = selector.indexOf('#')
                            if (indexOf2 != -1) {
                                xz.targetTag = selector.substring(0, indexOf2)
                                xz.targetId = selector.substring(indexOf2 + 1)
                            } else {
                                xz.targetTag = selector
                            }
                            if (parts.size > 1) {
                                val length = parts.size
                                ArgChecks.checkArgument(length <= parts.size)
                                val classNames = Arrays.copyOfRange(parts, 1, length)
                                xz.targetClasses = HashSet<String>(Arrays.asList(*classNames))
                            }
                        }

                        // Reads declarations until "}" or the end of data. Each one needs a
                        // non-empty property name and ":"; its value is the joined tokens up to
                        // the next ';' or '}', which stays unread, and the declaration is dropped
                        // if the data ends first.
                        var z4 = false
                        var q2: String? = null
                        while (!z4) {
                            val c7 = parsableByteArray.position
                            q2 = Vtt2.nextToken(parsableByteArray, sb)
                            z4 = q2 == null || "}" == q2
                            if (!z4) {
                                parsableByteArray.setPosition(c7)
                                Vtt2.skipWhitespace(parsableByteArray)
                                val q3 = Vtt2.readIdentifier(parsableByteArray, sb)
                                if (!q3.isEmpty() && ":" == Vtt2.nextToken(parsableByteArray, sb)) {
                                    Vtt2.skipWhitespace(parsableByteArray)
                                    // Collect the value up to the next ';' or '}'.
                                    val builder = StringBuilder()
                                    var valueEnded = false
                                    while (!valueEnded) {
                                        val c8 = parsableByteArray.position
                                        val token = Vtt2.nextToken(parsableByteArray, sb) ?: break
                                        if ("}" != token && ";" != token) {
                                            builder.append(token)
                                        } else {
                                            parsableByteArray.setPosition(c8)
                                            valueEnded = true
                                        }
                                    }
                                    val str8: String? = if (valueEnded) builder.toString() else null
                                    if (str8 != null && !str8.isEmpty()) {
                                        val c8 = parsableByteArray.position
                                        val q4 = Vtt2.nextToken(parsableByteArray, sb)
                                        // A ';' terminator is consumed, but '}' is rewound so that
                                        // the next pass of the declaration loop sees it and stops.
                                        if (";" == q4 || "}" == q4) {
                                            if ("}" == q4) {
                                                parsableByteArray.setPosition(c8)
                                            }
                                            when (q3) {
                                                "color" -> {
                                                    xz.fontColor = Color.parse(str8, true)
                                                    xz.hasFontColor = true
                                                }

                                                "background-color" -> {
                                                    xz.backgroundColor = Color.parse(str8, true)
                                                    xz.hasBackgroundColor = true
                                                }

                                                "ruby-position" -> {
                                                    // ruby-position maps "over" to 1 and "under" to 2;
                                                    // any other value leaves -1.
                                                    if ("over" == str8) {
                                                        xz.rubyPosition = 1
                                                    } else if ("under" == str8) {
                                                        xz.rubyPosition = 2
                                                    }
                                                }

                                                "text-combine-upright" -> {
                                                    // True for "all" or any value starting with
                                                    // "digits"; any other value sets it to false, even
                                                    // if an earlier declaration set true.
                                                    xz.combineUpright = "all" == str8 || str8.startsWith("digits")
                                                }

                                                "text-decoration" -> {
                                                    if ("underline" == str8) {
                                                        xz.underline = 1
                                                    }
                                                }

                                                "font-family" -> {
                                                    xz.fontFamily = Strings.lowerCase(str8)
                                                }

                                                "font-weight" -> {
                                                    if ("bold" == str8) {
                                                        xz.bold = 1
                                                    }
                                                }

                                                "font-style" -> {
                                                    if ("italic" == str8) {
                                                        xz.italic = 1
                                                    }
                                                }

                                                "font-size" -> {
                                                    // Group 2 of FONT_SIZE_PATTERN is the unit (% gives
                                                    // 3, em 2, px 1) and group 1 is the number, parsed
                                                    // as a float; a value that does not match logs a
                                                    // warning and leaves the size unset.
                                                    val matcher2 =
                                                        Vtt2.FONT_SIZE_PATTERN.matcher(Strings.lowerCase(str8))
                                                    if (!matcher2.matches()) {
                                                        LogUtil.warn(
                                                            "WebvttCssParser",
                                                            "Invalid font-size: '$str8'."
                                                        )
                                                    } else {
                                                        val unit = matcher2.group(2)
                                                        Objects.requireNonNull(unit)
                                                        when (unit) {
                                                            "%" -> xz.fontSizeUnit = 3
                                                            "em" -> xz.fontSizeUnit = 2
                                                            "px" -> xz.fontSizeUnit = 1
                                                            else -> throw IllegalStateException()
                                                        }
                                                        val size = matcher2.group(1)
                                                        Objects.requireNonNull(size)
                                                        xz.fontSize = size.toFloat()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // A rule is kept only if its block closed with "}", so a block cut off by
                        // the end of data is dropped.
                        if ("}" == q2) {
                            arrayList2.add(xz)
                        }
                    }
                    arrayList.addAll(arrayList2)
                }

                // A first line that matches CUE_HEADER is a cue with no id. Otherwise that line,
                // trimmed, is the id and the next line must match; if neither line matches, the
                // lines read are consumed and nothing is added.
                3 -> {
                    val charset: Charset = StandardCharsets.UTF_8
                    val k2 = b1.readLine(charset)
                    val c: CueOrStyle?
                    if (k2 == null) {
                        c = null
                    } else {
                        val pattern = Cue2.CUE_HEADER
                        val matcher3 = pattern.matcher(k2)
                        if (matcher3.matches()) {
                            c = Cue2.parseCue(null, matcher3, b1, arrayList)
                        } else {
                            var parsed: CueOrStyle? = null
                            val k3 = b1.readLine(charset)
                            if (k3 != null) {
                                val matcher4 = pattern.matcher(k3)
                                if (matcher4.matches()) {
                                    parsed = Cue2.parseCue(k2.trim { it <= ' ' }, matcher4, b1, arrayList)
                                }
                            }
                            c = parsed
                        }
                    }
                    if (c != null) {
                        arrayList1.add(c)
                    }
                }
            }
        }
    }

    /**
     * Reads flag i of the Table held by a kind-2 instance.
     */
    fun getBoolean(i: Int): Boolean {
        return (holder as Table).flags.get(i)
    }

    fun notifyListeners(hr: Listener) {
        synchronized(hr) {}
        // With no Handler in holder nothing is posted; otherwise a DispatchTask2 of type 10
        // carrying this instance and hr runs on the handler's thread.
        val b: Handler? = holder as Handler?
        b?.post(DispatchTask2(10, this, hr))
    }

    /**
     * The index must satisfy 0 <= i < size; Assertions rejects anything else before the list is
     * read.
     */
    override fun getLongAt(i: Int): Long {
        val c = state as ArrayList<Long>
        Assertions.checkArgument(i >= 0)
        Assertions.checkArgument(i < c.size)
        return c[i]
    }

    /**
     * Resetting the shared stream first makes each result hold only this entry. The layout is
     * schemeIdUri bytes, a zero byte, value bytes, a zero byte, durationMs and id as 8 big-endian
     * bytes each, then messageData. For example, "ab", "c" and 3 data bytes give 2+1+1+1+8+8+3 =
     * 24 bytes. writeBytes keeps only the low 8 bits of each char.
     */
    fun serialize(ne: Entry2): ByteArray {
        val c: DataOutputStream = state as DataOutputStream
        val b: ByteArrayOutputStream = holder as ByteArrayOutputStream
        b.reset()
        return try {
            c.writeBytes(ne.schemeIdUri)
            c.writeByte(0)
            c.writeBytes(ne.value)
            c.writeByte(0)
            c.writeLong(ne.durationMs)
            c.writeLong(ne.id)
            c.write(ne.messageData)
            c.flush()
            b.toByteArray()
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Counts the entries in the time list in state, the same list that findIndex and getLongAt
     * index.
     */
    override val size: Int
        get() {
            val c = state as ArrayList<*>
            return c.size
        }

    /**
     * Reads every row of the table named in state, and COLUMN_NAMES fixes columns 0, 1 and 2 as
     * name, length and last_touch_timestamp. The result maps each name to its pair of longs, an
     * empty table gives an empty map, the cursor is closed even on error, and SQLException becomes
     * StreamException.
     */
    @get:Throws(StreamException::class)
    val entries: HashMap<String, Entry3>
        get() {
            try {
                Objects.requireNonNull(state as String?)
                val d: Cursor = (holder as Db).helper.readableDatabase
                    .query(state as String, COLUMN_NAMES, null, null, null, null, null)
                return try {
                    val hashMap: HashMap<String, Entry3> = HashMap(d.count)
                    while (d.moveToNext()) {
                        val string = d.getString(0)
                        Objects.requireNonNull(string)
                        val long = d.getLong(1)
                        val long2 = d.getLong(2)
                        hashMap[string] = Entry3(long, long2)
                    }
                    hashMap
                } finally {
                    d.close()
                }
            } catch (e: SQLException) {
                throw StreamException(e)
            }
        }

    override fun createBuffer(i: Int, i2: Int, bArr: ByteArray?): Frame {
        // i is not used; the frame is built from this instance, bArr and i2.
        return Frames.create(this, bArr, i2)
    }

    override fun getVersion(): Int {
        return 1
    }

    /**
     * Synchronized on this instance, so lookups on the shared ComponentHolder3 do not overlap.
     */
    @Synchronized
    fun getService(c: Class<*>): ArrayList<*>? {
        return (holder as ComponentHolder3).lookup(c)
    }

    /**
     * Binds str to the single parameter. The result is null both when no row has that key and when
     * the stored long_value is NULL. The cursor is closed and the statement released in finally,
     * so this holds on every exit.
     */
    fun getLongPreference(str: String?): Long? {
        val b = holder as Room
        val a = RoomSql.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        a.bindString(1, str)
        b.assertNotSuspendingTransaction()
        val c = RoomDbUtil.query(b, a, false)
        return try {
            var l: Long?
            if (c.moveToFirst()) {
                if (c.isNull(0)) {
                    l = null
                } else {
                    l = c.getLong(0)
                }
            } else {
                l = null
            }
            l
        } finally {
            c.close()
            a.release()
        }
    }

    /**
     * Only kind 25 does anything. A builder of up to 8192 chars is emptied and pushed back to the
     * pool, a larger one is just dropped, and both slots end null either way.
     */
    override fun reset() {
        when (this.kind) {
            25 -> {
                val str = state as StringBuilder?
                if (str != null) {
                    val strings = StringBuilders.STRINGS
                    if (str.length <= 8192) {
                        str.delete(0, str.length)
                        StringBuilders.pool.push(str)
                    }
                    state = null
                }
                holder = null
            }
        }
    }

    /**
     * The cache is read and written under a lock on the LruCache2, but hashing on a miss runs
     * outside the lock, so two threads may hash the same key. The result is stored on every call,
     * hits included.
     */
    fun getOrComputeHash(zp: Digester): String {
        val cached: String?
        synchronized(holder as LruCache2) {
            cached = (holder as LruCache2).get(zp) as String?
        }
        var zp2 = cached
        if (zp2 == null) {
            zp2 = hashToHex(zp)
        }
        synchronized(holder as LruCache2) {
            (holder as LruCache2).put(zp, zp2)
            return zp2
        }
    }

    /**
     * Borrows a digest from the pool in state and returns it in finally, even if hashing throws.
     * Each digest byte becomes two chars: the high nibble, then the low nibble, each used as an
     * index into HexChars.DIGITS, so byte 0xA7 uses indices 10 and 7. The shared buffer is locked
     * while it is filled and copied, and the whole buffer becomes the String, so its length must
     * be twice the digest length.
     */
    fun hashToHex(zp: Digester): String {
        val ci = (this.state as Pool2).acquire() as Digest
        return try {
            zp.updateDigest(ci.messageDigest)
            val digest = ci.messageDigest.digest()
            val buffer: CharArray = HexChars.BUFFER
            synchronized(buffer) {
                for (i in digest.indices) {
                    val b = digest[i]
                    val i2 = i * 2
                    val digits = HexChars.DIGITS
                    buffer[i2] = digits[(b.toInt() and 0xff) ushr 4]
                    buffer[i2 + 1] = digits[b.toInt() and 0xf]
                }
                String(buffer)
            }
        } finally {
            (this.state as Pool2).release(ci)
        }
    }

    /**
     * For kind 25 this returns the accumulated text without giving the builder back, unlike
     * takeText. Kind 26 joins holder and state with ", ", printing "null" for an empty slot, and
     * every other kind uses the default Object text.
     */
    override fun toString(): String {
        when (kind) {
            25 -> {
                val c: StringBuilder? = state as StringBuilder?
                if (c != null) {
                    return c.toString()
                }
                return (holder as String?) ?: ""
            }
            26 -> return (holder as String?) + ", " + (state as String?)
        }
        return super.toString()
    }

    /**
     * True once any append has happened, even one of an empty string.
     */
    fun hasContent(): Boolean {
        return (state as StringBuilder?) != null || (holder as String?) != null
    }

    /**
     * The name must be non-empty, and both name and value may hold only chars 0x20 to 0x7e, so a
     * tab is rejected. The list alternates names and values, and every pair whose name matches
     * ignoring case is removed before the new pair is added, so the header replaces earlier ones.
     * The value is checked before it is trimmed.
     */
    fun addHeader(s: String, s2: String?) {
        val arrayList = (this.state as Headers2).namesAndValues
        if (s.isEmpty()) {
            throw IllegalArgumentException("name is empty")
        }
        for (i in 0 until s.length) {
            val charAt = s[i]
            if (charAt <= '\u001f' || charAt >= '\u007f') {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "Unexpected char %#04x at %d in header name: %s",
                        java.lang.Integer.valueOf(charAt.code),
                        java.lang.Integer.valueOf(i),
                        s
                    )
                )
            }
        }
        if (s2 == null) {
            throw IllegalArgumentException("value == null")
        } else {
            for (i2 in 0 until s2.length) {
                val charAt2 = s2[i2]
                if (charAt2 <= '\u001f' || charAt2 >= '\u007f') {
                    throw IllegalArgumentException(
                        String.format(
                            Locale.US,
                            "Unexpected char %#04x at %d in header value: %s",
                            java.lang.Integer.valueOf(charAt2.code),
                            java.lang.Integer.valueOf(i2),
                            s2
                        )
                    )
                }
            }
            // After removing a pair the index steps back 2 and then forward 2, so the pair that
            // shifted into this slot is checked too: adding "a" to [A, 1, b, 2] leaves [b, 2, a,
            // value].
            var i3 = 0
            while (i3 < arrayList.size) {
                if (s.equals(arrayList[i3] as String, ignoreCase = true)) {
                    arrayList.removeAt(i3)
                    arrayList.removeAt(i3)
                    i3 -= 2
                }
                i3 += 2
            }
            arrayList.add(s)
            arrayList.add(s2.trim { it <= ' ' })
        }
    }

    /**
     * The table name is a fixed prefix plus the hex form of l (255 gives the suffix "ff") and is
     * stored in state before any database call, so it stays set even if the call throws. When the
     * version record for that hex is not 1, one transaction writes the record and drops and
     * recreates the table, which discards its rows.
     */
    @Throws(StreamException::class)
    fun ensureTable(l: Long) {
        val c: Db = this.holder as Db
        try {
            val hex: String = java.lang.Long.toHexString(l)
            state = "ExoPlayerCacheFileMetadata$hex"
            if (Migrate.getVersion(c.helper.readableDatabase, hex, 2) != 1) {
                val writableDatabase = c.helper.writableDatabase
                writableDatabase.beginTransactionNonExclusive()
                try {
                    Migrate.setVersion(writableDatabase, 2, hex, 1)
                    writableDatabase.execSQL("DROP TABLE IF EXISTS " + (state as String))
                    writableDatabase.execSQL(
                        "CREATE TABLE "
                                + (state as String)
                                + " (name TEXT PRIMARY KEY NOT NULL,length INTEGER NOT NULL,last_touch_timestamp INTEGER NOT NULL)"
                    )
                    writableDatabase.setTransactionSuccessful()
                } finally {
                    writableDatabase.endTransaction()
                }
            }
        } catch (e: SQLException) {
            throw StreamException(e)
        }
    }

    /**
     * Runs the insert in a transaction that is marked successful only if the insert returns
     * normally; otherwise endTransaction leaves it unmarked.
     */
    fun insertRow(yy: Row) {
        val b = this.holder as Room
        b.assertNotSuspendingTransaction()
        b.beginTransaction()
        try {
            (this.state as Keyed).insert(yy)
            b.setTransactionSuccessful()
        } finally {
            b.endTransaction()
        }
    }

    /**
     * Clears only the SparseIntArray in holder; the one in state keeps its values.
     */
    fun clearValues() {
        (this.holder as SparseIntArray).clear()
    }

    /**
     * State and the set are cleared before any callback runs, so a session that calls
     * addAndDispatch from onError starts a new request round. Sessions get error code 1 when b is
     * true and 3 otherwise, in the order of a snapshot of the set.
     */
    fun notifyFailure(e: Exception, b: Boolean) {
        this.state = null
        val b2: HashSet<DrmSession> = this.holder as HashSet<DrmSession>
        val md = FrozenList.copyOf(b2)
        b2.clear()
        val it = md.listIterator(0)
        while (it.hasNext()) {
            val session = it.next() as DrmSession
            Objects.requireNonNull(session)
            session.onError(if (b) 1 else 3, e)
        }
    }

    companion object {
        /**
         * The order must match the column indexes 0, 1 and 2 that entries reads.
         */
        @JvmField
        val COLUMN_NAMES: Array<String?> = arrayOf<String?>("name", "length", "last_touch_timestamp")

        /**
         * Counts the full groups of i2 items among i items. For i2 >= 1 the counter ends below i2,
         * so the final check never adds one and the result is i / i2 rounded down: i = 5 and i2 =
         * 2 give 2. For i2 <= 0 every item adds one and the last check adds another, giving i + 1.
         */
        @JvmStatic
        fun countPartitions(i: Int, i2: Int): Int {
            var i3 = 0
            var i4 = 0
            for (i5 in 0 until i) {
                if (++i3 == i2) {
                    i4++
                    i3 = 0
                } else if (i3 > i2) {
                    i4++
                    i3 = 1
                }
            }
            return if (i3 + 1 > i2) i4 + 1 else i4
        }
    }
}
