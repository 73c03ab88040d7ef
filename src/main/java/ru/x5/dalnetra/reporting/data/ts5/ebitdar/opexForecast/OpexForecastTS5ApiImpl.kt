/*
 * Fetches a store's opex forecast over HTTP through the injected Ktor client. The path is built
 * from a configured analytics prefix, the SAP code and a fixed "opex-forecast/" suffix, and the
 * body is then deserialized into the response type.
 */
package ru.x5.dalnetra.reporting.data.ts5.ebitdar.opexForecast

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.aura.common.appConfig.AppConfig

internal class OpexForecastTS5ApiImpl(
	private val backendHttpPrivateApiClient: HttpClient,
	private val appConfig: AppConfig
) : OpexForecastTS5Api {

	override suspend fun getResponce(sapCode: String): OpexForecastTS5Response {
		val dtwtAnalyticsPath = getDtwtAnalyticsPath()
		val response: HttpResponse = backendHttpPrivateApiClient.get {
			url {
				appendPathSegments("/$dtwtAnalyticsPath/store/")
				appendPathSegments(sapCode)
				appendPathSegments("opex-forecast/")
			}
		}
		// Deserializes the body with the converters installed on the client, so a body that fails
		// to parse throws here.
		return response.body()
	}

	private fun getDtwtAnalyticsPath(): String {
		// The prefix is read again on each request, so a change of environment affects the next
		// call.
		return appConfig.environment.value.values.dtwtAnalyticsPath
	}
}
