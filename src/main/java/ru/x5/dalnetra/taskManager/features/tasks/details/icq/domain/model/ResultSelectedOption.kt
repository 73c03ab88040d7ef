/*
 * Pairs a chosen option's identifier with its text, compared by value.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

data class ResultSelectedOption(
    val optionId: String,
    val text: String,
)
