/*
 * Kinds of markdown price error: below the minimum price or above the maximum price.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model

enum class MarkdownPriceErrorType {

    LESS_MIN_PRICE,

    MORE_MAX_PRICE

}
