/*
 * Fetches a store's commodity stock dashboard over HTTP with the injected Ktor client and
 * deserializes the JSON array body into a list of response models. The call suspends until the
 * body is read.
 */
package ru.x5.dalnetra.reporting.data.tsx.goodsStock.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.goodsStock.widget.model.GoodsStockResponse

class GoodsStockApiImpl(private val backendHttpPrivateApiClient: HttpClient) : GoodsStockApi {
	override suspend fun getGoodsStockResponse(sapCode: String): List<GoodsStockResponse> {
		val response = backendHttpPrivateApiClient.get {
			url {
				appendPathSegments("digital-assistant/api/stores")
				// The store code becomes its own path segment, placed between the fixed prefix and
				// the dashboard suffix.
				appendPathSegments(sapCode)
				appendPathSegments("commodity-stock/dashboard/")
			}
		}
		
		return response.body<List<GoodsStockResponse>>()
	}
	
}
