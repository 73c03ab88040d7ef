/*
 * Lists the consumables permissions, which are parsed from strings by their constant names.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

enum class ConsumablesPermission {
    AURA_CONSUMABLES_ORDERS_CAN_WORK_AS_TM,
    AURA_CONSUMABLES_REPEAT_ORDER,
    AURA_ORDERING_SUPPLIES_INFOCENTER;

    companion object {
        /**
         * Ignores case, so "aura_consumables_repeat_order" matches; any other unknown value gives
         * null.
         */
        fun fromValue(value: String): ConsumablesPermission? = entries.firstOrNull {
            it.name.equals(value, ignoreCase = true)
        }
    }
}
