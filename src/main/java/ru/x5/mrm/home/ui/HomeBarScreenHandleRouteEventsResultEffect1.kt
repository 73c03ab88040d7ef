/*
 * Delivers the store picked on the choice screen to the home bar screen as an event, then clears
 * the stored result.
 */
package ru.x5.mrm.home.ui

import ru.x5.mrm.home.ui.bar.HomeBarUIEvent
import ru.x5.mrm.home.ui.choiceStore.ChoiceStoreScreenResult
import ru.x5.mrm.navigation.result.ResultManager

fun homeBarScreenHandleRouteEventsResultEffect1(
    result: ChoiceStoreScreenResult?,
    manager: ResultManager,
    key: String?,
    screen: HomeBarScreen,
) {
    // A null result posts nothing, but the result is still cleared below.
    result?.let {
        // Destructuring goes by position: the first three components are taken as id, sapId and
        // name.
        val (id, sapId, name) = it
        screen.postEvent(
            HomeBarUIEvent.ChoiceStoreResult(
                id = id,
                sapId = sapId,
                name = name
            )
        )
    }

    // Without an explicit key the result is stored under the result class name
    manager.clearResult(key ?: ChoiceStoreScreenResult::class.java.canonicalName!!)
}
