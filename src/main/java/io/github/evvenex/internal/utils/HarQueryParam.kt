/*
 * Serializable name and value pair for one query parameter, with both fields required.
 */
package io.github.evvenex.internal.utils

import kotlinx.serialization.Serializable

@Serializable
internal data class HarQueryParam(
    val name: String,
    val value: String,
)
