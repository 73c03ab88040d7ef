/*
 * Orders write-off documents by name in descending order by swapping the arguments given to
 * compareValues.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocument

private class WriteOffDocumentNameDescendingComparator() : Comparator<UiWriteOffDocument> {

    override fun compare(a: UiWriteOffDocument, b: UiWriteOffDocument): Int =
            compareValues(b.name, a.name)

}
