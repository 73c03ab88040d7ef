/*
 * Passes each camera route event to the screen component's handleCameraRouteEvent through
 * interface delegation.
 */
package ru.x5.dalnetra.aura.features.asuz.presentation.components

import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent

@Suppress("FunctionNaming")
internal class CameraRouteHandler(
    private val receiver: DefaultAsuzScreenComponent,
) : (TakePhotoRootComponent.Route) -> Unit by receiver::handleCameraRouteEvent
