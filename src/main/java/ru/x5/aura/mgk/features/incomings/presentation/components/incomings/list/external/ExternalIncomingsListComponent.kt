/*
 * Defines the contract for the external incomings list. Its state defaults the incoming type to
 * external, and marker interfaces for its intents, routes and effects tie it into the shared list
 * hierarchy.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external

import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home.IncomingsHomeComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home.ReceiptModel
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.IncomingsListComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.IncomingsListIntent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.IncomingsListRoute
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.IncomingsListState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

public interface ExternalIncomingsListComponent :
    IncomingsListComponent<ExternalIncomingsListComponent.State, ExternalIncomingsListComponent.Effect> {
  /**
   * Defaults to a no-op, so implementers need not supply a refresh action.
   */
  public val onRefresh: () -> Unit
    get() = {}

  /**
   * This interface is sealed, so its implementations must stay in this module and package. It
   * extends the external-specific branch of the shared intent hierarchy.
   */
  public sealed interface Intent : IncomingsListIntent.ExternalIncomingsSpecificsIntent

  public sealed interface Route : IncomingsListRoute.ExternalIncomingsSpecificsRoute

  public sealed interface Effect : UiEffect

  /**
   * Passes its overridden values up to IncomingsListState, so base-class code sees the same values
   * as this data class.
   */
  public data class State(
    override val incomingType: IncomingsHomeComponent.IncomingType =
        IncomingsHomeComponent.IncomingType.EXTERNAL_INCOMINGS,
    override val isArchive: Boolean = false,
    override val list: List<ReceiptModel>? = null,
  ) : IncomingsListState(incomingType, isArchive, list)
}
