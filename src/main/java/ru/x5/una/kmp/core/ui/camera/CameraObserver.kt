/*
 * Callbacks for camera device state changes and camera errors, registered on a controller state.
 */
package ru.x5.una.kmp.core.ui.camera

import ru.x5.una.kmp.core.errors.types.CameraException

interface CameraObserver {

    fun onCameraStateChange(state: CameraDeviceState)

    fun onError(error: CameraException)
}
