/*
 * Deletes the roll cage by its id through the view model's interactor, then posts a Back route
 * event, after first cancelling the view model's roll cage subscription.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.details

import ru.x5.mrm.rollcages.layout.domain.rollcage.model.RollCageWithProducts
import ru.x5.mrm.rollcages.layout.ui.rollcage.details.model.RollCageDetailsRouteEvent

internal class DeleteRollCageAndGoBack(
    private val viewModel: RollCageDetailsViewModel,
    private val rollCageWithProducts: RollCageWithProducts
) {
    suspend operator fun invoke() {
        // The safe call skips cancelling when no subscription is held, and deletion still goes
        // ahead.
        viewModel.rollCageSubscription?.cancel()
        viewModel.interactor.deleteRollCage(
            rollCageWithProducts.rollCage.id
        )
        viewModel.postRouteEvent(RollCageDetailsRouteEvent.Back)
    }
}
