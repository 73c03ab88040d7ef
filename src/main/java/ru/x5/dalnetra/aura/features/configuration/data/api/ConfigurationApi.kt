/*
 * Declares two suspending network calls: fetching the configuration and registering a device
 * identifier.
 */
package ru.x5.dalnetra.aura.features.configuration.data.api

import ru.x5.dalnetra.aura.features.configuration.data.api.model.ConfigurationResponse

interface ConfigurationApi {
    suspend fun getConfiguration(): ConfigurationResponse
    suspend fun registerDevice(deviceId: String)
}
