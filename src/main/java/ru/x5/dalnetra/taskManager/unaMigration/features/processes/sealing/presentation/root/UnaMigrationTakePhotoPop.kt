/*
 * Stack transformer that pops the top config unless only one remains.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root

private object UnaMigrationTakePhotoPop :
    (List<UnaMigrationDefaultSealingRootComponent.Config>) -> List<UnaMigrationDefaultSealingRootComponent.Config> {
    /**
     * Example: [A, B] becomes [A]; [A] and an empty list come back unchanged.
     */
    override fun invoke(
        stack: List<UnaMigrationDefaultSealingRootComponent.Config>,
    ): List<UnaMigrationDefaultSealingRootComponent.Config> =
        if (stack.size > 1) stack.dropLast(1) else stack
}
