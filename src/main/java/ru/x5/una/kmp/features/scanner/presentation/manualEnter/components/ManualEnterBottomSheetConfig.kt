/*
 * Serializable configuration carrying the optional title and placeholder for a manual-entry bottom
 * sheet.
 */
package ru.x5.una.kmp.features.scanner.presentation.manualEnter.components

import kotlinx.serialization.Serializable

@Serializable
class ManualEnterBottomSheetConfig(
    val title: String?,
    val placeholder: String?,
)
