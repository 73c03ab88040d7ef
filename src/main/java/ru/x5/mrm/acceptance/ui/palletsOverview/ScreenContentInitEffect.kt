/*
 * Suspend effect posting an Init event with the screen's arrival id, which is read when the effect
 * runs, not when it is built.
 */
package ru.x5.mrm.acceptance.ui.palletsOverview

import kotlinx.coroutines.CoroutineScope
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIEvent

class ScreenContentInitEffect(
    private val screen: PalletsOverviewScreen
): suspend (CoroutineScope) -> Unit  {
    override suspend operator fun invoke(scope: CoroutineScope) {
        screen.postEvent(PalletsOverviewUIEvent.Init(screen.arrivalId))
    }
}
