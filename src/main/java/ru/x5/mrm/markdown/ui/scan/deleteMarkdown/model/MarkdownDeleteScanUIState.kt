/*
 * Screen state; notify starts false, so nothing is signalled initially.
 */
package ru.x5.mrm.markdown.ui.scan.deleteMarkdown.model

data class MarkdownDeleteScanUIState (
	val notify: Boolean = false,
)
