/*
 * Pairs an RSL calculation state with an optional message, corrected quantity and RSL data.
 */
package ru.x5.mrm.acceptance.domain.acceptance

class RSLStatus(
    val calculationState: RSLState,
    val message: String?,
    val newCorrectedQuantity: Float?,
    val rslData: RslData?,
)
