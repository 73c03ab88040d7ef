/*
 * Passes the layout chosen on the layout list screen to the manual task screen, then clears the
 * stored result.
 */
package ru.x5.mrm.manualTask.ui

import ru.x5.mrm.manualTask.ui.model.ManualTaskUIEvent
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.printPriceTag.layoutList.ui.LayoutListScreenResult

internal fun ResultManager.handleLayoutResult(
    result: Any?,
    key: String?,
    screen: ManualTaskScreen,
) {
    if (result != null) {
        // Destructuring takes the result's first component, the layout.
        val (layout) = result as LayoutListScreenResult
        screen.postEvent(ManualTaskUIEvent.SelectedLayout(layout))
    }
    // Clearing runs for a null result too.
    clearResult(key ?: LayoutListScreenResult::class.java.canonicalName)
}
