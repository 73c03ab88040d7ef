/*
 * Holds fixed string identifiers for the reject sheet's elements, each prefixed "IcqRejectSheet_";
 * reason rows get per-id identifiers built at call time.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail.locators

internal object IcqRejectSheetLocators {

    const val SHEET = "IcqRejectSheet_Sheet"

    const val TITLE = "IcqRejectSheet_Title"

    const val SUBTITLE = "IcqRejectSheet_Subtitle"

    const val REASONS_LIST = "IcqRejectSheet_ReasonsList"

    /**
     * Each reason id makes its own identifier, e.g. "7" gives "IcqRejectSheet_Reason_7", so
     * duplicate ids would collide.
     */
    fun reason(reasonId: String) = "IcqRejectSheet_Reason_$reasonId"

    const val FOOTER = "IcqRejectSheet_Footer"

    const val TEXT_FIELD = "IcqRejectSheet_TextField"

    const val SCROLL_CONTENT = "IcqRejectSheet_ScrollContent"

    const val CONFIRM_BUTTON = "IcqRejectSheet_ConfirmButton"

    const val CANCEL_BUTTON = "IcqRejectSheet_CancelButton"

    const val CONFIRM_PROGRESS = "IcqRejectSheet_ConfirmProgress"
}
