/*
 * Identifies the scanner button as SCANNER_BUTTON when scannerClicked reports a click.
 */
package ru.x5.dalnetra.features.reMain.quickActions.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal data object ScannerButton : Button() {
    override val name: String = "SCANNER_BUTTON"
}
