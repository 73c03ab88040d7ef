/*
 * Holds one product card's name, PLU, optional photo, and the fact and plan counts for both
 * sale-allowed and sale-prohibited items.
 */
package ru.x5.mrm.digitalMarking.ui.task.common.model

data class UiDigitalMarkingCardData(
    val name: String,
    val plu: String,
    val photoUrl: String?,
    val availableForSaleFact: Int,
    val availableForSalePlan: Int,
    val prohibitedForSaleFact: Int,
    val prohibitedForSalePlan: Int,
)
