/*
 * Turns a layout-list screen result into a SelectedLayout event on the screen, then clears the
 * stored result.
 */
package ru.x5.mrm.top.v2.ui

import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.printPriceTag.layoutList.ui.LayoutListScreenResult
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.top.v2.ui.model.TopTaskUIEvent

suspend fun LayoutResultEffect(
    resultValue: Any?,
    resultManager: ResultManager,
    key: String?,
    screen: TopTaskScreen
) {
    resultValue?.let { result ->
        result as LayoutListScreenResult
        val (layout) = result
        screen.postEvent(TopTaskUIEvent.SelectedLayout(layout))
    }
    // Clearing also runs for a null result; without a key, the result class's canonical name is
    // used as the key.
    resultManager.clearResult(key ?: LayoutListScreenResult::class.java.canonicalName!!)
}
