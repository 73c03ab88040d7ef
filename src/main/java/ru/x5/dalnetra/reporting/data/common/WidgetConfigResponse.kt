/*
 * Wraps the optional base widget settings serialized under the key "base".
 */
package ru.x5.dalnetra.reporting.data.common

import kotlinx.serialization.Serializable

@Serializable
data class WidgetConfigResponse(
    val base: WidgetConfigBaseResponse? = null,
)
