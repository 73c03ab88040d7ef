/*
 * Card display data; price and print flag default to null.
 */
package ru.x5.mrm.activatedPriceTag.ui.common

data class UiActivatedPriceTagPositionCard(
	val name: String,
	val plu: String,
	val photoUrl: String?,
	val price: Double? = null,
	val isPrinted: Boolean? = null,
)
