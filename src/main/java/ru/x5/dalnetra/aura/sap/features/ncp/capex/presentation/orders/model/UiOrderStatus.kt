/*
 * Lists order statuses for the UI, including UNKNOWN.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model

enum class UiOrderStatus {
    NOT_PROCESSED,
    COORDINATED,
    CREATED_IN_TORG,
    COORDINATION_REJECTED,
    UNKNOWN,
    ;
    
    companion object {
        /**
         * Computed again on each access: all entries in declaration order except UNKNOWN, which
         * gives four values.
         */
        val knownEntries: List<UiOrderStatus> get() = entries.filter { it != UNKNOWN }
    }
}
