/*
 * Completion callback that takes the photos from a BackWithResult route and passes them to the
 * onResult function stored in the TakePhoto config. The stack arguments do not affect what it
 * does.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root

import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent

internal class PhotoPopResult(
    private val config: UnaMigrationDefaultPlanogramTaskRootComponent.Config.TakePhoto,
    private val route: TakePhotoRootComponent.Route,
) : (List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>, List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>,
        oldStack: List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>
    ) {
        when {
            newStack.size < oldStack.size -> {

            }

            else -> {

            }
        }
        // The route must be BackWithResult; any other route makes this cast throw
        // ClassCastException before onResult runs.
        config
            .onResult
            .invoke((route as TakePhotoRootComponent.Route.BackWithResult).photos)
    }
}
