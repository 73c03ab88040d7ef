/*
 * Turns the screen's current uiMessage into a suspend effect: the message is shown on the host
 * state when present, and the host is dismissed when it is null.
 */
package ru.x5.mrm.innerMarking.ui.markBinding

import kotlinx.coroutines.CoroutineScope
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

private class UiMessageEffect(
  private val screen: InnerMarkingMarkBindingScreen,
  private val uiMessageHostState: UiMessageHostState
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val message = screen.uiMessage
    if (message != null) {
      uiMessageHostState.show(message)
    } else {
      uiMessageHostState.dismiss()
    }
  }
}
