/*
 * Recipient value keyed by a required id; its flags are nullable Booleans, so null stays distinct
 * from false.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model

data class UiRecipient(
    val id: String,
    val name: String? = null,
    val type: Type? = null,
    val isInternal: Boolean? = null,
    val isRecyclable: Boolean? = null,
    val returnsNotPermitted: Boolean? = null
) {
    enum class Type {
        EXTERNAL, INTERNAL_DC, INTERNAL_BETWEEN_SHOPS
    }
}
