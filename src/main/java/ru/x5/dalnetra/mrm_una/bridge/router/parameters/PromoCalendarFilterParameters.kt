/*
 * Holds the promo calendar filter: a date range, category and promo type ids, and screen and child
 * price flags.
 */
package ru.x5.dalnetra.mrm_una.bridge.router.parameters

import kotlinx.datetime.LocalDate

class PromoCalendarFilterParameters(
    val isFirstScreen: Boolean,
    val dateFrom: LocalDate?,
    val dateEnd: LocalDate?,
    val categories: List<Int>,
    val promoTypes: List<Int>,
    val showChildPrice: Boolean,
) {
    /**
     * isFirstScreen and showChildPrice are ignored here, so setting these flags alone never makes
     * the filter non-empty.
     */
    fun isEmpty(): Boolean =
        dateFrom == null && dateEnd == null && categories.isEmpty() && promoTypes.isEmpty()
}
