/*
 * Removes the top config from the root stack when back is clicked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root

object UnaMigrationDefaultEquipmentTaskRootComponentOnBackClickedPop1:
	(List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>) -> List<UnaMigrationDefaultEquipmentTaskRootComponent.Config> {
    /**
     * At size 1 or less the stack is returned as is, so back never empties it; [A, B, C] becomes
     * [A, B].
     */
    override fun invoke(stack: List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>): List<UnaMigrationDefaultEquipmentTaskRootComponent.Config> =
        if (stack.size > 1) stack.dropLast(1) else stack
}
