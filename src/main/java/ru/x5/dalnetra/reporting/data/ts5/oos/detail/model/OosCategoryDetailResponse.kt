package ru.x5.dalnetra.reporting.data.ts5.oos.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Полный ответ эндпоинта.
 *
 * JSON имеет вид:
 * {
 *   "result": { ... }
 * }
 */
@Serializable
data class OosCategoryDetailResponse(
    @SerialName("result")
    val result: OosCategoryDetailResultResponse? = null
)
