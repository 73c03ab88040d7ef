package ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.detail.model

/**
 * UseCase-параметры для загрузки детального отчёта по реферальной программе "Апельсин".
 */
data class ApelsinReferralLoadParams(
    val page: Int = 1,
    val isDone: Boolean = false,
    val pageSize: Int? = null,
    val startDt: String? = null,
    val endDt: String? = null,
)
