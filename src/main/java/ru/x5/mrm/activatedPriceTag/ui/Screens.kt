/*
 * Enumerates this feature's screens, and TASK is the only entry.
 */
package ru.x5.mrm.activatedPriceTag.ui

internal enum class Screens {
    TASK
}
