/*
 * Maps a Ktor ContentType to a BodyType: null gives RAW_TEXT, any image/ type gives IMAGE,
 * anything mentioning json (e.g. application/problem+json) gives JSON, and everything else gives
 * RAW_TEXT.
 */
package io.github.evvenex.internal.extentions

import io.github.evvenex.internal.domain.requests.formatters.BodyType
import io.ktor.http.ContentType

internal fun ContentType?.toBodyType(): BodyType {
    if (this == null) return BodyType.RAW_TEXT
    val typeStr = this.toString().lowercase()
    return when {
        typeStr.startsWith("image/") -> BodyType.IMAGE
        typeStr.contains("json") -> BodyType.JSON
        else -> BodyType.RAW_TEXT
    }
}
