/*
 * Test tag strings for the scan screen's loader, manual-entry button, printer indicator sheet and
 * error dialogs, grouped by the element they belong to.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan.locators

/**
 * The dialog tags must match the testTag and titleTestTag literals set in
 * DefaultPriceCheckScanComponent's dialog builders character for character, because those builders
 * use literals rather than these constants.
 */
object PriceCheckScanLocators {

    const val MUTATING_LOADER = "PriceCheckScanContent_MutatingLoader"
    const val MANUAL_ENTER_BUTTON = "PriceCheckScanContent_ManualEnterButton"

    // Sheet индикатора принтера.
    object PrinterIndicator {
        const val SHEET = "MobilePrinterIndicatorSheet_Sheet"
        const val LABEL_ELEMENT = "MobilePrinterIndicatorSheet_LabelElement"
        const val WARNING_BADGE = "MobilePrinterIndicatorSheet_WarningBadge"
        const val SETTINGS_TILE = "MobilePrinterIndicatorSheet_SettingsTile"
        const val PAPER_BADGE = "MobilePrinterIndicatorSheet_PaperBadge"
    }

    // ItemNotInTaskDialog: заголовок и кнопка OK.
    object ItemNotInTaskDialog {
        /**
         * Set on the dialog shown when the scanned code does not belong to the task.
         */
        const val TITLE_ELEMENT = "PriceCheckScanContent_ItemNotInTaskTitleElement"
        const val OK_BUTTON = "PriceCheckScanContent_ItemNotInTaskOkButton"
    }

    // WriteForbiddenDialog: заголовок и кнопка OK.
    object WriteForbiddenDialog {
        /**
         * Set on the dialog shown for a Forbidden write result.
         */
        const val TITLE_ELEMENT = "PriceCheckScanContent_WriteForbiddenTitleElement"
        const val OK_BUTTON = "PriceCheckScanContent_WriteForbiddenOkButton"
    }

    // WriteInvalidRequestDialog: заголовок и кнопка OK.
    object WriteInvalidRequestDialog {
        /**
         * Set on the dialog shown for an InvalidRequest write result.
         */
        const val TITLE_ELEMENT = "PriceCheckScanContent_WriteInvalidRequestTitleElement"
        const val OK_BUTTON = "PriceCheckScanContent_WriteInvalidRequestOkButton"
    }

    // WriteFailedDialog: заголовок и кнопка OK.
    object WriteFailedDialog {
        /**
         * Set on the dialog shown for a thrown write failure and for the ItemNotFound,
         * TransitionRejected and Conflict results.
         */
        const val TITLE_ELEMENT = "PriceCheckScanContent_WriteFailedTitleElement"
        const val OK_BUTTON = "PriceCheckScanContent_WriteFailedOkButton"
    }

    // VerdictFailedDialog: заголовок и кнопка повтора, без OK.
    object VerdictFailedDialog {
        /**
         * Dismissing this dialog closes the screen, and its only button is retry.
         */
        const val TITLE_ELEMENT = "PriceCheckScanContent_VerdictFailedTitleElement"
        /**
         * Retry hides the dialog and rescans the last scanned barcode.
         */
        const val RETRY_BUTTON = "PriceCheckScanContent_VerdictFailedRetryButton"
    }
}
