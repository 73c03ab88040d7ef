package ru.x5.una.kmp.ui.utils.error

/**
 * An error as a screen shows it: a title, a description, the id to quote to support, and whether
 * the screen offers its error button. Every field is optional.
 */
data class UiError(
    val title: String? = null,
    val description: String? = null,
    val id: String? = null,
    val isErrorButtonVisible: Boolean = false,
)
