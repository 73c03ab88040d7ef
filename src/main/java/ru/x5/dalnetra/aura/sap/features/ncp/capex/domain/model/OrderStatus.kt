/*
 * Lists the known order statuses plus UNKNOWN, and turns strings into them without throwing.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model

enum class OrderStatus {
    NOT_PROCESSED,
    COORDINATED,
    CREATED_IN_TORG,
    COORDINATION_REJECTED,
    UNKNOWN;

    companion object {

        /**
         * Needs an exact, case-sensitive name match, so any other string, such as "coordinated",
         * yields UNKNOWN instead of an exception.
         */
        fun valueOfOrUnknown(value: String): OrderStatus =
            runCatching { valueOf(value) }.getOrDefault(UNKNOWN)
    }
}
