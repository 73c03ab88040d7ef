/*
 * Suspend effect that hands the screen's current UI message to the message host state for display.
 */
package ru.x5.mrm.acceptance.ui.palletsOverview

import kotlinx.coroutines.CoroutineScope
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

class ScreenContentUiMessageEffect(
    private val screen: PalletsOverviewScreen,
    private val uiMessageHostState: UiMessageHostState
): suspend (CoroutineScope) -> Unit  {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // With a null message the effect returns without showing anything.
        if (screen.uiMessage != null) {
            uiMessageHostState.show(screen.uiMessage!!)
        }
    }
}
