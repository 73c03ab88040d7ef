/*
 * Turns a domain write-off reason into its UI form, copying the code and replacing a null name
 * with an empty string.
 */
package ru.x5.mrm.writeOffGk.ui.model.mapper

import ru.x5.mrm.writeOffGk.domain.model.WriteOffReason
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffReason

object UiWriteOffReasonMapper : (WriteOffReason) -> UiWriteOffReason {
    override fun invoke(reason: WriteOffReason): UiWriteOffReason {
        return UiWriteOffReason(
            code = reason.code,
            name = reason.name.orEmpty(),
        )
    }
}
