/*
 * Immutable screen state; only currentQuantity is always present.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.add.model

data class ActMarkingScanAddUIState(
    val notify: Boolean,
    val productPlu: String?,
    val productName: String?,
    val currentQuantity: Float,
)
