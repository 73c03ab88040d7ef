/*
 * Navigation requests the delete-markdown scan screen can make; each case is a stateless singleton
 * object.
 */
package ru.x5.mrm.markdown.ui.scan.deleteMarkdown.model

sealed class MarkdownDeleteScanRouteEvent {
	object GkAuthScreen: MarkdownDeleteScanRouteEvent()
	object Back: MarkdownDeleteScanRouteEvent()
	object OpenAppSettings: MarkdownDeleteScanRouteEvent()
	object Success: MarkdownDeleteScanRouteEvent()
}
