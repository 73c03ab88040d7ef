/*
 * Defines a suspend call that loads one employee's referral detail, with optional start and end
 * dates.
 */
package ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.detail.api

import ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.detail.model.ApelsinReferralDetailResponse

interface ApelsinReferralDetailApi {

    suspend fun getDetail(
        employeeNumber: String,
        startDt: String?,
        endDt: String?
    ): ApelsinReferralDetailResponse
}
