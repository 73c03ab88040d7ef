/*
 * Screen-state component for the internal incomings list. It starts with a State whose isArchive
 * comes from the constructor, handles SetData intents itself and passes every other intent to the
 * shared base class. SetData runs inside updateState: it filters each receipt by the state's
 * incoming type, then sorts the receipts before the list is stored.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.internal

import com.arkivanov.decompose.ComponentContext
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home.ReceiptModel
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.DefaultBaseIncomingsListComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.DocumentSortType
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.IncomingsListIntent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.IncomingsListRoute
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.convertToCode
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.SortType

internal class DefaultInternalIncomingsListComponent
constructor(
    componentContext: ComponentContext,
    onRoute: (IncomingsListRoute) -> Unit,
    isArchive: Boolean = false,
    override val onRefresh: () -> Unit = {},
) : DefaultBaseIncomingsListComponent<InternalIncomingsListComponent.State, InternalIncomingsListComponent.Effect>(
    componentContext = componentContext,
    onRoute = onRoute,
    initState = InternalIncomingsListComponent.State(isArchive = isArchive),
),
    InternalIncomingsListComponent {

    override fun handleIntent(intent: IncomingsListIntent) {
        when (intent) {

            is IncomingsListIntent.SetData -> handleSetData(
                list = intent.receipts,
                sortType = intent.sortType,
                isNeedGrouping = intent.isNeedGrouping,
            )
            else -> super.handleIntent(intent)
        }
    }

    // A null list stays null through the filtering step and is passed to sortReceipts as null.
    private fun handleSetData(
        list: List<ReceiptModel>?,
        sortType: Pair<DocumentSortType, OrderType>,
        isNeedGrouping: Boolean,
    ) {
        // Reading incomingType from currentState ties the filter code to State, which fixes it to
        // INTERNAL_INCOMINGS_DC.
        updateState { currentState ->
            val inc = list?.map { receiptModel ->
                receiptModel.filterByType(currentState.incomingType.convertToCode())
            }
            // The cast requires the sort key to be a SortType; any other DocumentSortType throws
            // ClassCastException.
            val filteredAndSorted = sortReceipts(
                sortType = sortType.first as SortType,
                orderType = sortType.second,
                receipts = inc,
                isNeedGrouping = isNeedGrouping,
            )

            // copy replaces only list, so isArchive is kept.
            currentState.copy(list = filteredAndSorted)
        }
    }
}
