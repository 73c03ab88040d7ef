/*
 * Specializes the base incoming list component for external incomings. Receipts that arrive
 * through a SetData intent are filtered by the state's incoming type, then sorted and written into
 * state. Every other intent goes to the base handler.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external

import com.arkivanov.decompose.ComponentContext
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home.ReceiptModel
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.DefaultBaseIncomingsListComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.DocumentSortType
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.IncomingsListIntent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.IncomingsListRoute
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.convertToCode

/**
 * The initial state defaults incomingType to EXTERNAL_INCOMINGS and starts with a null list. Only
 * isArchive comes from the constructor.
 */
internal class DefaultExternalIncomingsListComponent(
  componentContext: ComponentContext,
  onRoute: (IncomingsListRoute) -> Unit,
  isArchive: Boolean = false,
  override val onRefresh: () -> Unit = {},
) : DefaultBaseIncomingsListComponent<ExternalIncomingsListComponent.State,
    ExternalIncomingsListComponent.Effect>(componentContext, onRoute,
    ExternalIncomingsListComponent.State(isArchive = isArchive)), ExternalIncomingsListComponent {
  public override fun handleIntent(intent: IncomingsListIntent): Unit {
    when (intent) {
      is IncomingsListIntent.SetData -> handleSetData(intent.receipts, intent.sortType,
          intent.isNeedGrouping)
      else -> super.handleIntent(intent)
    }
  }

  private fun handleSetData(
    list: List<ReceiptModel>?,
    sortType: Pair<DocumentSortType, OrderType>,
    isNeedGrouping: Boolean,
  ) {
    // The filter reads incomingType from the state as it is at update time, so the type code
    // always matches what the screen currently holds.
    updateState { current ->
      // Keep only the entries that match the current incoming type
      val filteredList = list?.map { receipt ->
        receipt.filterByType(current.incomingType.convertToCode())
      }
      // A null input stays null through the safe-call map and reaches sortReceipts as null.
      val sortedList = sortReceipts(filteredList, sortType.first, sortType.second, isNeedGrouping)
      current.copy(list = sortedList)
    }
  }
}
