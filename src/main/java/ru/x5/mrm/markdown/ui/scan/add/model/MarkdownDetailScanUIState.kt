/*
 * Immutable state for the scan-add screen.
 */
package ru.x5.mrm.markdown.ui.scan.add.model

import java.time.LocalDate

import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct

/**
 * All fields default, giving an empty initial state.
 */
data class MarkdownDetailScanUIState(
    val product: UiMarkdownTypedProduct? = null,
    val notify: Boolean = false,
    val expirationDate: LocalDate? = null,
)
