package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model

/**
 * UI-модель категории для отображения в таблице.
 *
 * @property rto Значение RTO
 * @property rtoShare Доля RTO
 * @property name Название категории
 */
data class RtoDailyCategoryUi(
    val rto: String,
    val rtoShare: String,
    val name: String,
)
