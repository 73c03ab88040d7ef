/*
 * Groups detail rows, whose list and entries may each be null, with a separate totalKg row and an
 * isLast flag.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.model

data class PoultryDetailModel(
    val data: List<PoultryDetailRowModel?>?,
    val totalKg: PoultryDetailRowModel?,
    val isLast: Boolean?
)
