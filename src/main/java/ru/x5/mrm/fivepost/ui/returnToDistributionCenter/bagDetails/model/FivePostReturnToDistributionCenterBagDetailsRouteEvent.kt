/*
 * Closed set of navigation events for the bag details screen; because the class is sealed, a when
 * over it can handle all five cases without an else branch.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.model

import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag

sealed class FivePostReturnToDistributionCenterBagDetailsRouteEvent {

    data class OpenReturnScreenWithOpenedBagInfo(val bag: ReturnToDistributionBag) : FivePostReturnToDistributionCenterBagDetailsRouteEvent()

    data class OpenPrepareScreenAndShowBagSealedMessage(val bag: ReturnToDistributionBag) : FivePostReturnToDistributionCenterBagDetailsRouteEvent()

    data class OpenParcelsInBagScreen(val bag: ReturnToDistributionBag) : FivePostReturnToDistributionCenterBagDetailsRouteEvent()

    /**
     * Back and Scan carry no data, so a single shared object serves each.
     */
    object Back : FivePostReturnToDistributionCenterBagDetailsRouteEvent()

    object Scan : FivePostReturnToDistributionCenterBagDetailsRouteEvent()
}
