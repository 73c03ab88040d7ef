/*
 * Push transformation that appends its config unless that config is already on top: [A, B] with B
 * stays [A, B], and with C becomes [A, B, C].
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root

internal class LayoutSelectionPushNew(
    private val configuration: UnaMigrationDefaultPlanogramTaskRootComponent.Config
) : (List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>) -> List<UnaMigrationDefaultPlanogramTaskRootComponent.Config> {

    /**
     * Needs a non-empty stack, because last() throws on an empty list.
     */
    override fun invoke(stack: List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>) = when (stack.last()) {
        configuration -> stack
        else -> stack + configuration
    }
}
