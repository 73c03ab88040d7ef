/*
 * Pairs a nullable list of detail rows with a nullable isLast flag.
 */
package ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model

data class NpsTSHDDetailModel(
    val isLast: Boolean?,
    val items: List<NpsTSHDDetailItemModel>?
)
