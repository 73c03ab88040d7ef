/*
 * Returns a new list with the config added last. The input list is left as it was, and an empty
 * stack gives [config].
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root

internal class PlanogramTaskPush11(
    private val configuration: UnaMigrationDefaultPlanogramTaskRootComponent.Config
) : (List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>) -> List<UnaMigrationDefaultPlanogramTaskRootComponent.Config> {
    override fun invoke(it: List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>) = it + configuration
}
