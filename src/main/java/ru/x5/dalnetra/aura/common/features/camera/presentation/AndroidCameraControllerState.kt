/*
 * Wraps a CameraX LifecycleCameraController in Compose snapshot state so that the UI can observe
 * lens choice, flash mode, torch and availability flags through read-only derived views. The
 * Preview composable binds the controller to the current lifecycle and waits on its initialization
 * future on the main executor. When that future completes, it applies the stored lens and starts
 * observing camera state, turning errors into CameraException values for the registered observers.
 * Lens changes all go through setLens, which refuses to act until initialization has finished. The
 * flash mode is stored separately and reaches the controller only while the back lens is selected.
 */
package ru.x5.dalnetra.aura.common.features.camera.presentation

import android.view.ViewGroup
import androidx.camera.core.CameraState
import androidx.camera.core.ImageCapture
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.camera.core.CameraSelector
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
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
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner

import ru.x5.dalnetra.aura.common.features.camera.presentation.model.camera.BackLensFlashMode
import ru.x5.dalnetra.aura.common.features.camera.presentation.model.camera.CameraLens
import ru.x5.dalnetra.aura.common.features.camera.presentation.model.camera.CameraObserver
import ru.x5.dalnetra.aura.common.features.camera.presentation.model.camera.switch
import ru.x5.dalnetra.aura.common.features.camera.presentation.model.camera.toggle
import ru.x5.dalnetra.aura.common.features.camera.presentation.model.exception.CameraException
import ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.CameraUseCase

/**
 * The lens argument is only the starting selection. The controller does not see it until the
 * Preview initialization listener calls setLens.
 */
internal class AndroidCameraControllerState(
    override val nativeController: LifecycleCameraController,
    private val useCases: List<CameraUseCase>,
    lens: CameraLens,
) : CameraControllerState {
    /**
     * Observers are notified in list order. Adding the same observer twice makes it receive every
     * event twice, and removing it drops one occurrence.
     */
    private val observers: MutableList<CameraObserver> = mutableListOf()

    /**
     * Set to true by the initialization listener and back to false on dispose. It gates setLens
     * and triggers the capability read in Preview.
     */
    private var isCameraInitialized by mutableStateOf(false)

    private var _isBackLensFlashlightAvailable by mutableStateOf(false)
    /**
     * Reads false whenever the front lens is selected, even if the back camera has a flash unit.
     * It also stays false until initialization has read hasFlashUnit.
     */
    override val isBackLensFlashlightAvailable: State<Boolean> = derivedStateOf {
        _isBackLensFlashlightAvailable && _selectedLens == CameraLens.BACK
    }

    private var _isLensFlipAvailable by mutableStateOf(false)
    /**
     * Becomes true only when both the default back camera and the default front camera are found
     * after initialization.
     */
    override val isLensFlipAvailable: Boolean by derivedStateOf { _isLensFlipAvailable }

    private var _backLensFlashMode by mutableStateOf(BackLensFlashMode.OFF)
    override val backLensFlashMode: State<BackLensFlashMode> = derivedStateOf { _backLensFlashMode }

    private var _selectedLens by mutableStateOf(lens)
    override val selectedLens: State<CameraLens> = derivedStateOf { _selectedLens }

    private var _isBackLensTorchEnabled by mutableStateOf(false)
    override val isBackLensTorchEnabled: State<Boolean> = derivedStateOf { _isBackLensTorchEnabled }

    /**
     * Before initialization, or when the device lacks the other camera, this returns false and the
     * selection is unchanged.
     */
    override fun switchCameraLens(): Boolean {
        return setLens(_selectedLens.switch())
    }

    /**
     * The value is forwarded as is, with no clamping. CameraX treats linear zoom as a fraction
     * from 0 to 1.
     */
    override fun setZoom(zoom: Float) {
        nativeController.setLinearZoom(zoom)
    }

    override fun addObserver(observer: CameraObserver) {
        observers += observer
    }

    override fun removeObserver(observer: CameraObserver) {
        observers -= observer
    }

    /**
     * The stored flag flips even when cameraControl is null, so it reflects the requested torch
     * state. The selected lens is not checked here.
     */
    override fun toggleBackLensFlashlightTorchEnabled() {
        val isTorchEnabled = !_isBackLensTorchEnabled
        nativeController.cameraControl?.enableTorch(isTorchEnabled)
        _isBackLensTorchEnabled = isTorchEnabled
    }

    override fun setBackLensFlashlightMode(flashMode: BackLensFlashMode) {
        // Only stores the mode. The controller receives it when the back lens is set or the mode
        // is toggled on the back lens.
        _backLensFlashMode = flashMode
    }

    /**
     * On the front lens the new mode is only stored. It is pushed to the controller later, when
     * setLens selects the back lens.
     */
    override fun toggleBackLensFlashMode() {
        _backLensFlashMode = _backLensFlashMode.toggle()
        if (_selectedLens == CameraLens.BACK) {
            nativeController.imageCaptureFlashMode = _backLensFlashMode.toCameraXFlashMode()
        }
    }

    @Composable
    override fun Preview(modifier: Modifier) {
        val localContext = LocalContext.current

        val lifecycle = LocalLifecycleOwner.current

        // The preview starts fully transparent and fades in once the camera reports OPEN. This
        // hides the view before any frames arrive.
        var isCameraPreviewVisible by remember { mutableStateOf(false) }
        val cameraPreviewAlpha by animateFloatAsState(
            targetValue = if (isCameraPreviewVisible) 1f else 0f,
            label = "cameraPreviewAlphaAnimation",
        )

        val preferredAspectRatioStrategy = rememberPreferredAspectRatioStrategy()

        // This is remembered so that the same Observer instance is passed to both observe and
        // removeObserver. Otherwise the removal in onDispose would not find it.
        val cameraStateObserver = remember {
            Observer<CameraState> { cameraState ->
                val error = cameraState.error
                if (error != null) {
                    // Each known CameraState error code maps to its own CameraException subtype.
                    // Any other code becomes UnknownException.
                    val exception = when (error.code) {
                        CameraState.ERROR_STREAM_CONFIG -> CameraException.StreamConfigException(error.cause)
                        CameraState.ERROR_CAMERA_IN_USE -> CameraException.CameraInUseException(error.cause)
                        CameraState.ERROR_MAX_CAMERAS_IN_USE -> CameraException.MaxCamerasInUseException(error.cause)
                        CameraState.ERROR_OTHER_RECOVERABLE_ERROR -> CameraException.OtherRecoverableException(error.cause)
                        CameraState.ERROR_CAMERA_DISABLED -> CameraException.CameraDisabledException(error.cause)
                        CameraState.ERROR_CAMERA_FATAL_ERROR -> CameraException.CameraFatalException(error.cause)
                        CameraState.ERROR_DO_NOT_DISTURB_MODE_ENABLED -> CameraException.DoNotDisturbModeEnabledException(
                            error.cause
                        )

                        else -> CameraException.UnknownException(error.cause)
                    }
                    observers.forEach { observer -> observer.onError(exception) }
                } else if (cameraState.type == CameraState.Type.OPEN) {
                    isCameraPreviewVisible = true
                }

                // This runs for every state update, including after onError when an error is
                // present.
                observers.forEach { it.onCameraStateChange(cameraState.type.toCameraState()) }
            }
        }

        // This reruns each time initialization completes. When the flag drops back to false, the
        // capability flags keep their last values.
        LaunchedEffect(isCameraInitialized) {
            if (isCameraInitialized) {
                _isBackLensFlashlightAvailable = nativeController.cameraInfo?.hasFlashUnit() ?: false
                _isLensFlipAvailable =
                    nativeController.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
                            && nativeController.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
            }
        }

        // Keyed on nativeController. Unbinding first releases any earlier binding before the
        // controller is bound to this composition's lifecycle.
        DisposableEffect(nativeController) {
            nativeController.unbind()
            nativeController.bindToLifecycle(lifecycle)

            val cameraProviderFuture = nativeController.initializationFuture
            // The listener runs on the main executor, so the state writes and the controller calls
            // happen on the main thread. It sets the flag before calling setLens because setLens
            // returns early while the flag is false.
            cameraProviderFuture.addListener(
                {
                    isCameraInitialized = true
                    setLens(_selectedLens)

                    nativeController.cameraInfo?.cameraState?.observe(
                        lifecycle,
                        cameraStateObserver
                    )
                },
                ContextCompat.getMainExecutor(localContext)
            )

            // Clearing the flag makes setLens and switchCameraLens return false until the next
            // binding completes.
            onDispose {
                isCameraInitialized = false
                nativeController.cameraInfo?.cameraState?.removeObserver(cameraStateObserver)
                nativeController.unbind()
            }
        }

        AndroidView(
            modifier = modifier
                .alpha(cameraPreviewAlpha),
            factory = { localContext ->
                PreviewView(localContext).apply {
                    this.implementationMode = PreviewView.ImplementationMode.PERFORMANCE
                    this.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    this.scaleType = PreviewView.ScaleType.FILL_CENTER
                    // Attaching the controller is what routes the camera frames into this
                    // PreviewView.
                    this.controller = nativeController
                    nativeController.setPreviewResolutionSelector(
                        ResolutionSelector.Builder()
                            .setAspectRatioStrategy(preferredAspectRatioStrategy)
                            .build()
                    )
                    // Each use case is set up once, when the view is created. It is released in
                    // onRelease, so setup and release stay paired with the view's lifetime.
                    useCases.forEach { useCase -> useCase.setup(this@AndroidCameraControllerState) }
                }
            },
            onRelease = {
                useCases.forEach { useCase -> useCase.release(this@AndroidCameraControllerState) }
            }
        )
    }

    /**
     * Returns true only when the camera is initialized and the requested default camera exists.
     * For example, asking for FRONT on a device with only a back camera returns false and leaves
     * BACK selected. The front lens always forces FLASH_MODE_OFF, while the back lens restores the
     * stored mode.
     */
    private fun setLens(lens: CameraLens): Boolean {
        if (!isCameraInitialized) return false
        when (lens) {
            CameraLens.BACK -> {
                if (nativeController.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
                    nativeController.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                    _selectedLens = lens
                    nativeController.imageCaptureFlashMode = _backLensFlashMode.toCameraXFlashMode()
                    return true
                }
            }

            CameraLens.FRONT -> {
                if (nativeController.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
                    nativeController.cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
                    _selectedLens = lens
                    nativeController.imageCaptureFlashMode = ImageCapture.FLASH_MODE_OFF
                    return true
                }
            }
        }
        return false
    }

    /**
     * Maps each back-lens flash mode to the matching ImageCapture flash constant that the
     * controller expects.
     */
    private fun BackLensFlashMode.toCameraXFlashMode(): Int {
        return when (this) {
            BackLensFlashMode.ON -> ImageCapture.FLASH_MODE_ON
            BackLensFlashMode.OFF -> ImageCapture.FLASH_MODE_OFF
            BackLensFlashMode.AUTO -> ImageCapture.FLASH_MODE_AUTO
        }
    }
}
