/*
 * Sends a GET request through the private backend HTTP client for a store's TS5 2PI widget data
 * and deserializes the body into TwoPiTS5Response.
 */
package ru.x5.dalnetra.reporting.data.ts5.twoPI.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.ts5.twoPI.widget.model.TwoPiTS5Response

class TwoPiTS5ApiImpl(
	private val backendHttpPrivateApiClient: HttpClient,
	private val appConfig: AppConfig
) : TwoPiTS5Api {

	override suspend fun getResponse(sapCode: String): TwoPiTS5Response =
		backendHttpPrivateApiClient.get {
			url {
				// The analytics base segment comes from the environment config read on each
				// request, followed by store, the SAP code and 2pi.
				appendPathSegments("/${getDtwtAnalyticsPath()}/store/")
				appendPathSegments(sapCode)
				appendPathSegments("2pi/")
			}
		}.body()

	private fun getDtwtAnalyticsPath(): String {
		val env = appConfig.environment.value
		return env.values.dtwtAnalyticsPath
	}

}
