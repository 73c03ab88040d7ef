/*
 * UI filter holding the category list, serializable with kotlinx.serialization.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model

import kotlinx.serialization.Serializable

@Serializable
class UiMarkdownFilter(
    val categories: List<UiMarkdownProductCategory> = listOf()
)
