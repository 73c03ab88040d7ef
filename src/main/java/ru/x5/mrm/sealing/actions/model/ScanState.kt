/*
 * Immutable progress of a scan flow; by default it targets the accompanying sheet first, with no
 * action type, sheet number or seals yet.
 */
package ru.x5.mrm.sealing.actions.model

import ru.x5.mrm.sealing.domain.model.SealActionType

internal data class ScanState(
    val scanTarget: ScanTarget = ScanTarget.ACCOMPANYING_SHEET,
    val sealActionType: SealActionType? = null,
    val accompanyingSheetNumber: String? = null,
    val sealNumbers: List<String> = emptyList(),
)
