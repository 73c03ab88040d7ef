/*
 * Drops the last config when the stack holds at least two, so [A, B] becomes [A]. A stack of one
 * or zero entries is returned unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.root.component

object OnBackPopStack : (List<DefaultPlanogramRootComponent.Config>) -> List<DefaultPlanogramRootComponent.Config> {

    override fun invoke(stack: List<DefaultPlanogramRootComponent.Config>) = stack
        .takeIf { it.size > 1 }
        ?.dropLast(1)
        ?: stack

}
