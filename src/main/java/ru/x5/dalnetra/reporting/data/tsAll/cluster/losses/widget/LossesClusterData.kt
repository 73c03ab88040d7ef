/*
 * Holds one widget payload decoded by kotlinx.serialization, with each property bound to its
 * snake_case JSON key; every field is nullable, so a JSON null leaves that property null.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.widget

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Some property names differ from their keys: period reads month_name and description reads
 * text_1x1, while updatedAt is decoded through InstantAsLocalDateTimeSerializer instead of the
 * default LocalDateTime format.
 */
@Serializable
data class LossesClusterData(
    /** Название цвета */
    @SerialName("main_color")
    val mainColor: String?,

    /** Период */
    @SerialName("month_name")
    val period: String?,

    /** Основной текст */
    @SerialName("primary_text")
    val primaryText: String?,

    /** Вторичный текст */
    @SerialName("secondary_text")
    val secondaryText: String?,

    /** Краткое описание 1x1 */
    @SerialName("text_1x1")
    val description: String?,

    /** Процент выполнения цели */
    @SerialName("goal_pct")
    val goalPct: Double?,

    /** баннер */
    @SerialName("banner")
    val banner: String?,

    /** Время обновления */
    @SerialName("updated_at")
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime?,
)
