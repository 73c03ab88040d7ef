/*
 * Scan screen state with one flag, notify, which defaults to false.
 */
package ru.x5.mrm.checks.innerMarkingCheck.ui.scan.model

data class InnerMarkingCheckScanUIState(val notify: Boolean = false)
