/*
 * Bundles the outcome of scanning an alcohol set into one value that kotlinx.serialization can
 * encode and decode.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackageCheckStatus

/**
 * boxNumber is nullable, and AlcoholPackageCheckStatus must itself be serializable for this class
 * to compile.
 */
@Serializable
data class ScanAlcoholSetResult(
    val isDataChanged: Boolean,
    val boxNumber: String?,
    val isBoxVirtual: Boolean,
    val checkStatus: AlcoholPackageCheckStatus
)
