/*
 * A stack-change callback that ignores both the new and old stacks, so a document-search
 * navigation triggers no follow-up work on any screen.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root

internal class NoOpDocumentSearchChange : (
    List<DefaultWriteOffV2RootComponent.Config>,
    List<DefaultWriteOffV2RootComponent.Config>,
) -> Unit {
    override fun invoke(
        newStack: List<DefaultWriteOffV2RootComponent.Config>,
        oldStack: List<DefaultWriteOffV2RootComponent.Config>,
    ) = Unit
}
