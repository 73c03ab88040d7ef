/*
 * Turns the current sort state into each column header's order and into the order parameter sent
 * to the API.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

/**
 * Only the column currently sorted on reports its direction. A null sort, or any other column,
 * gets DEFAULT.
 */
fun LossesTS5ClusterSortUI?.toSortOrder(
    forField: LossesTS5ClusterOrderFieldUI
): UISortOrder {
    val actual = this
    return if (actual != null && actual.field == forField) {
        actual.direction
    } else {
        UISortOrder.DEFAULT
    }
}

// ВАЖНО. если появится новое поле, по которому хотим сортировать, нужно добавить его в enum LossesTS5ClusterOrderFieldUI и сюда
fun LossesTS5ClusterSortUI.toApiOrderParam(): String = when (field) {
    // Each column maps to its API key. Only LOSSES_RUB reuses its enum name, lowercased to
    // losses_rub.
    LossesTS5ClusterOrderFieldUI.STORE_NAME -> "store_name_sap_id"
    LossesTS5ClusterOrderFieldUI.LOSSES_RUB -> field.name.lowercase()
    LossesTS5ClusterOrderFieldUI.SHARE_LOSSES_PCT -> "losses_pct"
}.let { name ->
    when (direction) {
        // DEFAULT is sent the same as ASCENDING, with no prefix.
        UISortOrder.ASCENDING, UISortOrder.DEFAULT -> name
        // A leading minus marks descending, so LOSSES_RUB descending gives -losses_rub.
        UISortOrder.DESCENDING -> "-$name"
    }
}
