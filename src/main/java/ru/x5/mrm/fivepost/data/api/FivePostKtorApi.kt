package ru.x5.mrm.fivepost.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import io.ktor.util.AttributeKey
import kotlinx.coroutines.flow.StateFlow
import ru.x5.mrm.fivepost.BuildConfig
import ru.x5.mrm.fivepost.data.api.request.DeliveryIdentityRequest
import ru.x5.mrm.fivepost.data.api.response.CargoesAcceptanceResponse
import ru.x5.mrm.fivepost.data.model.FivePostProperties
import ru.x5.una.errors.types.FivePostException

class FivePostKtorApi(
    private val client: HttpClient,
    private val fivePostPropertiesFlow: StateFlow<FivePostProperties>
): FivePostApi {

    private val properties: FivePostProperties
        get() = fivePostPropertiesFlow.value

    companion object {
        private const val ATTRIBUTE_FIVEPOST_REQUEST = "ATTRIBUTE_FIVEPOST_REQUEST"
    }

    init {
        // Requests tagged with a FivePostRequest get the base URL, auth header and timeouts here
        client.plugin(HttpSend).intercept { request ->
            val fivePostRequest = request.attributes.getOrNull(AttributeKey<FivePostRequest>(
                ATTRIBUTE_FIVEPOST_REQUEST
            )) ?: return@intercept execute(request)
            var urlString = properties.urlMainOms ?: throw FivePostException.InvalidConfiguration()
            var headerName = properties.omsHeader?: throw FivePostException.InvalidConfiguration()
            var header = properties.omsTkn?: throw FivePostException.InvalidConfiguration()
            // Debug builds always go to the test environment
            if (BuildConfig.DEBUG) {
                urlString = "https://api-test.example/tobacco-gk/v5"
                headerName = "x-apikey"
                header = "TEST_API_KEY_PLACEHOLDER"
            }
            val url = URLBuilder(urlString).apply {
                appendPathSegments(fivePostRequest.toPath(), encodeSlash = false)
                fivePostRequest.queryParameters.forEach { (k, v) -> parameters.append(k, v) }
            }.build()
            request.url(url)
            request.header(headerName, header)
            request.timeout {
                properties.connectionTimeOut?.let { t -> connectTimeoutMillis = t.toLong() }
                properties.timeOut?.let { t -> socketTimeoutMillis = t.toLong() }
            }
            execute(request)
        }
    }

    override suspend fun obtain(request: DeliveryIdentityRequest): CargoesAcceptanceResponse {
        val requestToSend = FivePostRequest.Obtain
        return client.request {
            attributes.put(AttributeKey<FivePostRequest>(ATTRIBUTE_FIVEPOST_REQUEST), requestToSend)
            method = requestToSend.method
            setBody(request)
        }.body()
    }


}
