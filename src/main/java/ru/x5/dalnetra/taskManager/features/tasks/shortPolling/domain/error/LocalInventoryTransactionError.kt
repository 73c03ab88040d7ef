/*
 * Models the errors shown for a failed local inventory transaction as a closed set of variants.
 * Each variant reduces its own fields to a common title, text and button label.
 */
package ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.error

sealed class LocalInventoryTransactionError private constructor(
    open val title: String,
    open val text: String,
    open val buttonText: String
) {
    
    data class DefaultTransactionError(
        val errorTitle: String,
        val errorMessage: String,
        override val buttonText: String
    ) : LocalInventoryTransactionError(errorTitle, errorMessage, buttonText)
    
    /**
     * Maps errorMessage to title and helpText to text, so the help text is shown as the body.
     */
    data class TransactionErrorWithHelpText(
        val helpText: String,
        val errorMessage: String,
        override val buttonText: String
    ) : LocalInventoryTransactionError(errorMessage, helpText, buttonText)
    
    /**
     * The body is the list's toString, so articles ["A1", "B2"] give the text "[A1, B2]".
     */
    data class TransactionErrorCompositeGoods(
        val articles: List<String>,
        val errorMessage: String,
        override val buttonText: String
    ) : LocalInventoryTransactionError(errorMessage, articles.toString(), buttonText)
}
