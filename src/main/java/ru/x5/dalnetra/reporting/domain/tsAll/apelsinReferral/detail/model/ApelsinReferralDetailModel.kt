package ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.detail.model

/**
 * Модель доменного слоя для детального отчета по реферальной программе "Апельсин".
 */
data class ApelsinReferralDetailModel(
    val data: List<ApelsinReferralDetailItemModel?>?,
)
