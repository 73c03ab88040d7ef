/*
 * Runs the positions screen of an external incoming receipt. State holds the receipt, positions
 * with checked flags, target and counted quantity sums, sort settings and a credential controller.
 * Each Intent turns into state updates, dialogs, bottom sheets or routes, and position edits made
 * through use cases end with a reload. Hardware scanner barcodes go to an open CIS counting sheet,
 * and otherwise become Scan intents that open the dialog for the found position's kind. A failed
 * apply updates the credential controller from the error and asks for confirmation; confirming
 * adds an event and reruns the apply.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.usecase.ApplyExternalIncomingsPositionsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.AutoBoundVeterinaryCertificatesUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.BoundVeterinaryCertificatesUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.ClearPositionExciseAlcoholStampsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.ConfirmIndividualWarningUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.FindPositionByBarcodeUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetExternalPalletPositionListUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetReceiptUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.NullifyMarkablePositionUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.RequestVeterinaryCertificatesUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.SaveCorrectedIncomingsPositionsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.UpdatePackingListUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ExternalIncomingsPositionsAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.bottomsheet.DefaultExternalIncomingsPositionsBSHostComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.bottomsheet.ExternalIncomingsPositionsBSHostComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.State
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.cis.CisCountingBottomSheetComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.QuantitySum
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.receipt_pallet_position_update_unavailable
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.goods.domain.model.exception.GoodsNotFound
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionResult
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPositionInfoType
import kotlin.coroutines.coroutineContext
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_clean_selected_items
import brilerel.features.incomings.presentation.generated.resources.txt_cancel
import org.jetbrains.compose.resources.getPluralString
import ru.x5.aura.mgk.features.incomings.domain.model.counting.CorrectedPositionToSave
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.packingunits.ExternalIncomingsPackingUnitsComponent
import brilerel.features.incomings.presentation.generated.resources.incomings_evsd_return_hint
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_cannot_be_cleared_continue
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_cannot_be_cleared_error
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_marks_deleted
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.getHint
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_stamp_delete_dialog_all
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_stamp_delete_dialog_one
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_stamp_delete_dialog_title
import brilerel.features.incomings.presentation.generated.resources.txt_attention
import brilerel.features.incomings.presentation.generated.resources.receipt_position_markable_lable_hint
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_clean_message_confirm
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.SearchEvsdResult
import brilerel.features.incomings.presentation.generated.resources.receipt_document_apply_confirmation
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDoc
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import brilerel.features.incomings.presentation.generated.resources.receipt_external_document_certificates_request_unavailable
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_goods_not_found_in_document_list
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_scan_goods_not_found
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_scan_multipack_ean_for_weight_and_mark
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.domain.exception.isConflict
import ru.x5.aura.mgk.common.domain.exception.isForbidden
import ru.x5.aura.mgk.features.goods.domain.model.exception.NoGoodsInDocumentException
import ru.x5.aura.mgk.features.incomings.domain.model.exception.CheckReleaseException
import ru.x5.aura.mgk.features.incomings.domain.model.exception.EgaisStateIsBlockedException
import ru.x5.aura.mgk.features.incomings.domain.model.exception.HardVSDReleaseException
import ru.x5.aura.mgk.features.incomings.domain.model.exception.UnsupportedEanScannedException
import ru.x5.aura.mgk.features.incomings.domain.model.exception.WeakVSDReleaseConfirmationException
import brilerel.features.incomings.presentation.generated.resources.external_incoming_release_warning_markable_partly_categories_title
import brilerel.features.incomings.presentation.generated.resources.external_incoming_release_warning_message
import brilerel.features.incomings.presentation.generated.resources.receipt_external_hard_vsd_release
import brilerel.features.incomings.presentation.generated.resources.receipt_external_weak_vsd_release
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptIndividualWarning
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptReleaseWarning
import brilerel.features.incomings.presentation.generated.resources.receipt_external_release_warning_dialog_message
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsCredentialController.Event.ApplyWithConfirmIndividualWarning
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsCredentialController.Event.ApplyWithConfirmWarning
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsCredentialController.Event.ApplyWithViolation
import brilerel.features.incomings.presentation.generated.resources.receipt_external_confirm_evsd_already_bound
import brilerel.features.incomings.presentation.generated.resources.receipt_external_document_certificates_requested

private const val KEY_SCAN_HARDWARE = "scanHardware"
private const val ONE_POSITION = 1

/**
 * The initial State is built only from initialReceipt and isArchive. Positions, sums and the other
 * fields keep the defaults of State until the first load completes.
 */
internal class DefaultExternalIncomingsPositionsComponent(
    componentContext: ComponentContext,
    onRoute: (route: Route) -> Unit,
    initialReceipt: Receipt,
    isArchive: Boolean,
    initialBarcode: String? = null,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext,
    State(
        receipt = initialReceipt,
        isArchive = isArchive,
    ),
    onRoute,
),
    ExternalIncomingsPositionsComponent {

    /**
     * Each use case is resolved lazily from the component's Koin scope on first use, so building
     * the component creates none of them.
     */
    private val getExternalPalletPositionListUseCase by scope.inject<GetExternalPalletPositionListUseCase>()

    private val getReceiptUseCase by scope.inject<GetReceiptUseCase>()

    private val saveCorrectedIncomingsPositionsUseCase by scope.inject<SaveCorrectedIncomingsPositionsUseCase>()

    private val findPositionByBarcodeUseCase by scope.inject<FindPositionByBarcodeUseCase>()

    private val applyExternalIncomingsPositionsUseCase by scope.inject<ApplyExternalIncomingsPositionsUseCase>()

    private val updatePackingListUseCase by scope.inject<UpdatePackingListUseCase>()

    private val confirmIndividualWarningUseCase by scope.inject<ConfirmIndividualWarningUseCase>()

    private val nullifyMarkablePositionUseCase by scope.inject<NullifyMarkablePositionUseCase>()

    private val boundVeterinaryCertificatesUseCase by scope.inject<BoundVeterinaryCertificatesUseCase>()

    private val autoBoundVeterinaryCertificatesUseCase by scope.inject<AutoBoundVeterinaryCertificatesUseCase>()

    /**
     * Tagged with the runtime class's simple name. It is read only for the auto-binding failure;
     * the other catch blocks log through the global Logger.
     */
    private val logger = Logger.withTag(this::class.simpleName.toString())

    private val clearPositionExciseAlcoholStampsUseCase by scope.inject<ClearPositionExciseAlcoholStampsUseCase>()

    private val analytics by scope.inject<ExternalIncomingsPositionsAnalytics>()

    private val requestVeterinaryCertificatesUseCase by scope.inject<RequestVeterinaryCertificatesUseCase>()

    /**
     * Scanner events come from a child context whose key must stay unique among this component's
     * children. The flow is collected in init.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(childContext(key = "scanHardware"))

    /**
     * Built on this component's own context rather than a child context. Every route the sheets
     * emit comes back through bottomSheetRoute.
     */
    override val bottomSheetHost: ExternalIncomingsPositionsBSHostComponent =
        DefaultExternalIncomingsPositionsBSHostComponent(
            componentContext = componentContext,
            onRoute = ::bottomSheetRoute,
        )

    init {
        // Reading analytics here forces its lazy injection as soon as the component is built.
        setupLifecycleAnalyticEvents(analytics)
        // With isOneTime false the reload runs on every start, not only the first. Positions and
        // receipt are therefore fetched again each time the screen comes back from a route.
        doOnStart(isOneTime = false) {
            postIntent(Intent.LoadPositions)
        }
        // Forward hardware scanner barcodes as intents while the lifecycle is active
        launch {
            repeatOnLifecycle {
                scanHardwareComponent
                    .outcomingEvents
                    .onEach { onScanHardwareEvent(it) }
                    .launchIn(this)
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        // Every intent except LoadPositions clears the credential controller first. A reload,
        // which is posted on each start and after sheet routes, keeps the confirmation flags
        // gathered during an apply, while any user action drops them.
        if (intent !is Intent.LoadPositions) {
            resetController()
        }
        when (intent) {
            is Intent.BackClick -> handleBackClick()
            is Intent.Scan -> {
                analytics.scan()
                // The lookup suspends, so each scan runs in its own coroutine, and several scans
                // can overlap.
                launch { handleScan(intent.barcode) }
            }
            is Intent.OpenGoodsInfo -> {
                handleOpenGoodsInfo(intent.plu)
            }
            is Intent.ChangeSortSettings -> {
                analytics.changeSortSettings()
                handleChangeSortSettings(intent.sortType, intent.orderType)
            }
            is Intent.TogglePositionSelection -> {
                analytics.togglePositionSelection()
                handleTogglePositionSelection(intent.item)
            }
            is Intent.SelectAll -> {
                analytics.selectAll()
                handleSelectAll()
            }
            is Intent.DeselectAll -> {
                analytics.deselectAll()
                handleDeselectAll()
            }
            is Intent.ToggleSelectionState -> {
                analytics.toggleSelectionState()
                handleToggleSelectionState()
            }
            is Intent.PackingUnitClick -> {
                analytics.packingUnitClick()
                handlePackingUnitClick()
            }
            is Intent.ViolationClick -> {
                analytics.violationClick()
                handleViolationClick(intent.force)
            }
            is Intent.ShowVeterinaryCertificateHint -> {
                analytics.showVeterinaryCertificateHint()
                handleShowVeterinaryCertificateHint()
            }
            is Intent.RefreshPositions -> {
                // This is the same reload as LoadPositions, except that this intent has already
                // reset the credential controller above.
                launch {
                    handleLoadPositions()
                }
            }
            is Intent.SwitchToCisPosition -> {
                handleSwitchToCisPosition(intent.positionId, intent.scannedBarcode)
            }
            is Intent.ShowEvsdHint -> {
                analytics.showEvsdHint()
                handleShowEvsdHint()
            }
            is Intent.SelectSortClick -> {
                analytics.selectSortClick()
                handleSelectSortClick()
            }
            is Intent.ShowReportClick -> {
                analytics.showReportClick()
                handleShowReport()
            }
            is Intent.ApplyClick -> {
                analytics.applyClick()
                handleApplyClick()
            }
            is Intent.SetEnteredTn -> {
                analytics.setEnteredTn()
                handleSetEnteredTn(intent.tn)
            }
            is Intent.ClearSelectedClick -> {
                analytics.clearSelectedClick()
                handleClearSelected()
            }
            is Intent.StartScanClick -> {
                analytics.startScanClick()
                handleStartScan()
            }
            is Intent.PositionClick -> {
                analytics.positionClick()
                handlePositionClick(intent.item)
            }
            is Intent.DeleteMarkablePosition -> {
                handleDeleteMarkablePosition(intent.position)
            }
            is Intent.DeleteExcisableAlcoholPosition -> {
                handleDeleteExcisableAlcoholPosition(intent.position)
            }
            is Intent.ShowMarkableLabelHint -> {
                handleShowMarkableLabelHint()
            }
            is Intent.NullifyMarkablePositions -> {
                handleNullifyMarkablePositions()
            }
            is Intent.LoadPositions -> launch {
                handleLoadPositions()
            }
            is Intent.SwitchToCountingDialog -> {
                handleSwitchToCountingDialog(intent.positionId, intent.scannedQuantity)
            }
            is Intent.SearchEvsdClick -> {
                handleSearchEvsdClick(intent.position)
            }
            is Intent.EVSDChanged -> launch { handleEVSDChanged(intent) }
            is Intent.ChildScan -> {
                // The barcode came from the screen-level scanner opened for a sheet. It is handed
                // back to that sheet and is not looked up here.
                handleChildScan(intent.barcode, intent.initialRoute)
            }
            is Intent.RequestVeterinaryCertificates -> {
                launch {
                    handleRequestVeterinaryCertificates()
                }
            }
        }
    }

    /**
     * Translates routes emitted by the bottom sheets into this component's own intents. Their
     * handling therefore goes through handleIntent and, except for LoadPositions, resets the
     * credential controller.
     */
    internal fun bottomSheetRoute(route: ExternalIncomingsPositionsBSHostComponent.Route) {
        when (route) {
            is ExternalIncomingsPositionsBSHostComponent.Route.PositionUpdated -> {
                postIntent(Intent.LoadPositions)
            }
            is ExternalIncomingsPositionsBSHostComponent.Route.CisPositionsRefresh -> {
                postIntent(Intent.LoadPositions)
            }
            is ExternalIncomingsPositionsBSHostComponent.Route.CisSwitchToPosition -> {
                // Both CIS switch routes look the position up by id in the loaded list; an id not
                // in the list is ignored.
                postIntent(Intent.SwitchToCisPosition(route.positionId, route.scannedBarcode))
            }
            is ExternalIncomingsPositionsBSHostComponent.Route.CisControlSuccessMoveToManualEdit -> {
                postIntent(Intent.SwitchToCountingDialog(route.positionId, route.scannedQuantity))
            }
            is ExternalIncomingsPositionsBSHostComponent.Route.Scanner -> {
                // handleChildScan later hands the scanned result back to the sheet together with a
                // route of this same Scanner type.
                this.route(Route.ShowChildScanner(route))
            }
            is ExternalIncomingsPositionsBSHostComponent.Route.MarkableAlcoholClosed -> {
                postIntent(Intent.LoadPositions)
            }
            is ExternalIncomingsPositionsBSHostComponent.Route.MarkableAlcoholSwitchToOtherPosition -> {
                // Switching to another markable alcohol position reuses the Scan path. The barcode
                // is looked up in the receipt again and opens whatever dialog that position needs.
                postIntent(Intent.Scan(route.barcode))
            }
        }
    }

    private fun handleChildScan(
        barcode: String,
        initialRoute: ExternalIncomingsPositionsBSHostComponent.Route.Scanner
    ) {
        bottomSheetHost.postIntent(
            ExternalIncomingsPositionsBSHostComponent.Intent.OnScanResult(barcode, initialRoute)
        )
    }

    // Failures while resetting the credential controller are ignored.
    private fun resetController() {
        runCatching {
            // reset returns a new controller value, which only takes effect once it is written
            // back into State.
            val newController = state.value.credentialController.reset()
            updateState { it.copy(credentialController = newController) }
        }
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    internal fun onScanHardwareEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                val barcode = event.barcode.value
                // Reads the bottom sheet child currently shown. With no sheet open this is null,
                // and the barcode becomes a normal Scan intent.
                val activeChild = bottomSheetHost.bottomSheetSlot.value.child?.instance
                when (activeChild) {
                    is ExternalIncomingsPositionsBSHostComponent.SheetChild.CisCounting -> {
                        activeChild.component.postIntent(
                            CisCountingBottomSheetComponent.Intent.ScanResult(
                                barcode
                            )
                        )
                    }
                    else -> {
                        postIntent(Intent.Scan(barcode))
                    }
                }
            }
            else -> Unit
        }
    }

  /**
   * Resolved through Koin get() on every read of the property. Only the auto-binding step of a
   * load reads it.
   */
  private val getAutoBoundVeterinaryCertificatesUseCase: AutoBoundVeterinaryCertificatesUseCase get() = get()

  private fun handleShowReport() {
    // Opens print document selection with only the receipt id, unlike the apply flow, which also
    // passes the returned print documents.
    route(Route.PrintDocsSelect(state.value.receipt.id))
  }

  private fun handleSelectSortClick() {
    route(Route.OpenSort)
  }

  private fun handleOpenGoodsInfo(plu: String) {
    analytics.openGoodsInfo()
  }

  private suspend fun handleLoadPositions() {
    // Failures become onException calls instead of escaping the coroutine. hideLoading runs after
    // both outcomes unless a real cancellation is rethrown.
    showLoading()
    try {
      loadPositionInternal()
    } catch (t: Throwable) {
      Logger.e("", t)
      // ensureActive throws only when this coroutine has been cancelled. A CancellationException
      // raised while the coroutine is still active is the java.util.concurrent class, an Exception
      // subclass, so the next line hands it to onException.
      if (t is CancellationException) currentCoroutineContext().ensureActive()
      if (t is Exception) onException(t)
    }
    hideLoading()
  }

  private suspend fun loadPositionInternal() {
    // Receipt and positions are read from State before any suspension. The id used for the
    // requests and the checked flags carried over therefore come from the same moment.
    val receipt: Receipt = state.value.receipt

    val oldPositions = state.value.positions

    // Auto-binding runs before the position list is fetched, so the list is read after any binding
    // it made. Its ordinary failures are handled inside and do not stop the load.
    autoBoundVeterinaryCertificatesInternal(receipt)

    val positions: List<IncomingsPalletPosition> =
      getExternalPalletPositionListUseCase(
        incomingId = receipt.id
      )

    // Target quantities are summed per unit, and UNKNOWN units are left out. For ST 2, ST 3, KG
    // 1.5 and an UNKNOWN 4 the sum is qSt 5.0, qKg 1.5, qUp 0.0.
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
      qSt = valueST,
      qKg = valueKG,
      qUp = valueUP,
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
      qSt = countedValueST,
      qKg = countedValueKG,
      qUp = countedValueUP,
    )

    // counted is the number of positions with any correctedQuantity, whatever the unit. In the
    // example above it is 2. Counted UNKNOWN positions are included here although they are in no
    // sum.
    val counted = positions.count { it.correctedQuantity != null }

    val checkablePositions = positions.toCheckable(oldPositions)

    // Refresh receipt
    val updatedReceipt = getReceiptUseCase(receipt.id)

    // Everything from this load is written in one update, so if the receipt request above throws,
    // State is left unchanged. Sorting reads sortType and orderType from the latest state inside
    // the update, so a sort change made while the load was running is kept.
    updateState {
      it.copy(
        receipt = updatedReceipt,
        isLoading = false,
        amountSum = amountSum,
        countedAmountSum = countedAmountSum,
        counted = counted,
        positions = PositionSorter.sortPositions(checkablePositions, it.sortType, it.orderType),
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
      // A real cancellation rethrows from here and does stop the load, unlike other failures.
      if (ex is CancellationException) currentCoroutineContext().ensureActive()
      logger.e("Failed to auto bound veterinary certificates for receipt ${receipt.id}", ex)
      if (ex is Exception) onException(ex)
    }
  }

  data class Args(
    val receipt: Receipt,
    val title: String,
    val isValueFilled: Boolean,
  )

    // Ищет позицию по отсканированному штрихкоду и открывает соответствующий диалог
    private suspend fun handleScan(barcode: String) {
        showLoading()
        try {
            val id = state.value.receipt.id
            // A barcode with no matching position becomes GoodsNotFound. It then takes the same
            // onException path as failures from the lookup itself.
            val searchResult = findPositionByBarcodeUseCase(id, barcode)
                ?: throw GoodsNotFound()
            // The scanned barcode is passed on so that the markable alcohol and CIS counting
            // sheets receive it; the other position kinds ignore it.
            showSpecifiedDialog(searchResult, barcode)
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) {
                coroutineContext.ensureActive()
            }
            if (t is Exception) {
                onException(t)
            }
        }
        hideLoading()
    }

    // Меняет настройки сортировки и пересортировывает позиции.
    private fun handleChangeSortSettings(sortType: PositionSortType, orderType: OrderType) {
        // Sorting is done on the current positions inside the update, so checked flags stay with
        // their rows.
        updateState {
            val positions =
                PositionSorter.sortPositions(it.positions, sortType, orderType)
            it.copy(
                sortType = sortType,
                orderType = orderType,
                positions = positions
            )
        }
    }

    // При нажатии на позицию в списке открывается карточка с информацией о данной позиции.
    private fun handlePositionClick(item: ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) {
        item.position.egaisState.checkBlock()

        // Alcohol receipts, whose alcohol type is not EMPTY, use the position's info type to
        // choose between the alcohol set screen, the alcohol box screen and the general dialog.
        // All other receipts go straight to the general dialog.
        if (state.value.receipt.alcohol != Receipt.AlcoholTypeCode.EMPTY) {
            when (with(IncomingsPositionInfoType) { item.position.getExternalIncomingsPositionInfoType() }) {
                IncomingsPositionInfoType.ALCOHOL_SET -> handleOpenAlcoholSet(item.position)
                IncomingsPositionInfoType.ALCOHOL_BOX -> handleOpenAlcoholBoxes(item.position)
                IncomingsPositionInfoType.NO_STAMP -> {
                    // Without a barcode or a scanned quantity, the general dialog opens with only
                    // the position.
                    showSpecifiedDialog(IncomingsPalletPositionResult(item.position))
                }
            }
        } else {
            showSpecifiedDialog(IncomingsPalletPositionResult(item.position))
        }
    }

    private fun handleOpenAlcoholSet(position: IncomingsPalletPosition) {
        // The set screen gets the receipt id, while the box screen below gets the whole receipt.
        route(
            Route.OpenAlcoholSetPositions(
                state.value.receipt.id,
                position
            )
        )
    }

    private fun handleOpenAlcoholBoxes(position: IncomingsPalletPosition) {
        route(
            Route.OpenAlcoholBoxPositions(
                state.value.receipt,
                position
            )
        )
    }

    // Находит позицию по id и открывает для неё диалог с отсканированным штрихкодом
    private fun handleSwitchToCisPosition(positionId: String, scannedBarcode: String?) {
        // Looks only in the loaded list. An id missing from it does nothing and shows no error.
        val targetPosition = state.value.positions.find { it.position.id == positionId }?.position
        if (targetPosition != null)
            showSpecifiedDialog(IncomingsPalletPositionResult(receiptPosition = targetPosition), scannedBarcode)
    }

    private fun handleSwitchToCountingDialog(positionId: String, scannedQuantity: Double?) {
        val targetPosition = state.value.positions.find { it.position.id == positionId }?.position
        // Opens the counting sheet directly, without the archive and position kind checks that
        // showSpecifiedDialog makes.
        if (targetPosition != null)
            route(
                Route.OpenCountingBottomSheet(
                    receiptId = state.value.receipt.id,
                    position = targetPosition,
                    scannedQuantity = scannedQuantity
                )
            )
    }

    private fun showSpecifiedDialog(result: IncomingsPalletPositionResult, barcode: String? = null) {
        val position = result.receiptPosition
        // Checks run in this order and the first match wins. An archive receipt always gets the
        // unavailable dialog. A position that is both markable alcohol and manually updatable gets
        // the markable alcohol sheet, and one that is both manually updatable and markable gets
        // the counting sheet.
        if (state.value.isArchive) {
            showPositionUpdateUnavailableDialog()
        } else if (position.isMarkableAlcohol()) {
            bottomSheetHost.show(
                ExternalIncomingsPositionsBSHostComponent.SheetConfig.MarkableAlcohol(
                    receiptId = state.value.receipt.id,
                    position = position,
                    barcode = barcode
                )
            )
        } else if (position.isManuallyUpdatable) {
            route(
                Route.OpenCountingBottomSheet(
                    receiptId = state.value.receipt.id,
                    position = position,
                    scannedQuantity = result.scannedQuantity
                )
            )
        } else if (position.isMarkable) {
            route(
                Route.OpenCisCountingBottomSheet(
                    receiptId = state.value.receipt.id,
                    position = position,
                    scannedBarcode = barcode
                )
            )
        } else if (position.isExciseAlcohol()) {
            // A result without a set size opens the excise sheet for a set of one.
            val sizeOfAlcoholSet = result.sizeOfAlcoholSet
                ?: 1
            bottomSheetHost.show(
                ExternalIncomingsPositionsBSHostComponent.SheetConfig.AddExciseAlcohol(
                    receipt = state.value.receipt,
                    position = position,
                    exciseSetSize = sizeOfAlcoholSet
                )
            )
        } else showPositionUpdateUnavailableDialog()
    }

    private fun showPositionUpdateUnavailableDialog() {
        launch {
            // getString suspends, so the text is resolved in a coroutine before the dialog is
            // shown.
            showErrorDialog(getString(Res.string.receipt_pallet_position_update_unavailable))
        }
    }

    private fun handleTogglePositionSelection(position: ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) {
        // Only the row with the same id flips. Selection mode follows whether any row is still
        // checked: unchecking the last checked row leaves selection mode, and checking a row
        // enters it.
        updateState {
            val updatedPositions = it.positions.map { checkablePosition ->
                if (checkablePosition.id == position.id) {
                    checkablePosition.copy(isChecked = !checkablePosition.isChecked)
                } else {
                    checkablePosition
                }
            }
            val isAnyChecked = updatedPositions.any { checkablePosition -> checkablePosition.isChecked }
            it.copy(
                positions = updatedPositions,
                isSelectionState = isAnyChecked
            )
        }
    }

    private fun handleSelectAll() {
        // Checks every row but leaves isSelectionState as it is.
        setAllChecked(true)
    }

    private fun handleDeselectAll() {
        // Unchecks every row and always leaves selection mode, in two separate state updates.
        setAllChecked(false)
        updateState {
            it.copy(
                isSelectionState = false
            )
        }
    }

    private fun handleToggleSelectionState() {
        // Entering or leaving selection mode always starts from no checked rows.
        setAllChecked(false)
        updateState {
            it.copy(
                isSelectionState = !it.isSelectionState
            )
        }
    }

    private fun setAllChecked(
        checked: Boolean,
    ) {
        updateState {
            val updatedPositions = it.positions.map { checkablePosition ->
                checkablePosition.copy(isChecked = checked)
            }
            it.copy(
                positions = updatedPositions,
            )
        }
    }

    private fun handlePackingUnitClick() {
        // No enterPoint is passed here, so the sheet uses its default, unlike the violation and
        // apply paths below.
        route(Route.OpenPackingUnitsCountingBottomSheet(receipt = state.value.receipt))
    }

    private fun handleViolationClick(force: Boolean) {
        // Without force, and when the receipt requires the logistic unit check, the packing units
        // sheet opens with the VIOLATIONS entry point instead of the violations screen. A null
        // violations list is sent as empty.
        if (!force && state.value.receipt.requireViolationLogisticUnitsCheck) {
            route(
                ExternalIncomingsPositionsComponent.Route.OpenPackingUnitsCountingBottomSheet(
                    receipt = state.value.receipt,
                    enterPoint = ExternalIncomingsPackingUnitsComponent.State.EnterPoint.VIOLATIONS
                )
            )
        } else {
            route(
                ExternalIncomingsPositionsComponent.Route.OpenExternalIncomingsViolations(
                    incomingId = state.value.receipt.id,
                    violations = state.value.receipt.violations ?: emptyList()
                )
            )
        }
    }

    private fun handleClearSelected() {
        // The checked positions are captured before handleToggleSelectionState unchecks every row
        // and flips selection mode, so the confirmation acts on this snapshot.
        val positionsToClear = state.value.positions.filter { it.isChecked }.map { it.position }
        handleToggleSelectionState()
        launch {
            // The count is passed both as the plural quantity and as the format argument.
            val message = getPluralString(
                Res.plurals.receipt_positions_clean_selected_items,
                positionsToClear.size,
                positionsToClear.size
            )
            showConfirmationDialog(
                message = message,
                cancelText = getString(Res.string.txt_cancel),
                onConfirm = { handleClearPositions(positionsToClear) }
            )
        }
    }

    private fun handleClearPositions(positionsToClear: List<IncomingsPalletPosition>) {
        launch {
            showLoading()
            // 1. Разделяем по типу логики
            val listForManualClear = positionsToClear.filter {
                it.isManuallyUpdatable
            }
            val listForMarkableClear = positionsToClear.filter {
                it.isMarkableNullify
            }
            // 2. Позиции отсутствующие в listForManualClear и listForMarkableClear - это обязательно
            // к исключению из списка для обнуления
            val positionsToExclude = positionsToClear
                .minus(listForManualClear)
                .minus(listForMarkableClear)
            // Take A manually updatable, B markable and C neither. C is excluded and a question
            // follows; if only C had been selected, the error dialog would list its PLU instead.
            // Confirming the question calls this method again with A and B, which then has nothing
            // to exclude.
            if (positionsToExclude.isNotEmpty()) {
                if (positionsToExclude.size == positionsToClear.size) {
                    // Все позиции не могут быть обнулены
                    handleAllPositionsAreNonNullify(positionsToClear)
                } else {
                    handleExclusionRequiredForNullify(positionsToClear, positionsToExclude)
                }
            } else {
                // Тут выполняется непосредственно обнуление позиций из списков для обнуления
                try {
                    if (listForManualClear.isNotEmpty()) {
                        // Manual positions are cleared first. A failure there skips markable
                        // nullifying and the reload, while nullifyMarkablePositionsSafely catches
                        // its own failures, so the reload still runs.
                        clearManualPositionsInternal(listForManualClear)
                    }
                    if (listForMarkableClear.isNotEmpty()) {
                        nullifyMarkablePositionsSafely(listForMarkableClear)
                    }
                    loadPositionInternal()
                } catch (t: Throwable) {
                    Logger.e("", t)
                    if (t is CancellationException) {
                        currentCoroutineContext().ensureActive()
                    }
                    (t as? Exception)?.let { onException(it) }
                }
            }
            // Runs for every branch, including the two that only open a dialog.
            hideLoading()
        }
    }

    private suspend fun clearManualPositionsInternal(listForClear: List<IncomingsPalletPosition>) {
        // Every position is saved with both corrected values null, in a single request for the
        // receipt.
        val positionsToSave =
            listForClear.map { CorrectedPositionToSave(it.id, null, null) }
        saveCorrectedIncomingsPositionsUseCase(
            incomingId = state.value.receipt.id,
            positions = positionsToSave
        )
    }

    private suspend fun nullifyMarkablePositionsSafely(listForClear: List<IncomingsPalletPosition>) {
        // Failures are reported here and not rethrown, so the caller goes on to reload positions.
        try {
            nullifyMarkablePositionsInternal(listForClear)
        } catch (@Suppress("TooGenericExceptionCaught") e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) {
                coroutineContext.ensureActive()
            }
            if (e is Exception) {
                onException(e)
            }
        }
    }

    private suspend fun nullifyMarkablePositionsInternal(listForClear: List<IncomingsPalletPosition>) {
        val receiptId = state.value.receipt.id
        // Makes one use case call per position, in list order. A failure stops the loop, leaving
        // earlier positions nullified, and no snackbar is shown.
        listForClear.forEach { position ->
            nullifyMarkablePositionUseCase(receiptId, position.id)
        }
        val resultMessage = getPluralString(
            Res.plurals.receipt_positions_marks_deleted, listForClear.size
        )
        showInfoSnackbar(resultMessage)
    }

    /**
     * The error lists the PLUs of every selected position, joined with ", ".
     */
    private fun handleAllPositionsAreNonNullify(positionsToClear: List<IncomingsPalletPosition>) {
        launch {
            val resultMessage = getString(
                Res.string.receipt_positions_cannot_be_cleared_error,
                positionsToClear.joinToString(", ") { it.plu }
            )
            showErrorDialog(resultMessage, true)
        }
    }

    private fun handleExclusionRequiredForNullify(
        positionsToClear: List<IncomingsPalletPosition>,
        positionsToExclude: List<IncomingsPalletPosition>,
    ) {
        // The question names the PLUs that cannot be cleared; only confirming clears the others. It follows
        // the clearing's own confirmation, whose closing would take it along without inSequence.
        launch {
            showConfirmationDialog(
                message = "",
                title = getString(
                    Res.string.receipt_positions_cannot_be_cleared_continue,
                    positionsToExclude.joinToString(", ") { it.plu }
                ),
                noText = getString(Res.string.txt_cancel),
                inSequence = true,
                onYes = { handleClearPositions(positionsToClear - positionsToExclude) },
            )
        }
    }

    private fun handleStartScan() {
        route(Route.ShowScanner)
    }

    private fun handleShowVeterinaryCertificateHint() {
        // A receipt without veterinary certificates shows nothing.
        val vetCert = state.value.receipt.veterinaryCertificates ?: return
        launch {
            val hint = vetCert.getHint()
            showInfoSnackbar(hint)
        }
    }

    private fun handleShowEvsdHint() {
        launch {
            val hint = getString(Res.string.incomings_evsd_return_hint)
            showInfoSnackbar(hint)
        }
    }

    private fun handleDeleteMarkablePosition(item: CheckableIncomingsPalletPosition) {
        // A single markable position goes through the same confirmation and nullify flow as the
        // bulk intent.
        handleNullifyMarkablePositions(listOf(item.position))
    }

    private fun handleDeleteExcisableAlcoholPosition(item: CheckableIncomingsPalletPosition) {
        // Offers three choices: cancel, clear one stamp through a bottom sheet, or clear all
        // stamps through the use case. onDismissRequest is null, and each action button starts its
        // action and then hides the dialog.
        launch {
            val title = getString(Res.string.txt_attention)
            val message =
                getString(Res.string.receipt_positions_stamp_delete_dialog_title)

            val confirmText =
                getString(Res.string.receipt_positions_stamp_delete_dialog_all)
            val extraText =
                getString(Res.string.receipt_positions_stamp_delete_dialog_one)

            showDialog(
                dialogConfig = DialogConfig.Empty(
                    icon = Icons.EXCLAMATION,
                    title = title,
                    description = message,
                    onDismissRequest = null,
                    buttons = listOf(
                        DialogConfig.Button(
                            text = getString(Res.string.txt_cancel),
                            onClick = ::hideDialog,
                            isPrimary = false
                        ),
                        DialogConfig.Button(
                            text = extraText,
                            onClick = {
                                handleClearPositionsOneExiceStamp(item.position)
                                hideDialog()
                            },
                            isPrimary = false
                        ),
                        DialogConfig.Button(
                            text = confirmText,
                            onClick = {
                                handleClearPositionsExiceStamps(item.position)
                                hideDialog()
                            },
                            isPrimary = true
                        ),
                    )
                )
            )
        }
    }

    private fun handleClearPositionsExiceStamps(position: IncomingsPalletPosition) {
        launch {
            showLoading()
            // The try yields a Result, so errors are handled after it. The reload and snackbar
            // happen only when clearing succeeded, and the snackbar always reports a count of one.
            val result = try {
                clearPositionExciseAlcoholStampsUseCase(state.value.receipt.id, position.id)
                loadPositionInternal()

                val plurals =
                    getPluralString(
                        Res.plurals.receipt_positions_marks_deleted,
                        1
                    )

                showInfoSnackbar(plurals)
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                // Rethrow only if the coroutine itself was cancelled
                if (e is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(e)
            }
            result.exceptionOrNull()?.let { error ->
                (error as? Exception)?.let { onException(it) }
            }
            hideLoading()
        }
    }

    private fun handleClearPositionsOneExiceStamp(position: IncomingsPalletPosition) {
        // Clearing a single stamp is left to the OneStampClear sheet, which gets the current
        // receipt and the position.
        bottomSheetHost.show(ExternalIncomingsPositionsBSHostComponent.SheetConfig.OneStampClear(
            receipt = this@DefaultExternalIncomingsPositionsComponent.state.value.receipt,
            position = position,
        ))
    }

    private fun handleNullifyMarkablePositions() {
        // Takes every loaded position that can be nullified, checked or not. With none, the
        // confirmation still appears; confirming then makes no use case call, shows the snackbar
        // for zero and reloads.
        val positionsToClear = state.value.positions
            .filter { it.position.isMarkableNullify }
            .map { it.position }
        handleNullifyMarkablePositions(positionsToClear)
    }

    private fun handleSearchEvsdClick(position: IncomingsPalletPosition) {
        route(Route.OpenSearchEvsd(state.value.receipt.id, position))
    }

    private suspend fun handleEVSDChanged(intent: ExternalIncomingsPositionsComponent.Intent.EVSDChanged) {
        showLoading()
        runCatching {
            // The request is stored as evsdChanged before binding. If binding fails with
            // EVSD_ALREADY_BOUND, the confirmation can repost it with forceBindEvsd set.
            updateState {
                it.copy(
                    evsdChanged = SearchEvsdResult(
                        intent.receiptId,
                        intent.positionId,
                        intent.certificates
                    )
                )
            }
            // Only certificate ids are sent, and a bind failure skips the reload.
            val certificatesToUpdate = intent.certificates.map { it.id }
            boundVeterinaryCertificatesUseCase(
                intent.receiptId,
                intent.positionId,
                certificatesToUpdate,
                emptyList(),
                intent.forceBindEvsd
            )
            // and reload position
            loadPositionInternal()
        }.onFailure { t ->
            Logger.e("", t)
            // Rethrow only when the coroutine itself has been cancelled
            if (t is CancellationException) currentCoroutineContext().ensureActive()
            if (t is Exception) onException(t)
        }
        hideLoading()
    }

    private fun handleNullifyMarkablePositions(listForClear: List<IncomingsPalletPosition>) {
        launch {

            val acceptText = getString(Res.string.receipt_positions_clean_message_confirm)
            val cancelText = getString(Res.string.txt_cancel)
            showConfirmationDialog(
                message = acceptText,
                cancelText = cancelText,
                onConfirm = {
                    handleNullifyMarkablePositionsConfirm(
                        listForClear
                    )
                })

        }
    }

    private fun handleNullifyMarkablePositionsConfirm(listForClear: List<IncomingsPalletPosition>) {
        // Nullify and reload share one runCatching, so a failed nullify skips the reload.
        launch {
            showLoading()
            runCatching {
                nullifyMarkablePositionsInternal(listForClear)
                loadPositionInternal()
            }.onFailure { t ->
                Logger.e("", t)
                // Rethrow only when the coroutine itself has been cancelled
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                if (t is Exception) onException(t)
            }
            hideLoading()
        }
    }

    private fun handleShowMarkableLabelHint() {
        launch {
            val message = getString(Res.string.receipt_position_markable_lable_hint)
            showInfoSnackbar(message)
        }
    }

    // Keeps the checked flag of positions that were already present, new ones start unchecked
    private fun List<IncomingsPalletPosition>.toCheckable(
        oldPositions: List<CheckableIncomingsPalletPosition>
    ): List<CheckableIncomingsPalletPosition> {

        // Checked flags are looked up by position id, and if old positions repeat an id,
        // associateBy keeps the last one. For old rows A checked and B unchecked and new rows A
        // and C, the result is A checked and C unchecked.
        val map = oldPositions.associateBy({ it.position.id }, { it.isChecked })
        return map {
            CheckableIncomingsPalletPosition(
                position = it,
                isChecked = map[it.id] ?: false
            )
        }
    }

    private fun handleSetEnteredTn(tn: String) {
        // An entered TN goes straight to the apply with no second confirmation. handleIntent has
        // already reset the controller.
        launch { handleApplyConfirmed(tn) }
    }

    private fun handleApplyClick() {

        // Archive receipts ignore the click and show no message.
        if (state.value.isArchive) return

        with(state.value.receipt) {

            when {
                // When the receipt requires the logistic unit check, the packing units sheet opens
                // with the APPLY entry point instead of the confirmation.
                requireReleaseLogisticUnitsCheck -> showUpdateActualPackingUnitCountDialog()
                else -> showApplyConfirmationDialog()
            }
        }
    }

    private fun showUpdateActualPackingUnitCountDialog() {
        route(
            route = Route.OpenPackingUnitsCountingBottomSheet(
                receipt = state.value.receipt,
                enterPoint = ExternalIncomingsPackingUnitsComponent.State.EnterPoint.APPLY
            )
        )
    }

    private fun showApplyConfirmationDialog() {

        launch {
            val message = getString(Res.string.receipt_document_apply_confirmation)
            val cancel = getString(Res.string.txt_cancel)

            showConfirmationDialog(
                message = message,
                cancelText = cancel,
                onConfirm = ::handleYesApplyConfirmationDialog
            )
        }
    }

    private fun handleYesApplyConfirmationDialog() {
        launch { handleApplyConfirmed() }
    }

    /**
     * Applies the positions of an external incoming: asks for a TN when it is missing,
     * updates the packing list when the TN changed, then shows the result or routes on.
     */
    private suspend fun handleApplyConfirmed(newEnteredTn: String? = null) {
        try {
            showLoading()

            val incoming = state.value.receipt
            // The controller is read once. Its flags are sent with the apply, and this same
            // snapshot is reset after success, so controller changes made while the call runs are
            // overwritten.
            val credentialController = state.value.credentialController

            var incomingTn = incoming.tn

            // The TN comes from the receipt first, then from the argument, then from enteredTn
            // only when useEnteredTn is set. For a receipt without a TN, a retry after a warning
            // passes no argument, so it reuses enteredTn only if useEnteredTn is true.
            if (incomingTn == null) {
                incomingTn = newEnteredTn ?: if (credentialController.useEnteredTn) {
                    state.value.enteredTn
                } else {
                    null
                }
            }

            // Internal incomings skip the TN requirement and send an empty TN when they have none.
            // An external incoming without a TN stops here and asks for one; SetEnteredTn brings
            // the typed TN back into this method.
            if (!incoming.isInternal() && incomingTn.isNullOrBlank()) {
                hideLoading()
                showEnterTnDialog()
                return
            }

            val newTn = incomingTn ?: ""

            // The packing list is updated only when the TN differs from enteredTn. After that,
            // enteredTn holds it, so a retry with the same TN skips the update. A failure here
            // stops the apply before it is sent.
            if (newTn != state.value.enteredTn && !incoming.isInternal()) {
                updatePackingListUseCase.invoke(incoming, newTn)

                updateState {
                    it.copy(
                        enteredTn = newTn,
                    )
                }
            }

            val applyResult = applyExternalIncomingsPositionsUseCase.invoke(
                incoming,
                newTn,
                credentialController.isForceVSD,
                credentialController.isAgreeWithViolation,
                credentialController.releaseWarning
            )

            // The reset happens only after a successful apply. On failure, onGkException changes
            // the controller instead.
            updateState {
                it.copy(
                    credentialController = credentialController.reset()
                )
            }

            hideLoading()

            val printDocs = applyResult.printDocs
            val message = applyResult.message

            // The receipt refresh runs in its own coroutine. Its failures are only logged and
            // never shown, and the dialogs or routes below do not wait for it.
            if (!printDocs.isNullOrEmpty()) {
                // Refresh the receipt in the background once print documents are available
                launch {
                    try {
                        val updatedReceipt = getReceiptUseCase.invoke(state.value.receipt.id)
                        updateState {
                            it.copy(receipt = updatedReceipt)
                        }
                    } catch (throwable: Throwable) {
                        Logger.e("", throwable)
                        if (throwable is CancellationException) {
                            currentCoroutineContext().ensureActive()
                        }
                    }
                }
            }

            // There are four outcomes. Message and documents show the message, then the print
            // selection. Message only shows it, then goes back. Documents only open the print
            // selection. Neither goes back.
            if (message != null) {
                if (!printDocs.isNullOrEmpty()) {
                    showMessageWithPrintDocs(
                        message = message,
                        printDocs = printDocs,
                    )
                } else {
                    showInfoMessage(message)
                }
            } else {
                if (!printDocs.isNullOrEmpty()) {
                    route(
                        Route.PrintDocsSelect(
                            state.value.receipt.id,
                            printDocs,
                        )
                    )
                } else {
                    route(Route.Back)
                }
            }
        } catch (throwable: Throwable) {
            Logger.e("", throwable)
            if (throwable is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            // hideLoading is repeated here because a failure skips the call that follows the
            // apply.
            hideLoading()
            (throwable as? Exception)?.let { onException(it) }
        }
    }

    private fun showEnterTnDialog() {
        launch {
            route(Route.EnterTn)
        }
    }

    // Shows the message; closing the dialog opens the print documents selection.
    private fun showMessageWithPrintDocs(message: String, printDocs: List<ReceiptPrintDoc>) {
        launch {
            showInfoDialog(
                message = message,
                onClick = { showPrintDocsSelectFromMessageDialog(printDocs) }
            )
        }
    }

    private fun showPrintDocsSelectFromMessageDialog(printDocs: List<ReceiptPrintDoc>) {
        launch {
            route(Route.PrintDocsSelect(state.value.receipt.id, printDocs))
        }
    }

    // Shows the message; closing the dialog navigates back.
    private fun showInfoMessage(message: String) {
        launch {
            showInfoDialog(
                message = message,
                onClick = { route(Route.Back) }
            )
        }
    }

    override suspend fun onAuraException(errorData: ErrorData) {
        // The controller is cleared before the superclass handles this kind of error.
        resetController()
        super.onAuraException(errorData)
    }

    // Updates the credential controller first, then shows the dialog matching the error
    override suspend fun onGkException(errorData: GkErrorData) {
        // The new controller is stored before any dialog, so a confirmation's handleEvent builds
        // on the flags derived from this error.
        state.value.credentialController.handleGkErrorData(errorData).also { newController ->
            updateState { it.copy(credentialController = newController) }
        }
        when {
            // Forbidden and conflict are checked before error codes: forbidden shows the message
            // and goes back on close, while conflict only shows it.
            errorData.isForbidden() -> showErrorDialog(errorData.errorMessage) {
                route(Route.Back)
            }

            errorData.isConflict() -> showInfoDialog(errorData.errorMessage)

            else -> {
                // Error codes are matched next, and only codes outside this list fall through to
                // the check on the exception type.
                when (errorData.errorCode) {
                    ERROR_CODE_EVSD_ALREADY_BOUND -> showConfirmExternalIncomingsEVSDAlreadyBound(
                        errorData.errorMessage
                    )

                    ERROR_CODE_NO_VIOLATION_FOR_PACKING_UNIT -> showApplyWithViolationConfirmDialog(
                        errorData.errorMessage
                    )

                    ERROR_CODE_EXTERNAL_DOCUMENT_CERTIFICATES_REQUEST_UNAVAILABLE -> {
                        showErrorDialog(getString(Res.string.receipt_external_document_certificates_request_unavailable))
                    }

                    ERROR_CODE_DOCUMENT_ALREADY_PROCESSING -> {
                        showErrorDialog(errorData.errorMessage) {
                            route(Route.Back)
                        }
                    }

                    else -> when (val exception = errorData.exception) {
                        is GoodsNotFound -> {
                            showErrorDialog(getString(Res.string.receipt_positions_scan_goods_not_found))
                        }

                        is NoGoodsInDocumentException -> {
                            showErrorDialog(
                                getString(
                                    Res.string.receipt_positions_goods_not_found_in_document_list,
                                    exception.plu
                                )
                            )
                        }

                        is UnsupportedEanScannedException -> {
                            showErrorDialog(getString(Res.string.receipt_positions_scan_multipack_ean_for_weight_and_mark))
                        }

                        is WeakVSDReleaseConfirmationException -> showWeakVSDReleaseDialog(
                            exception.plus, exception.tn
                        )

                        is HardVSDReleaseException -> showHardVSDReleaseDialog(exception.plus)

                        is CheckReleaseException.NonConfirmIndividualWarningException -> {
                            showConfirmIndividualWarningDialog(exception.releaseWarning)
                        }

                        is CheckReleaseException.NonConfirmWarningException -> {
                            showConfirmWarningDialog(exception.releaseWarning)
                        }

                        is EgaisStateIsBlockedException -> {
                            showErrorDialog(exception.message)
                        }

                        else -> super.onGkException(errorData)
                    }
                }
            }
        }
    }

    /**
     * These codes are compared as strings with errorData.errorCode.
     */
    companion object {

        private const val ERROR_CODE_EVSD_ALREADY_BOUND = "EVSD_ALREADY_BOUND"
        private const val ERROR_CODE_NO_VIOLATION_FOR_PACKING_UNIT = "NO_VIOLATION_FOR_PACKING_UNIT"

        // external incomings
        private const val ERROR_CODE_EXTERNAL_DOCUMENT_CERTIFICATES_REQUEST_UNAVAILABLE = "5"
        private const val ERROR_CODE_DOCUMENT_ALREADY_PROCESSING = "11"
    }

    private fun showWeakVSDReleaseDialog(plus: List<String>, tn: String) {
        launch {
            // The PLUs are joined with ", " and shown with the TN. Confirming adds
            // ApplyWithVSDWarning to the controller and reruns the apply.
            showConfirmationDialog(
                getString(Res.string.receipt_external_weak_vsd_release, plus.joinToString(), tn),
                cancelText = getString(Res.string.txt_cancel),
                onConfirm = { handleYesWeakVSDReleaseDialog() }
            )
        }
    }

    private fun handleYesWeakVSDReleaseDialog() {
        launch {
            val newController = state.value.credentialController.handleEvent(
                ExternalIncomingsCredentialController.Event.ApplyWithVSDWarning
            )
            updateState {
                it.copy(credentialController = newController)
            }
            handleApplyConfirmed()
        }
    }

    private fun showHardVSDReleaseDialog(plus: List<String>) {
        launch {
            // A hard VSD release only shows an error. No controller event is sent, so there is no
            // retry from here.
            showErrorDialog(
                message = getString(Res.string.receipt_external_hard_vsd_release, plus.joinToString()),
            )
        }
    }

    private fun showConfirmIndividualWarningDialog(releaseWarning: ReceiptReleaseWarning) {
        // Only the first individual warning is shown. With none, nothing is shown and the apply is
        // not retried.
        val individualWarning = releaseWarning.firstIndividualWarning
            ?: return

        launch {
            showConfirmationDialog(
                title = getConfirmDialogTitle(individualWarning.type),
                message = getString(
                    Res.string.external_incoming_release_warning_message,
                    individualWarning.message
                ),
                onConfirm = { handleYesConfirmIndividualWarningDialog(releaseWarning) },
            )
        }
    }

    private suspend fun getConfirmDialogTitle(
        type: ReceiptIndividualWarning.WarningType
    ): String = when (type) {
        ReceiptIndividualWarning.WarningType.MARKABLE_PARTLY_CATEGORIES_QUANTITY_DIVERGENCE,
        ReceiptIndividualWarning.WarningType.MARKABLE_PARTLY_CATEGORIES_QUANTITY_DIVERGENCE_SHORT,
        -> getString(
            Res.string.external_incoming_release_warning_markable_partly_categories_title
        )

        ReceiptIndividualWarning.WarningType.MARKABLE_NOT_PARTLY_CATEGORIES_QUANTITY_DIVERGENCE,
        ReceiptIndividualWarning.WarningType.UNKNOWN,
        -> getString(Res.string.txt_attention)
    }

    private fun handleYesConfirmIndividualWarningDialog(releaseWarning: ReceiptReleaseWarning) {
        // Steps run in order: the controller records the confirmed warning code, the code is
        // confirmed through the use case, then the apply reruns. Loading is hidden here only on
        // failure, because handleApplyConfirmed hides it itself and handles its own errors;
        // failures caught here come from the first two steps.
        val individualWarning = releaseWarning.firstIndividualWarning ?: return
        launch {
            val result = try {
                showLoading()
                val newController = state.value.credentialController.handleEvent(
                    ApplyWithConfirmIndividualWarning(
                        releaseWarning = releaseWarning,
                        confirmIndividualWarningCode = individualWarning.code,
                    ),
                )
                updateState { current ->
                    current.copy(
                        credentialController = newController,
                    )
                }
                confirmIndividualWarningUseCase(
                    receipt = state.value.receipt,
                    confirmedIndividualWarningCode = individualWarning.code,
                )
                handleApplyConfirmed()
                Result.success(Unit)
            } catch (error: Throwable) {
                Logger.e(
                    throwable = error,
                    messageString = ""
                )
                // Rethrows only if this coroutine itself has been cancelled
                if (error is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(error)
            }
            result.onFailure { error ->
                hideLoading()
                if (error is Exception) {
                    onException(error)
                }
            }
        }
    }

    private fun showConfirmWarningDialog(
        releaseWarning: ReceiptReleaseWarning
    ) {
        launch {
            // Unlike the individual warning, confirming here only adds ApplyWithConfirmWarning and
            // reruns the apply, with no use case call and no title.
            showConfirmationDialog(
                message = getString(
                    Res.string.receipt_external_release_warning_dialog_message,
                    releaseWarning.warningFullText,
                ),
                onConfirm = {
                    handleYesConfirmWarningDialog(releaseWarning)
                },
            )
        }
    }

    private fun handleYesConfirmWarningDialog(
        releaseWarning: ReceiptReleaseWarning
    ) {
        launch {
            val newController = state.value.credentialController.handleEvent(
                ApplyWithConfirmWarning(
                    releaseWarning = releaseWarning,
                ),
            )
            updateState { current ->
                current.copy(
                    credentialController = newController,
                )
            }
            handleApplyConfirmed()
        }
    }

    private fun showApplyWithViolationConfirmDialog(message: String) {
        launch {
            // Shows the error's own message. Confirming adds ApplyWithViolation to the controller
            // and reruns the apply.
            showConfirmationDialog(
                message = message,
                onConfirm = {
                    handleYesApplyWithViolationConfirmDialog()
                },
            )
        }
    }

    private fun handleYesApplyWithViolationConfirmDialog() {
        launch {
            val newController = state.value.credentialController.handleEvent(
                ApplyWithViolation,
            )
            updateState { current ->
                current.copy(
                    credentialController = newController,
                )
            }
            handleApplyConfirmed()
        }
    }

    private fun showConfirmExternalIncomingsEVSDAlreadyBound(message: String) {
        launch {
            showConfirmationDialog(
                message = getString(Res.string.receipt_external_confirm_evsd_already_bound, message),
                onConfirm = { handleYesApplyWithAttentionConfirmDialog() }
            )
        }
    }

    private fun handleYesApplyWithAttentionConfirmDialog() {
        // Reposts the last stored EVSD request with forceBindEvsd true; without a stored request
        // nothing happens. The repost goes through handleIntent, so the controller is reset first.
        state.value.evsdChanged?.let {
            postIntent(
                ExternalIncomingsPositionsComponent.Intent.EVSDChanged(
                    receiptId = it.receiptId,
                    positionId = it.positionId,
                    certificates = it.certificates,
                    forceBindEvsd = true
                )
            )
        }
    }

    private suspend fun handleRequestVeterinaryCertificates() {
        showLoading()
        // The success dialog is shown inside the same runCatching, so a failure while showing it
        // is handled like a request failure.
        runCatching {
            requestVeterinaryCertificatesUseCase(state.value.receipt.id)
            handleRequestVeterinaryCertificatesSuccess()
        }.onFailure {
            Logger.e(it) { "" }
            // A real cancellation rethrows and skips hideLoading. Any other failure, including a
            // CancellationException while the coroutine is still active, goes to onException.
            when (it) {
                is CancellationException -> coroutineContext.ensureActive()
            }
        }.exceptionOrNull()?.let { error ->
            (error as? Exception)?.let { onException(it) }
        }
        hideLoading()
    }

    private suspend fun handleRequestVeterinaryCertificatesSuccess() {
        // Closing the dialog leaves the screen.
        showInfoDialog(
            title = getString(Res.string.txt_attention),
            message = getString(Res.string.receipt_external_document_certificates_requested)
        ) { route(ExternalIncomingsPositionsComponent.Route.Back) }
    }
}
