/*
 * Names the outcomes a UnaUpdateAppDialogDialogResult carries, parcelled by constant name.
 */
package ru.x5.una.base.ui.components

enum class UnaUpdateAppDialogResultType {
    CONFIRMED,
    CANCELED,
    DISMISSED,
}
