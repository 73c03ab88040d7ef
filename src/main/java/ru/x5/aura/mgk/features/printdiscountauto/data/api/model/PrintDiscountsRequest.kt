/*
 * Kotlinx-serializable request that pairs a discount amount and a count with a printer name.
 */
package ru.x5.aura.mgk.features.printdiscountauto.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class PrintDiscountsRequest(
    val discountAmount: Int,
    val amount: Int,
    val printer: String,
)
