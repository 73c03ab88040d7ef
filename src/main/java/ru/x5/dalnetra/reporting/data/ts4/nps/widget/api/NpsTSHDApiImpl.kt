/*
 * Requests one store's NPS widget with a GET whose path puts the SAP code between fixed segments,
 * then deserializes the body into NpsTSHDResponse.
 */
package ru.x5.dalnetra.reporting.data.ts4.nps.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.ts4.nps.widget.model.NpsTSHDResponse

/**
 * EN: API implementation for NPS TSHD dashboard.
 * RU: Реализация API для дашборда НПС ТСУД.
 */
class NpsTSHDApiImpl(
    private val httpClient: HttpClient
) : NpsTSHDApi {

    override suspend fun getWidget(sapCode: String): NpsTSHDResponse {
        return httpClient.get {
            url {
                // The append order gives aura-dashboards/api-mob/store, then the SAP code, then
                // nps-ts4/widget, under the client's base URL.
                appendPathSegments(URL_PATH)
                appendPathSegments(sapCode)
                appendPathSegments(URL_NPS_TSHD)
            }
        }.body()
    }
}

private const val URL_PATH = "aura-dashboards/api-mob/store"
private const val URL_NPS_TSHD = "nps-ts4/widget/"
