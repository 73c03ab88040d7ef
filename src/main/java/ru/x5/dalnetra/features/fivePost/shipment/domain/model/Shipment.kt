/*
 * Shipment data without verification status, classified by a derived type.
 */
package ru.x5.dalnetra.features.fivePost.shipment.domain.model

data class Shipment(

    val announcementId: String?,
    val barcodes: List<String>,
    val clientOrderId: String?,
    val message: String,
    val clientName: String,
    val clientPhone: String,
    val sessionId: String,
    val partnerName: String?,
    val shelfInfo: List<ShelfParcel>,
    val isMultiCode: Boolean,
) {

    /**
     * Computed once at construction, and isMultiCode takes precedence: two shelf entries with
     * isMultiCode false give MULTI_SEAT, while zero or one give SINGLE.
     */
    val type: Type = when {
        isMultiCode -> Type.MULTI_CODE
        shelfInfo.size > 1 -> Type.MULTI_SEAT
        else -> Type.SINGLE
    }

    enum class Type {

        SINGLE,

        MULTI_SEAT,

        MULTI_CODE
    }
}
