/*
 * Orders write-off documents by creationDateTime, latest first, by swapping the arguments given to
 * compareValues.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocument

private class WriteOffDocumentCreationDateDescendingComparator() : Comparator<UiWriteOffDocument> {

    override fun compare(a: UiWriteOffDocument, b: UiWriteOffDocument): Int =
            compareValues(b.creationDateTime, a.creationDateTime)

}
