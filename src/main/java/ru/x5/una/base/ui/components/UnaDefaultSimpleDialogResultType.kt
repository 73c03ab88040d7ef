/*
 * How the simple dialog closed: through its button, or through back or a dismiss request.
 */
package ru.x5.una.base.ui.components

public enum class UnaDefaultSimpleDialogResultType {
    CONFIRMED,
    DISMISSED,
}
