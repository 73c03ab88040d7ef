/*
 * Closed set of outcomes a card action can produce: a new state, a confirmation prompt, a success
 * message, or a request to open the scanner or shelf stocking.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.DigitalCoreTaskCardState

internal sealed interface DigitalCoreTaskCardResult {

    /**
     * Pairs the next state with a flag for whether to reload.
     */
    data class Transition(
        val state: DigitalCoreTaskCardState,
        val shouldReload: Boolean,
    ) : DigitalCoreTaskCardResult

    /**
     * onConfirm suspends and yields another result, so a confirmation can lead to any other
     * outcome; only title is optional.
     */
    data class Confirmation(
        val cardKey: DigitalCoreTaskCardKey,
        val title: String? = null,
        val description: String,
        val cancelText: String,
        val confirmText: String,
        val onConfirm: suspend () -> DigitalCoreTaskCardResult,
    ) : DigitalCoreTaskCardResult

    data class Success(
        val title: String,
    ) : DigitalCoreTaskCardResult

    data class OpenScanner(
        val request: DigitalCoreTaskCardScannerRequest,
    ) : DigitalCoreTaskCardResult

    /**
     * palletNumber is the only optional field here.
     */
    data class OpenShelfStocking(
        val cardKey: DigitalCoreTaskCardKey,
        val initialBarcode: String,
        val receiptDocumentNumber: String,
        val palletNumber: String?,
    ) : DigitalCoreTaskCardResult
}
