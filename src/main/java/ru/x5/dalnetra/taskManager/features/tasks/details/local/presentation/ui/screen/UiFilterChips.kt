/*
 * Pairs a product status filter with an integer count; the positions section state holds a list of
 * these.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.screen

import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiProductStatusFilter

data class UiFilterChips(
    val filter: UiProductStatusFilter,
    val count: Int,
)
