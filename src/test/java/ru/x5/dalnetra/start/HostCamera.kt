package ru.x5.dalnetra.start

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.impl.CameraCaptureSessionImpl
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.Looper
import android.util.Range
import android.util.Size
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import org.robolectric.Shadows
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowNativeImageReader
import org.robolectric.shadows.ShadowNativeSurface
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.ShadowTextureView
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.shadows.TotalCaptureResultBuilder

/**
 * A test-side stand-in for the device's camera (the device is not rebuilt: it lets the app's own CameraX code run on
 * this host): a back camera (Robolectric's camera manager opens it and makes its sessions, which
 * answer no request) whose sessions answer each request as a camera does: its frame starts and completes with a
 * result (a repeating request's frames stream until it stops), and a still capture's JPEG (the scene: a plain grey picture) lands in the image reader that the request
 * targets, as a stream's YUV frame of the scene lands in its YUV reader (an analysis'). The display gives a surface view its surface at the size that the app fixes, and a texture view its texture.
 */
object HostCamera {
    /** The sensor's full size (4:3), in which the camera offers each output. */
    private val sensor = Size(1280, 960)

    /** The JPEG and YUV readers of the camera's outputs, by their surface. */
    internal val readers = ConcurrentHashMap<Surface, ImageReader>()

    fun install(context: Context) {
        Shadows.shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        Shadows.shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        Shadow.extract<ShadowCameraCharacteristics>(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            // each output at the sensor's size, VGA and QVGA (the map's formats are the HAL's: JPEG's is BLOB, 0x21)
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().apply {
                for (format in listOf(0x21, ImageFormat.YUV_420_888, ImageFormat.PRIVATE)) for (size in listOf(sensor, Size(640, 480), Size(320, 240))) addOutputSize(format, size)
            }.build())
            set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, sensor.width, sensor.height))
            set(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE, sensor)
            set(CameraCharacteristics.FLASH_INFO_AVAILABLE, false)
            set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, arrayOf(Range(15, 30), Range(30, 30)))
            set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, intArrayOf(CameraMetadata.CONTROL_AE_MODE_ON))
            set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, intArrayOf(CameraMetadata.CONTROL_AF_MODE_OFF))
            set(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, intArrayOf(CameraMetadata.CONTROL_AWB_MODE_AUTO))
            set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 1f)
        }
        Shadows.shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
    }

    /** The scene as the camera takes it: a grey picture of [size], in JPEG. */
    internal fun jpeg(size: Size): ByteArray {
        val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawColor(Color.GRAY)
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    }
}

/** A capture session of the host's camera: each request's frame, its result and, for a JPEG or YUV output, its picture. */
@Implements(CameraCaptureSessionImpl::class, isInAndroidSdk = false)
class HostCameraSession : ShadowCameraCaptureSessionImpl() {
    @RealObject
    private lateinit var session: CameraCaptureSessionImpl

    @Implementation
    override fun setRepeatingRequest(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?) = answer(listOf(request), on(handler), callback, repeating = true)
    @Implementation
    override fun setSingleRepeatingRequest(request: CaptureRequest, executor: Executor, callback: CameraCaptureSession.CaptureCallback?) = answer(listOf(request), executor, callback, repeating = true)
    @Implementation
    override fun capture(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?) = answer(listOf(request), on(handler), callback)
    @Implementation
    override fun captureSingleRequest(request: CaptureRequest, executor: Executor, callback: CameraCaptureSession.CaptureCallback?) = answer(listOf(request), executor, callback)

    @Implementation
    protected fun captureBurst(requests: List<CaptureRequest>, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?) = answer(requests, on(handler), callback)

    @Implementation
    protected fun captureBurstRequests(requests: List<CaptureRequest>, executor: Executor, callback: CameraCaptureSession.CaptureCallback?) = answer(requests, executor, callback)

    @Implementation
    protected fun setRepeatingBurst(requests: List<CaptureRequest>, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?) = answer(requests, on(handler), callback, repeating = true)

    @Implementation
    protected fun setRepeatingBurstRequests(requests: List<CaptureRequest>, executor: Executor, callback: CameraCaptureSession.CaptureCallback?) = answer(requests, executor, callback, repeating = true)

    @Implementation
    protected fun stopRepeating() {
        repeating?.cancel(false)
    }

    @Implementation
    protected fun abortCaptures() = stopRepeating()

    @Implementation
    override fun close() {
        stopRepeating()
        super.close()
    }

    /** The repeating requests' frames (the camera's stream), until they stop or others replace them. */
    private var repeating: ScheduledFuture<*>? = null

    private fun on(handler: Handler?): Executor = (handler ?: Handler(Looper.myLooper() ?: Looper.getMainLooper())).let { h -> Executor { h.post(it) } }

    /**
     * The requests' frames, one each, in order: started, the JPEG and YUV outputs' pictures, completed; then the sequence. A
     * repeating sequence's frames come again at the stream's 15 frames a second until it stops.
     */
    private fun answer(requests: List<CaptureRequest>, executor: Executor, callback: CameraCaptureSession.CaptureCallback?, repeating: Boolean = false): Int {
        val sequence = sequences.incrementAndGet()
        if (repeating) {
            this.repeating?.cancel(false)
            this.repeating = stream.scheduleAtFixedRate({ executor.execute { frames(requests, sequence, callback) } }, 0, 66, TimeUnit.MILLISECONDS)
            return sequence
        }
        executor.execute { callback?.onCaptureSequenceCompleted(session, sequence, frames(requests, sequence, callback)) }
        return sequence
    }

    /** Each request's frame; the last frame's number. */
    private fun frames(requests: List<CaptureRequest>, sequence: Int, callback: CameraCaptureSession.CaptureCallback?): Long {
        var frame = 0L
        for (request in requests) {
            frame = frames.incrementAndGet()
            val time = System.nanoTime()
            callback?.onCaptureStarted(session, request, time, frame)
            for (target in request.targets) HostCamera.readers[target]?.let { Shadow.extract<HostImageReader>(it).take(time) }
            val result = TotalCaptureResultBuilder.newBuilder().setSequenceId(sequence)
                .set(CaptureResult.SENSOR_TIMESTAMP, time)
                .set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED)
                .set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_INACTIVE)
                .set(CaptureResult.CONTROL_AWB_STATE, CaptureResult.CONTROL_AWB_STATE_CONVERGED)
                .set(CaptureResult.FLASH_STATE, CaptureResult.FLASH_STATE_UNAVAILABLE).build()
            CaptureResult::class.java.getDeclaredField("mRequest").apply { isAccessible = true }.set(result, request)
            CaptureResult::class.java.getDeclaredField("mFrameNumber").apply { isAccessible = true }.setLong(result, frame)
            callback?.onCaptureCompleted(session, request, result as TotalCaptureResult)
        }
        return frame
    }

    companion object {
        private val sequences = AtomicInteger()
        private val frames = AtomicLong()
        private val stream = ScheduledThreadPoolExecutor(1) { Thread(it, "host-camera").apply { isDaemon = true } }

        /** The repeating requests of every session stop. */
        internal fun stopStreams() = stream.queue.clear()
    }
}

/** An image reader whose JPEG or YUV surface the host's camera fills: its taken pictures are acquired first, then the reader's own. */
@Implements(ImageReader::class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
class HostImageReader : ShadowNativeImageReader() {
    @RealObject
    private lateinit var reader: ImageReader

    private val taken = ConcurrentLinkedQueue<Image>()

    @Implementation
    override fun getSurface(): Surface = super.getSurface().also { if (reader.imageFormat == ImageFormat.JPEG || reader.imageFormat == ImageFormat.YUV_420_888) HostCamera.readers[it] = reader }

    /** The camera's picture taken at [time] (a still's JPEG or a stream's YUV frame) lands in the reader, whose listener hears of it. */
    internal fun take(time: Long) {
        // (frames not yet acquired fill at most the reader's buffers: a later one is dropped)
        if (taken.size >= reader.maxImages) return
        val size = Size(reader.width, reader.height)
        taken += if (reader.imageFormat == ImageFormat.JPEG) JpegImage(size, time, ByteBuffer.wrap(HostCamera.jpeg(size))) else YuvImage(size, time)
        val field = { name: String -> ImageReader::class.java.getDeclaredField(name).apply { isAccessible = true }.get(reader) }
        val listener = field("mListener") as ImageReader.OnImageAvailableListener? ?: return
        (field("mListenerExecutor") as Executor).execute { listener.onImageAvailable(reader) }
    }

    @Implementation
    protected fun acquireNextImage(): Image? = taken.poll() ?: if (reader.imageFormat == ImageFormat.YUV_420_888) null else org.robolectric.util.reflector.Reflector.reflector(Direct::class.java, reader).acquireNextImage()

    @Implementation
    protected fun acquireLatestImage(): Image? = generateSequence { taken.poll() }.lastOrNull()
        // a YUV reader holds only the frames taken (none new: null, as the device's)
        ?: if (reader.imageFormat == ImageFormat.YUV_420_888) null else org.robolectric.util.reflector.Reflector.reflector(Direct::class.java, reader).acquireLatestImage()

    @org.robolectric.util.reflector.ForType(ImageReader::class)
    private interface Direct {
        @org.robolectric.util.reflector.Direct
        fun acquireNextImage(): Image?

        @org.robolectric.util.reflector.Direct
        fun acquireLatestImage(): Image?
    }

    private class JpegImage(private val size: Size, private val time: Long, private val bytes: ByteBuffer) : Image() {
        override fun getFormat() = ImageFormat.JPEG
        override fun getWidth() = size.width
        override fun getHeight() = size.height
        override fun getTimestamp() = time
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes(): Array<Plane> = arrayOf(object : Plane() {
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = bytes
        })
        override fun close() = Unit
    }

    /** A stream's frame of the grey scene in YUV_420_888 (planar: Y at full size, U and V at half size, all mid-grey). */
    private class YuvImage(private val size: Size, private val time: Long) : Image() {
        private val planes = listOf(size.width to size.height, size.width / 2 to size.height / 2, size.width / 2 to size.height / 2).map { (width, height) ->
            object : Plane() {
                private val bytes = ByteBuffer.wrap(ByteArray(width * height) { 0x80.toByte() })
                override fun getRowStride() = width
                override fun getPixelStride() = 1
                override fun getBuffer(): ByteBuffer = bytes
            }
        }
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = size.width
        override fun getHeight() = size.height
        override fun getTimestamp() = time
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes(): Array<Plane> = planes.toTypedArray()
        override fun close() = Unit
    }
}

/** A surface view as the display gives it a surface: at the size that the app fixes, its callbacks hear of the change. */
@Implements(SurfaceView::class)
class HostSurfaceView : ShadowSurfaceView() {
    private val holder = object : FakeSurfaceHolder() {
        private var surface: Surface? = null

        @Implementation
    override fun getSurface(): Surface? = surface

        override fun setFixedSize(width: Int, height: Int) {
            surface = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2).surface
            Handler(Looper.getMainLooper()).post { emitSurfaceChanged(PixelFormat.RGBA_8888, width, height) }
        }
    }

    // ShadowSurfaceView's own getHolder hands it out: a shadow method of SurfaceView would also be called with the
    // shadows of its subclasses (ShadowVideoView), which are not this class
    init {
        ShadowSurfaceView::class.java.getDeclaredField("fakeSurfaceHolder").apply { isAccessible = true }.set(this, holder)
    }
}

/** A texture view as the display gives it its surface texture: once it is attached, its listener hears it is available. */
@Implements(TextureView::class)
class HostTextureView : ShadowTextureView() {
    @RealObject
    private lateinit var view: TextureView

    @Implementation
    protected fun onAttachedToWindow() {
        org.robolectric.util.reflector.Reflector.reflector(Direct::class.java, view).onAttachedToWindow()
        Handler(Looper.getMainLooper()).post { getTextureLayer() }
    }

    @Implementation
    override fun getTextureLayer(): Any? {
        val surface = TextureView::class.java.getDeclaredField("mSurface").apply { isAccessible = true }
        if (surface.get(view) == null && view.isAttachedToWindow) {
            val texture = SurfaceTexture(false).also { surface.set(view, it) }
            view.surfaceTextureListener?.onSurfaceTextureAvailable(texture, view.width, view.height)
        }
        return null
    }

    @org.robolectric.util.reflector.ForType(TextureView::class)
    private interface Direct {
        @org.robolectric.util.reflector.Direct
        fun onAttachedToWindow()
    }
}

/** A surface on a texture (a texture view's) as the display gives it: a buffer queue that takes the frames drawn into it. */
@Implements(value = Surface::class, minSdk = 26, isInAndroidSdk = false, callNativeMethodsByDefault = true)
class HostSurface : ShadowNativeSurface() {
    companion object {
        /** The queues' consumers (the display's), kept while the program runs. */
        private val consumers = ConcurrentLinkedQueue<ImageReader>()

        @JvmStatic
        @Implementation(methodName = "nativeCreateFromSurfaceTexture")
        fun createFromSurfaceTexture(texture: SurfaceTexture): Long {
            val consumer = ImageReader.newInstance(1280, 960, PixelFormat.RGBA_8888, 2).also { consumers += it }
            // a new reference to the queue's native surface, which the texture's surface takes over
            val surface = ImageReader::class.java.getDeclaredMethod("nativeGetSurface").apply { isAccessible = true }.invoke(consumer) as Surface
            val native = Surface::class.java.getDeclaredField("mNativeObject").apply { isAccessible = true }
            return native.getLong(surface).also { native.setLong(surface, 0) }
        }
    }
}
