/*
 * Drives the external incomings positions screen: it loads a receipt's pallet positions, totals
 * their quantities per unit of measure, and publishes the totals, the positions and a re-fetched
 * receipt into screen state. Each load first tries to auto-bind veterinary certificates to the
 * receipt, and a failure there is reported without stopping the load. The click handlers only emit
 * routes or analytics. Output from the wrapped child is turned into a route through its print-docs
 * selection.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.QuantitySum
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.usecase.AutoBoundVeterinaryCertificatesUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetExternalPalletPositionListUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetReceiptUseCase
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.State

class DefaultExternalIncomingsPositionsComponent(
    componentContext: ComponentContext,
    output: Consumer<Output>,
    private val args: Args,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
  initialState = State(
    receipt = args.receipt,
    segmentList = provideSegmentList(),
  ),
  output = output.wrap {
    unsafeCast<HandleOutput.PrintDocsSelect>().instance.toRoute()
  },
), ExternalIncomingsPositionsComponent {

  // The logger is resolved from Koin with this component as its parameter, while the static Logger
  // is used for the bare error traces.
  private val logger: Logger = get { parametersOf(this) }

  // These getters resolve their dependency from Koin again on each access rather than caching it.
  private val getAutoBoundVeterinaryCertificatesUseCase: AutoBoundVeterinaryCertificatesUseCase get() = get()
  private val getExternalPalletPositionListUseCase: GetExternalPalletPositionListUseCase get() = get()
  private val getReceiptUseCase: GetReceiptUseCase get() = get()

  private val analytics: ExternalIncomingsPositionsAnalytics get() = get()

  private fun handleShowReport() {
    // Uses the receipt id held in state at click time, which a finished load may already have
    // replaced with the refreshed receipt.
    route(Route.PrintDocsSelect(state.value.receipt.id))
  }

  private fun handleSelectSortClick() {
    route(Route.OpenSort)
  }

  private fun handleOpenGoodsInfo(plu: String) {
    analytics.openGoodsInfo()
  }

  // The loading flag is set before the load, and hideLoading clears it after a caught failure; a
  // cancelled coroutine rethrows from ensureActive and skips it.
  private suspend fun handleLoadPositions() {
    showLoading()
    try {
      loadPositionInternal()
    } catch (t: Throwable) {
      Logger.e("", t)
      // ensureActive rethrows only if this coroutine was really cancelled; a CancellationException
      // thrown while the job is still active falls through and, being an Exception, is reported.
      if (t is CancellationException) currentCoroutineContext().ensureActive()
      if (t is Exception) onException(t)
    }
    hideLoading()
  }

  private suspend fun loadPositionInternal() {
    val receipt: Receipt = state.value.receipt

    // The previous positions are read before the new fetch so that toCheckable can match them
    // against the fresh list.
    val oldPositions = state.value.positions

    autoBoundVeterinaryCertificatesInternal(receipt)

    val positions: List<IncomingsPalletPosition> =
      getExternalPalletPositionListUseCase(
        receiptId = receipt.id
      )

    // Target quantities are summed per unit: positions ST 2, ST 3 and KG 1.5 give valueST 5,
    // valueKG 1.5 and valueUP 0. Positions with UNKNOWN units are left out of every sum.
    var valueST = 0.0
    var valueKG = 0.0
    var valueUP = 0.0
    positions.forEach { position ->
      val value = position.targetQuantity
      when (position.uomCode) {
        UomCode.ST -> valueST += value
        UomCode.KG -> valueKG += value
        UomCode.UP -> valueUP += value
        UomCode.UNKNOWN -> Unit
      }
    }
    val amountSum = QuantitySum(
      valueST = valueST,
      valueKG = valueKG,
      valueUP = valueUP,
    )

    // Only positions that already have a corrected quantity count towards the counted sum
    var countedValueST = 0.0
    var countedValueKG = 0.0
    var countedValueUP = 0.0
    positions.forEach { position ->
      val value = position.correctedQuantity ?: return@forEach
      when (position.uomCode) {
        UomCode.ST -> countedValueST += value
        UomCode.KG -> countedValueKG += value
        UomCode.UP -> countedValueUP += value
        UomCode.UNKNOWN -> Unit
      }
    }
    val countedAmountSum = QuantitySum(
      valueST = countedValueST,
      valueKG = countedValueKG,
      valueUP = countedValueUP,
    )

    // This counts every position with a corrected quantity, including UNKNOWN units that the sums
    // skip.
    val counted = positions.count { it.correctedQuantity != null }

    val checkablePositions = toCheckable(
      positions = positions,
      selectedPositions = oldPositions,
    )

    // Refresh receipt
    val updatedReceipt = getReceiptUseCase(receipt.id)

    updateState {
      it.copy(
        receipt = updatedReceipt,
        isLoading = false,
        amountSum = amountSum,
        countedAmountSum = countedAmountSum,
        counted = counted,
        positions = checkablePositions,
      )
    }
  }

  private fun hideLoading() {
    updateState { it.copy(isLoading = false) }
  }

  private fun showLoading() {
    updateState { it.copy(isLoading = true) }
  }

  // A failed binding is reported but does not stop the positions from loading
  private suspend fun autoBoundVeterinaryCertificatesInternal(receipt: Receipt) {
    try {
      getAutoBoundVeterinaryCertificatesUseCase(receipt)
    } catch (ex: Throwable) {
      Logger.e("", ex)
      // Cancellation is rethrown here, so a cancelled load stops instead of going on to fetch
      // positions.
      if (ex is CancellationException) currentCoroutineContext().ensureActive()
      logger.e("Failed to auto bound veterinary certificates for receipt ${receipt.id}", ex)
      if (ex is Exception) onException(ex)
    }
  }

  // Only receipt is read in this class, where it seeds the initial state.
  data class Args(
    val receipt: Receipt,
    val title: String,
    val isValueFilled: Boolean,
  )
}
