/*
 * Holds the losses summary values as preformatted text, plus two flags that default to false when
 * not supplied.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model

data class LossesHeaderUi(
    val month: String,
    val storeLosses: String,
    val storeLossesRatio: String,
    val storeLossesDelta: String,
    val clusterLossesRatio: String,
    val clusterLossesDelta: String,
    val updatedAt: String,
    val isLossesNormal: Boolean = false,
    val isNoPlan: Boolean = false
)
