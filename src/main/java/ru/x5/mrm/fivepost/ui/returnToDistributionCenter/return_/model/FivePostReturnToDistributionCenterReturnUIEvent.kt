/*
 * Actions sent to the return screen's logic; only a bag press carries data, and every other case
 * is a singleton object.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.model

import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag

sealed class FivePostReturnToDistributionCenterReturnUIEvent {

    /**
     * Has no parameters, so every dispatch of it compares equal.
     */
    object UpdateData : FivePostReturnToDistributionCenterReturnUIEvent()

    object BagHighlighted : FivePostReturnToDistributionCenterReturnUIEvent()

    data class OnBagPressed(
        val bag: ReturnToDistributionBag
    ) : FivePostReturnToDistributionCenterReturnUIEvent()

    object BackButtonPressed : FivePostReturnToDistributionCenterReturnUIEvent()
}
