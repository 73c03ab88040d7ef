/*
 * Three label sizes; UnaLabel uses SMALL unless told otherwise.
 */
package ru.x5.una.kmp.ui.components.label

enum class UnaLabelSize {
    SMALL,
    MEDIUM,
    LARGE,
}
