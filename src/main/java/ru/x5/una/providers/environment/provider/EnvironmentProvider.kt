/*
 * Defines how callers read the current Environment, change each setting it is built from, and
 * clear those settings.
 */
package ru.x5.una.providers.environment.provider

import ru.x5.una.providers.environment.model.Environment

interface EnvironmentProvider {
    fun setKeycloakUrl(url: String)
    fun setKeycloakType(type: String)
    fun setType(type: String)
    fun setBackendUrl(url: String)
    fun setGkUrl(url: String?)
    fun clear()
    fun clearGkUrl()
    val environment: Environment

}
