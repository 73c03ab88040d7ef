/*
 * Models the table as one of four states; the sealed interface lets a `when` over it be exhaustive
 * without an else branch.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.model.CookingTSXDetailUI

sealed interface CookingTSXTableState {

    data class Content(val data: CookingTSXDetailUI) : CookingTSXTableState

    data object Loading : CookingTSXTableState

    data object Error : CookingTSXTableState

    data object Empty : CookingTSXTableState
}
