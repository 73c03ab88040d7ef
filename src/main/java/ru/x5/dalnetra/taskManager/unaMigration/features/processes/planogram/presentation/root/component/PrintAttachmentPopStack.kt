package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.root.component

/**
 * Drops the top config when the stack holds two or more, so [A, B] becomes [A]. A stack of zero or
 * one entries is returned unchanged.
 */
object PrintAttachmentPopStack : (List<DefaultPlanogramRootComponent.Config>) -> List<DefaultPlanogramRootComponent.Config> {

    override fun invoke(stack: List<DefaultPlanogramRootComponent.Config>) = stack
        .takeIf { it.size > 1 }
        ?.dropLast(1)
        ?: stack
}
