/*
 * Closed set of header display states in which only Content carries data, an OosUi, while Loading
 * and Error are singletons.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.model.OosUi

sealed interface OosHeaderState {
  data object Loading : OosHeaderState
  data class Content(val data: OosUi) : OosHeaderState
  data object Error : OosHeaderState
}
