/*
 * Result of a write-off CIS check: an optional allowed status plus the position's marking action.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.model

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
