/*
 * Pushes a config onto the root stack unless that config is already on top, so one config never
 * appears twice in a row.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root

class UnaMigrationDefaultEquipmentTaskRootComponentLayoutSelectionPushNew1(
    private val configuration: UnaMigrationDefaultEquipmentTaskRootComponent.Config
) : (List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>) -> List<UnaMigrationDefaultEquipmentTaskRootComponent.Config> {
    override fun invoke(stack: List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>): List<UnaMigrationDefaultEquipmentTaskRootComponent.Config> {
        // The check uses equals: [A, B] with B stays [A, B], and with C becomes [A, B, C]. last()
        // throws on an empty list, so the stack must not be empty.
        return if (stack.last() == configuration) stack else stack.plus(configuration)
    }
    
}
