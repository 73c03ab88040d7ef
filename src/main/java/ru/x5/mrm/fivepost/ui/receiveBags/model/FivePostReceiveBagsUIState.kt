/*
 * Holds the screen state; by default incidents are off and the bag list is empty.
 */
package ru.x5.mrm.fivepost.ui.receiveBags.model

import ru.x5.mrm.fivepost.domain.BagWaitingReceipt

data class FivePostReceiveBagsUIState(
    val canCreateIncident: Boolean = false,
    val bags: List<BagWaitingReceipt> = emptyList()
)
