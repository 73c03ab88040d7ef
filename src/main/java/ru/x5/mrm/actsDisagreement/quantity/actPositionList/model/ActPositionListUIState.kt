/*
 * Immutable screen state; both fields default to null until ActPositionListStateManager.update
 * fills them.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.model

import ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.component.UIActPositionList
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.SortType

data class ActPositionListUIState(
    val sortType: SortType? = null,
    val actWithPositionList: UIActPositionList? = null,
)
