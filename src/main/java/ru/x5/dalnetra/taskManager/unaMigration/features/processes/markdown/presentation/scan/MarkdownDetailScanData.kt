/*
 * Serializable wrapper around one UiMarkdownTypedProductParam, so that type must be serializable
 * too.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan

import kotlinx.serialization.Serializable

@Serializable
data class MarkdownDetailScanData(
    val typedProduct: UiMarkdownTypedProductParam,
)
