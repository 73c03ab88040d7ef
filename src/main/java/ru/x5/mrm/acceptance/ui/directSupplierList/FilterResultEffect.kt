/*
 * Takes the filter screen's result, if any. The result must be a DSFilterScreenResult, and its
 * first component is posted as FilterApplied.
 */
package ru.x5.mrm.acceptance.ui.directSupplierList

import ru.x5.mrm.acceptance.ui.directSupplierList.model.DSListUIEvent
import ru.x5.mrm.acceptance.ui.filter.DSFilterScreenResult
import ru.x5.mrm.navigation.result.ResultManager

internal fun filterResultEffect(
    result: Any?,
    resultManager: ResultManager,
    resultKey: String?,
    screen: DSListScreen
) {
    if (result != null) {
        val (filter) = result as DSFilterScreenResult
        screen.postEvent(
            DSListUIEvent.FilterApplied(filter)
        )
    }

    // The stored result is cleared even when it was null. With no key given, the result class's
    // canonical name is the key.
    resultManager.clearResult(
        resultKey ?: DSFilterScreenResult::
        class.java.canonicalName
    )
}
