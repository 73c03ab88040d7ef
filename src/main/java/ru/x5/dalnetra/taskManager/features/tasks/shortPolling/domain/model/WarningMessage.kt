/*
 * One warning entry whose text, code and docs list may each be null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.model

data class WarningMessage(
    val text: String?,
    val code: String?,
    val docs: List<String>?
)
