/*
 * Gets write-off widget data through a Ktor GET whose URL the provider sets for the WriteOff
 * widget type, and reads the response body as the model.
 */
package ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.widget

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import ru.x5.dalnetra.reporting.data.common.WidgetType
import ru.x5.dalnetra.reporting.data.common.WidgetUrlProvider
import ru.x5.dalnetra.reporting.data.common.extensions.setWidgetUrl

internal class WriteOffApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val urlProvider: WidgetUrlProvider,
) : WriteOffApi {

    override suspend fun getWriteOff(): WriteOffApiModel {
        // body() infers WriteOffApiModel from the return type.
        return backendHttpPrivateApiClient.get {
            setWidgetUrl(urlProvider, WidgetType.WriteOff)
        }.body()
    }
}
