/*
 * Models the OMS error body as three optional text fields, plus a field-error entry that
 * errorDescription or message may hold as a JSON list.
 */
package ru.x5.dalnetra.features.fivePost.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Формат ошибки OMS / пакомата. */
@Serializable
data class FivePostOmsErrorBody(
    @SerialName("errorDescription") val errorDescription: String? = null,
    @SerialName("message") val message: String? = null,
    @SerialName("detail") val detail: String? = null,
) {
    @Serializable
    data class RequestParamError(
        @SerialName("name") val name: String? = null,
        @SerialName("message") val message: String? = null,
    )
}
