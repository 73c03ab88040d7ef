/*
 * The columns that the store table can be sorted by.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.model

enum class ApelsinTSXClusterOrderFieldUI {
    STORE_NAME,
    WEEK_PCT,
    MONTH_PCT,
    YEAR_PCT,
}
