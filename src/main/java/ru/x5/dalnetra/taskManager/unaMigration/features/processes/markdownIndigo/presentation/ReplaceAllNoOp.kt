/*
 * Two-stack callback that reads neither the new nor the old stack and returns Unit, for places
 * that require a completion handler but need nothing done.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

class ReplaceAllNoOp :
    (List<DefaultMarkdownIndigoComponent.Config>, List<DefaultMarkdownIndigoComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultMarkdownIndigoComponent.Config>,
        oldStack: List<DefaultMarkdownIndigoComponent.Config>
    ) = Unit
}
