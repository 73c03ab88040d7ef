/*
 * Connects an analyzer from the injected factory to a CameraX controller and forwards its results
 * to onResult only while enabled is true. setup builds the analyzer, copies the current flag into
 * it and gives preview and analysis the same aspect ratio strategy. release detaches the analyzer
 * and closes it.
 */
package ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.barcode

import android.content.Context
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.view.CameraController
import androidx.core.content.ContextCompat
import ru.x5.dalnetra.aura.common.features.camera.presentation.CameraControllerState

class AndroidMLKitBarcodeDetectionCameraUseCase(
    private val context: Context,
    private val aspectRatioStrategy: AspectRatioStrategy,

    private val imageAnalyzerFactory: ImageAnalyzerFactory,
    private val onResult: (Result<List<DetectedBarcode>>) -> Unit,
) : BarcodeDetectionCameraUseCase {


    private var imageAnalyzer: ImageAnalyzer? = null

    /**
     * Before setup there is no analyzer, so the value is only stored here and copied into the
     * analyzer once setup creates one.
     */
    override var enabled = true
        set(value) {
            field = value
            imageAnalyzer?.enabled = value
        }

    override fun setup(controllerState: CameraControllerState) {
        // Analyzer callbacks, and so onResult, run on the main thread.
        val executor = ContextCompat.getMainExecutor(context)

        imageAnalyzer = imageAnalyzerFactory { result ->
            if (!this@AndroidMLKitBarcodeDetectionCameraUseCase.enabled) {
                return@imageAnalyzerFactory
            }

            result.onFailure {
                onResult(Result.failure(it))
            }
            result.onSuccess {
                onResult(Result.success(it))
            }
        }
        imageAnalyzer?.enabled = enabled

        with(controllerState.nativeController) {
            previewResolutionSelector = ResolutionSelector.Builder()
                .setAspectRatioStrategy(aspectRatioStrategy)
                .build()

            setImageAnalysisAnalyzer(executor, imageAnalyzer ?: return)

            // When analysis is slower than the camera, older frames are dropped and only the
            // newest one is analyzed.
            imageAnalysisBackpressureStrategy =
                ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST
            imageAnalysisResolutionSelector = ResolutionSelector.Builder()
                .setAspectRatioStrategy(aspectRatioStrategy)
                .build()

            setEnabledUseCases(CameraController.IMAGE_ANALYSIS)
        }
    }

    override fun release(controllerState: CameraControllerState) {
        // Detaching before closing keeps the controller from handing frames to an analyzer that is
        // already closed.
        controllerState.nativeController.clearImageAnalysisAnalyzer()

        imageAnalyzer?.close()
    }

}
