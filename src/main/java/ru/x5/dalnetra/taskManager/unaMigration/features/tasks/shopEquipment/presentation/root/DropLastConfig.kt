/*
 * Pops the top navigation config but returns a stack of one or zero entries unchanged, so [A,B]
 * becomes [A] while [A] stays [A].
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root

internal object DropLastConfig :
    (List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>) -> List<UnaMigrationDefaultEquipmentTaskRootComponent.Config> {

    override fun invoke(stack: List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>): List<UnaMigrationDefaultEquipmentTaskRootComponent.Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack

}
