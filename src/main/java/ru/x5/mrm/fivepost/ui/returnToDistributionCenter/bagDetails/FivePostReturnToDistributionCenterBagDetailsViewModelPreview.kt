/*
 * Preview view model for the bag-details screen that builds one fixed sample bag during
 * construction, stores it in the state manager and posts it. Afterwards it reacts to just two UI
 * events, opening and cancelling the seal-number dialog, so a preview can show that mode change
 * with no data source behind it.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails

import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag
import ru.x5.mrm.fivepost.ui.BaseFivePostScreenViewModel
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.model.FivePostReturnToDistributionCenterBagDetailsRouteEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.model.FivePostReturnToDistributionCenterBagDetailsUIEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.model.FivePostReturnToDistributionCenterBagDetailsUIState

/**
 * Fixed sample bag for previews. Type picks an open bag or a sealed one with a seal;
 * destinationType picks between a red due date (APVZ) and a needed act (every other destination).
 */
class FivePostReturnToDistributionCenterBagDetailsViewModelPreview(
    type: Type,
    destinationType: ReturnToDistributionBag.DestinationType
) : BaseFivePostScreenViewModel<FivePostReturnToDistributionCenterBagDetailsUIEvent, FivePostReturnToDistributionCenterBagDetailsUIState, FivePostReturnToDistributionCenterBagDetailsRouteEvent, FivePostReturnToDistributionCenterBagDetailsStateManager>(
    screen = Screen.ReturnToDistributionCenter.BagDetails("")
) {

    init {
        // redIndication and needAct are always opposite: an APVZ bag shows its due date in red,
        // a bag to any other destination needs an act.
        val bag = ReturnToDistributionBag(
            id = "1",
            barcode = "1053/0000001780",
            creationDate = "02.01.2022",
            localizedStatus = if (type == Type.PREPARE) "Открыт" else "Опломбирован",
            parcelsCount = 3,
            parcels = listOf(),
            redIndication = destinationType == ReturnToDistributionBag.DestinationType.APVZ,
            needAct = destinationType != ReturnToDistributionBag.DestinationType.APVZ,
            needCarNumber = true,
            dueDate = "02.02.2022 15:33",
            status = if (type == Type.PREPARE) ReturnToDistributionBag.Status.OPEN else ReturnToDistributionBag.Status.CLOSED_WITH_TAG,
            //Если тип возврат,то берем пломбу, иначе null.
            seal = if (type == Type.RETURN) ReturnToDistributionBag.Seal(
                "1",
                "03 мар. 2022",
                "78302"
            ) else null,
            carNumber = null,
            destinationName = if (destinationType == ReturnToDistributionBag.DestinationType.APVZ) "АПВЗ" else "РЦ",
            warehouseName = if (destinationType == ReturnToDistributionBag.DestinationType.APVZ) "АПВЗ-0145" else "РЦ Богороск ХАБ",
            destinationType = destinationType
        )

        // Sets the state directly because updateBag takes a database wrapper and maps it, while
        // this sample is already a domain bag.
        stateManager.state = stateManager.state.copy(
            bag = bag
        )
        // Posts the stored state once, so the preview starts with the sample bag and the default
        // mode and error flag.
        postUiState(stateManager.state)
    }

    /**
     * PREPARE yields status OPEN with no seal; RETURN yields status CLOSED_WITH_TAG with a sample
     * seal, and each also sets the matching localized status text.
     */
    enum class Type {
        PREPARE, RETURN
    }

    /**
     * Returns a new, empty state manager on every call; the sample bag is added to it only in
     * init.
     */
    override fun initStateManager(): FivePostReturnToDistributionCenterBagDetailsStateManager =
        FivePostReturnToDistributionCenterBagDetailsStateManager()

    /**
     * The seal button switches to EnterSealNumber mode and the dialog's cancel button goes back to
     * BagDetails; every other event is ignored, so the state stays as it is.
     */
    override suspend fun handleUIEventSuspended(event: FivePostReturnToDistributionCenterBagDetailsUIEvent) {
        when (event) {
            FivePostReturnToDistributionCenterBagDetailsUIEvent.UserClickedOnSealButton -> postUiState(
                stateManager.setModeEnterSealNumber()
            )
            FivePostReturnToDistributionCenterBagDetailsUIEvent.UserClickedOnCancelButtonInEnterSealNumberDialog -> postUiState(
                stateManager.setModeBagDetails()
            )
            else -> Unit
        }
    }
}
