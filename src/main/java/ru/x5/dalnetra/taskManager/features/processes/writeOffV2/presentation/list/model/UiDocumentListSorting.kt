/*
 * Sort options for the document list, with four criteria, each available in both directions.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model

enum class UiDocumentListSorting {
    CREATION_DATE_ASC,
    CREATION_DATE_DESC,
    REASON_ASC,
    REASON_DESC,
    NAME_ASC,
    NAME_DESC,
    SUM_ASC,
    SUM_DESC,
}
