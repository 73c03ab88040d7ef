/*
 * One store row: address, sap, label, and fact and plan values with their percentages, all as
 * nullable strings.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.detail.model

data class EbitdarPrevClusterDetailStore(
    val address: String?,
    val sap: String?,
    val storeLabel: String?,
    val factFmt: String?,
    val factPctFmt: String?,
    val planFmt: String?,
    val planPctFmt: String?
)
