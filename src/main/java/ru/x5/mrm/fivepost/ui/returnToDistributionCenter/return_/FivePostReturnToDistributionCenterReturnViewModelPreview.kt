/*
 * Builds a fixed list of twenty return bags and publishes it as the UI state, so the return screen
 * can be shown without loading data. Each bag is a copy of one template bag with its index as id,
 * and bags 0 and 1 get special values. The state manager's state is then replaced with these bags
 * and an optional highlighted id, and postUiState sends it out. UI events are accepted but do
 * nothing, so the state stays as it was built in init.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_

import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag
import ru.x5.mrm.fivepost.ui.BaseFivePostScreenViewModel
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.model.FivePostReturnToDistributionCenterReturnRouteEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.model.FivePostReturnToDistributionCenterReturnUIEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.model.FivePostReturnToDistributionCenterReturnUIState

/**
 * When needToHighlightBag is true, bagIdToHighlight is set to "15", which is one of the generated
 * ids; otherwise it is null.
 */
class FivePostReturnToDistributionCenterReturnViewModelPreview(
    needToHighlightBag: Boolean,
) : BaseFivePostScreenViewModel<
        FivePostReturnToDistributionCenterReturnUIEvent,
        FivePostReturnToDistributionCenterReturnUIState,
        FivePostReturnToDistributionCenterReturnRouteEvent,
        FivePostReturnToDistributionCenterReturnStateManager
        >(Screen.ReturnToDistributionCenter.Return()) {
    // Returns a new manager built with no arguments; init replaces its bags and highlight id right
    // after.
    override fun initStateManager() = FivePostReturnToDistributionCenterReturnStateManager()

    init {
        // Template for all twenty bags: any field not overridden in the copy below, such as
        // parcelsCount 3 with an empty parcels list, is the same in every bag.
        val bag = ReturnToDistributionBag(
            id = "1",
            barcode = "1053/0000001780",
            creationDate = "02.01.2022",
            localizedStatus = "Открыт",
            parcelsCount = 3,
            parcels = emptyList(),
            redIndication = false,
            needAct = false,
            needCarNumber = false,
            dueDate = "02.02.2022 15:33",
            status = ReturnToDistributionBag.Status.OPEN,
            seal = ReturnToDistributionBag.Seal("1", "03.03.2022", "78302"),
            carNumber = null,
            destinationName = "РЦ Богородск ХАБ",
            warehouseName = "РЦ Богороск ХАБ",
            destinationType = ReturnToDistributionBag.DestinationType.DISTRIBUTION_CENTER
        )

        // The first two bags are flagged and shipped with the nearest delivery; the second one goes to an APVZ
        var bags = buildList {
            // The index runs from 0 to 19, so the ids are "0" to "19". Index 1 is both flagged and
            // sent to the APVZ, while indices 2 to 19 keep the template's values.
            repeat(20) {
                add(
                    bag.copy(
                        id = "$it",
                        redIndication = it == 0 || it == 1,
                        dueDate = if (it == 0 || it == 1) {
                            "Отгрузить с ближайшей поставкой"
                        } else {
                            // For indices 2 to 19 the template's fixed date and time is kept.
                            bag.dueDate
                        },
                        destinationName = if (it == 1) "АПВЗ-1514" else bag.destinationName,
                        destinationType = if (it == 1) ReturnToDistributionBag.DestinationType.APVZ else bag.destinationType,
                        warehouseName = if (it == 1) "АПВЗ-1514" else bag.warehouseName
                    )
                )
            }
        }
        // Copying keeps all other fields of the current state and only swaps in the bags and the
        // highlighted id.
        stateManager.state = stateManager.state.copy(
            bags = bags,
            bagIdToHighlight = if (needToHighlightBag) "15" else null
        )
        // The previews in this package read uiState.value.bags straight after construction, so the
        // state has to be posted inside init.
        postUiState(stateManager.state)
    }

    // Left empty on purpose, so clicks in the previewed screen never change the state.
    override suspend fun handleUIEventSuspended(event: FivePostReturnToDistributionCenterReturnUIEvent) {

    }

}
