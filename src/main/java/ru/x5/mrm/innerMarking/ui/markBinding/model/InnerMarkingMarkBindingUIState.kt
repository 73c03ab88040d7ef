/*
 * Immutable snapshot of the mark-binding screen that the state manager replaces with copies; each
 * error field holds display text, and null means no error.
 */
package ru.x5.mrm.innerMarking.ui.markBinding.model

import ru.x5.mrm.innerMarking.ui.model.UiInnerMarkingReceiptPosition

data class InnerMarkingMarkBindingUIState(
    val position: UiInnerMarkingReceiptPosition? = null,
    val isScanAvailable: Boolean = false,
    val isEnableDateRecalculation: Boolean = true,
    val expirationDateFieldError: String? = null,
    val productionDateFieldError: String? = null,
    val allFieldsError: String? = null
)
