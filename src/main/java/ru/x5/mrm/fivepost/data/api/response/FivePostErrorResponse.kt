/*
 * Deserializes an API error body and builds a display message from it. The message comes from a
 * parsed list of per-field errors when possible, and from the raw message text when parsing fails.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

@Serializable
class FivePostErrorResponse(
    @SerialName("errorCode") val reasonCode: String?,
    @SerialName("message") val errorMessage: String?,
    @SerialName("errorDescription") val alternateErrorMessage: String?, //error list formatted as json string
) {
    @Serializable
    class RequestParamError(
        @SerialName("name") val name: String?,
        @SerialName("message") val description: String?,
    )

    /**
     * Only the first non-null of alternateErrorMessage and errorMessage is parsed. Each list entry
     * becomes one phrase, and the phrases are joined with ", ". If both fields are null, the
     * result is null.
     */
    fun getMessage(json: Json): String? {
        return runCatching {
            (alternateErrorMessage ?: errorMessage)
            ?.let {
                json.decodeFromString(
                    ListSerializer(RequestParamError.serializer()),
                    it,
                )
            }?.joinToString(transform = { "Поле '${it.name}' ${it.description}" })
        }.getOrElse {
            // Any decoding failure ends here and returns the raw text, with errorMessage tried
            // first.
            errorMessage ?: alternateErrorMessage
        }
    }
}
