/*
 * Six kinds of write-off position: manual count, alcohol, alcohol set, and three marking kinds.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model

enum class WriteOffDocumentPositionType {
    MANUAL_COUNT,
    ALCOHOL,
    ALCOHOL_SET,
    MARKING_READY_FOOD,
    MARKING_INTERNAL_CAVIAR,
    MARKING_EXTERNAL,
}
