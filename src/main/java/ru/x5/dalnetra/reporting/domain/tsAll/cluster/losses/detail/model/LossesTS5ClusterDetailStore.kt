/*
 * A store entry in the losses detail list; every field is a nullable String.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.model

data class LossesTS5ClusterDetailStore(
    val storeName: String?,
    val sap: String?,
    val lossesRubFmt: String?,
    val shareLossesPctFmt: String?
)
