/*
 * Immutable state for the bag details screen: a bag that is null by default, an error flag and the
 * current mode, which starts at BagDetails.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.model

import ru.x5.mrm.fivepost.data.model.FivePostPrinter
import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag

data class FivePostReturnToDistributionCenterBagDetailsUIState(
    val bag: ReturnToDistributionBag? = null,
    val showUserNotEnteredCarNumberError: Boolean = false,
    val mode: Mode = Mode.BagDetails,
) {

    sealed class Mode {

        object BagDetails : Mode()

        object EnterSealNumber : Mode()

        /**
         * Only this mode carries data, the printer list it was created with.
         */
        data class PrintAct(
            val printers: List<FivePostPrinter>,
        ) : Mode()
    }
}
