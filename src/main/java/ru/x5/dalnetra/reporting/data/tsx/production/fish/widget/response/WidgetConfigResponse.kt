/*
 * Serializable widget configuration holding only a base configuration under key "base", which is
 * left null when the payload omits it.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.fish.widget.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WidgetConfigResponse(
	@SerialName("base")
	val base: BaseConfigResponse? = null,
)
