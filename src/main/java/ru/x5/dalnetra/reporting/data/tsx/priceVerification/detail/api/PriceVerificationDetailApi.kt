/*
 * Declares the suspending backend calls for a store's price-tag verification: a weekly summary for
 * the store given by its SAP code, and the category list for one week with optional ordering.
 */
package ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.api

import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.model.PriceVerificationDetailResponse
import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.model.PriceVerificationDetailWeekResponse

interface PriceVerificationDetailApi {

    suspend fun getPriceVerificationDetail(
        sapCode: String
    ): PriceVerificationDetailResponse

    suspend fun getPriceVerificationDetailCategories(
        sapCode: String,
        weekNumber: Int,
        ordering: String?
    ): List<PriceVerificationDetailWeekResponse>
}
