/*
 * Supplies fixed screen state for previews: two sections, both enabled, with nothing loading and
 * no message set. Because every post method is empty, events, errors and messages never change
 * this state, so a preview always shows the same content however it is used.
 */
package ru.x5.mrm.acceptance.ui.sections

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import ru.x5.mrm.acceptance.ui.sections.model.Section
import ru.x5.mrm.acceptance.ui.sections.model.SectionType
import ru.x5.mrm.acceptance.ui.sections.model.SectionsUIEvent
import ru.x5.mrm.acceptance.ui.sections.model.SectionsUIState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.core.exception.handler.UiMessage

class SectionsPreviewViewModel : BaseScreenViewModelInterface<SectionsUIEvent, SectionsUIState> {
  /**
   * Both entries are enabled here, so both buttons appear without any permission check.
   */
  override var uiState: State<SectionsUIState> =
      mutableStateOf(
          SectionsUIState(
              sections =
                  listOf(
                      Section(type = SectionType.DIRECT_SUPPLIER, isEnabled = true),
                      Section(type = SectionType.DC_SUPPLIER, isEnabled = true),
                  )
          )
      )

  override var uiMessageState: MutableState<UiMessage?> = mutableStateOf(null)

  override var uiLoadingState: State<Boolean> = mutableStateOf(false)

  /**
   * Ignored, so Init, BackClick and taps have no effect in a preview.
   */
  override fun postEvent(event: SectionsUIEvent) {}

  override fun postError(error: Throwable) {}

  override fun postMessage(message: UiMessage) {}
}
