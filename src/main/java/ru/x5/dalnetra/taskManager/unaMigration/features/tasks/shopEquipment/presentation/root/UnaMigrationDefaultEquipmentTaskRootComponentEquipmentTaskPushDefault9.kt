/*
 * Appends the configuration given at construction to the top of a root navigation stack and
 * returns the result.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root

class UnaMigrationDefaultEquipmentTaskRootComponentEquipmentTaskPushDefault9(
    private val configuration: UnaMigrationDefaultEquipmentTaskRootComponent.Config
) : (List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>) -> List<UnaMigrationDefaultEquipmentTaskRootComponent.Config> {
    override fun invoke(it: List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>): List<UnaMigrationDefaultEquipmentTaskRootComponent.Config> {
        // plus returns a new list and leaves the input unchanged; there is no duplicate check, so
        // [A] with A gives [A, A].
        return it.plus(configuration)
    }
    
}
