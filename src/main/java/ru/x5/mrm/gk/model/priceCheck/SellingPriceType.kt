/*
 * Serializable set of five selling-price kinds, encoded by constant name by default.
 */
package ru.x5.mrm.gk.model.priceCheck

import kotlinx.serialization.Serializable

@Serializable
enum class SellingPriceType {
	CARD,
	MULTIPACK,
	IN_MULTIPACK,
	BF_PS,
	PROMO
}
