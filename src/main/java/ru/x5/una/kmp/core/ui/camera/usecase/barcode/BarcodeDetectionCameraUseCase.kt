package ru.x5.una.kmp.core.ui.camera.usecase.barcode

import ru.x5.una.kmp.core.ui.camera.usecase.CameraUseCase

/**
 * Camera use case for barcode detection.
 */
interface BarcodeDetectionCameraUseCase : CameraUseCase {
    /**
     * When false, detection results are not delivered to onResult.
     */
    var enabled: Boolean
}
