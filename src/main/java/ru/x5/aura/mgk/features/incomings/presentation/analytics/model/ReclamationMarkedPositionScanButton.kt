/*
 * One singleton Button, Scan, whose name SCAN matches the Scan objects of several sibling sealed
 * types.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class ReclamationMarkedPositionScanButton : Button() {
    data object Scan : ReclamationMarkedPositionScanButton() {
        override val name = "SCAN"
    }
}
