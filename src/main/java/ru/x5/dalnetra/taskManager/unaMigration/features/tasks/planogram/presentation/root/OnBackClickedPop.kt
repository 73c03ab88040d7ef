/*
 * Back-press transformation that removes the top config when more than one remains and otherwise
 * returns the stack unchanged, so the last screen is kept.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root

internal object OnBackClickedPop : (List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>) -> List<UnaMigrationDefaultPlanogramTaskRootComponent.Config> {
    override fun invoke(stack: List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>): List<UnaMigrationDefaultPlanogramTaskRootComponent.Config> =
        when {
            stack.size > 1 -> stack
            else -> null
        }?.dropLast(1) ?: stack
}
