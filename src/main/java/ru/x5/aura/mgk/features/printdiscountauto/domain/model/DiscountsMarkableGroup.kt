/*
 * Serializable record of a markable group's name, its discount amounts and the count available for
 * print.
 */
package ru.x5.aura.mgk.features.printdiscountauto.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DiscountsMarkableGroup(
    val markableGroupName: String,
    val discountAmounts: List<Int>,
    val availableForPrint: Int
)
