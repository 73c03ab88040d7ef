/*
 * Push transformation that always appends its config, even when the same config is already on top,
 * so [A] with A gives [A, A].
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root

internal class PlanogramTaskPush1(
    private val configuration: UnaMigrationDefaultPlanogramTaskRootComponent.Config
) : (List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>) -> List<UnaMigrationDefaultPlanogramTaskRootComponent.Config> {
    override fun invoke(it: List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>) = it + configuration
}
