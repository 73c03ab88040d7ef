/*
 * Fetches the daily sales dashboard for the selected store and maps it to the domain model. The
 * URL is built from a fixed prefix, the store's SAP code and the dashboard path, and the body is
 * read as RtoDailyResponse.
 */
package ru.x5.una.features.rto.daily.data.repository

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.appendPathSegments
import kotlinx.datetime.toKotlinLocalDateTime
import ru.x5.una.features.rto.daily.data.api.model.RtoDailyResponse
import ru.x5.una.kmp.features.analytics.daily.domain.model.RtoDaily
import ru.x5.una.kmp.features.analytics.daily.domain.repository.RtoDailyRepository
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider
import java.time.ZonedDateTime

class RtoDailyRepositoryImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val storeInfoProvider: StoreInfoProvider,
) : RtoDailyRepository {

    override suspend fun getRtoDaily(): RtoDaily {
        val response = backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("digital-assistant/api/stores", encodeSlash = false)

                // The !! throws if the provider returns null, so the request is never sent without
                // a store code.
                val storeInfo = storeInfoProvider.get()!!
                appendPathSegments(storeInfo.selectedStore.sapCode, encodeSlash = false)

                appendPathSegments("rto-daily/dashboard/", encodeSlash = false)
            }
        }.body<RtoDailyResponse>()

        // updatedAt is parsed as zoned ISO text and its zone dropped, keeping the wall-clock time.
        // Null stays null, and malformed text throws.
        return RtoDaily(
            salesToday = response.salesToday,
            plan = response.plan,
            planImplementation = response.planImplementation,
            updatedAt = response.updatedAt?.let { ZonedDateTime.parse(it) }?.toLocalDateTime()?.toKotlinLocalDateTime(),
        )
    }

}
