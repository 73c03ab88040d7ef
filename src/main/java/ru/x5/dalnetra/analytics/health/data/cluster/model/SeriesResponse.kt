package ru.x5.dalnetra.analytics.health.data.cluster.model

import kotlinx.serialization.Serializable

/**
 * Общая модель данных для получения графиков с сервера
 * @property id идентификатор параметра для получения индикаторов скоринга факторов
 * @property type тип отображения
 * @property data Индивидуальные показатели
 */
@Serializable
data class SeriesResponse<ValuesType>(
    val id: String,
    val type: String,
    val data: List<ValuesType>
)
