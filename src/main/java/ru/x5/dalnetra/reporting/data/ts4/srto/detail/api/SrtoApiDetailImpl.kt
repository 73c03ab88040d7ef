/*
 * Fetches a store's detail rows with one GET through the injected client, building the path from
 * the store code and adding date filters only when given, then decodes the body as a list.
 */
package ru.x5.dalnetra.reporting.data.ts4.srto.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.reporting.data.ts4.srto.detail.model.SrtoDetailResponse

internal class SrtoApiDetailImpl(
    private val backendHttpPrivateApiClient: HttpClient,
) : SrtoApiDetail {

    override suspend fun getSrtoDetail(
        sapCode: String,
        dateFrom: LocalDate?,
        dateTo: LocalDate?
    ): List<SrtoDetailResponse> =
        backendHttpPrivateApiClient.get {
            url {
                // The final empty segment makes the path end with a slash.
                appendPathSegments(
                    "digital-assistant",
                    "api",
                    "stores",
                    sapCode,
                    "rto-avg",
                    ""
                )

                // A null date adds no parameter, and a set one is sent in ISO form.
                dateFrom?.let { parameters.append("date_from", it.toString()) }
                dateTo?.let { parameters.append("date_to", it.toString()) }
            }
        }.body()
}
