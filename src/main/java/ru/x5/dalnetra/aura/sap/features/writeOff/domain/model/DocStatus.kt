/*
 * Possible states of a write-off document, with UNKNOWN as an explicit value.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.domain.model

enum class DocStatus {
    CREATED,
    SIGNING,
    READY_FOR_WRITE_OFF,
    CANCELLED,
    REJECTED,
    UNBLOCKED,
    CLOSED,
    DRAFT_SIGN_REQUIRED,
    UNKNOWN,
}
