/*
 * Holds a product category's id, name, code and checked flag as a value kotlinx.serialization can
 * encode.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model

import kotlinx.serialization.Serializable

/**
 * Being a plain class rather than a data class, two instances compare equal only by reference.
 */
@Serializable
class UiMarkdownProductCategory(
    val id: Int,
    val name: String,
    val code: String,
    val checked: Boolean
)
