/*
 * Sealed set of navigation events for the prepare step of returning to the distribution center;
 * the objects need no data, and the data classes carry the bag or bag id.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.model

import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag

sealed class FivePostReturnToDistributionCenterPrepareRouteEvent {
    internal object Back : FivePostReturnToDistributionCenterPrepareRouteEvent()
    /**
     * Carries only the bag's id, while OpenBagDetails below carries the whole bag.
     */
    internal data class OpenReturnScreenAndHighlightBag(val bagId: String) : FivePostReturnToDistributionCenterPrepareRouteEvent()
    internal object Scan : FivePostReturnToDistributionCenterPrepareRouteEvent()
    internal data class OpenBagDetails(val bag: ReturnToDistributionBag) : FivePostReturnToDistributionCenterPrepareRouteEvent()
}
