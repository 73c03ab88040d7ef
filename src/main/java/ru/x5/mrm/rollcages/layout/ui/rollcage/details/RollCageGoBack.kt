/*
 * Wraps one navigation step: invoking it posts a Back route event through the view model and
 * changes nothing else.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.details

import ru.x5.mrm.rollcages.layout.ui.rollcage.details.model.RollCageDetailsRouteEvent

internal class RollCageGoBack(
    private val viewModel: RollCageDetailsViewModel
){
    suspend operator fun invoke() {
        viewModel.postRouteEvent(RollCageDetailsRouteEvent.Back)
    }
}
