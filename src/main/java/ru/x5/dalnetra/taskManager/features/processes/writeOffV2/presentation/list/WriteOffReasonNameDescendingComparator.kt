/*
 * Orders documents by reason name, descending. Swapping the arguments places null reasons or names
 * after all named ones.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocument

private class WriteOffReasonNameDescendingComparator() : Comparator<UiWriteOffDocument> {

    override fun compare(a: UiWriteOffDocument, b: UiWriteOffDocument): Int =
            compareValues(b.reason?.name, a.reason?.name)

}
