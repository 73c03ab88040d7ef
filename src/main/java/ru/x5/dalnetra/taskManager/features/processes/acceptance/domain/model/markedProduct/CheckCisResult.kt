/*
 * Holds a check result: control-scan required and scanned counts, edit flag, affordance strings
 * and optional info code.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedProduct

class CheckCisResult(
    val controlCisRequiredQuantity: Int,
    val controlCisScannedQuantity: Int,
    val isControlCisScanRequired: Boolean,
    val isEditAfterSingleScan: Boolean,
    val affordances: List<String>,
    val infoCode: CheckCisInfoCode?
)
