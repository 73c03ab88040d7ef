/*
 * Shows the screen's uiMessage through the given host state, doing nothing when it is null.
 */
package ru.x5.mrm.markdown.ui.scan.preDetail

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

internal fun MarkdownPreDetailScanScreen.showUiMessage(
	uiMessageHostState: UiMessageHostState
) {
	if (uiMessage != null) {
		uiMessageHostState.show(uiMessage!!)
	}
}
