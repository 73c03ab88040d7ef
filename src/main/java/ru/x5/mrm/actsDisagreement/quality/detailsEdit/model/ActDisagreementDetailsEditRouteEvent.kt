/*
 * Sealed set of route events for the act details edit screen. Each subtype carries only the data
 * its destination needs, and cases without data are singleton objects.
 */
package ru.x5.mrm.actsDisagreement.quality.detailsEdit.model

import java.util.Date

sealed class ActDisagreementDetailsEditRouteEvent {
    /**
     * itemId has the same role as in DateSelected, so a picked date can be tied back to its item.
     * The act's initial date is passed alongside the currently set date.
     */
    class ShowDatePicker(
        val itemId: String,
        val actInitialDate: Date,
        val date: Date
    ) : ActDisagreementDetailsEditRouteEvent()

    /**
     * Opens with hour and minute preset; itemId pairs with TimeSelected.
     */
    class ShowTimePicker(
        val itemId: String,
        val hour: Int,
        val minute: Int
    ) : ActDisagreementDetailsEditRouteEvent()

    class Message(val message: String) : ActDisagreementDetailsEditRouteEvent()

    object SaveSuccess : ActDisagreementDetailsEditRouteEvent()

    object SendSuccess : ActDisagreementDetailsEditRouteEvent()

    object ShowSendErrorMessage : ActDisagreementDetailsEditRouteEvent()

    object Finish : ActDisagreementDetailsEditRouteEvent()

    object ConfirmOnFinish : ActDisagreementDetailsEditRouteEvent()

    /**
     * Takes invoiceId first, the opposite order to Load.
     */
    class OpenDefects(val invoiceId: Long, val actId: Long) : ActDisagreementDetailsEditRouteEvent()

    object Login : ActDisagreementDetailsEditRouteEvent()
}
