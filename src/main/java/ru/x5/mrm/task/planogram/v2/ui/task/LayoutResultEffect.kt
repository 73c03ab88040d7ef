/*
 * Turns a layout list result into a layout selection event on the task screen, then clears the
 * stored result whether or not one arrived.
 */
package ru.x5.mrm.task.planogram.v2.ui.task

import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.printPriceTag.layoutList.ui.LayoutListScreenResult
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.task.planogram.v2.ui.task.model.PlanogramTaskUIEvent

internal fun LayoutResultEffect(
    result: Any?,
    screenKey: String?,
    resultManager: ResultManager,
    screen: PlanogramTaskScreen,
) {
    if (result != null) {
        val layout: Layout = (result as LayoutListScreenResult).component1()
        screen.postEvent(PlanogramTaskUIEvent.PriceTagLayoutSelected(layout))
    }
    // Without a screen key, the result class's canonical name serves as the key.
    resultManager.clearResult((screenKey ?: LayoutListScreenResult::class.java.canonicalName)!!)
}
