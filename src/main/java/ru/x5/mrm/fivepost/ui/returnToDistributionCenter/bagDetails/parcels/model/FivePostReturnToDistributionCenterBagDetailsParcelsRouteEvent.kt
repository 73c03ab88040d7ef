/*
 * Defines the closed set of navigation requests the bag-parcels screen can emit; each is a
 * stateless object, so a when over them can be exhaustive without an else.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels.model

sealed class FivePostReturnToDistributionCenterBagDetailsParcelsRouteEvent {

    internal object Back : FivePostReturnToDistributionCenterBagDetailsParcelsRouteEvent()

    internal object Scan : FivePostReturnToDistributionCenterBagDetailsParcelsRouteEvent()

    internal object BackFromDetails : FivePostReturnToDistributionCenterBagDetailsParcelsRouteEvent()

}
