/*
 * Fetches the happiness index of the currently selected store over HTTP and maps it to the domain
 * model. The path is built from fixed segments around the store's SAP code, the JSON body is
 * decoded into the response class, and the timestamp string becomes a local date-time.
 */
package ru.x5.una.features.statistics.happinessIndex.data.repository

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.features.statistics.happinessIndex.data.api.model.HappinessIndexResponse
import ru.x5.una.features.statistics.happinessIndex.domain.model.HappinessIndex
import ru.x5.una.features.statistics.happinessIndex.domain.repository.HappinessIndexRepository
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider

class HappinessIndexRepositoryImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val storeInfoProvider: StoreInfoProvider
) : HappinessIndexRepository {
    override suspend fun getHappinessIndex(): HappinessIndex = withContext(Dispatchers.IO) {
        val response: HappinessIndexResponse = backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("digital-assistant/api/stores")
                // Throws a NullPointerException if no store info is available, so store info must
                // be provided before this call.
                appendPathSegments(storeInfoProvider.get()!!.selectedStore.sapCode)
                appendPathSegments("happiness-index-dashboard/")
            }
        }.body()

        return@withContext HappinessIndex(
            index = response.happinessIndex,
            updatedAt = response.updatedAt?.run {
                // Parsing needs an offset or zone in the text, such as +03:00, or it throws; the
                // offset is then dropped, keeping the wall-clock time unconverted.
                ZonedDateTime.parse(this).toLocalDateTime()
            }
        )
    }
}
