/*
 * Declares suspending reads for the detail report, one for the weeks model and one for the row
 * table of a given week.
 */
package ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.repository

import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.model.PriceVerificationDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.model.PriceVerificationDetailSort
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.model.PriceVerificationDetailTableModel

interface PriceVerificationDetailRepository {

    /**
     * Both methods suspend, so callers need a coroutine or another suspend function.
     */
    suspend fun getPriceVerificationDetailWeeks(): PriceVerificationDetailModel
    /**
     * The sort is nullable, so a call may pass only the week number's rows request.
     */
    suspend fun getPriceVerificationDetailCategories(
        weekNumber: Int,
        sort: PriceVerificationDetailSort?
    ): PriceVerificationDetailTableModel
}
