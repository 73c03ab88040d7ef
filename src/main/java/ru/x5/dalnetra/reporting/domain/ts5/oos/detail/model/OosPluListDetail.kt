/*
 * Holds a list of OosPluItem entries with an isLast flag and an optional total, null by default.
 */
package ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model

data class OosPluListDetail(
    val isLast: Boolean,
    val items: List<OosPluItem>,
    val total: Int? = null
)
