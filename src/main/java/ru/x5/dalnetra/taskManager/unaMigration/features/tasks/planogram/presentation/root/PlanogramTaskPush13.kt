/*
 * Appends its config unconditionally, with no duplicate check, so [A, B] with B yields [A, B, B]
 * as a new list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root

internal class PlanogramTaskPush13(
    private val configuration: UnaMigrationDefaultPlanogramTaskRootComponent.Config
) : (List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>) -> List<UnaMigrationDefaultPlanogramTaskRootComponent.Config> {
    override fun invoke(it: List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>) = it + configuration
}
