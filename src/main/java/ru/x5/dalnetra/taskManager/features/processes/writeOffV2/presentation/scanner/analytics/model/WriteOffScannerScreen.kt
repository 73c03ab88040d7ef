/*
 * Names the write-off scanner screen WRITE_OFF_SCANNER, the section value attached to every
 * scanner analytics event.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

data object WriteOffScannerScreen : Screen() {
    override val name: String
        get() = "WRITE_OFF_SCANNER"
}
