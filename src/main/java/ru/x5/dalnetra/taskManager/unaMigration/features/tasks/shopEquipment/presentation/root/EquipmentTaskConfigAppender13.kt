/*
 * Function object that returns a new list holding the input configurations followed by the one
 * fixed at construction. An empty input yields one element, and an entry already present is
 * appended again.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root

class EquipmentTaskConfigAppender13(
    private val configuration: UnaMigrationDefaultEquipmentTaskRootComponent.Config
) : (List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>) -> List<UnaMigrationDefaultEquipmentTaskRootComponent.Config> {

    override fun invoke(it: List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>): List<UnaMigrationDefaultEquipmentTaskRootComponent.Config> = it + configuration
}
