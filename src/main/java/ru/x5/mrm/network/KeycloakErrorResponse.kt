/*
 * Describes the JSON error body returned by Keycloak, mapping its error and error_description keys
 * to nullable properties.
 */
package ru.x5.mrm.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class KeycloakErrorResponse(
    /**
     * Код ошибки
     */
    @SerialName("error")
    val errorCode: String?,
    /**
     * Описание ошибки
     */
    @SerialName("error_description")
    val errorDescription: String?
)
