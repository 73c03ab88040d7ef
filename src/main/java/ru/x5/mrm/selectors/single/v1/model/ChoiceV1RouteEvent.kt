/*
 * Closes the selector and returns the ids of the checked items.
 */
package ru.x5.mrm.selectors.single.v1.model

sealed class ChoiceV1RouteEvent {
    class CloseWithResult(
        val checkedItemIdList: List<Int>
    ) : ChoiceV1RouteEvent()
}
