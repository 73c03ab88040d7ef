/*
 * Loads losses data for the current store over HTTP. The path is built from the environment's
 * analytics path, the store's SAP code and a fixed lossesMip segment, and the body is decoded into
 * the response type.
 */
package ru.x5.dalnetra.reporting.data.ts5.lossesInterInventoryTS5

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider

internal class LossesInterInventoryTS5ApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val storeProvider: CurrentStoreProvider,
    private val appConfig: AppConfig,

    ) : LossesInterInventoryTS5Api {

    override suspend fun lossesInterInventoryTS5(): LossesInterInventoryTS5Response {
        val path = getDtwtAnalyticsPath()
        val currentStoreSapCode = storeProvider.getCurrentSapCode().toString()

        return backendHttpPrivateApiClient.get {
            url {
                // The order of segments matters: the analytics path and store come first, then the
                // SAP code, with lossesMip last.
                appendPathSegments("/$path/store/")
                appendPathSegments("$currentStoreSapCode")
                appendPathSegments("lossesMip/")
            }
        }.body()
    }


    /**
     * Возвращает путь пользовательской аналитики текущего окружения
     *
     * @return путь пользовательской аналитики
     */
    private fun getDtwtAnalyticsPath(): String {
        // This is read from the environment's current value on each request, so a changed
        // environment changes the path.
        return appConfig.environment.value.values.dtwtAnalyticsPath
    }
}
