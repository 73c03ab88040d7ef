/*
 * Defines a camera use case: it observes camera state changes and errors, ignoring both by
 * default, and is attached to a CameraControllerState through setup and detached through release.
 */
package ru.x5.dalnetra.aura.common.features.camera.presentation.useCase

import ru.x5.dalnetra.aura.common.features.camera.presentation.CameraControllerState
import ru.x5.dalnetra.aura.common.features.camera.presentation.model.camera.CameraDeviceState
import ru.x5.dalnetra.aura.common.features.camera.presentation.model.camera.CameraObserver
import ru.x5.dalnetra.aura.common.features.camera.presentation.model.exception.CameraException

interface CameraUseCase :
    CameraObserver {

    override fun onCameraStateChange(state: CameraDeviceState) = Unit
    override fun onError(error: CameraException) = Unit

    fun setup(controllerState: CameraControllerState)
    fun release(controllerState: CameraControllerState)

}
