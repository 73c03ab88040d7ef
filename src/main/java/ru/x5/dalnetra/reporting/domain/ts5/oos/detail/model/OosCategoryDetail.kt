/*
 * Pairs a list of OosCategory rows with an optional OosTotal and an isLast flag.
 */
package ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model

data class OosCategoryDetail(
    val isLast: Boolean,
    val total: OosTotal?,
    val items: List<OosCategory>
)
