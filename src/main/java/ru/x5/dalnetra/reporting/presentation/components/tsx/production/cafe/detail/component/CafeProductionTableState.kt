/*
 * Models the production table as one of four exclusive states; only Content carries a detail UI
 * model, and Empty is kept separate from Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model.CafeProductionDetailUI

sealed interface CafeProductionTableState {
    data object Loading : CafeProductionTableState
    data object Empty : CafeProductionTableState
    data object Error : CafeProductionTableState
    data class Content(val data: CafeProductionDetailUI) : CafeProductionTableState
}
