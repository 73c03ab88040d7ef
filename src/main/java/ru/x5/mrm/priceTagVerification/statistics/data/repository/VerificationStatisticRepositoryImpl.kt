/*
 * Fetches price-tag verification statistics for the currently selected store over HTTP and maps
 * the reply into VerificationStatisticData. The store's SAP code is placed in the request path,
 * while date and type travel as query parameters. Every counter is copied as-is, except a missing
 * pluTotal, which becomes zero.
 */
package ru.x5.mrm.priceTagVerification.statistics.data.repository

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.appendPathSegments
import java.time.LocalDate
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.priceTagVerification.statistics.data.api.VerificationStatisticsResponse
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider

internal class VerificationStatisticRepositoryImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val storeInfoProvider: StoreInfoProvider,
) : VerificationStatisticRepository {

    override suspend fun load(date: LocalDate?, type: String?): VerificationStatisticData {
        val api = backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("api/stores")
                // The non-null assertion throws if the provider returns null, so store info must
                // be available before load is called.
                appendPathSegments(storeInfoProvider.get()!!.selectedStore.sapCode)
                appendPathSegments("price-tag-verification-stats/")
            }
            // Ktor's parameter appends nothing for a null value, so a null date or type leaves
            // that query parameter out entirely.
            parameter("date", date?.format(DateTimePattern.YYYY_MM_DD))
            parameter("type", type)
        }
        val response = api.body<VerificationStatisticsResponse>()
        return VerificationStatisticData(
            total = response.total,
            pluTotal = response.pluTotal ?: 0,
            wrong = response.wrong,
            correct = response.correct,
            printed = response.printed,
            toPrint = response.toPrint
        )
    }
}
