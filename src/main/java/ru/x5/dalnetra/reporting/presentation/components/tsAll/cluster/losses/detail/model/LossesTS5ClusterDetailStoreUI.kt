/*
 * Holds one store row of the losses detail as display-ready strings.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.model

data class LossesTS5ClusterDetailStoreUI(
    val storeName: String,
    val sap: String,
    val lossesRub: String,
    val shareLossesPct: String,
)
