/*
 * Callback taking the new and old config stacks. It compares their sizes, but neither branch acts,
 * so invoking it has no observable effect.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root

internal class LayoutSelectionStackCheck(
) : (List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>, List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>,
        oldStack: List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>
    ) {
        when {
            newStack.size > oldStack.size -> {}
            else -> {}
        }
    }
}
