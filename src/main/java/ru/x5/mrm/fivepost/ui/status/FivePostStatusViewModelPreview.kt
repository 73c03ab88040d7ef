/*
 * A preview view model that builds one fixed Status from its constructor arguments and posts it as
 * the screen's UI state once, during init. The defaults describe a received, single-parcel pick-up
 * order. Several Status fields are derived from state and orderType instead of being passed in. UI
 * events are ignored, so the state never changes after init.
 */
package ru.x5.mrm.fivepost.ui.status

import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.data.model.Status
import ru.x5.mrm.fivepost.ui.BaseFivePostScreenViewModel
import ru.x5.mrm.fivepost.ui.status.model.FivePostStatusRouteEvent
import ru.x5.mrm.fivepost.ui.status.model.FivePostStatusUIEvent
import ru.x5.mrm.fivepost.ui.status.model.FivePostStatusUIState

class FivePostStatusViewModelPreview(
    state: Status.State = Status.State.RECEIVED,
    localizedStatus: String = "Принята",
    message: String = "Посылка ожидает выдачи",
    isMultiParcel: Boolean = false,
    orderType: Status.OrderType = Status.OrderType.PICK_UP
) : BaseFivePostScreenViewModel<FivePostStatusUIEvent, FivePostStatusUIState, FivePostStatusRouteEvent, FivePostStatusStateManager>(
        Screen.Status()
    ) {
    /**
     * Each call creates a new FivePostStatusStateManager with no shared state.
     */
    override fun initStateManager() = FivePostStatusStateManager()

    /**
     * Deliberately empty, because events from the preview have no effect on the shown status.
     */
    override suspend fun handleUIEventSuspended(event: FivePostStatusUIEvent) {
    }

    init {
        // Derived fields, traced with the defaults (RECEIVED, PICK_UP): the return-or-waiting flag
        // is false, the optional "3" is set, and both pick-up labels are present. With RETURN, the
        // pick-up labels become null, the two return date strings are filled and the return flag
        // is true.
        val stateUpdate = Status(
            "1",
            "00000 00000 00000",
            "00000 00000 00000",
            "00000 00000 00000",
            "AliExpress",
            state,
            localizedStatus,
            message,
            true,
            orderType == Status.OrderType.RETURN || state == Status.State.WAITING_RECEIPT,
            false,
            isMultiParcel,
            if (state == Status.State.RECEIVED) "3" else null,
            if (state == Status.State.RECEIVED) "Тобакко" else "Постамат",
            if (orderType == Status.OrderType.PICK_UP) "Хранится до" else null,
            "28 сент. 2022",
            if (orderType == Status.OrderType.PICK_UP) "Дата приемки" else null,
            "14 авг. 2022",
            if (orderType == Status.OrderType.RETURN) "28.07.2022" else null,
            if (orderType == Status.OrderType.RETURN) "28.07.2022" else null,
            orderType == Status.OrderType.RETURN,
            orderType,
            state == Status.State.RECEIVED,
        )
        // The state returned by updateStatus is posted straight away as the initial UI state.
        stateManager.updateStatus(stateUpdate).let { postUiState(it) }
    }

}
