/*
 * Routes a print-settings bottom-sheet result to the matching settings event on the screen, then
 * clears the stored result.
 */
package ru.x5.mrm.top.v2.ui

import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.printPriceTag.printSettings.PrintSettingsBottomSheetResult
import ru.x5.mrm.printPriceTag.printSettings.PrintType
import ru.x5.mrm.top.v2.ui.model.TopTaskUIEvent

suspend fun PrintSettingsResultEffect(
    resultValue: Any?,
    resultManager: ResultManager,
    key: String?,
    screen: TopTaskScreen
) {
    resultValue?.let { result ->
        result as PrintSettingsBottomSheetResult

        val (type) = result
        // Each PrintType value posts its own event: PRINTER opens printer settings, LAYOUT opens
        // layout settings.
        when (type) {
            PrintType.PRINTER -> {
                screen.postEvent(TopTaskUIEvent.PrinterSettingsClick)
            }
            PrintType.LAYOUT -> {
                screen.postEvent(TopTaskUIEvent.LayoutSettingsClick)
            }
        }
    }
    // Without a key, the result class's canonical name is used as the key.
    resultManager.clearResult(key ?: PrintSettingsBottomSheetResult::class.java.canonicalName!!)
}
