/*
 * Bundles an optional title, description and id for an error; every field defaults to null.
 */
package ru.x5.una.ui.utils.error

data class UiError(
    val title: String? = null,
    val description: String? = null,
    val id: String? = null
)
