/*
 * Runs after the photo screen is popped and passes the photos carried by the route back through
 * the TakePhoto config's onResult callback.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root

import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent

class UnaMigrationDefaultEquipmentTaskRootComponentPhotoPop2(
    private val photo: UnaMigrationDefaultEquipmentTaskRootComponent.Config.TakePhoto, private val route: TakePhotoRootComponent.Route
) : (List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>, List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>) -> Unit {
    override fun invoke(newStack: List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>, oldStack: List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>) {
        if (newStack.size < oldStack.size) { // Navigation backward (pop)
        }
        // The route is cast with as, so any route other than BackWithResult throws
        // ClassCastException; build this callback only for that route.
        photo.onResult((route as TakePhotoRootComponent.Route.BackWithResult).photos)
    }
}
