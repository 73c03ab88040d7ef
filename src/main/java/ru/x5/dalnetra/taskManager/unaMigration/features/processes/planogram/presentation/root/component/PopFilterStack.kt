/*
 * Pops the last config when at least two are present, so [A, B] becomes [A]. Otherwise it returns
 * the same stack, keeping its only entry.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.root.component

object PopFilterStack : (List<DefaultPlanogramRootComponent.Config>) -> List<DefaultPlanogramRootComponent.Config> {

    override fun invoke(stack: List<DefaultPlanogramRootComponent.Config>) = stack
        .takeIf { it.size > 1 }
        ?.dropLast(1)
        ?: stack

}
