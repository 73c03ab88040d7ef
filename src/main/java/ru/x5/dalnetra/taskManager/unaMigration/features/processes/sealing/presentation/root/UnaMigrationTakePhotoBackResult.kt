package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root

import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent

/**
 * Stack-change callback that hands the photos from route to the photo config's onResult.
 */
private class UnaMigrationTakePhotoBackResult(
    private val photo: UnaMigrationDefaultSealingRootComponent.Config.TakePhoto,
    private val route: TakePhotoRootComponent.Route,
) : (List<UnaMigrationDefaultSealingRootComponent.Config>, List<UnaMigrationDefaultSealingRootComponent.Config>) -> Unit {

    override fun invoke(
        new: List<UnaMigrationDefaultSealingRootComponent.Config>,
        old: List<UnaMigrationDefaultSealingRootComponent.Config>,
    ) {
        // The photos are handed on only when the pop shrank the stack.
        if (new.size < old.size) {
            // route must be BackWithResult, or the cast throws ClassCastException.
            photo.onResult((route as TakePhotoRootComponent.Route.BackWithResult).photos)
        }
    }

}
