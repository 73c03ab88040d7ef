/*
 * Models the outcome of a detail-scan check as a closed set of cases: a product with no expiration
 * date, a message for the user, or a success carrying the typed product. Both message kinds share
 * a nullable title and text.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct

@Suppress("unused")
sealed class DetailScanCheckerResult {

    class NoExpirationDate(
        val typedProduct: MarkdownTypedProduct,
        val cis: String,
        val weight: Float? = null,
    ) : DetailScanCheckerResult()

    sealed class Message(open val title: String?, open val message: String?) : DetailScanCheckerResult() {

        class SimpleMessage(
            override val title: String?,
            override val message: String?,
        ) : Message(title, message)

        /**
         * A message with a positive and a negative button, where the positive callback produces a
         * Success result.
         */
        class ConfirmMessage(
            override val title: String?,
            override val message: String?,
            val positiveButtonText: String,
            val positiveButtonCallback: () -> Success,
            val negativeButtonText: String,
        ) : Message(title, message)
    }

    class Success(
        val typedProduct: MarkdownTypedProduct,
    ) : DetailScanCheckerResult()
}
