/*
 * Inputs the delete-markdown scan screen sends to its logic: Init carries the starting data,
 * ScanResult carries a scanned barcode, and the data objects signal clicks, auth success and
 * notification acknowledgement.
 */
package ru.x5.mrm.markdown.ui.scan.deleteMarkdown.model

import ru.x5.mrm.markdown.ui.scan.MarkdownDeleteScanData
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class MarkdownDeleteScanUIEvent {
	class Init(val markdownDeleteScanData: MarkdownDeleteScanData): MarkdownDeleteScanUIEvent()
	class ScanResult(val barcode: UiBarcode): MarkdownDeleteScanUIEvent()
	data object GkAuthSuccess: MarkdownDeleteScanUIEvent()
	data object Notified: MarkdownDeleteScanUIEvent()
	data object BackClick: MarkdownDeleteScanUIEvent()
	data object SettingsClick: MarkdownDeleteScanUIEvent()
}
