/*
 * A camera feature that observes the camera and receives setup and release calls with the
 * controller state. Its default observer callbacks do nothing, so an implementation overrides only
 * the events it needs.
 */
package ru.x5.una.kmp.core.ui.camera.usecase

import ru.x5.una.kmp.core.errors.types.CameraException
import ru.x5.una.kmp.core.ui.camera.CameraControllerState
import ru.x5.una.kmp.core.ui.camera.CameraDeviceState
import ru.x5.una.kmp.core.ui.camera.CameraObserver

interface CameraUseCase : CameraObserver {

    fun setup(controllerState: CameraControllerState)

    fun release(controllerState: CameraControllerState)

    override fun onCameraStateChange(state: CameraDeviceState) = Unit

    override fun onError(error: CameraException) = Unit
}
