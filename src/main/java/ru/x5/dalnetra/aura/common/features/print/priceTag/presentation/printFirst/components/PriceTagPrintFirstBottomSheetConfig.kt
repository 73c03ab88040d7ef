/*
 * Serializable holder of a standard count and a promo count for the print-first sheet.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.printFirst.components

import kotlinx.serialization.Serializable

@Serializable
public class PriceTagPrintFirstBottomSheetConfig(
    public val standardCount: Int,
    public val promoCount: Int,
)
