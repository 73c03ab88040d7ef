package ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.detail.repository

import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.detail.model.ApelsinReferralDetailModel

/**
 * Контракт репозитория доменного слоя для детального отчёта по реферальной программе "Апельсин".
 */
interface ApelsinReferralDetailRepository {
    /**
     * Either date may be null; the returned data list is nullable too.
     */
    suspend fun getDetail(startDt: String?, endDt: String?): ApelsinReferralDetailModel
}
