/*
 * Holds one immutable flag, notify; changing it means building a new state, e.g. with copy.
 */
package ru.x5.mrm.checks.markingCheck.ui.scan.model

data class MarkingCheckScanUIState(
    val notify: Boolean,
)
