/*
 * Sealed set of user events for the act details edit screen. They run from the initial Load
 * through field edits, picker results and button presses to GkAuthSuccess.
 */
package ru.x5.mrm.actsDisagreement.quality.detailsEdit.model

import java.util.Date

/**
 * UI-события экрана редактирования доп. данных акта
 */
sealed class ActDisagreementDetailsEditUIEvent {
    /**
     * Carries actId before invoiceId, the opposite order to OpenDefects, so keep the named
     * arguments straight.
     */
    class Load(val actId: Long, val invoiceId: Long) : ActDisagreementDetailsEditUIEvent()

    /**
     * value is nullable, so a field may report null instead of text. inputTextId is a String, the
     * same type that ActDisagreementDetailsEditInput.of accepts.
     */
    class ChangeText(
        val inputTextId: String,
        val value: String?
    ) : ActDisagreementDetailsEditUIEvent()

    class OpenExtraData(
        val itemId: String
    ) : ActDisagreementDetailsEditUIEvent()

    class DateSelected(
        val itemId: String,
        val date: Date
    ) : ActDisagreementDetailsEditUIEvent()

    /**
     * hour and minute are plain Ints with no range check here.
     */
    class TimeSelected(
        val itemId: String,
        val hour: Int,
        val minute: Int
    ) : ActDisagreementDetailsEditUIEvent()

    object OnBackPressed : ActDisagreementDetailsEditUIEvent()

    object DefectsCardClick : ActDisagreementDetailsEditUIEvent()

    object Save : ActDisagreementDetailsEditUIEvent()

    object Send : ActDisagreementDetailsEditUIEvent()

    object GkAuthSuccess : ActDisagreementDetailsEditUIEvent()
}
