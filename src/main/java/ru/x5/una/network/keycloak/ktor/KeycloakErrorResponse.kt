package ru.x5.una.network.keycloak.ktor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response of keycloak with information about error
 */
@Serializable
internal class KeycloakErrorResponse(

    @SerialName("error")
    val errorCode: String?,

    @SerialName("error_description")
    val errorDescription: String?,
)
