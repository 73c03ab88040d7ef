/*
 * Shows the screen's pending uiMessage on the given host, doing nothing when it is null.
 */
package ru.x5.mrm.priceTagVerification.statistics.ui

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

internal fun VerificationStatisticsScreen.showUiMessage(
    uiMessageHostState: UiMessageHostState
) {
    uiMessage?.let { uiMessageHostState.show(it) }
}
