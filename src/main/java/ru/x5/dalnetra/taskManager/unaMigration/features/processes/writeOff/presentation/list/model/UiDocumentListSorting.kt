/*
 * Pairs a sort key for the write-off document list with whether the order is descending.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model

data class UiDocumentListSorting(
    val type: Type,
    val isDescending: Boolean
) {
    enum class Type {
        CREATION_DATE,
        REASON,
    }
}
