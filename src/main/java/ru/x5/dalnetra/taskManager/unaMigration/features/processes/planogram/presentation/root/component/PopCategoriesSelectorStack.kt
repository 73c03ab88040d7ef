/*
 * Removes the top config only if the stack has two or more entries, so [A, B, C] becomes [A, B]. A
 * single-entry or empty stack is kept as is.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.root.component

object PopCategoriesSelectorStack : (List<DefaultPlanogramRootComponent.Config>) -> List<DefaultPlanogramRootComponent.Config> {

    override fun invoke(stack: List<DefaultPlanogramRootComponent.Config>) = stack
        .takeIf { it.size > 1 }
        ?.dropLast(1)
        ?: stack

}
