package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

/**
 * A warning about one part of a receipt that the release check returns and the user confirms.
 */
@Serializable
data class ReceiptIndividualWarningResponse(
    val code: String,
    val message: String,
)
