/*
 * Models the outcomes of checking a scan on the detail screen: a product accepted outright, a
 * product with no expiration date (carrying its CIS and optional weight), or a message to show the
 * user.
 */
package ru.x5.mrm.markdown.ui

import ru.x5.mrm.markdown.domain.MarkdownTypedProduct

sealed class DetailScanCheckerResult {
    class Success(
        val typedProduct: MarkdownTypedProduct,
    ) : DetailScanCheckerResult()

    class NoExpirationDate(
        val typedProduct: MarkdownTypedProduct,
        val cis: String,
        val weight: Float? = null,
    ) : DetailScanCheckerResult()

    /**
     * Both message kinds override the base title and message, so code can read them without
     * knowing which kind it has.
     */
    sealed class Message(
        open val title: String?,
        open val message: String?
    ) : DetailScanCheckerResult() {
        /**
         * The positive button's callback yields a Success, so confirming turns the dialog into an
         * accepted product. The negative button has text but no callback.
         */
        class ConfirmMessage(
            override val title: String? = null,
            override val message: String?,
            val positiveButtonText: String,
            val positiveButtonCallback: () -> Success,
            val negativeButtonText: String,
        ) : Message(
            title,
            message
        )

        class SimpleMessage(
            override val title: String? = null,
            override val message: String?
        ) : Message(
            title,
            message
        )
    }
}
