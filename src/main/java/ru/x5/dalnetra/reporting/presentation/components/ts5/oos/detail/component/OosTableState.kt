/*
 * Closed set of table display states, where Empty stands apart from Error and Content so that a
 * result with no rows needs no OosTableUi; only Content carries data.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model.OosTableUi

sealed interface OosTableState {
  data object Loading : OosTableState
  data class Content(val data: OosTableUi) : OosTableState
  data object Error : OosTableState
  data object Empty : OosTableState
}
