/*
 * Collects OrderDetails emissions into an OrderDetailsViewModel: each value becomes the model's
 * cached snapshot, its positions are copied into a Compose snapshot state list, and the state
 * manager rebuilds the UI state with the model's current filter.
 */
package ru.x5.mrm.acceptance.ui.orderDetails

import androidx.compose.runtime.mutableStateListOf
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.acceptance.domain.orderDetails.OrderDetails
import ru.x5.mrm.acceptance.domain.orderDetails.Position

internal class OrderDetailsViewModelHandleInitCollector(
    private val model: OrderDetailsViewModel,
) : FlowCollector<OrderDetails> {
    override suspend fun emit(value: OrderDetails) {
        model.orderDetails = value

        // model.orderDetails is value itself at this point, so this replaces the positions list on
        // the emitted object.
        model.orderDetails.positions =
            mutableStateListOf<Position>().apply {
                addAll(value.positions)
            }

        model.postUiState(
            model.stateManager.setData(
                orderDetails = model.orderDetails,
                filter = model.filterType,
            ),
        )
    }
}
