/*
 * Orders write-off documents by creationDateTime, earliest first, and returns zero for equal
 * dates.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocument

private class WriteOffDocumentCreationDateComparator() : Comparator<UiWriteOffDocument> {

    override fun compare(a: UiWriteOffDocument, b: UiWriteOffDocument): Int =
            compareValues(a.creationDateTime, b.creationDateTime)

}
