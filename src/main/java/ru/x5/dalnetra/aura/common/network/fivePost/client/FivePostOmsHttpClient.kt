/*
 * Builds a Ktor client for the FivePost OMS service on top of the shared base client. It installs
 * a plugin that rebuilds every request from the FivePostRequest metadata attached to it. For each
 * request, the plugin reads the cached properties and picks a path. It fills in the path
 * placeholders and adds query parameters to the OMS main URL. It then sets the header, method and
 * timeouts.
 */
package ru.x5.dalnetra.aura.common.network.fivePost.client

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import io.ktor.http.takeFrom

import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.network.base.client.getBaseHttpClient
import ru.x5.dalnetra.aura.common.network.base.observability.HttpClientObservabilityConfigurator
import ru.x5.dalnetra.aura.common.network.fivePost.error.toFivePostHttpClientException
import ru.x5.dalnetra.aura.common.network.fivePost.properties.CachedFivePostPropertiesProvider
import ru.x5.dalnetra.aura.common.network.fivePost.properties.FivePostProperties
import ru.x5.dalnetra.aura.common.network.fivePost.request.FivePostRequest
import ru.x5.dalnetra.aura.common.network.fivePost.request.fivePostRequestKey
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException

fun buildFivePostOmsHttpClient(
	propertiesStore: CachedFivePostPropertiesProvider,
	appConfig: AppConfig,
	device: AuraDevice,
	observabilityConfigurator: HttpClientObservabilityConfigurator? = null,
): HttpClient = getBaseHttpClient(
	httpClientName = FIVE_POST_OMS_HTTP_CLIENT,
	appConfig = appConfig,
	device = device,
	onException = { throwable, request ->
		if (throwable is Exception) {
			// Only Exception subclasses are mapped to the FivePost exception. Any other Throwable
			// is rethrown unchanged.
			throw throwable.toFivePostHttpClientException(request) as HttpClientException
		}
		throw throwable
	},
	observabilityConfigurator = observabilityConfigurator,
).config {
	followRedirects = false

	defaultRequest {
		contentType(ContentType.Application.Json)
		accept(ContentType.Application.Json)
	}

	install(FivePostOmsPlugin) {
		store = propertiesStore
	}
}

val FivePostOmsPlugin: ClientPlugin<FivePostOmsPluginConfig> = createClientPlugin(
	name = "FivePostOmsPlugin",
	createConfiguration = ::FivePostOmsPluginConfig,
) {
	val store = pluginConfig.store

	// A request without the fivePostRequestKey attribute fails here, before anything is sent.
	onRequest { request, _ ->
		val metadata = request.attributes.getOrNull(fivePostRequestKey)
			?: throw IllegalArgumentException("FivePost OMS requests require FivePostRequest metadata")
		// Properties are read on each request, so a value newly held by the cached provider
		// affects later requests.
		val properties = store.get()

		request.applyFivePostProperties(metadata, properties)
	}
}

private fun HttpRequestBuilder.applyFivePostProperties(
	metadata: FivePostRequest,
	properties: FivePostProperties,
) {
	val headerName = properties.omsHeaderName
	val resolvedUrl = resolveUrl(metadata, properties)

	headers[headerName] = properties.omsHeaderValue
	method = metadata.method
	// takeFrom replaces the request URL with the resolved one, so a URL set by the caller does not
	// survive.
	url.takeFrom(resolvedUrl)

	timeout {
		socketTimeoutMillis = properties.socketTimeoutMillis
		connectTimeoutMillis = properties.connectTimeoutMillis
	}
}

private fun resolveUrl(
	metadata: FivePostRequest,
	properties: FivePostProperties,
): Url {
	// The configured path wins, and the fallback is used only when that lookup returns null.
	val path = metadata.configuredPath(properties)
		?: metadata.fallbackPath
	val materializedPath = replacePathParameters(
		path = path,
		parameters = metadata.pathParameters,
	)

	return URLBuilder(properties.omsMainUrl).apply {
		appendPathSegments(materializedPath)
		metadata.queryParameters.forEach { (name, value) ->
			parameters.append(name, value)
		}
	}.build()
}

/**
 * Replaces each "{name}" with its value, so "/orders/{id}" with id=42 becomes "/orders/42".
 * Placeholders without a matching parameter are left as they are.
 */
private fun replacePathParameters(
	path: String,
	parameters: Map<String, String>,
): String = parameters.entries.fold(path) { result, (name, value) ->
	result.replace("{$name}", value)
}

const val FIVE_POST_OMS_HTTP_CLIENT: String = "FivePostOmsHttpClient"
