/*
 * Deprecated CIS check result. allowed defaults to null, but markingAction has no default and must
 * be passed, even as null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model

@Deprecated("")
data class WriteOffCheckCisInfo(
    val allowed: Allowed? = null,
    val markingAction: WriteOffDocumentPositionMarkingAction?
) {
    enum class Allowed {
        IN_DOCUMENT,
        SOLD,
        IN_DOCUMENT_CAN_ADD,
        SOLD_CAN_ADD
    }
}
