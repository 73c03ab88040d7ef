/*
 * Encodes a cis code as a quoted, escaped JSON string literal to use as a request body.
 */
package ru.x5.aura.mgk.features.markdown.data.api

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal fun cisRequestBody(cis: String) = Json.encodeToString(cis)
