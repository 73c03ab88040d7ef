/*
 * Lists the three ways the confirmation dialog can end, one per result.
 */
package ru.x5.una.base.ui.components

enum class UnaDefaultConfirmationDialogResultType {
    CONFIRMED,
    CANCELED,
    DISMISSED
}
