/*
 * Fetches the referral widget for the current user. It reads the user's primary person number,
 * passes it to the API as a string, and maps the API response into the domain model.
 */
package ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.widget.repository

import ru.x5.dalnetra.reporting.data.common.UserInfoProvider
import ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.widget.api.ApelsinReferralApi
import ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.widget.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.widget.model.ApelsinReferralModel
import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.widget.repository.ApelsinReferralWidgetRepository

class ApelsinReferralWidgetRepositoryImpl(
    val api: ApelsinReferralApi,
    private val user: UserInfoProvider
) : ApelsinReferralWidgetRepository {
    override suspend fun getWidget(): ApelsinReferralModel {
        // The number is read on each call, so every request uses the user's number at that moment.
        val primaryPersonNumber = user.getPrimaryPersonNumber().toString()
        return api.getWidget(primaryPersonNumber).toDomain()
    }
}
