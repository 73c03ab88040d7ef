/*
 * Goods-return recipient whose type and affordance codes map onto enums; its derived flags tell
 * what the recipient permits.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model

import kotlinx.serialization.Serializable

/**
 * Affordances default to an empty list, and then both affordance flags are false.
 */
@Serializable
data class Recipient(
    val id: String,
    val name: String,
    val type: Type,
    val affordances: List<Affordance> = emptyList(),
) {

    val isUkdAvailable: Boolean
        get() = affordances.contains(Affordance.UKD_AVAILABLE)

    val isCreateAvailable: Boolean
        get() = affordances.contains(Affordance.CREATE_AVAILABLE)

    /**
     * Only DC recipients allow the kind of shipment to be edited.
     */
    val isKindOfShipmentEditable: Boolean
        get() = type == Type.DC

    @Serializable
    enum class Type(val code: String) {
        OR("OR"),
        DC("DC"),
        SH("SH"),
        UNKNOWN(""),
        ;

        companion object {
            /**
             * Matching is exact and case-sensitive; a null or unmatched code gives UNKNOWN.
             */
            fun getByCode(code: String?): Type =
                entries.find { it.code == code } ?: UNKNOWN
        }
    }

    @Serializable
    enum class Affordance(val code: String) {
        UKD_AVAILABLE("incomings-available-for-return-by-ucd"),
        CREATE_AVAILABLE("create-shipment-request");

        companion object {
            /**
             * A null list becomes empty, and null or unmatched codes are dropped:
             * ["create-shipment-request", null] gives [CREATE_AVAILABLE].
             */
            fun valuesOf(codes: List<String?>?): List<Affordance> =
                (codes ?: emptyList()).mapNotNull { code ->
                    entries.firstOrNull { it.code == code }
                }
        }
    }
}
