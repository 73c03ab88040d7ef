/*
 * A stack-change callback that tells the list screen a document was deleted, by posting
 * ShowDocumentDeleted to the active child when it is the list.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.WriteOffListComponent

internal class PopToListDocumentDeleted(
    private val root: DefaultWriteOffV2RootComponent,
) : (
    List<DefaultWriteOffV2RootComponent.Config>,
    List<DefaultWriteOffV2RootComponent.Config>,
) -> Unit {
    /**
     * It reads the root's current stack rather than newStack, so if any other screen is on top,
     * the safe cast yields null and nothing is posted.
     */
    override fun invoke(
        newStack: List<DefaultWriteOffV2RootComponent.Config>,
        oldStack: List<DefaultWriteOffV2RootComponent.Config>,
    ) {
        // Notifies the list screen whether or not anything was popped.
        (root.stack.value.active.instance as? WriteOffV2RootComponent.Child.WriteOffListChild)
            ?.component
            ?.postIntent(WriteOffListComponent.Intent.ShowDocumentDeleted)
    }
}
