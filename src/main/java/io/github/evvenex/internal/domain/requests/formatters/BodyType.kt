package io.github.evvenex.internal.domain.requests.formatters

import kotlinx.serialization.Serializable

/**
 * How a request or response body is shown.
 */
@Serializable
enum class BodyType {
    JSON,
    IMAGE,
    RAW_TEXT,
}
