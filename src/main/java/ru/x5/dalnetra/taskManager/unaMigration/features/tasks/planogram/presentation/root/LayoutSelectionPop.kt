/*
 * Pop transformation for the root config stack: it drops the top entry but never empties the
 * stack, so [A, B] becomes [A] while [A] stays [A].
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root

internal object LayoutSelectionPop : (List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>) -> List<UnaMigrationDefaultPlanogramTaskRootComponent.Config> {

    override fun invoke(stack: List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>) = when {
        stack.size > 1 -> stack
        else -> null
    }?.dropLast(1) ?: stack
}
