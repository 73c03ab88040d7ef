/*
 * Immutable screen state: the mapped product, which is null until one is set, and a notify flag.
 */
package ru.x5.mrm.markdown.ui.scan.preDetail.model

import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct

data class MarkdownPreDetailScanUIState(
    val product: UiMarkdownTypedProduct? = null,
    val notify: Boolean = false
)
