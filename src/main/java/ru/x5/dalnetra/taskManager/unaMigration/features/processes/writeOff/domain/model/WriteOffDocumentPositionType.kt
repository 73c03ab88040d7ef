/*
 * Lists six position kinds: manual count, alcohol, alcohol sets and three marking variants.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model

@Deprecated("")
enum class WriteOffDocumentPositionType {
    MANUAL_COUNT,
    ALCOHOL,
    ALCOHOL_SET,
    MARKING_READY_FOOD,
    MARKING_INTERNAL_CAVIAR,
    MARKING_EXTERNAL
}
