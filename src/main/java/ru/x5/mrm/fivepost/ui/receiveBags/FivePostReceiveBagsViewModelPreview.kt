/*
 * A view model for previews that ignores every UI event and starts with a fixed list of three bags
 * and incident creation on. It lets the screen composable be rendered with no data source behind
 * it.
 */
package ru.x5.mrm.fivepost.ui.receiveBags

import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.domain.BagWaitingReceipt
import ru.x5.mrm.fivepost.ui.BaseFivePostScreenViewModel
import ru.x5.mrm.fivepost.ui.receiveBags.model.FivePostReceiveBagsRouteEvent
import ru.x5.mrm.fivepost.ui.receiveBags.model.FivePostReceiveBagsUIEvent
import ru.x5.mrm.fivepost.ui.receiveBags.model.FivePostReceiveBagsUIState

class FivePostReceiveBagsViewModelPreview : BaseFivePostScreenViewModel<
        FivePostReceiveBagsUIEvent,
        FivePostReceiveBagsUIState,
        FivePostReceiveBagsRouteEvent,
        FivePostReceiveBagsStateManager
>(screen = Screen.ReceiveBags) {
    // Every event, including UpdateData and BarcodeScanned, is ignored, so the seeded state never
    // changes.
    override suspend fun handleUIEventSuspended(event: FivePostReceiveBagsUIEvent) = Unit

    // The state is set directly in apply, without updateBags, so no entity mapping runs.
    override fun initStateManager(): FivePostReceiveBagsStateManager = FivePostReceiveBagsStateManager().apply {
        // The three entries differ in their first two strings and third string, and in which of
        // the two trailing nullable arguments is set: the last one only, neither, or the one
        // before it only.
        state = state.copy(
            canCreateIncident = true,
            bags = listOf(
                BagWaitingReceipt(
                    "12354891",
                    "***54891",
                    "Постамат",
                    15,
                    "TEST LOCATION",
                    "15.07.2020",
                    "MY WAREHOUSE",
                    null,
                    "12345678"
                ),
                BagWaitingReceipt(
                    "12354893",
                    "***54893",
                    "Постамат",
                    15,
                    "TEST LOCATION",
                    "15.07.2020",
                    "MY WAREHOUSE",
                    null,
                    null
                ),
                BagWaitingReceipt(
                    "12354892",
                    "***54892",
                    "Тобакко",
                    15,
                    "TEST LOCATION",
                    "15.07.2020",
                    "MY WAREHOUSE",
                    "12345",
                    null
                )
            )
        )
    }
}
