/*
 * Holds one column's type, title and nullable key strings; columns nest through children, so a
 * header can form a tree of any depth.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.model

data class PoultryColumnModel(
    val type: String?,
    val title: String?,
    val dataKey: String?,
    val orderKey: String?,
    val arrowColorKey: String?,
    val arrowDirectionKey: String?,
    val arrowValueKey: String?,
    val colorKey: String?,
    val hintKey: String?,
    val indicatorKey: String?,
    val children: List<PoultryColumnModel>?,
)
