/*
 * Delivers a detail screen's outcome to the write-off list after a stack change, posting a
 * DocumentDetailResult intent with the stored document id and action to the root's active child.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.WriteOffListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.WriteOffDocumentDetailScreenResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root.DefaultWriteOffRootComponent.Config

internal class WriteOffDetailStackObserver(
    private val root: DefaultWriteOffRootComponent,
    private val documentId: Long,
    private val action: WriteOffDocumentDetailScreenResult.Action
) : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        // The pop result is computed but not used; the list is notified either way.
        val isSuccess = newStack.size < oldStack.size

        // Read at call time, so the target is whichever child is active after the change.
        val rootChild = root.stack.value.active.instance

        // If any other child is on top, the cast yields null and nothing is posted.
        val writeOffList = rootChild as? WriteOffRootComponent.Child.WriteOffList
        writeOffList?.component?.postIntent(WriteOffListComponent.Intent.DocumentDetailResult(documentId, action))
    }
}
