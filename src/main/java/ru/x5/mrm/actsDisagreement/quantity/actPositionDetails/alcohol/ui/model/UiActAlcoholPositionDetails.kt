/*
 * Holds the display values for one alcohol act position. Every field has a default, so
 * UiActAlcoholPositionDetails() yields an empty state with the unit set to ProductUnit.ST and both
 * flags false.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui.model

import java.time.LocalDateTime

import ru.x5.mrm.core.model.ProductUnit

data class UiActAlcoholPositionDetails(

    val alreadyCounted: Float? = null,
    val countInDoc: Float? = null,
    val photo: String? = null,
    val name: String? = null,
    val plu: String? = null,
    val date: LocalDateTime? = null,
    val isExpirationDateWithTime: Boolean = false,
    val isEntrusted: Boolean? = null,
    val unit: ProductUnit = ProductUnit.ST,
    val isExpirationDateError: Boolean = false,
    val counterSet: Int? = null,
    val currentCounterSet: Int? = null
)
