/*
 * Serializable layout entry with a name, whose type property is read from the JSON key "layout".
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LayoutResponse(
    val name: String,
    @SerialName("layout")
    val type: String,
)
