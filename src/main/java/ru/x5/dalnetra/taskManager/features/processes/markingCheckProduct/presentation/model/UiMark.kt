/*
 * Identifies one mark by its series and number, both required strings.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.model

@Deprecated("")
data class UiMark(
    val series: String,
    val number: String
)
