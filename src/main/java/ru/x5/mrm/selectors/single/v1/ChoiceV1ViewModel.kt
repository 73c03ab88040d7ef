/*
 * Holds the selection state behind the choice bottom sheet and turns UI events into new UI states
 * and a closing result. Init stores the title and mode and fills choiceModelList from the passed
 * Data. Each Check rebuilds that list and posts a fresh state through the state manager, and
 * Accept reports the ids of the checked items. choiceModelList, title and isMulti are the state
 * shared by all three handlers, so Init has to arrive before Check or Accept can produce anything
 * but an empty list.
 */
package ru.x5.mrm.selectors.single.v1

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.selectors.single.v1.model.ChoiceModel
import ru.x5.mrm.selectors.single.v1.model.ChoiceModelMapper
import ru.x5.mrm.selectors.single.v1.model.ChoiceV1RouteEvent
import ru.x5.mrm.selectors.single.v1.model.ChoiceV1UIEvent
import ru.x5.mrm.selectors.single.v1.model.ChoiceV1UIState

internal class ChoiceV1ViewModel(
    stateManager: SingleChoiceV1StateManager
) : BaseViewModel<ChoiceV1UIEvent, ChoiceV1UIState, ChoiceV1RouteEvent, SingleChoiceV1StateManager>(stateManager) {
    /**
     * Current items with their checked flags, in display order; rendered states and the accepted
     * result are both built from it.
     */
    private val choiceModelList = mutableListOf<ChoiceModel>()
    private var title: String = ""
    private var isMulti: Boolean = false

    override fun handleUIEvent(event: ChoiceV1UIEvent) {
        when (event) {
            is ChoiceV1UIEvent.Init -> {
                handleInitEvent(event)
            }
            is ChoiceV1UIEvent.Check -> {
                handleItemCheckChangeEvent(event)
            }
            is ChoiceV1UIEvent.Accept -> {
                handleAcceptEvent()
            }
        }
    }

    private fun handleAcceptEvent() {
        // The result keeps list order and holds only checked items, or is empty when nothing is
        // checked; for items 1, 2 and 3 with 1 and 3 checked, it is [1, 3].
        postRouteEvent(
            ChoiceV1RouteEvent.CloseWithResult(
                choiceModelList
                    .filter {
                        it.isChecked
                    }
                    .map {
                        it.id
                    }
            )
        )
    }

    private fun handleItemCheckChangeEvent(event: ChoiceV1UIEvent.Check) {
        // Multi mode flips only the tapped item: with 1 and 2 checked, Check(2) leaves just 1
        // checked.
        val updatedChoices = if (isMulti) {
            choiceModelList
                .map {
                    it.copy(
                        isChecked = (
                                if (it.id == event.itemId) {
                                    !it.isChecked
                                } else {
                                    it.isChecked
                                }
                                )
                    )
                }

        } else {
            // Single mode checks the tapped item and unchecks every other one: Check(3) on items
            // 1, 2 and 3 leaves only 3 checked, and tapping an already checked item keeps it
            // checked.
            choiceModelList
                .map {
                    it.copy(
                        isChecked = it.id == event.itemId
                    )
                }
        }
        // The list is a val shared with later Check and Accept calls, so its contents are replaced
        // in place rather than the reference being reassigned.
        choiceModelList.clear()
        choiceModelList.addAll(
            updatedChoices
        )
        postUIState(
            stateManager.updateState(
                choiceModelList,
                title,
                isMulti
            )
        )
    }

    private fun handleInitEvent(event: ChoiceV1UIEvent.Init) {
        this.isMulti = event.data.isMulti
        this.title = event.data.title
        choiceModelList.addAll(
            ChoiceModelMapper(event.data)
        )
        postUIState(
            stateManager.updateState(
                choiceModelList,
                title,
                isMulti
            )
        )
    }
}
