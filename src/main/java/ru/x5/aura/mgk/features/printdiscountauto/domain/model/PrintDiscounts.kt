/*
 * Serializable record holding a discount amount, an amount and a printer given as a string.
 */
package ru.x5.aura.mgk.features.printdiscountauto.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PrintDiscounts(
    val discountAmount: Int,
    val amount: Int,
    val printer: String
)
