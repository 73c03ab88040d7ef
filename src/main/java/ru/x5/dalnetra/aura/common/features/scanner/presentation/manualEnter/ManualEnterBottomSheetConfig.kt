/*
 * Serializable configuration that carries the sheet's optional title and placeholder texts.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter

import kotlinx.serialization.Serializable

@Serializable
class ManualEnterBottomSheetConfig(
    val title: String?,
    val placeholder: String?,
)
