/*
 * Serializable outcome of a price-tag check, one of three constants encoded by name.
 */
package ru.x5.mrm.gk.model.priceCheck

import kotlinx.serialization.Serializable

@Serializable
enum class VerificationStatus {
	PRICE_TAG_CORRECT,
	PRICE_TAG_INCORRECT,
	NOT_FOUND
}
