/*
 * Holds base widget settings decoded from JSON; either field may be absent, leaving null.
 */
package ru.x5.dalnetra.reporting.data.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WidgetConfigBaseResponse(
    @SerialName("has_detail")
    val hasDetail: Boolean? = null,
    val color: String? = null,
)
