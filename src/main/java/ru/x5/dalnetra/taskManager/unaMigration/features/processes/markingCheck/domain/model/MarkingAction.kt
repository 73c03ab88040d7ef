/*
 * Lists the next step for a checked product: discount, write-off, markdown or unknown.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.model

@Deprecated("")
enum class MarkingAction {
    DISCOUNT,
    WRITE_OFF,
    MARKDOWN,
    UNKNOWN
}
