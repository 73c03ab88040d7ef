/*
 * A name and value pair whose value may be null while the name is required.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.model

@Deprecated("")
data class UiProperty(
    val name: String,
    val value: String?
)
