/*
 * Forwards a layout picked from the layout list to the task screen, then clears the result.
 */
package ru.x5.mrm.coTask.ui

import ru.x5.mrm.coTask.ui.model.COTaskUIEvent
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.printPriceTag.layoutList.ui.LayoutListScreenResult

internal fun layoutResultEffect(
    screen: COTaskScreen,
    result: Any?,
    manager: ResultManager,
    key: String?
) {
    result?.let {
        val (layout) = it as LayoutListScreenResult
        screen.postEvent(COTaskUIEvent.SelectedLayout(layout))
    }
    // Runs for null results too; the key defaults to the result class's canonical name.
    manager.clearResult(key ?: LayoutListScreenResult::class.java.canonicalName!!)
}
