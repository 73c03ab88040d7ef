/*
 * Serializable widget config wrapping an optional base settings block.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.widget

import kotlinx.serialization.Serializable

@Serializable
data class LossesClusterConfig(
    val base: LossesClusterBaseConfig?,
)
