package unnamed

import android.content.ClipDescription
import android.content.ComponentName
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.Surface
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.ads.mediation.ironsource.IronSourceMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.InitListener

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.UUID
import java.util.logging.Level

public class WrapperAdapter : StateFactory,
    EnabledFlag,
    MediaViewListener,
    ValueMapper,
    ValueStream,
    ContentQuery,
    ExchangeListener,
    ResultCallback,
    CollapsedSize,
    HttpCallback,
    InitListener,
    ResultsListener,
    WakeupTrigger,
    AudioSinkListener,
    VideoSinkListener {
  @JvmField
  public val kind: Int

  @JvmField
  public var target: Any? = null

  public constructor(target: Any?, kind: Int) {
    this.kind = kind
    this.target = target
  }

  public constructor(source: EntrySource) {
    kind = 11
    target = Collections.unmodifiableMap(HashMap(source.entries))
  }

  public constructor(view: TextView) {
    kind = 0
    target = TextViewHelper(view)
  }

  public constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
    kind = 16
    if (Build.VERSION.SDK_INT >= 25) {
      target = PlatformContent(contentUri, description, linkUri)
    } else {
      target = PayloadHolder(9, contentUri, description, linkUri, false)
    }
  }

  public constructor(context: Context, uri: Uri) {
    kind = 7
    target = context.contentResolver.acquireUnstableContentProviderClient(uri)
  }

  public constructor(kind: Int) {
    this.kind = kind
    when (kind) {
      14 -> target = ByteScratch(10)
      18 -> target = LinkedHashMap<String, JsonValue>()
      21 -> {
      }
      else -> target = null
    }
  }

  public override fun onHeaders(request: HeaderBuffer, response: HeaderBuffer) {
    val task = target as RequestTask
    synchronized(task) {
      task.handleHeader(request, response)
      val ordinal: Int = HttpHeaders.INSTANCE.ordinal(request)
      if (ordinal != 12) {
        // content type: pick up its charset parameter
        if (ordinal == 16) {
          val contentType: String = StringUtil.normalize(response.toString())
          var index: Int = contentType.indexOf("charset=")
          if (index > 0) {
            index += 8
            task.charset = contentType.substring(index)
            val end: Int = task.charset.indexOf(';')
            if (end > 0) {
              task.charset = task.charset.substring(0, end)
            }
          }
        }
      } else {
        // content length sizes the body buffer
        task.bufferSize = Conversions.toInt(response)
      }
    }
  }

  public override fun markDone() {
    (target as AudioRenderer).positionDiscontinuity = true
  }

  public override fun hideIfAttached() {
    val fragment: ResultsFragment = target as ResultsFragment
    if (fragment.getActivity() == null) {
      return
    } else {
      fragment.progressView.setVisibility(8)
    }
  }

  public override fun onFormatChanged(format: SinkException) {
    val renderer: VideoRenderer = target as VideoRenderer
    renderer.pendingError = renderer.createError(format, format.format, false, 7001)
  }

  public override fun onRequestFailed(error: Throwable) {
    val task = target as RequestTask
    try {
      HttpLogging.LOGGER.log(
        Level.WARNING,
        "HTTP request failed: " + task.address,
        Errors.unwrap(error),
      )
    } finally {
      task.release()
    }
  }

  public override fun releaseCurrentSession() {
    val listener: WakeupListener? = (target as VideoRenderer).wakeupListener
    if (listener != null) {
      listener.wake()
    }
  }

  public override fun releaseDrmSession() {
    val listener: WakeupListener? = (target as AudioRenderer).wakeupListener
    if (listener != null) {
      listener.wake()
    }
  }

  public override fun finishLoading() {
    val task = target as RequestTask
    synchronized(task) {
      task.requestComplete = true
      if (task.done or task.responseComplete) {
        task.done = true
        task.finish()
      }
      (task as java.lang.Object).notifyAll()
    }
  }

  public fun onMetadata(metadata: MetadataEvent) {
  }

  @Throws(ContainerException::class)
  public fun parseBlockData(type: Int, data: Int, input: MediaInput) {
    val reader: MkvReader = target as MkvReader
    val varintReader: VarintReader = reader.varintReader
    val tracks = reader.tracks
    val seekBuffer: ByteScratch = reader.seekBuffer
    val blockBuffer: ByteScratch = reader.blockBuffer
    if (type == 161 || type == 163) {
      if (reader.blockState == 0) {
        reader.blockTrackNumber = varintReader.readVarint(input, false, true, 8).toInt()
        reader.blockTrackNumberLength = varintReader.lastLength
        reader.blockDurationUs = -9223372036854775807L
        reader.blockState = 1
        blockBuffer.reset(0)
      }

      val track: MkvTrack? = tracks.get(reader.blockTrackNumber) as MkvTrack?
      if (track == null) {
        input.skip(data - reader.blockTrackNumberLength)
        reader.blockState = 0
        return
      }

      checkNotNull(track.output)
      if (reader.blockState == 1) {
        reader.ensureBytes(input, 3)
        val lacing: Int = (blockBuffer.data[2].toInt() and 6) shr 1
        if (lacing == 0) {
          reader.blockSampleCount = 1
          var sizes = reader.blockSampleSizes
          if (sizes == null) {
            sizes = IntArray(1)
          } else if (sizes.size < 1) {
            sizes = IntArray(Math.max(sizes.size * 2, 1))
          }
          reader.blockSampleSizes = sizes
          sizes[0] = data - reader.blockTrackNumberLength - 3
        } else {
          reader.ensureBytes(input, 4)
          val count: Int = (blockBuffer.data[3].toInt() and 0xff) + 1
          reader.blockSampleCount = count
          var sizes = reader.blockSampleSizes
          if (sizes == null) {
            sizes = IntArray(count)
          } else if (sizes.size < count) {
            sizes = IntArray(Math.max(sizes.size * 2, count))
          }
          reader.blockSampleSizes = sizes
          if (lacing != 2) {
            if (lacing == 1) {
              // Xiph lacing: each size is a run of 255 bytes plus a final byte
              var sampleIndex = 0
              var totalSize = 0
              var headerSize = 4
              var lastIndex = 0
              while (true) {
                lastIndex = reader.blockSampleCount - 1
                if (sampleIndex >= lastIndex) {
                  break
                }

                reader.blockSampleSizes[sampleIndex] = 0
                while (true) {
                  val next: Int = headerSize + 1
                  reader.ensureBytes(input, next)
                  val value: Int = blockBuffer.data[headerSize].toInt() and 0xff
                  reader.blockSampleSizes[sampleIndex] += value
                  val sampleSize: Int = reader.blockSampleSizes[sampleIndex]
                  if (value != 255) {
                    totalSize += sampleSize
                    sampleIndex++
                    headerSize = next
                    break
                  }
                  headerSize = next
                }
              }

              reader.blockSampleSizes[lastIndex] = data - reader.blockTrackNumberLength - headerSize - totalSize
            } else {
              if (lacing != 3) {
                throw ContainerException.create(null, "Unexpected lacing value: " + lacing)
              }

              // EBML lacing: first size as a varint, the rest as signed differences
              var sampleIndex = 0
              var totalSize = 0
              var headerSize = 4
              var lastIndex = 0
              while (true) {
                lastIndex = reader.blockSampleCount - 1
                if (sampleIndex >= lastIndex) {
                  break
                }

                reader.blockSampleSizes[sampleIndex] = 0
                var next: Int = headerSize + 1
                reader.ensureBytes(input, next)
                if (blockBuffer.data[headerSize].toInt() == 0) {
                  throw ContainerException.create(null, "No valid varint length mask found")
                }

                var bit = 0
                var end: Int = next
                var value = 0L
                while (true) {
                  if (bit >= 8) {
                    value = 0L
                    end = next
                    break
                  }

                  val mask: Int = 1 shl (7 - bit)
                  if ((blockBuffer.data[headerSize].toInt() and mask) == 0) {
                    bit++
                    continue
                  }

                  end = next + bit
                  reader.ensureBytes(input, end)
                  value = (blockBuffer.data[headerSize].toInt() and 0xff and mask.inv()).toLong()
                  while (next < end) {
                    value = (value shl 8) or (blockBuffer.data[next].toLong() and 0xffL)
                    next++
                  }

                  if (sampleIndex > 0) {
                    value -= (1L shl (bit * 7 + 6)) - 1L
                  }
                  break
                }

                if (value < -2147483648L || value > 2147483647L) {
                  throw ContainerException.create(null, "EBML lacing sample size out of range.")
                }

                var sampleSize: Int = value.toInt()
                val sampleSizes = reader.blockSampleSizes
                if (sampleIndex != 0) {
                  sampleSize += sampleSizes[sampleIndex - 1]
                }
                sampleSizes[sampleIndex] = sampleSize
                totalSize += sampleSize
                sampleIndex++
                headerSize = end
              }

              reader.blockSampleSizes[lastIndex] = data - reader.blockTrackNumberLength - headerSize - totalSize
            }
          } else {
            // fixed-size lacing
            val payloadSize: Int = data - reader.blockTrackNumberLength - 4
            val sampleCount: Int = reader.blockSampleCount
            Arrays.fill(sizes, 0, sampleCount, payloadSize / sampleCount)
          }
        }

        val header: ByteArray = blockBuffer.data
        val timecodeHigh: Int = header[0].toInt() shl 8
        val relativeTimecode: Int = (header[1].toInt() and 0xff) or timecodeHigh
        val clusterTimeUs: Long = reader.clusterTimecodeUs
        reader.blockTimeUs = reader.toMicros(relativeTimecode.toLong()) + clusterTimeUs
        reader.blockFlags = if (track.type != 2 && (type != 163 || (blockBuffer.data[2].toInt() and 0x80) != 128)) 0 else 1
        reader.blockState = 2
        reader.blockSampleIndex = 0
      }

      if (type == 163) {
        while (true) {
          val index: Int = reader.blockSampleIndex
          if (index >= reader.blockSampleCount) {
            break
          }

          val written: Int = reader.writeSample(input, track, reader.blockSampleSizes[index], false)
          val blockTimeUs: Long = reader.blockTimeUs
          reader.commitSample(
            track,
            reader.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs,
            reader.blockFlags,
            written,
            0
          )
          reader.blockSampleIndex++
        }

        reader.blockState = 0
        return
      }

      while (true) {
        val index: Int = reader.blockSampleIndex
        if (index >= reader.blockSampleCount) {
          return
        }

        val sampleSizes = reader.blockSampleSizes
        sampleSizes[index] = reader.writeSample(input, track, sampleSizes[index], true)
        reader.blockSampleIndex++
      }
    }

    if (type != 165) {
      if (type != 16877) {
        if (type != 16981) {
          if (type != 18402) {
            if (type != 21419) {
              if (type != 25506) {
                if (type != 30322) {
                  throw ContainerException.create(null, "Unexpected id: " + type)
                }
                reader.requireTrack(type)
                val projectionData = ByteArray(data)
                reader.currentTrack.projectionData = projectionData
                input.readFully(projectionData, 0, data)
                return
              }
              reader.requireTrack(type)
              val codecPrivate = ByteArray(data)
              reader.currentTrack.codecPrivate = codecPrivate
              input.readFully(codecPrivate, 0, data)
              return
            }
            Arrays.fill(seekBuffer.data, 0.toByte())
            input.readFully(seekBuffer.data, 4 - data, data)
            seekBuffer.setPosition(0)
            reader.seekEntryId = seekBuffer.readUnsignedInt().toInt()
            return
          }
          val keyId = ByteArray(data)
          input.readFully(keyId, 0, data)
          reader.requireTrack(type)
          reader.currentTrack.cryptoData = EncryptionData(1, keyId, 0, 0)
          return
        }
        reader.requireTrack(type)
        val strippedBytes = ByteArray(data)
        reader.currentTrack.sampleStrippedBytes = strippedBytes
        input.readFully(strippedBytes, 0, data)
        return
      }
      reader.requireTrack(type)
      val track: MkvTrack = reader.currentTrack
      val addIdType: Int = track.blockAddIdType
      // only Dolby Vision configuration records ("dvvC" / "dvcC") are kept
      if (addIdType != 1685485123 && addIdType != 1685480259) {
        input.skip(data)
        return
      }
      val config = ByteArray(data)
      track.dolbyVisionConfig = config
      input.readFully(config, 0, data)
      return
    }

    if (reader.blockState == 2) {
      val track: MkvTrack = tracks.get(reader.blockTrackNumber) as MkvTrack
      val additionalId: Int = reader.blockAdditionalId
      val supplemental: ByteScratch = reader.supplementalBuffer
      if (additionalId == 4 && "V_VP9" == track.codecId) {
        supplemental.reset(data)
        input.readFully(supplemental.data, 0, data)
        return
      }
      input.skip(data)
      return
    }
  }

  public fun createMap(): JsonMap {
    return JsonMap(target as LinkedHashMap<String, JsonValue>)
  }

  public fun getSessionHolder(): SessionHolder {
    return target as SessionHolder
  }

  public fun getUuid(): UUID {
    return DrmSchemes.DEFAULT_UUID
  }

  public fun getVersion(): Int {
    return 1
  }

  @Throws(ContainerException::class)
  public fun parseLongElement(type: Int, v: Long) {
    val reader: MkvReader = target as MkvReader
    when (type) {
      20529 -> if (v != 0L) {
        throw ContainerException.create(null, "ContentEncodingOrder $v not supported")
      }
      20530 -> if (v != 1L) {
        throw ContainerException.create(null, "ContentEncodingScope $v not supported")
      }
      131 -> {
        reader.requireTrack(type)
        reader.currentTrack.type = v.toInt()
      }
      136 -> {
        reader.requireTrack(type)
        reader.currentTrack.flagDefault = v == 1L
      }
      155 -> reader.blockDurationUs = reader.toMicros(v)
      159 -> {
        reader.requireTrack(type)
        reader.currentTrack.channelCount = v.toInt()
      }
      176 -> {
        reader.requireTrack(type)
        reader.currentTrack.width = v.toInt()
      }
      179 -> {
        reader.requireCues(type)
        reader.cueTimesUs.add(reader.toMicros(v))
      }
      186 -> {
        reader.requireTrack(type)
        reader.currentTrack.height = v.toInt()
      }
      215 -> {
        reader.requireTrack(type)
        reader.currentTrack.number = v.toInt()
      }
      231 -> reader.clusterTimecodeUs = reader.toMicros(v)
      238 -> reader.blockAdditionalId = v.toInt()
      241 -> {
        if (!reader.seenClusterPositionForCues) {
          reader.requireCues(type)
          reader.cueClusterPositions.add(v)
          reader.seenClusterPositionForCues = true
        }
      }
      251 -> reader.blockHasReferenceBlock = true
      16871 -> {
        reader.requireTrack(type)
        reader.currentTrack.blockAddIdType = v.toInt()
      }
      16980 -> if (v != 3L) {
        throw ContainerException.create(null, "ContentCompAlgo $v not supported")
      }
      17029 -> if (v < 1L || v > 2L) {
        throw ContainerException.create(null, "DocTypeReadVersion $v not supported")
      }
      17143 -> if (v != 1L) {
        throw ContainerException.create(null, "EBMLReadVersion $v not supported")
      }
      18401 -> if (v != 5L) {
        throw ContainerException.create(null, "ContentEncAlgo $v not supported")
      }
      18408 -> if (v != 1L) {
        throw ContainerException.create(null, "AESSettingsCipherMode $v not supported")
      }
      21420 -> reader.seekEntryPosition = v + reader.segmentContentPosition
      21432 -> {
        val mode: Int = v.toInt()
        reader.requireTrack(type)
        if (mode != 0) {
          if (mode != 1) {
            if (mode != 3) {
              if (mode == 15) {
                reader.currentTrack.stereoMode = 3
              }
            } else {
              reader.currentTrack.stereoMode = 1
            }
          } else {
            reader.currentTrack.stereoMode = 2
          }
        } else {
          reader.currentTrack.stereoMode = 0
        }
      }
      21680 -> {
        reader.requireTrack(type)
        reader.currentTrack.displayWidth = v.toInt()
      }
      21682 -> {
        reader.requireTrack(type)
        reader.currentTrack.displayUnit = v.toInt()
      }
      21690 -> {
        reader.requireTrack(type)
        reader.currentTrack.displayHeight = v.toInt()
      }
      21930 -> {
        reader.requireTrack(type)
        reader.currentTrack.flagForced = v == 1L
      }
      21938 -> {
        reader.requireTrack(type)
        val track: MkvTrack = reader.currentTrack
        track.hasColorInfo = true
        track.bitsPerChannel = v.toInt()
      }
      21998 -> {
        reader.requireTrack(type)
        reader.currentTrack.maxBlockAdditionId = v.toInt()
      }
      22186 -> {
        reader.requireTrack(type)
        reader.currentTrack.codecDelayNs = v
      }
      22203 -> {
        reader.requireTrack(type)
        reader.currentTrack.seekPreRollNs = v
      }
      25188 -> {
        reader.requireTrack(type)
        reader.currentTrack.audioBitDepth = v.toInt()
      }
      30114 -> reader.blockGroupDiscardPaddingNs = v
      30321 -> {
        reader.requireTrack(type)
        val projection: Int = v.toInt()
        if (projection == 0) {
          reader.currentTrack.projectionType = 0
        } else if (projection == 1) {
          reader.currentTrack.projectionType = 1
        } else if (projection == 2) {
          reader.currentTrack.projectionType = 2
        } else if (projection == 3) {
          reader.currentTrack.projectionType = 3
        }
      }
      2352003 -> {
        reader.requireTrack(type)
        reader.currentTrack.defaultSampleDurationNs = v.toInt()
      }
      2807729 -> reader.timecodeScale = v
      21945 -> {
        reader.requireTrack(type)
        val range: Int = v.toInt()
        if (range == 1) {
          reader.currentTrack.colorRange = 2
        } else if (range == 2) {
          reader.currentTrack.colorRange = 1
        }
      }
      21946 -> {
        reader.requireTrack(type)
        val transfer: Int = ColorCodes.toTransfer(v.toInt())
        if (transfer != -1) {
          reader.currentTrack.colorTransfer = transfer
        }
      }
      21947 -> {
        reader.requireTrack(type)
        reader.currentTrack.hasColorInfo = true
        val space: Int = ColorCodes.toSpace(v.toInt())
        if (space != -1) {
          reader.currentTrack.colorSpace = space
        }
      }
      21948 -> {
        reader.requireTrack(type)
        reader.currentTrack.maxContentLuminance = v.toInt()
      }
      21949 -> {
        reader.requireTrack(type)
        reader.currentTrack.maxFrameAverageLuminance = v.toInt()
      }
    }
  }

  public fun putElement(element: JsonValue, key: String): JsonValue? {
    return (target as LinkedHashMap<String, JsonValue>).put(key, element)
  }

  public fun onHeadersUnused(request: MetadataEvent) {
  }

  public fun setPlaying(playing: Boolean) {
    val view: PlaybackView = target as PlaybackView
    view.controller.updatePlayState(view.anchor, playing)
  }

  public override fun dispatchEnabled(enabled: Boolean) {
    val dispatcher: AudioEventDispatcher = (target as AudioRenderer).eventDispatcher
    val handler: Handler? = dispatcher.handler as Handler?
    if (handler != null) {
      handler.post(EnabledEventTask(dispatcher, enabled, 2))
    }
  }

  public override fun apply(input: Any?): Any? {
    when (kind) {
      5 -> {
        val bits: BitVector = input as BitVector
        val start: Int = (target as TcfField).offset(bits)
        val count: Int = bits.intAt(start)
        var end: Int = TcfField.CORE_NUM_PUB_RESTRICTION.length(bits) + start
        for (index in 0 until count) {
          val purposeLength: Int = TcfField.PURPOSE_ID.length(bits)
          val entryStart: Int = TcfField.RESTRICTION_TYPE.length(bits) + purposeLength + end
          end = TcfUtil.rangeLength(bits, entryStart) + entryStart
        }
        return end - start
      }
      else -> return target as androidx.activity.result.a
    }
  }

  public override fun notifyFirstFrame() {
    val renderer: VideoRenderer = target as VideoRenderer
    val surface: Surface? = renderer.outputSurface
    if (surface != null) {
      val dispatcher: VideoEventDispatcher = renderer.eventDispatcher
      val handler: Handler? = dispatcher.handler as Handler?
      if (handler != null) {
        val elapsedRealtime: Long = SystemClock.elapsedRealtime()
        handler.post(FrameEventTask(dispatcher, surface, elapsedRealtime, 1))
      }
      renderer.firstFrameRendered = true
    }
  }

  public override fun handleSessionEvent(event: Int) {
    val renderer: AudioRenderer = target as AudioRenderer
    if (Build.VERSION.SDK_INT >= 35) {
      val tracker: AudioSessionTracker? = renderer.sessionTracker
      if (tracker != null) {
        tracker.setSessionId(event)
      }
    }

    val dispatcher: AudioEventDispatcher = renderer.eventDispatcher
    val handler: Handler? = dispatcher.handler as Handler?
    if (handler != null) {
      handler.post(SessionEventTask(dispatcher, event, 3))
    }
  }

  public override fun close() {
    val client: ContentProviderClient? = target as ContentProviderClient?
    if (client != null) {
      client.release()
    }
  }

  public override suspend fun collect(collector: ValueCollector) {
    val marker = Any()
    val state = CollectState()

    try {
      (target as FlowWrapper).upstream.collect(AbortingCollector(state, collector, marker))
    } catch (signal: AbortSignal) {
      if (signal.owner !== marker) {
        throw signal
      }
    }
  }

  public override fun onActivityResultDelivered(result: Any?) {
    val outcome: ActivityOutcome = result as ActivityOutcome
    val manager: androidx.fragment.app.r = target as androidx.fragment.app.r
    val record: LaunchedFragmentRecord? = manager.C.pollLast() as LaunchedFragmentRecord?
    if (record == null) {
      Log.w("FragmentManager", "No Activities were started for result for " + this)
      return
    }
    val who: String = record.who
    val requestCode: Int = record.requestCode
    val fragment: Fragment? = manager.c.c(who)
    if (fragment == null) {
      Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who)
      return
    }
    fragment.onActivityResult(requestCode, outcome.resultCode, outcome.data)
  }

  public override fun isEnabled(): Boolean {
    return true
  }

  public override fun createState(): Any {
    val inputs: StateInputs = target as StateInputs
    return ScopedState(inputs.scope as ScopeContext, inputs.payload as PayloadHolder)
  }

  public override fun markStopped() {
    (target as AudioRenderer).silenceSkipped = true
  }

  public override fun getHeight(): Int {
    return (target as ExtendedFloatingActionButton).getCollapsedSize()
  }

  public override fun getLayoutParams(): ViewGroup.LayoutParams {
    val button: ExtendedFloatingActionButton = target as ExtendedFloatingActionButton
    return ViewGroup.LayoutParams(button.getCollapsedSize(), button.getCollapsedSize())
  }

  public override fun getPaddingEnd(): Int {
    return (target as ExtendedFloatingActionButton).getCollapsedPadding()
  }

  public override fun getPaddingStart(): Int {
    return (target as ExtendedFloatingActionButton).getCollapsedPadding()
  }

  public override fun getWidth(): Int {
    return (target as ExtendedFloatingActionButton).getCollapsedSize()
  }

  public override fun onTextCues(size: VideoSize) {
  }

  public override fun markCanceled() {
    val listener: WakeupListener? = (target as AudioRenderer).wakeupListener
    if (listener != null) {
      listener.owner.wakeRequested = true
    }
  }

  public override fun onAudioSinkEvent(counters: AudioTrackInfo) {
    val dispatcher: AudioEventDispatcher = (target as AudioRenderer).eventDispatcher
    val handler: Handler? = dispatcher.handler as Handler?
    if (handler != null) {
      handler.post(CountersEventTask(dispatcher, counters, 0))
    }
  }

  public override fun onExpired() {
    val task = target as RequestTask

    try {
      RequestTask.LOG.info("EXPIRED $task")
    } finally {
      task.release()
    }
  }

  public override fun onConnectionFailed(error: Exception) {
    val task = target as RequestTask
    try {
      HttpLogging.LOGGER.log(
        Level.WARNING,
        "HTTP connection failed: " + task.address,
        Errors.unwrap(error),
      )
    } finally {
      task.release()
    }
  }

  public override fun onReset() {
    target as RequestTask
  }

  public override fun onAudioOutput(counters: AudioTrackInfo) {
    val dispatcher: AudioEventDispatcher = (target as AudioRenderer).eventDispatcher
    val handler: Handler? = dispatcher.handler as Handler?
    if (handler != null) {
      handler.post(CountersEventTask(dispatcher, counters, 1))
    }
  }

  public override fun onAudioSinkError(audioSinkError: Exception) {
    Preconditions.logError("MediaCodecAudioRenderer", "Audio sink error", audioSinkError)
    val dispatcher: AudioEventDispatcher = (target as AudioRenderer).eventDispatcher
    val handler: Handler? = dispatcher.handler as Handler?
    if (handler != null) {
      handler.post(ErrorEventTask(dispatcher, audioSinkError, 1))
    }
  }

  public override fun onComplete(mediaView: MediaView) {
    val callback: MediationNativeAdCallback? = (target as NativeAdMapper).callback
    if (callback != null) {
      callback.onVideoComplete()
    }
  }

  public override fun onEnterFullscreen(mediaView: MediaView) {
  }

  public override fun onExitFullscreen(mediaView: MediaView) {
  }

  public override fun onFailure(call: HttpCall, e: IOException) {
    val handler: Handler = AppUtils.mainHandler
    handler.post(FailureTask(target as ResponseListener, 2))
  }

  public override fun onFullscreenBackground(mediaView: MediaView) {
  }

  public override fun onFullscreenForeground(mediaView: MediaView) {
  }

  public override fun onInitFailed(error: IronSourceError) {
    (target as InitializationCompleteCallback).onInitializationFailed(error.getErrorMessage())
  }

  public override fun onInitSuccess() {
    IronSourceMediationAdapter.a.set(true)
    (target as InitializationCompleteCallback).onInitializationSucceeded()
  }

  public override fun onPause(mediaView: MediaView) {
  }

  public override fun onPlay(mediaView: MediaView) {
  }

  public override fun onResponse(call: HttpCall, response: HttpResponse) {
    val listener: ResponseListener = target as ResponseListener

    try {
      val body: String = response.body.string()
      val headerName: String = Strings.resolve("")
      val header: String? = response.headers.get(headerName)

      AppUtils.mainHandler.post(ResponseTask(listener, body, header, 28))
    } catch (e: Throwable) {
      AppUtils.mainHandler.post(FailureTask(listener, 1))
    }
  }

  public override fun onVolumeChange(mediaView: MediaView, volume: Float) {
  }

  public override fun queryProvider(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
    val client: ContentProviderClient? = target as ContentProviderClient?
    if (client == null) {
      return null
    }
    try {
      return client.query(uri, projection, "query = ?", selectionArgs, null, null)
    } catch (e: RemoteException) {
      Log.w("FontsProvider", "Unable to query the content provider", e)
      return null
    }
  }

  public override fun onFinished() {
    target as RequestTask
  }

  public override fun onResultsReady(results: ArrayList<*>?) {
    val fragment: ResultsFragment = target as ResultsFragment
    if (fragment.getActivity() == null) {
      return
    } else {
      if (results != null && results.size > 0) {
        fragment.resultsJson = com.google.gson.a().i(results)
        fragment.showResults()
      } else {
        fragment.messageView.showMessage(Strings.resolve(""))
      }

      fragment.progressView.setVisibility(8)
    }
  }

  public override fun appendBody(body: BodyChunk) {
    val task = target as RequestTask
    synchronized(task) {
      if (task.responseBody == null) {
        task.responseBody = ByteArrayOutputStream(task.bufferSize)
      }
      body.writeTo(task.responseBody)
    }
  }

  public override fun toString(): String {
    if (kind == 27) {
      return "ProviderMetadata{ componentName=" + (target as ComponentName).flattenToShortString() + " }"
    } else {
      return super.toString()
    }
  }

  public override fun resetBuffer(request: HeaderBuffer, length: Int, response: HeaderBuffer) {
    val task = target as RequestTask
    synchronized(task) {
      val buffer: ByteArrayOutputStream? = task.responseBody
      if (buffer != null) {
        buffer.reset()
      }

      task.setStatus(length)
    }
  }

  public override fun onPositionUpdate(positionUs: Long) {
    val dispatcher: AudioEventDispatcher = (target as AudioRenderer).eventDispatcher
    val handler: Handler? = dispatcher.handler as Handler?
    if (handler != null) {
      handler.post(PositionEventTask(dispatcher, positionUs, 1))
    }
  }

  public override fun onAudioUnderrun(bufferSize: Int, bufferSizeMs: Long, elapsedMs: Long) {
    val dispatcher: AudioEventDispatcher = (target as AudioRenderer).eventDispatcher
    val handler: Handler? = dispatcher.handler as Handler?
    if (handler != null) {
      handler.post(UnderrunEventTask(dispatcher, bufferSize, bufferSizeMs, elapsedMs, 0))
    }
  }

  public override fun stopRendering() {
    val renderer: BaseRenderer = target as AudioRenderer
    val listener: CapabilitiesListener? = synchronized(renderer.lock) { renderer.capabilitiesListener }
    if (listener != null) {
      listener.onCapabilitiesChanged()
    }
  }

  public override fun signalEndOfStream() {
    val renderer: VideoRenderer = target as VideoRenderer
    if (renderer.outputSurface != null) {
      renderer.updateDroppedFrames(0, 1)
    }
  }

  public override fun endSession() {
    try {
      target as RequestTask
    } finally {
      val task = target as RequestTask
      synchronized(task) {
        task.responseComplete = true
        if (task.done or task.requestComplete) {
          task.done = true
          task.finish()
        }

        (task as java.lang.Object).notifyAll()
      }
    }
  }
}
