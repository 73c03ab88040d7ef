/*
 * Stack-change callback that takes both stacks and performs no action. Invoking it changes no
 * state and returns Unit.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.root.component

class PlanogramComponentPushNoOp2 : (List<DefaultPlanogramRootComponent.Config>, List<DefaultPlanogramRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<DefaultPlanogramRootComponent.Config>,
        oldStack: List<DefaultPlanogramRootComponent.Config>
    ) {}

}
