/*
 * Immutable snapshot of the prepare screen's state; the defaults give no opened bag, no highlight,
 * no parcels, and incident creation allowed.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.model

import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag
import ru.x5.mrm.fivepost.domain.ReturnToDistributionParcel

data class FivePostReturnToDistributionCenterPrepareUIState(
    val isOpenedBagHighlighted: Boolean = false,
    val canCreateIncident: Boolean = true,
    val openedBag: ReturnToDistributionBag? = null,
    val parcelsToReturn: List<ReturnToDistributionParcel> = emptyList()
)
