/*
 * Implements the configuration calls with a Ktor HttpClient. One is a GET on the config endpoint,
 * decoded into ConfigurationResponse. The other is a POST sending the device id as JSON.
 */
package ru.x5.dalnetra.aura.features.configuration.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import ru.x5.dalnetra.aura.features.configuration.data.api.model.ConfigurationResponse

internal class ConfigurationApiImpl(
    private val unaPrivateHttpClient: HttpClient,
) : ConfigurationApi {

    override suspend fun getConfiguration(): ConfigurationResponse {
        return unaPrivateHttpClient.get("api/config/") {
            // Fixed query parameter, so the request goes out as api/config/?api_version=5.
            parameter("api_version", "5")
        }.body()
    }

    override suspend fun registerDevice(deviceId: String) {
        unaPrivateHttpClient.post("api/employee-devices/register/") {
            // Body is a one-field JSON object, e.g. {"device_id":"abc"}; the response body is not
            // read.
            setBody(JsonObject(mapOf("device_id" to JsonPrimitive(deviceId))))
        }
    }
}
