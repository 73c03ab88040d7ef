/*
 * Models the four states a poultry detail table can be in; only Content carries data, while the
 * other three carry none.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model.PoultryDetailUI

sealed interface PoultryTableState {
    data object Loading : PoultryTableState
    data class Content(val data: PoultryDetailUI) : PoultryTableState
    data object Empty : PoultryTableState
    data object Error : PoultryTableState
}
