/*
 * Serializable post data text with a MIME type that defaults to application/octet-stream when
 * omitted.
 */
package io.github.evvenex.internal.utils

import kotlinx.serialization.Serializable

@Serializable
internal data class HarPostData(
    val mimeType: String = "application/octet-stream",
    val text: String,
)
