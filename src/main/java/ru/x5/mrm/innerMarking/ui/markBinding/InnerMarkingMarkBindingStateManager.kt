/*
 * Holds the mark-binding screen's UI state and replaces it with a modified copy on every change,
 * returning the new value so the caller can publish it. update maps a domain receipt position into
 * its UI model and sets the scan and date-recalculation flags, leaving any error texts in place.
 * error sets the three error texts and keeps the position and flags. The string properties read
 * localized texts from resource ids for callers composing messages.
 */
package ru.x5.mrm.innerMarking.ui.markBinding

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.innerMarking.domain.model.InnerMarkingReceiptPosition
import ru.x5.mrm.innerMarking.ui.markBinding.model.InnerMarkingMarkBindingUIState
import ru.x5.mrm.innerMarking.ui.model.mapper.UiInnerMarkingReceiptPositionMapper
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class InnerMarkingMarkBindingStateManager(
    resourceDelegate: ResourceDelegate,
) : BaseStateManager<InnerMarkingMarkBindingUIState>() {

    /**
     * Starts from the data class defaults: no position, scanning off, date recalculation on and no
     * errors.
     */
    override var state: InnerMarkingMarkBindingUIState = InnerMarkingMarkBindingUIState()

    /**
     * None of these strings is read inside this class; they are public so callers can build
     * messages from them.
     */
    val error by resourceDelegate.lazyString(R.string.error)
    val notStampScanned by resourceDelegate.lazyString(R.string.not_stamp_scanned)
    val point by resourceDelegate.lazyString(R.string.sign_point)
    val scanStickedMark by resourceDelegate.lazyString(R.string.scan_sticked_mark)
    val specify by resourceDelegate.lazyString(R.string.specify)
    val invalidExpirationDateWasEnteredCannotMarkProduct by resourceDelegate.lazyString(R.string.invalid_expiration_date_was_entered_cannot_mark_product)
    val productionCanNotBeLaterThanExpiration by resourceDelegate.lazyString(R.string.production_can_not_be_later_than_expiration)
    val canNotBeInFuture by resourceDelegate.lazyString(R.string.can_not_be_in_future)

    fun update(
        position: InnerMarkingReceiptPosition,
        isEnableDateRecalculation: Boolean,
        isScanAvailable: Boolean = false
    ): InnerMarkingMarkBindingUIState {

        state = state.copy(
            position = UiInnerMarkingReceiptPositionMapper.invoke(position),
            isScanAvailable = isScanAvailable,
            isEnableDateRecalculation = isEnableDateRecalculation,
        )

        return state
    }

    fun error(
        allFieldsErrorText: String?,
        productionDateErrorText: String?,
        expirationDateErrorText: String?
    ): InnerMarkingMarkBindingUIState {
        // A null argument clears that field's error, so error(null, null, null) removes every
        // message while keeping the rest of the state.
        state = state.copy(
            allFieldsError = allFieldsErrorText,
            productionDateFieldError = productionDateErrorText,
            expirationDateFieldError = expirationDateErrorText
        )
        return state
    }

}
