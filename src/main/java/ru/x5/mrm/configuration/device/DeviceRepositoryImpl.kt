/*
 * Registers the device with the backend by posting a JSON body with the identifier read from the
 * device info provider. The request runs on the IO dispatcher, and the response is not read or
 * returned.
 */
package ru.x5.mrm.configuration.device

import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import ru.x5.una.providers.device.provider.DeviceInfoProvider

internal class DeviceRepositoryImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val deviceInfoProvider: DeviceInfoProvider,
) : DeviceRepository {

    companion object {
        private const val deviceIdUrl = "api/employee-devices/register/"
    }

    override suspend fun registerDevice() {
        // Shifts the network call off the caller's dispatcher.
        withContext(Dispatchers.IO) {
            backendHttpPrivateApiClient.post(deviceIdUrl) {
                // The body is a one-key object whose device_id holds manufacturerModelDeviceId.
                setBody(
                    JsonObject(
                        mapOf("device_id" to JsonPrimitive(deviceInfoProvider.manufacturerModelDeviceId))
                    )
                )
                header(
                    "x-device-id", ""
                )
            }
        }
    }
}
