/*
 * Lists the columns the cluster store table can be sorted by.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.model

enum class ApelsinTS5ClusterOrderFieldUI {
    STORE_NAME,
    WEEK_PCT,
    MONTH_PCT,
    YEAR_PCT,
}
