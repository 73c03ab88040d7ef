/*
 * Fetches the cashbox promo response for the current store with a Ktor GET request. Each call
 * reads the analytics path from the current environment config, gets the store's SAP code, builds
 * the request path from them and deserializes the body into PromoTS5Response.
 */
package ru.x5.dalnetra.reporting.data.ts5.promoTS5

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider

class PromoTS5ApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val storeProvider: CurrentStoreProvider,
    private val appConfig: AppConfig
) : PromoTS5Api {

    /**
     * A getter rather than a stored value, so each access reflects the environment selected at
     * that moment.
     */
    private val dtwtAnalyticsPath get() = appConfig.environment.value.values.dtwtAnalyticsPath

    override suspend fun getResponse(): PromoTS5Response {
        val analyticsPath = dtwtAnalyticsPath
        val responseBody: PromoTS5Response =
            backendHttpPrivateApiClient.get {
                // The store code is fetched before the URL block, which cannot suspend
                val sapCode = storeProvider.getCurrentSapCode().toString()
                // Segments are appended in this order: the analytics path followed by store, then
                // the SAP code, then cashboxPromo.
                url {
                    appendPathSegments("/$analyticsPath/store/")
                    appendPathSegments(sapCode)
                    appendPathSegments("cashboxPromo/")
                }
            }.body()

        return responseBody
    }
}
