/*
 * Wraps a CameraX LifecycleCameraController for Compose and turns its camera state into calls on
 * registered CameraObserver instances. Preview binds the controller to the current lifecycle
 * owner. When the controller's initialization future completes on the main executor, it marks the
 * camera initialized, stores the owner and a remembered observer, and subscribes that observer to
 * the camera state. The observer maps CameraX error codes to CameraException types and fades the
 * preview in once the camera opens. setLens works only after initialization and moves the stored
 * subscription to the newly selected camera. Use cases are set up when the PreviewView is created
 * and released with it.
 */
package ru.x5.una.kmp.core.ui.camera

import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import android.view.ViewGroup
import ru.x5.una.kmp.core.errors.types.CameraException
import ru.x5.una.kmp.core.ui.camera.usecase.CameraUseCase

/**
 * Реализация [CameraControllerState] на базе CameraX.
 *
 * Класс оборачивает [LifecycleCameraController], управляет настройкой его сеттингов и использует
 * плагины для добавления конкретной функциональности.
 */
class AndroidCameraControllerState(
    override val nativeController: LifecycleCameraController,
    private val useCases: List<CameraUseCase>,
    private var lens: CameraLens,
) : CameraControllerState {
    /**
     * Held as Compose state so that the LaunchedEffect keyed on it runs again when it changes. It
     * is set true in the initialization listener, set false in onDispose, and setLens returns
     * false while it is false.
     */
    private var isCameraInitialized by mutableStateOf(false)

    /**
     * These stay null until the first initialization completes. setLens needs both of them to move
     * the state subscription to a newly selected camera.
     */
    private var stateObserverOwner: LifecycleOwner? = null
    private var stateObserver: Observer<CameraState>? = null

    private var _isFlashLightAvailable by mutableStateOf(false)
    /**
     * Exposes the private flag read-only, and readers recompose when the flag changes.
     */
    override val isFlashlightAvailable by derivedStateOf {
        _isFlashLightAvailable
    }

    private var _isLensFlipAvailable by mutableStateOf(false)
    override val isLensFlipAvailable by derivedStateOf {
        _isLensFlipAvailable
    }

    /**
     *  Список наблюдателей изменения состояния камеры
     */
    private val observers = mutableListOf<CameraObserver>()

    /**
     * Изменяет фронтальность камеры.
     *
     * @param lens Фронтальность.
     * @return `true` если фронтальность изменена.
     */
    override fun setLens(lens: CameraLens): Boolean {
        return if (isCameraInitialized) {
            // Read before the selector changes, so the observer can later be removed from the
            // state LiveData it was actually attached to.
            val previousCameraState = nativeController.cameraInfo?.cameraState
            val result = when (lens) {
                CameraLens.FRONT -> {
                    // If the device has no such camera, the selector stays unchanged and the call
                    // returns false.
                    if (nativeController.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
                        nativeController.cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
                        true
                    } else {
                        false
                    }
                }

                CameraLens.BACK -> {
                    if (nativeController.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
                        nativeController.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                        true
                    } else {
                        false
                    }
                }
            }
            // Runs only on success: the lens field, the flash flag and the state subscription are
            // updated together. For example, switching from BACK to FRONT on a device with a front
            // camera rechecks hasFlashUnit for that camera.
            if (result) {
                this.lens = lens
                _isFlashLightAvailable = nativeController.cameraInfo?.hasFlashUnit() ?: false
                val owner = stateObserverOwner
                val observer = stateObserver
                // Both values are null until the initialization listener has run, and then no
                // subscription is moved.
                if (owner != null && observer != null) {
                    previousCameraState?.removeObserver(observer)
                    nativeController.cameraInfo?.cameraState?.observe(owner, observer)
                }
            }
            result
        } else {
            false
        }
    }

    override fun setZoom(zoom: Float) {
        // The value is passed on unchanged. CameraX linear zoom uses the range 0 to 1.
        nativeController.setLinearZoom(zoom)
    }

    override fun addObserver(observer: CameraObserver) {
        // Duplicates are allowed: an observer added twice is notified twice, and removeObserver
        // removes only one occurrence.
        observers.add(observer)
    }

    override fun removeObserver(observer: CameraObserver) {
        observers.remove(observer)
    }

    override fun setFlashlightEnabled(enabled: Boolean) {
        // cameraControl is null before the camera is bound, and the call then does nothing.
        nativeController.cameraControl?.enableTorch(enabled)
    }

    @Composable
    override fun Preview(modifier: Modifier) {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // Starts false, so the preview stays fully transparent until the camera reports OPEN.
        var isCameraPreviewVisible by remember { mutableStateOf(false) }
        val cameraPreviewAlpha by animateFloatAsState(
            targetValue = if (isCameraPreviewVisible) 1f else 0f,
            label = "cameraPreviewAlphaAnimation",
        )
        val preferredAspectRatioStrategy = rememberPreferredAspectRatioStrategy()

        /*
         * Observer запоминается, чтобы при повторной композиции использовался один и тот же объект.
         */
        val cameraStateObserver = remember {
            // Remembered so that the same instance is used for both observe and removeObserver
            // across recompositions.
            Observer<CameraState> {
                // On an error, observers receive onError and then still receive
                // onCameraStateChange below. For example, ERROR_CAMERA_IN_USE becomes
                // CameraInUseException carrying the CameraX cause.
                if (it.error != null) {
                    val error = when (it.error?.code) {
                        CameraState.ERROR_MAX_CAMERAS_IN_USE -> {
                            CameraException.MaxCamerasInUseException(it.error?.cause)
                        }

                        CameraState.ERROR_CAMERA_IN_USE -> {
                            CameraException.CameraInUseException(it.error?.cause)
                        }

                        CameraState.ERROR_OTHER_RECOVERABLE_ERROR -> {
                            CameraException.OtherRecoverableException(it.error?.cause)
                        }

                        CameraState.ERROR_STREAM_CONFIG -> {
                            CameraException.StreamConfigException(it.error?.cause)
                        }

                        CameraState.ERROR_CAMERA_DISABLED -> {
                            CameraException.CameraDisabledException(it.error?.cause)
                        }

                        CameraState.ERROR_CAMERA_FATAL_ERROR -> {
                            CameraException.CameraFatalException(it.error?.cause)
                        }

                        CameraState.ERROR_DO_NOT_DISTURB_MODE_ENABLED -> {
                            CameraException.DoNotDisturbModeEnabledException(it.error?.cause)
                        }

                        else -> {
                            // Any code not listed above maps to UnknownException.
                            CameraException.UnknownException(it.error?.cause)
                        }
                    }
                    observers.forEach { observer ->
                        observer.onError(error)
                    }
                } else if (it.type == CameraState.Type.OPEN) {
                    // Only an OPEN state without an error reveals the preview.
                    isCameraPreviewVisible = true
                }
                observers.forEach { observer ->
                    observer.onCameraStateChange(it.type.toCameraState())
                }
            }
        }

        // The flags are recomputed only when initialization becomes true. Lens flip needs both a
        // back and a front camera: a device with only a back camera gets false.
        LaunchedEffect(isCameraInitialized) {
            if (isCameraInitialized) {
                _isFlashLightAvailable = nativeController.cameraInfo?.hasFlashUnit() ?: false
                _isLensFlipAvailable =
                    nativeController.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
                        && nativeController.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
            }
        }

        // Keyed on the controller, so a different controller instance disposes the old binding and
        // binds again. unbind first drops any earlier lifecycle binding.
        DisposableEffect(nativeController) {
            // Отвязываем контроллер от предыдущего lifecycleOwner.
            nativeController.unbind()
            // Подключаем UI контроллер.
            nativeController.bindToLifecycle(lifecycleOwner)
            // The listener runs on the main executor because LiveData.observe must be called on
            // the main thread and the Compose state is written here.
            nativeController.initializationFuture.addListener(
                {
                    isCameraInitialized = true
                    stateObserverOwner = lifecycleOwner
                    stateObserver = cameraStateObserver

                    // Подписываемся на изменения состояния камеры.
                    nativeController.cameraInfo?.cameraState
                        ?.observe(
                            lifecycleOwner,
                            cameraStateObserver,
                        )
                },
                ContextCompat.getMainExecutor(context),
            )
            // Undoes the setup in reverse: clears the flag, detaches the observer, then unbinds.
            onDispose {
                isCameraInitialized = false
                nativeController.cameraInfo?.cameraState?.removeObserver(cameraStateObserver)
                nativeController.unbind()
            }
        }
        AndroidView(
            factory = { ctx ->
                PreviewView(ctx).apply {
                    // PERFORMANCE mode lets PreviewView use a SurfaceView where possible.
                    // FILL_CENTER fills the view and crops the overflow.
                    implementationMode = PreviewView.ImplementationMode.PERFORMANCE
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        )
                    scaleType = PreviewView.ScaleType.FILL_CENTER
                    controller = nativeController
                    // Runs once per view creation, using the aspect ratio strategy remembered
                    // above.
                    nativeController.setPreviewResolutionSelector(
                        ResolutionSelector.Builder()
                            .setAspectRatioStrategy(preferredAspectRatioStrategy)
                            .build(),
                    )
                    // Each use case gets this state at view creation. onRelease passes the same
                    // state to each use case's release.
                    useCases.forEach { plugin -> plugin.setup(this@AndroidCameraControllerState) }
                }
            },
            modifier = modifier.alpha(cameraPreviewAlpha),
            onRelease = {
                useCases.forEach { plugin -> plugin.release(this@AndroidCameraControllerState) }
            },
        )
    }
}
