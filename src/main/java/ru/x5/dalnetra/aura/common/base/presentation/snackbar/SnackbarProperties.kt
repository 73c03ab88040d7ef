/*
 * Describes one snackbar: its type, an icon, an optional title and description, action buttons,
 * and a callback for when it is dismissed.
 */
package ru.x5.dalnetra.aura.common.base.presentation.snackbar

import ru.x5.dalnetra.aura.common.base.presentation.Icons

/**
 * The icon default is derived from type, so giving only a type yields CHECK_WITH_CIRCLE for
 * SUCCESS or ERROR_X for ERROR.
 */
data class SnackbarProperties(
    val type: Type,
    val icon: Icons = when (type) {
        Type.SUCCESS -> Icons.CHECK_WITH_CIRCLE
        Type.ERROR -> Icons.ERROR_X
    },
    val title: String? = null,
    val description: String? = null,
    val buttons: List<Button> = listOf(),
    val onDismiss: () -> Unit = {},
) {
    data class Button(
        val text: String,
        val onClick: () -> Unit,
    )

    enum class Type {
        SUCCESS,
        ERROR
    }
}

private const val SNACKBAR_DURATION_SHORT = 4_000L
private const val SNACKBAR_DURATION_LONG = 10_000L
private const val SNACKBAR_DURATION_INDEFINITE = Long.MAX_VALUE
