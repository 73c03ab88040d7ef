/*
 * Orders write-off documents by sumOfAllPositions, smallest first, and returns zero for equal
 * sums.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocument

private class WriteOffDocumentSumComparator() : Comparator<UiWriteOffDocument> {

    override fun compare(a: UiWriteOffDocument, b: UiWriteOffDocument): Int =
            compareValues(a.sumOfAllPositions, b.sumOfAllPositions)

}
