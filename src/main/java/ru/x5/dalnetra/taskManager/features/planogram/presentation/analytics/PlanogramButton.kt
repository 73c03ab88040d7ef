/*
 * Defines the buttons whose clicks are reported from the planogram screen. Each data object is a
 * singleton, and its name is the label sent in the click event.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

public sealed class PlanogramButton : Button() {
    public data object BackButton : PlanogramButton() {
        override val name: String = "BACK_BUTTON"
    }

    public data object BottomSheetCheckSchemogramButton : PlanogramButton() {
        override val name: String = "BOTTOM_SHEET_CHECK_SCHEMOGRAM"
    }

    /**
     * Used by onBottomSheetCheckSchemogramPDF for the PDF item in the bottom sheet.
     */
    public data object BottomSheetPdfShemogramButton : PlanogramButton() {
        override val name: String = "BOTTOM_SHEET_PDF_ITEM"
    }
}
