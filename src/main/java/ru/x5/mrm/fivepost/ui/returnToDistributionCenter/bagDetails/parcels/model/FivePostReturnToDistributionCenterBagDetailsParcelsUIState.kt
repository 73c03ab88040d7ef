/*
 * Holds the bag shown on the bag details parcels screen; it is null by default.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels.model

import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag

data class FivePostReturnToDistributionCenterBagDetailsParcelsUIState(
    val bag: ReturnToDistributionBag? = null
)
