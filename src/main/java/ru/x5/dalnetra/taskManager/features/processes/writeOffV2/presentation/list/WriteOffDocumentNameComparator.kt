/*
 * Orders write-off documents by name in ascending order through compareValues.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocument

private class WriteOffDocumentNameComparator() : Comparator<UiWriteOffDocument> {

    override fun compare(a: UiWriteOffDocument, b: UiWriteOffDocument): Int =
            compareValues(a.name, b.name)

}
