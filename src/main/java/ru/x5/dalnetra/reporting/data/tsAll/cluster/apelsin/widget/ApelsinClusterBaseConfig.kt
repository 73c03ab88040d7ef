/*
 * Holds the widget's serialized base config; has_detail is optional and defaults to null.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApelsinClusterBaseConfig(
    @SerialName("has_detail") val hasDetail: Boolean? = null,
)
