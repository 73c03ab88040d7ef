/*
 * Two-argument callback that ignores both arguments and asks the list component to re-sort its
 * documents by the sorting fixed at construction, so every call applies that same sorting.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiDocumentListSorting

private class DocumentSortUpdater(
    private val component: DefaultWriteOffListComponent,
    private val sorting: UiDocumentListSorting,
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        component.updateDocumentWithSort(sorting)
    }
}
