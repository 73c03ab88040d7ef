package ru.x5.mrm.fivepost.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.util.AttributeKey
import io.ktor.util.reflect.typeInfo
import ru.x5.mrm.fivepost.data.api.request.BarcodeGeneratorRequest
import ru.x5.mrm.fivepost.data.api.response.BarcodeGeneratorResponse
import ru.x5.mrm.fivepost.data.api.response.ReportObtainResponse
import ru.x5.mrm.fivepost.data.api.response.StoreSummaryResponse

// This file is an excerpt of the FivePostKtorApi class. It holds the three
// suspending calls that send a request through the Ktor client and decode the
// response: the report lookup, the store summary and barcode generation.
// Members used here but declared in other parts of the class:
//   private inline fun <reified T> HttpRequestBuilder.setBody(body: T)
class FivePostKtorApi(
	private val client: HttpClient,
) : FivePostApi {

	override suspend fun getReportObtain(
		storeName: String,
		size: Int?,
		barcode: String,
	): ReportObtainResponse {
		// A null size is passed to the descriptor unchanged.
		val fivePostRequest: FivePostRequest = FivePostRequest.ReportObtain(storeName, size, barcode)
		val builder = HttpRequestBuilder()
		// The request descriptor travels with the call so that client plugins can read it
		builder.attributes.put(
			AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST", typeInfo<FivePostRequest>()),
			fivePostRequest,
		)
		builder.method = fivePostRequest.method
		// With no handler block, execute() reads the whole body before returning, so body() can
		// still decode it afterwards.
		val response: HttpResponse = HttpStatement(builder, client).execute()
		// The target type comes from the declared return type, and a payload that does not match
		// it throws instead of returning.
		return response.body()
	}

	override suspend fun getStoreSummary(storeName: String): StoreSummaryResponse {
		val fivePostRequest: FivePostRequest = FivePostRequest.InfoStoreSummary(storeName)
		val builder = HttpRequestBuilder()
		// The key is rebuilt on every call, so its name and type must stay identical in all three
		// methods, or a lookup by key will miss the descriptor.
		builder.attributes.put(
			AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST", typeInfo<FivePostRequest>()),
			fivePostRequest,
		)
		builder.method = fivePostRequest.method
		val response: HttpResponse = HttpStatement(builder, client).execute()
		return response.body()
	}

	override suspend fun generateBarcode(request: BarcodeGeneratorRequest): BarcodeGeneratorResponse {
		val fivePostRequest: FivePostRequest = FivePostRequest.BarcodeGenerator
		val builder = HttpRequestBuilder()
		builder.attributes.put(
			AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST", typeInfo<FivePostRequest>()),
			fivePostRequest,
		)
		builder.method = fivePostRequest.method
		// Only barcode generation sends a body. The other two calls pass their inputs only through
		// the descriptor.
		builder.setBody(request)
		val response: HttpResponse = HttpStatement(builder, client).execute()
		return response.body()
	}
}
