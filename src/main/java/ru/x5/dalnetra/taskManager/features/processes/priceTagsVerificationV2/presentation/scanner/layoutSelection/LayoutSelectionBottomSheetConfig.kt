/*
 * Serializable sheet configuration. Layout codes and names are kept as two separate string lists.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.layoutSelection

import kotlinx.serialization.Serializable

@Serializable
data class LayoutSelectionBottomSheetConfig(
    val layoutName: String,
    val layoutCodes: List<String>,
    val layoutNames: List<String>,
)
