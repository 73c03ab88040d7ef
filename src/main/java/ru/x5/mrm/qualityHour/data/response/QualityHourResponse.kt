package ru.x5.mrm.qualityHour.data.response

import kotlinx.serialization.Serializable

/**
 * Paging fields may be null; a missing results key fails decoding.
 */
@Suppress("kotlin:S1133")
@Deprecated("Legacy")
@Serializable
class QualityHourResponse(
    val count: Int?, // количество всех элементов
    val next: String?, // ссылка на следующую страничку
    val previous: String?, // ссылка на предыдущую странчку
    val results: List<QualityHourItemResponse>, // массив из полученных
)
