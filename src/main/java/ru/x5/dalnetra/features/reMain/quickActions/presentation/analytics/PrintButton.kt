/*
 * Identifies the print button as PRINT when printClicked reports a click.
 */
package ru.x5.dalnetra.features.reMain.quickActions.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal data object PrintButton : Button() {
    override val name: String = "PRINT"
}
