/*
 * Closed set of possible results of a price-tag print attempt. None means no print outcome at all,
 * and two cases carry optional text.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model

sealed interface PriceCheckPrintOutcome {
    data object None : PriceCheckPrintOutcome

    data object Printed : PriceCheckPrintOutcome

    data object Queued : PriceCheckPrintOutcome

    data object PrintFailed : PriceCheckPrintOutcome

    /**
     * The message is nullable, so any display of it must handle null.
     */
    data class PrintedStatusNotSaved(val message: String?) : PriceCheckPrintOutcome

    data class Forbidden(val reason: String?) : PriceCheckPrintOutcome
}
