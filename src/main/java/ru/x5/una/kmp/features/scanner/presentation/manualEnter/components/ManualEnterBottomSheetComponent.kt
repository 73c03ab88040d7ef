/*
 * Defines what a manual-entry bottom sheet exposes: an optional title and placeholder text, plus a
 * callback that receives the entered string.
 */
package ru.x5.una.kmp.features.scanner.presentation.manualEnter.components

import ru.x5.una.kmp.core.base.presentation.component.bottomsheet.BottomSheetComponent

/**
 * Component for ManualEnter BottomSheet
 */
interface ManualEnterBottomSheetComponent : BottomSheetComponent {
    val title: String?
    val placeholder: String?
    fun onResult(value: String)
}
