/*
 * Takes two config stacks and returns without reading either. It changes no state and produces no
 * result beyond Unit.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root

internal class PlanogramTaskNoOp12 : (
    List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>,
    List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>
) -> Unit {
    override fun invoke(
        first: List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>,
        second: List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>
    ) {
    }
}
