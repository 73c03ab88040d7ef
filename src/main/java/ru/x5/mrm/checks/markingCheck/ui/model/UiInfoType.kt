/*
 * Lists the three kinds of info message the marking-check UI can show.
 */
package ru.x5.mrm.checks.markingCheck.ui.model

enum class UiInfoType {
    SUCCESS,
    SCAN,
    WARNING,
}
