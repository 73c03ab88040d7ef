/*
 * Adds a writable enabled switch to a camera use case for barcode detection.
 */
package ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.barcode

import ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.CameraUseCase

interface BarcodeDetectionCameraUseCase :
    CameraUseCase {

    var enabled: Boolean
}
