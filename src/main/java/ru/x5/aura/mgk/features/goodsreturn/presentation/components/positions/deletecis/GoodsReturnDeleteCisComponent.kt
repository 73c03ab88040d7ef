/*
 * Declares the screen contract for removing a CIS from a goods-return position. It has the State
 * the screen holds, the Intents it accepts, the Routes it can request and an Effect type with no
 * cases. The component extends BaseScreenComponent, typed by these four, and BackHandlerOwner, so
 * it can take part in back-press handling.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletecis

import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

public interface GoodsReturnDeleteCisComponent : BaseScreenComponent<GoodsReturnDeleteCisComponent.Intent,
    GoodsReturnDeleteCisComponent.State, GoodsReturnDeleteCisComponent.Effect, GoodsReturnDeleteCisComponent.Route>,
    BackHandlerOwner {
  /**
   * claimId and position have no defaults and must be given. isLoading starts false and
   * errorMessage starts null, so a fresh State is idle and has no error.
   */
  public data class State(
    public val claimId: Long,
    public val position: GoodsReturnPosition,
    public val isLoading: Boolean = false,
    public val errorMessage: String? = null,
  ) : UiState

  public sealed interface Intent : UiIntent {
    /**
     * Carries the scanned barcode text exactly as given. This type does no parsing or checking.
     */
    public data class HandleBarcode(
      public val barcode: String,
    ) : Intent

    public data object StartScan : Intent

    public data object Back : Intent
  }

  /**
   * Sealed, so a when over routes must cover ShowScanner, Back and Success. Each case is an object
   * with no payload.
   */
  public sealed class Route : UiRoute {
    public data object ShowScanner : Route()

    public data object Back : Route()

    public data object Success : Route()
  }

  /**
   * Declares no subtypes here, so this contract carries no one-shot events.
   */
  public sealed interface Effect : UiEffect
}
