/*
 * Immutable state for the return screen; the defaults mean no bags and no bag to highlight.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.model

import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag

data class FivePostReturnToDistributionCenterReturnUIState(

    val bags: List<ReturnToDistributionBag> = emptyList(),

    val bagIdToHighlight: String? = null,
)
