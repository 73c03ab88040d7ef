/*
 * Holds the screen state: the product once one is set, a deletion count that starts at zero, and a
 * notify flag that starts off.
 */
package ru.x5.mrm.markdown.ui.scan.delete.model

import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct

data class MarkdownDetailScanDeleteUIState(
    val product: UiMarkdownTypedProduct? = null,
    val numberForDeletion: Int = 0,
    val notify: Boolean = false
)
