/*
 * Wraps a list of layouts, serialized under the key "layouts".
 */
package ru.x5.mrm.gk.model.layout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LayoutResponseWrapper(
    @SerialName("layouts")
    val list: List<LayoutResponse>
)
