/*
 * Tells the screen whether the meat table is loading, failed, empty, or has detail data to render.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model.MeatDetailUI

sealed interface MeatTableState {
    data object Loading : MeatTableState
    data class Content(val data: MeatDetailUI) : MeatTableState
    data object Empty : MeatTableState
    data object Error : MeatTableState
}
