/*
 * Forwards each take-photo route event to the web portal component's camera route handler,
 * unchanged and without filtering.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation.components

import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent

internal class CreateChildCameraRouteHandler(
    private val component: DefaultWebPortalComponent
) : (TakePhotoRootComponent.Route) -> Unit {
    override fun invoke(route: TakePhotoRootComponent.Route) {
        component.handleCameraRouteEvent(route)
    }

}
