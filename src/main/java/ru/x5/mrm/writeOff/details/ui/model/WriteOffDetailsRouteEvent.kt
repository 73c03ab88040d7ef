/*
 * Sealed set of one-shot commands that the write-off details logic sends to the screen to open a
 * dialog or bottom sheet, show a message or finish. Each subtype carries only the texts or values
 * that its target needs.
 */
package ru.x5.mrm.writeOff.details.ui.model

import java.time.LocalDateTime
import ru.x5.mrm.core.model.ShelfLife
import ru.x5.mrm.selectors.single.SingleChoiceBottomSheetNew

sealed class WriteOffDetailsRouteEvent {
    /**
     * stackId is nullable, so a delete dialog can be raised without naming a stack; the two button
     * texts label its positive and negative actions.
     */
    class DeleteStacksDialog(
        val stackId: String?,
        val title: String,
        val message: String,
        val positiveBtnText: String,
        val negativeBtnText: String,
    ) : WriteOffDetailsRouteEvent()

    object EmptyReasonMessage : WriteOffDetailsRouteEvent()

    class Filter(
        val isReason: Boolean,
        val pair: Pair<String, List<SingleChoiceBottomSheetNew.Button>>
    ) : WriteOffDetailsRouteEvent()

    class Finish(
        val isOpenWriteOffListOnBack: Boolean
    ) : WriteOffDetailsRouteEvent()

    /**
     * The shelf-life length, expiration date and shelf life are all nullable, so the sheet can
     * open with none of them set.
     */
    class OpenExpirationDateBottomSheet(
        val stackId: String,
        val productShelfLifeInDays: Int?,
        val expirationDate: LocalDateTime?,
        val shelfLife: ShelfLife?,
    ) : WriteOffDetailsRouteEvent()

    class InvalidQuantityDialog(
        val title: String,
        val message: String,
    ) : WriteOffDetailsRouteEvent()
}
