/*
 * OkHttp counterpart of the ContentType mapping: null gives RAW_TEXT, an image main type gives
 * IMAGE, a subtype containing json gives JSON, and otherwise RAW_TEXT.
 */
package io.github.evvenex.internal.extentions

import io.github.evvenex.internal.domain.requests.formatters.BodyType
import okhttp3.MediaType

internal fun MediaType?.toBodyType(): BodyType {
    if (this == null) return BodyType.RAW_TEXT
    val subType = this.subtype.lowercase()
    return when {
        this.type == "image" -> BodyType.IMAGE
        subType.contains("json") -> BodyType.JSON
        else -> BodyType.RAW_TEXT
    }
}
