package ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.detail.model

/**
 * Доменная модель элемента детального отчёта по реферальной программе "Апельсин".
 */
data class ApelsinReferralDetailItemModel(
    val status: String?,
    val valueN: Double?,
    val value: String?
)
