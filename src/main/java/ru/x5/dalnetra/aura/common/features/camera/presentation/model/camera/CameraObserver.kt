/*
 * Listener contract that receives camera device state changes and failures typed as
 * CameraException.
 */
package ru.x5.dalnetra.aura.common.features.camera.presentation.model.camera

import ru.x5.dalnetra.aura.common.features.camera.presentation.model.exception.CameraException

interface CameraObserver {
    fun onCameraStateChange(state: CameraDeviceState)

    fun onError(error: CameraException)
}
