/*
 * Pairs an info kind with an optional title and an optional message.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.model

@Deprecated("")
data class UiInfo(
    val type: UiInfoType,
    val title: String?,
    val message: String?
)
