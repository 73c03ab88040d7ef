/*
 * Immutable screen state: product, quantity focus request, and per-field errors where null means
 * none.
 */
package ru.x5.mrm.manufacture.ui.detail.model

data class ManufactureDetailUIState(
    val product: UiProduct? = null,
    val focusQuantityField: Boolean = false,
    val quantityError: String? = null,
    val sentToStoreDateTimeError: String? = null,
    val productionDateTimeError: String? = null,
)
