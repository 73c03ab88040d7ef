/*
 * Declares the contract of the clear-quantity screen: the state the component keeps, the intents
 * the view sends and the routes it leaves by. State starts with quantity 1, no loading and no
 * error. No effects are declared.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.clearquantity

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ShipmentPositionClearQuantityComponent : BaseScreenComponent<ShipmentPositionClearQuantityComponent.Intent, ShipmentPositionClearQuantityComponent.State, ShipmentPositionClearQuantityComponent.Effect, ShipmentPositionClearQuantityComponent.Route>, BackHandlerOwner {
  data class State(
    val shipmentId: Long,
    val position: ShipmentPosition,
    val quantity: Int? = 1,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
  ) : UiState {
    /**
     * For example, quantity 3 with isLoading false gives true, while quantity 0, null, or any
     * value during loading gives false.
     */
    val isDeleteEnabled: Boolean
      get() = !isLoading && quantity != null && quantity > 0
  }

  sealed interface Route : UiRoute {
    data object Back : Route

    /**
     * Emitted by the default component only after the delete call returns without throwing.
     */
    data object Applied : Route
  }

  sealed interface Intent : UiIntent {
    data object Back : Intent

    data object Delete : Intent

    data class UpdateQuantity(
      val quantity: Int?,
    ) : Intent
  }

  sealed interface Effect : UiEffect
}
