/*
 * Holds the result of one parcel lookup as a serializable value and derives a coarse Type from its
 * order type. Its check methods turn permission flags into expected FivePostException throws, so
 * callers branch by catching them rather than reading the flags.
 */
package ru.x5.mrm.fivepost.data.model

import java.io.Serializable
import ru.x5.una.errors.types.FivePostException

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
    val isShelfUpdatingPossible: Boolean,
) : Serializable {

    enum class Type {
        REGULAR,
        SPECIAL
    }

    enum class State {
        CANCELLED,
        WAITING_RECEIPT,
        RECEIVED,
        BLOCKING_PICK_UP,
        PICKED_UP,
        EXPIRED,
        WITHDRAWN,
        READY_TO_SHIP, // Готов к отправке
        READY_TO_WITHDRAWN, // Готов к забору
        ABSENT,
        PLACED, // Размещен
        SHIPPED_FROM_STORE, // Отправлен со склада
        LOST,
        UNDEFINED // Не определен
    }

    enum class OrderType {
        RETURN, // Возврат
        PICK_UP,
        TRANSIT,
        C2C
    }

    /**
     * Set in the class body, so it is left out of equals, toString and copy parameters, but copy
     * recomputes it from the new orderType; the when covers every OrderType, so a new constant
     * needs a branch here.
     */
    val type = when (orderType) {
        OrderType.PICK_UP,
        OrderType.TRANSIT -> Type.REGULAR
        OrderType.RETURN,
        OrderType.C2C -> Type.SPECIAL
    }

    @Throws(FivePostException.Expected.NeedRedirect::class)
    fun checkRedirection() {
        // Returning normally means redirection is not possible; a throw passes the server message
        // along.
        if (isRedirectionPossible) throw FivePostException.Expected.NeedRedirect(message)
    }

    @Throws(FivePostException.Expected.CanPutInPostamat::class)
    fun checkCanPutInPostamat() {
        if (canPutInPostamat) throw FivePostException.Expected.CanPutInPostamat(message)
    }

    @Throws(FivePostException.Expected.NeedToShowParcelStatusScreen::class)
    fun checkNeedToShowParcelStatusScreen() {
        // Tests the opposite of checkRedirection's condition, so for any status exactly one of
        // these two methods throws.
        if (!isRedirectionPossible) {
            throw FivePostException.Expected.NeedToShowParcelStatusScreen()
        }
    }
}
