/*
 * Holds one parcel's status as an immutable data class, with nested enums for its lifecycle state,
 * its order kind and a regular/special category derived from that kind. The category is computed
 * once, when the object is built. The two check methods turn permission flags into exceptions that
 * carry the status message, so callers use them as guards that stop the normal flow.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.model

import ru.x5.dalnetra.features.fivePost.common.UnaMigrationFivePostException

data class Status(
    val id: String,
    val barcode: String,
    val scanId: String,
    val clientOrderId: String?,
    val contractorName: String?,
    val state: State,
    val localizedStatus: String,
    val message: String,
    val isRedirectionPossible: Boolean,
    val isReceivingPossible: Boolean,
    val canPutInPostamat: Boolean,
    val isMultiParcel: Boolean?,
    val shelfNo: String?,
    val localizedPointType: String,
    val expireName: String?,
    val expireDate: String?,
    val additionalName: String?,
    val additionalDate: String?,
    val withdrawDate: String?,
    val shipmentDate: String?,
    val needPrintBarcode: Boolean,
    val orderType: OrderType,
    val isShelfUpdatingPossible: Boolean
) {
    enum class State {
        CANCELLED,
        WAITING_RECEIPT,
        RECEIVED,
        BLOCKING_PICK_UP,
        PICKED_UP,
        EXPIRED,
        WITHDRAWN,
        READY_TO_SHIP,
        READY_TO_WITHDRAWN,
        ABSENT,
        PLACED,
        SHIPPED_FROM_STORE,
        LOST,
        UNDEFINED
    }

    enum class OrderType {
        RETURN,
        PICK_UP,
        TRANSIT,
        C2C
    }

    enum class Type {
        REGULAR,
        SPECIAL
    }

    // Returns and C2C orders are handled as special, the rest as regular.
    val type: Type = when (orderType) {
        // The when has no else branch, so adding an OrderType value will not compile until it is
        // mapped here.
        OrderType.PICK_UP, OrderType.TRANSIT -> Type.REGULAR
        OrderType.RETURN, OrderType.C2C -> Type.SPECIAL
    }

    @Throws(UnaMigrationFivePostException.NeedRedirect::class)
    fun checkRedirection() {
        // Throws when redirection is possible, not when it is missing; otherwise it returns
        // without effect.
        if (isRedirectionPossible) throw UnaMigrationFivePostException.NeedRedirect(message)
    }

    @Throws(UnaMigrationFivePostException.CanPutInPostamat::class)
    fun checkCanPutInPostamat() {
        // Same pattern: a true flag raises the exception, and a false flag lets the caller
        // continue.
        if (canPutInPostamat) throw UnaMigrationFivePostException.CanPutInPostamat(message)
    }
}
