/*
 * Kotlinx-serializable response that wraps a list of group positions.
 */
package ru.x5.aura.mgk.features.printdiscountauto.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class DiscountsMarkableGroupsResponse(
    val discountsMarkableGroups: List<DiscountsMarkableGroupsPosition>,
) {

    /**
     * Each position pairs a group name with its discount amounts and an integer count available
     * for printing.
     */
    @Serializable
    data class DiscountsMarkableGroupsPosition(
        val markableGroupName: String,
        val discountAmounts: List<Int>,
        val availableForPrint: Int,
    )
}
