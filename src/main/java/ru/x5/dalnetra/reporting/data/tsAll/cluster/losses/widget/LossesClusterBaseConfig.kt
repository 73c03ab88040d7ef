/*
 * Serializable settings block holding the has_detail flag, which may be null.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LossesClusterBaseConfig(
    @SerialName("has_detail") val hasDetail: Boolean?,
)
