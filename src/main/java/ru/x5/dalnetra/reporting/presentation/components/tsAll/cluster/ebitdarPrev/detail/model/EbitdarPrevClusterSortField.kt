/*
 * Lists the columns the store table can be sorted by.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.model

enum class EbitdarPrevClusterSortField {
    ADDRESS,
    FACT,
    FACT_PCT,
    PLAN,
    PLAN_PCT,
}
