/*
 * Connects a barcode image analyzer to a CameraX controller and passes its results to a callback,
 * gated by an enabled flag. setup gets the analyzer from the factory and gives it a callback that
 * drops results while disabled and wraps failures in ScanException.CameraScanException. It then
 * configures the controller: the same aspect-ratio strategy for preview and analysis,
 * keep-only-latest backpressure, and image analysis as the only enabled use case. release detaches
 * the analyzer from the controller and closes it. The enabled flag is copied into the current
 * analyzer, so changing it before or after setup takes effect.
 */
package ru.x5.una.kmp.core.ui.camera.usecase.barcode

import android.content.Context

import androidx.camera.core.ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.view.CameraController.IMAGE_ANALYSIS
import androidx.core.content.ContextCompat

import ru.x5.una.kmp.core.errors.types.CameraException
import ru.x5.una.kmp.core.errors.types.ScanException
import ru.x5.una.kmp.core.ui.camera.CameraControllerState
import ru.x5.una.kmp.core.ui.camera.CameraDeviceState

internal class AndroidMLKitBarcodeDetectionCameraUseCase(
    private val context: Context,
    private val aspectRatioStrategy: AspectRatioStrategy,
    private val imageAnalyzerFactory: ImageAnalyzerFactory,
    private val onResult: (Result<List<DetectedBarcode>>) -> Unit,
) : BarcodeDetectionCameraUseCase {

    /**
     * Analyzer from the latest setup, null before it; release closes it but leaves the reference
     * set.
     */
    private var imageAnalyzer: ImageAnalyzer? = null

    override var enabled: Boolean = true
        set(value) {
            field = value
            imageAnalyzer?.enabled = value
        }

    override fun onCameraStateChange(state: CameraDeviceState) {
        super.onCameraStateChange(state)
    }

    override fun onError(error: CameraException) {
        super.onError(error)
    }

    override fun setup(controllerState: CameraControllerState) {

        val mlKitScannerAnalyzer = imageAnalyzerFactory.invoke { result ->
            if (!enabled) return@invoke
            // The original message and cause are kept; a success list is passed through unchanged.
            result.exceptionOrNull()?.let {
                onResult(
                    Result.failure(
                        ScanException.CameraScanException(
                            message = it.message, cause = it,
                        )
                    )
                )
            }
            result.onSuccess {
                onResult(Result.success(it))
            }
        }

        this@AndroidMLKitBarcodeDetectionCameraUseCase.imageAnalyzer = mlKitScannerAnalyzer
        mlKitScannerAnalyzer.enabled = enabled

        val controller = controllerState.nativeController
        controller.previewResolutionSelector = ResolutionSelector.Builder()
            .setAspectRatioStrategy(aspectRatioStrategy)
            .build()
        // The main executor runs analysis callbacks, and so onResult, on the main thread.
        controller.setImageAnalysisAnalyzer(
            ContextCompat.getMainExecutor(context), mlKitScannerAnalyzer
        )
        // Frames that arrive while the analyzer is busy are dropped, leaving only the newest.
        controller.imageAnalysisBackpressureStrategy = STRATEGY_KEEP_ONLY_LATEST
        controller.imageAnalysisResolutionSelector = ResolutionSelector.Builder()
            .setAspectRatioStrategy(aspectRatioStrategy)
            .build()
        // Turns off image capture and video capture on this controller.
        controller.setEnabledUseCases(IMAGE_ANALYSIS)
    }

    override fun release(controllerState: CameraControllerState) {
        controllerState.nativeController.clearImageAnalysisAnalyzer()
        imageAnalyzer?.close()
    }
}
