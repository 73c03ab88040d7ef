/*
 * Holds one deployment's settings: its environment tier, its Keycloak tier and raw address
 * strings. The strings stay private and are parsed into URLs only when a getter is read. Equality
 * and copy compare and carry those raw strings.
 */
package ru.x5.una.providers.environment.model

import java.net.MalformedURLException
import java.net.URI
import java.net.URL

data class Environment constructor(
    val type: EnvironmentType,
    val keycloakType: KeycloakEnvironmentType,
    private val backendUrl: String,
    private val gkUrl: String?,
    private val keycloakUrl: String
) {
    /**
     * Each read parses the string again, and a malformed address throws from this getter.
     */
    @get:JvmName("getBackendUrl")
    val backendURL: URL
        get() = URI.create(backendUrl).toURL()

    // Null when no GK address is configured
    @get:JvmName("getGkUrl")
    @get:Throws(MalformedURLException::class)
    val gkURL: URL?
        get() = gkUrl?.takeIf { it.isNotBlank() }
            ?.let { URI.create(it).toURL() }

    @get:JvmName("getKeycloakUrl")
    val keycloakURL: URL
        get() = URI.create(keycloakUrl).toURL()
}
