/*
 * Pairs one page of losses rows with a non-null isLast flag.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.model

data class CafeLossesDetail(
    val isLast: Boolean,
    val items: List<CafeLossesCategory>
)
