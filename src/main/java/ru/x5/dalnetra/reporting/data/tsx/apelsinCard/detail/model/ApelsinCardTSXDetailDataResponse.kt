package ru.x5.dalnetra.reporting.data.tsx.apelsinCard.detail.model

import kotlinx.serialization.Serializable

// Наименование категории расходов
//     data.value - Сумма расходов в категории
//     data.color - Цвет категории для отображения в процентном соотношении
@Serializable
data class ApelsinCardTSXDetailDataResponse(
    val name: String? = null,
    val value: String? = null,
    val color: String? = null
)
