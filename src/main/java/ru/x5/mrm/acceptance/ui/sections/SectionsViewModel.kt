/*
 * Turns screen events into state and navigation. Init loads the sections from SectionsStateManager
 * and posts them as UI state, and BackClick becomes a Back route event for the screen to act on.
 */
package ru.x5.mrm.acceptance.ui.sections

import ru.x5.mrm.acceptance.ui.sections.model.SectionsRouteEvent
import ru.x5.mrm.acceptance.ui.sections.model.SectionsUIEvent
import ru.x5.mrm.acceptance.ui.sections.model.SectionsUIState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel

internal class SectionsViewModel :
    BaseScreenViewModel<
        SectionsUIEvent, SectionsUIState, SectionsRouteEvent, SectionsStateManager>("SECTIONS") {

  private var isInitialized = false

  override fun initStateManager(): SectionsStateManager {
    return scope.get()
  }

  override fun handleUIEvent(event: SectionsUIEvent) {
    when (event) {
      is SectionsUIEvent.Init -> onInit()
      is SectionsUIEvent.BackClick -> postRouteEvent(SectionsRouteEvent.Back)
    }
  }

  /**
   * Only the first Init reads permissions; later Init events, such as after the screen is composed
   * again, leave the posted state unchanged.
   */
  private fun onInit() {
    if (!isInitialized) {
      postUiState(state = stateManager.update())
    }
    isInitialized = true
  }
}
