/*
 * Immutable snapshot for the screen. Both fields stay null until
 * ConfirmActPositionListStateManager.update fills them.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.confirmActPositionList.model

import ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.component.UIActPositionList
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.SortType

data class ConfirmActPositionListUIState(
    val sortType: SortType? = null,
    val actWithPositionList: UIActPositionList? = null
)
