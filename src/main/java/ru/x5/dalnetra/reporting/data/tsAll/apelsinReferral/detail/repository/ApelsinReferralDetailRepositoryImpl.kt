/*
 * Fetches the referral detail for the current user by taking the primary person number from the
 * user provider, passing it with the date range to the API, and mapping the response to the domain
 * model.
 */
package ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.detail.repository

import ru.x5.dalnetra.reporting.data.common.UserInfoProvider
import ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.detail.api.ApelsinReferralDetailApi
import ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.detail.model.ApelsinReferralDetailModel
import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.detail.repository.ApelsinReferralDetailRepository

internal class ApelsinReferralDetailRepositoryImpl(
    val api: ApelsinReferralDetailApi,
    private val user: UserInfoProvider,
) : ApelsinReferralDetailRepository {

    /**
     * Both dates are forwarded unchanged, so null bounds reach the API as null.
     */
    override suspend fun getDetail(
        startDt: String?,
        endDt: String?,
    ): ApelsinReferralDetailModel =
        api.getDetail(user.getPrimaryPersonNumber().toString(), startDt, endDt).toDomain()
}
