/*
 * Enumerates capex permissions and resolves raw permission strings to entries.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model

enum class CapexPermission {
    AURA_CAPEX_CAN_WORK_AS_APPROVER;

    companion object {
        /**
         * Compares names case-insensitively and returns null when nothing matches.
         */
        fun fromValue(value: String): CapexPermission? = entries.find { it.name.equals(value, ignoreCase = true) }
    }
}
