/*
 * Lists the screens of this feature; only MAIN is defined.
 */
package ru.x5.mrm.manualTask.ui

internal enum class Screens {
    MAIN,
}
