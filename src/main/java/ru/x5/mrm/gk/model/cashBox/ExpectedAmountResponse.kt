/*
 * Carries an expected amount for an id, with an optional denomination breakdown.
 */
package ru.x5.mrm.gk.model.cashBox

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The breakdown is read from the JSON key expectedDenominationAmount and may be null.
 */
@Serializable
class ExpectedAmountResponse(
    val id: String,
    val expectedAmount: Double,
    @SerialName("expectedDenominationAmount")
    val quantity: DenominationAmountResponse?
)
