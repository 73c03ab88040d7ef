package ru.x5.mrm.printPriceTag.ui

import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.printPriceTag.layoutList.ui.LayoutListScreenResult
import ru.x5.mrm.printPriceTag.ui.model.PrintPriceTagUIEvent

suspend fun PrintPriceTagScreen.handleLayoutListResult(
    result: Any?,
    resultManager: ResultManager,
    key: String?
) {
    (result as LayoutListScreenResult?)?.let {
        val (layout, target) = it
        // target must be non-null: a null target throws here, so the result is never cleared.
        postEvent(PrintPriceTagUIEvent.SelectedLayout(target!!, layout.type.value))
    }

    // Falls back to the result class name when no explicit key was given
    resultManager.clearResult(key ?: LayoutListScreenResult::class.java.canonicalName!!)
}
