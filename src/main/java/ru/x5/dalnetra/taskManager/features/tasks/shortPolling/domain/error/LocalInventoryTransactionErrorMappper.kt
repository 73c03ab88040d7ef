/*
 * Converts a poll-status failure into the error to display, filling missing server strings with
 * caller-supplied defaults and using one close-button label for every variant.
 */
package ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.error

import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.usecase.PollStatusFailureException

fun PollStatusFailureException.toLocalInventoryTransactionError(
    defaultErrorTitle: String,
    defaultErrorMessage: String,
    closeButtonText: String,
): LocalInventoryTransactionError {
    // Branches are checked in order, so dependent articles win over help text when both are
    // present, and blank help text falls through to the default.
    val errorToDisplay = when {
        !this.extraInfo?.dependentArticles.isNullOrEmpty() -> {
            // A missing errorMessage falls back to the default title, because errorMessage becomes
            // this variant's title.
            LocalInventoryTransactionError.TransactionErrorCompositeGoods(
                errorMessage = this.errorMessage ?: defaultErrorTitle,
                articles = this.extraInfo!!.dependentArticles!!,
                buttonText = closeButtonText,
            )
        }

        !this.extraInfo?.helpErrorText.isNullOrBlank() -> {
            LocalInventoryTransactionError.TransactionErrorWithHelpText(
                errorMessage = this.errorMessage ?: defaultErrorTitle,
                helpText = this.extraInfo!!.helpErrorText!!,
                buttonText = closeButtonText
            )
        }

        else -> {
            // Only this variant reads the failure's errorTitle.
            LocalInventoryTransactionError.DefaultTransactionError(
                errorTitle = this.errorTitle ?: defaultErrorTitle,
                errorMessage = this.errorMessage ?: defaultErrorMessage,
                buttonText = closeButtonText
            )
        }
    }
    
    return errorToDisplay
}
