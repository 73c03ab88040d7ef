/*
 * Holds a check outcome: required and scanned control counts, two flags, affordance strings and an
 * optional info code.
 */
package ru.x5.mrm.acceptance.domain.markedProduct

class CheckCisResult(
    val controlCisRequiredQuantity: Int,
    val controlCisScannedQuantity: Int,
    val isControlCisScanRequired: Boolean,
    val isEditAfterSingleScan: Boolean,
    val affordances: List<String>,
    val infoCode: CheckCisInfoCode?
)
