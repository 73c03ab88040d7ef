/*
 * Runs with the new and old stacks after a layout-selection push; a larger new stack counts as
 * forward navigation.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root

class UnaMigrationDefaultEquipmentTaskRootComponentLayoutSelectionPushNew2(
    
) : (List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>, List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>) -> Unit {
    override fun invoke(newStack: List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>, oldStack: List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>) {
        if (newStack.size > oldStack.size) { // Navigate forward
            
        }
    }
}
