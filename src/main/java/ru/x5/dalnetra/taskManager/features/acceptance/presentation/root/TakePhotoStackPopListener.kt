/*
 * Acts as a stack-change callback that passes the photos from a take-photo route to the TakePhoto
 * config's result callback once navigation pops.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent

class TakePhotoStackPopListener(
    private val config: UnaMigrationDefaultAcceptanceRootComponent.Config.TakePhoto,
    private val route: TakePhotoRootComponent.Route,
) : (
    List<UnaMigrationDefaultAcceptanceRootComponent.Config>,
    List<UnaMigrationDefaultAcceptanceRootComponent.Config>,
) -> Unit {
    /**
     * Only the two stack sizes are compared: going from three configs to two delivers the photos,
     * while an equal or longer stack does nothing.
     */
    override fun invoke(
        newStack: List<UnaMigrationDefaultAcceptanceRootComponent.Config>,
        oldStack: List<UnaMigrationDefaultAcceptanceRootComponent.Config>
    ) {
        // The photos are delivered only when the pop shrank the stack
        if (newStack.size < oldStack.size) {
            // The route is treated as BackWithResult to read its photos.
            val photos = (route as TakePhotoRootComponent.Route.BackWithResult).photos
            config.onResult(photos)
        }
    }
}
