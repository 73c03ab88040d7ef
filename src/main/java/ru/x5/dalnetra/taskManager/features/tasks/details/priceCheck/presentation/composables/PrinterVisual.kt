/*
 * Pairs a text resource with an error flag and, optionally, a price-tag paper, which is null by
 * default.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.composables

import org.jetbrains.compose.resources.StringResource

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.UiPriceTagPaper

private data class PrinterVisual(
    val textRes: StringResource,
    val isError: Boolean,
    val paper: UiPriceTagPaper? = null,
)
