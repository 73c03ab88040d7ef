/*
 * Enumerates three internal screen identifiers: edit, confirm and filter.
 */
package ru.x5.mrm.inventory.adaptation.ui

internal enum class Screens {
    EDIT,
    CONFIRM,
    FILTER
}
