package ru.x5.dalnetra.aura.common.deeplink.model

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.appendPathSegments
import io.ktor.http.encodeURLParameter
import kotlinx.serialization.Serializable

@Serializable
data class DeeplinkUrl(
    val rawUri: String,
    val scheme: String,
    val host: String,
    val pathSegments: List<String>,
    val queryParameters: Map<String, String>
) {
    /** Returns the placeholder values if the path matches [pattern], or null otherwise. */
    fun match(pattern: String): Map<String, String>? {
        val currentSegments = if (scheme == HTTPS_SCHEME && pathSegments.firstOrNull() == HTTPS_FIRST_SEGMENT) {
            pathSegments.drop(1)
        } else {
            pathSegments
        }
        val patternSegments = splitSegments(pattern)
        if (patternSegments.size != currentSegments.size) return null

        val params = mutableMapOf<String, String>()
        for (index in patternSegments.indices) {
            val patternSegment = patternSegments[index]
            val uriSegment = currentSegments[index]
            if (isPlaceholder(patternSegment)) {
                params[extractPlaceholderKey(patternSegment)] = uriSegment
            } else if (patternSegment != uriSegment) {
                return null
            }
        }
        return params
    }

    override fun toString(): String = rawUri

    companion object {
        private val PLACEHOLDER_REGEX = Regex("""\{([^/{}]+)\}""")
        private const val FIRST_PARAM_MATCH_INDEX = 1
        const val HTTPS_SCHEME = "https"
        const val HTTPS_FIRST_SEGMENT = "deeplink"
        const val HTTPS_HOST = "aura.example"
        const val CUSTOM_SCHEME = "aura"
        const val CUSTOM_HOST = "app"
        const val PATH_SEPARATOR = '/'

        fun parse(uri: String): DeeplinkUrl? {
            return runCatching {
                val normalized = uri.trim()
                val parsed = Url(normalized)
                val cleanedSegments = parsed.segments.filter { it.isNotBlank() }
                val isHttpsDeeplink =
                    parsed.protocol == URLProtocol.HTTPS &&
                        parsed.host == HTTPS_HOST &&
                        cleanedSegments.firstOrNull() == HTTPS_FIRST_SEGMENT
                val isCustomExternalLink = parsed.protocol.name == CUSTOM_SCHEME && parsed.host == CUSTOM_HOST

                if (!isHttpsDeeplink && !isCustomExternalLink) return null

                DeeplinkUrl(
                    rawUri = normalized,
                    scheme = parsed.protocol.name,
                    host = parsed.host,
                    pathSegments = cleanedSegments,
                    queryParameters = parseQueryParameters(parsed)
                )
            }.getOrNull()
        }

        fun buildUrl(
            pattern: String,
            params: Map<String, String> = emptyMap(),
            queryParams: Map<String, String> = emptyMap()
        ): DeeplinkUrl = build(
            pattern = pattern,
            params = params,
            queryParams = queryParams,
            scheme = HTTPS_SCHEME,
            host = HTTPS_HOST,
            firstSegment = HTTPS_FIRST_SEGMENT
        )

        fun buildUri(
            pattern: String,
            params: Map<String, String> = emptyMap(),
            queryParams: Map<String, String> = emptyMap()
        ): DeeplinkUrl = build(
            pattern = pattern,
            params = params,
            queryParams = queryParams,
            scheme = CUSTOM_SCHEME,
            host = CUSTOM_HOST,
            firstSegment = null
        )

        private fun build(
            pattern: String,
            params: Map<String, String>,
            queryParams: Map<String, String>,
            scheme: String,
            host: String,
            firstSegment: String?
        ): DeeplinkUrl {
            val path = pattern.trim(PATH_SEPARATOR).replace(PLACEHOLDER_REGEX) { matchResult ->
                val key = matchResult.groupValues[FIRST_PARAM_MATCH_INDEX]
                params[key] ?: error("Missing path param: $key for pattern=$pattern")
            }
            val segments = listOfNotNull(firstSegment?.takeIf { it.isNotBlank() }) + path
                .split(PATH_SEPARATOR)
                .filter { it.isNotBlank() }

            val builder = URLBuilder()
            builder.protocol = URLProtocol.createOrDefault(scheme)
            builder.host = host
            builder.appendPathSegments(segments)
            queryParams
                .filterValues { it.isNotBlank() }
                .forEach { (key, value) ->
                    builder.encodedParameters.append(key.encodeURLParameter(), value.encodeURLParameter())
                }

            return checkNotNull(parse(builder.buildString())) {
                "Failed to build DeeplinkUrl from pattern=$pattern"
            }
        }

        private fun parseQueryParameters(parsed: Url): Map<String, String> {
            return parsed.parameters.entries()
                .flatMap { (key, values) -> values.map { key to it } }
                .toMap()
        }

        private fun splitSegments(pattern: String): List<String> = pattern.trim(PATH_SEPARATOR).split(PATH_SEPARATOR).filter { it.isNotBlank() }

        private fun isPlaceholder(segment: String): Boolean = segment.startsWith("{") && segment.endsWith("}")

        private fun extractPlaceholderKey(segment: String): String = segment.removePrefix("{").removeSuffix("}")
    }
}
