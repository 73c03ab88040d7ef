/*
 * Serializable base config of the widget; a missing has_detail key decodes as null.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cooking.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BaseConfigResponse(
    @SerialName("has_detail")
    val hasDetail: Boolean? = null,
)
