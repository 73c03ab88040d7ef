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
        if (new.size < old.size) {
        }
        // Runs on every call; route must be BackWithResult, or the cast throws ClassCastException.
        photo.onResult((route as TakePhotoRootComponent.Route.BackWithResult).photos)
    }

}
