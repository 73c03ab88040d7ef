/*
 * Lists recipient capabilities and parses their codes case-insensitively, returning null for null
 * or unrecognized codes.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.recipient

enum class RecipientAffordance {
    CREATE_SHIPMENT_REQUEST,
    INCOMINGS_AVAILABLE_FOR_RETURN_BY_UCD,
    CONTRACT_IS_EXIST_FOR_RETURN_RECYCLABLE_ITEMS;

    companion object{
        fun of(code: String?): RecipientAffordance? {
            if (code == null) {
                return null
            }

            // Codes may use dashes instead of underscores
            values().forEach {
                // Dashes become underscores before comparing, so "create-shipment-request" matches
                // CREATE_SHIPMENT_REQUEST.
                if (code.replace("-", "_").uppercase() == it.name.uppercase()) {
                    return it
                }
            }

            // Unlike the other recipient enums, this one has no UNKNOWN fallback.
            return null
        }
    }
}
