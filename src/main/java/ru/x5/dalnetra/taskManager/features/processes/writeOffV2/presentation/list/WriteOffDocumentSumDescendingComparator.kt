/*
 * Orders write-off documents by sumOfAllPositions, largest first, by swapping the arguments given
 * to compareValues.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocument

private class WriteOffDocumentSumDescendingComparator() : Comparator<UiWriteOffDocument> {

    override fun compare(a: UiWriteOffDocument, b: UiWriteOffDocument): Int =
            compareValues(b.sumOfAllPositions, a.sumOfAllPositions)

}
