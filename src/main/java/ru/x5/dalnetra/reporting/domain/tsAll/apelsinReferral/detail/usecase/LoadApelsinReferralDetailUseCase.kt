/*
 * Loads the Apelsin referral detail report by passing the date range from the load params on to
 * the repository.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.detail.model.ApelsinReferralDetailModel
import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.detail.model.ApelsinReferralLoadParams
import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.detail.repository.ApelsinReferralDetailRepository

/**
 * UseCase для получения детального отчёта по реферальной программе "Апельсин".
 */
class LoadApelsinReferralDetailUseCase(
    val repository: ApelsinReferralDetailRepository,
) {
    suspend operator fun invoke(params: ApelsinReferralLoadParams): ApelsinReferralDetailModel {
        // Only startDt and endDt reach the repository. The page, isDone and pageSize values in
        // params are not used, and null dates are passed on unchanged.
        return repository.getDetail(
            startDt = params.startDt,
            endDt = params.endDt
        )
    }
}
