/*
 * Declares the source that supplies the apelsin referral widget model to its use case.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.widget.repository

import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.widget.model.ApelsinReferralModel

interface ApelsinReferralWidgetRepository {
    suspend fun getWidget(): ApelsinReferralModel
}
