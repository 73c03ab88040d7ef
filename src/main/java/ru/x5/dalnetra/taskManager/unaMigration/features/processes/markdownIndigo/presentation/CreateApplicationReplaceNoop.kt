/*
 * A two-stack callback that ignores both the new and the old list and returns Unit.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

class CreateApplicationReplaceNoop : (List<DefaultMarkdownIndigoComponent.Config>, List<DefaultMarkdownIndigoComponent.Config>) -> Unit {

    override fun invoke(newStack: List<DefaultMarkdownIndigoComponent.Config>, oldStack: List<DefaultMarkdownIndigoComponent.Config>) = Unit
}
