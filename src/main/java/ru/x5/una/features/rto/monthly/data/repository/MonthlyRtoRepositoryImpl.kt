/*
 * Requests the monthly dashboard figures for the currently selected store from the backend over
 * HTTP and reduces the response to the domain model. The store's SAP code, read from the store
 * info provider at call time, becomes part of the request path.
 */
package ru.x5.una.features.rto.monthly.data.repository

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.features.rto.monthly.data.api.model.MonthlyRtoResponse
import ru.x5.una.kmp.features.analytics.rto.monthly.domain.model.MonthlyRto
import ru.x5.una.kmp.features.analytics.rto.monthly.domain.repository.MonthlyRtoRepository
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider

class MonthlyRtoRepositoryImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val storeInfoProvider: StoreInfoProvider
) : MonthlyRtoRepository {

    /**
     * Runs on the IO dispatcher; the caller suspends until the response body has been parsed.
     */
    override suspend fun getMonthlyRto(): MonthlyRto = withContext(Dispatchers.IO) {
        backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("digital-assistant/api/stores")
                // Requires the provider to already hold store info; a null result throws
                // NullPointerException while the URL is being built.
                appendPathSegments(storeInfoProvider.get()!!.selectedStore.sapCode)
                appendPathSegments("rto/dashboard/")
            }
        }.body<MonthlyRtoResponse>().let {
            // Only predictSum and goal are carried into MonthlyRto, passed positionally in that
            // order.
            MonthlyRto(
                it.predictSum,
                it.goal
            )
        }
    }
}
