/*
 * Closed set of navigation requests the return screen can emit, so a when over it can be
 * exhaustive.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.model

import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag

sealed class FivePostReturnToDistributionCenterReturnRouteEvent {

    object Back : FivePostReturnToDistributionCenterReturnRouteEvent()

    /**
     * Carries the whole bag object, not only its id.
     */
    data class OpenBagDetails(
        val bag: ReturnToDistributionBag
    ) : FivePostReturnToDistributionCenterReturnRouteEvent()

    object OpenPrepareScreenAndHighlightOpenedBag : FivePostReturnToDistributionCenterReturnRouteEvent()
}
