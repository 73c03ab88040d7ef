/*
 * Holds a submitted answer: free value, chosen options and photo links.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

data class ResultAnswer(
    val customValue: String?,
    val selectedOptions: List<ResultSelectedOption>,
    val photoUrls: List<String>,
)
