/*
 * Drives the pallet list screen for an internal incoming receipt: it loads the receipt's pallets,
 * lets the user confirm them by scanning, records per-pallet violations as unsaved local edits,
 * saves those edits and applies the receipt. Intents from the UI and barcodes from the scanner
 * child component both end in handleIntent, which launches the matching handler. Server data lives
 * in state.pallets and state.receipt, while unsaved edits live in state.itemsPalletViewData and
 * are merged onto the pallets only when saving. Most suspend handlers wrap their work in
 * runCatchingCancellable, turn the loader on inside it, report failures through onException and
 * turn the loader off afterwards.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.dialog_pallet_not_found_in_incoming_title
import brilerel.features.incomings.presentation.generated.resources.receipt_internal_document_apply_confirmation
import brilerel.features.incomings.presentation.generated.resources.receipt_internal_document_filter_was_reset_message
import brilerel.features.incomings.presentation.generated.resources.txt_cancel
import brilerel.features.incomings.presentation.generated.resources.txt_ok
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import brilerel.features.incomings.presentation.generated.resources.there_is_not_approved_pallets_message
import brilerel.features.incomings.presentation.generated.resources.there_is_not_approved_pallets_message_etrn

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import ru.x5.aura.mgk.common.domain.barcode.BarcodeType
import ru.x5.aura.mgk.common.domain.exception.UnknownBarcodeType
import ru.x5.aura.mgk.common.domain.replaceElementIf
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition.Filter
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDoc
import ru.x5.aura.mgk.features.incomings.domain.model.entity.ViolationType
import ru.x5.aura.mgk.features.incomings.domain.model.exception.ReceiptPalletNotFound
import ru.x5.aura.mgk.features.incomings.domain.usecase.ApplyReceiptUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetPalletsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetReceiptUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.RemoveExcessPalletUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.SavePalletsUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.InternalIncomingsPalletsAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.InternalIncomingsPalletsComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.InternalIncomingsPalletsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.InternalIncomingsPalletsComponent.ItemPalletViewData
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.InternalIncomingsPalletsComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.InternalIncomingsPalletsComponent.State
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

/**
 * The initial state has an empty pallet list and isFirstApply set to true, and its filter comes
 * from createFilter; the real pallets arrive from the load started in doOnCreate.
 */
class DefaultInternalIncomingsPalletsComponent(
    componentContext: ComponentContext,
    onRoute: (InternalIncomingsPalletsComponent.Route) -> Unit,
    initialReceipt: Receipt,
    isArchive: Boolean,
    pallet: ReceiptPosition? = null,
    filteredPalletNumber: String? = null,
) : InternalIncomingsPalletsComponent,
    MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
        componentContext,
        State(
            receipt = initialReceipt,
            pallets = emptyList(),
            filter = createFilter(pallet, filteredPalletNumber),
            isArchive = isArchive,
            isFirstApply = true,
        ),
        onRoute
    ) {

    /**
     * Dependencies are resolved lazily from the component scope, so each one is looked up on its
     * first use.
     */
    private val getPalletsUseCase by scope.inject<GetPalletsUseCase>()
    private val savePalletsUseCase by scope.inject<SavePalletsUseCase>()
    private val applyReceiptUseCase by scope.inject<ApplyReceiptUseCase>()
    private val removeExcessPalletUseCase by scope.inject<RemoveExcessPalletUseCase>()
    private val getReceiptUseCase by scope.inject<GetReceiptUseCase>()
    private val resolveBarcodeUseCase by scope.inject<ResolveBarcodeUseCase>()
    private val analytics by scope.inject<InternalIncomingsPalletsAnalytics>()

    /**
     * The log tag is the runtime simple class name.
     */
    private val logger = Logger.withTag(this::class.simpleName.toString())

    /**
     * The scanner child gets its own child context under a fixed key, which must stay unique among
     * this component's child contexts.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(
        childContext(
            key = KEY_SCAN_HARDWARE,
        )
    )

    init {
        setupLifecycleAnalyticEvents(analytics)
        // The first load passes needCheckAndGoDeep = true, so when the starting filter matches
        // exactly one pallet, that pallet opens straight away.
        lifecycle.doOnCreate {
            launch { setFilterAndGetList(state.value.filter, true) }
        }
        // The receipt is fetched again on every start, so status changes made on other screens
        // appear on return.
        lifecycle.doOnStart {
            launch { updateReceipt() }
        }
        // repeatOnLifecycle restarts the collection each time the lifecycle re-enters its active
        // state and cancels it when it leaves, so scans are only handled while the screen is
        // active.
        launch {
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { onScanHardwareEvent(it) }
            }
        }
    }

    /**
     * Handlers that touch the network are launched as coroutines; purely local changes and
     * navigation run synchronously on the calling thread.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.BackClick -> handleBackClick()
            is Intent.LoadPallets -> launch { requestList() }
            is Intent.Scan -> launch { handleScan(intent.number) }
            is Intent.SetFilterAndGetList -> launch {
                setFilterAndGetList(
                    intent.filter
                )
            }

            is Intent.SetTopItem -> launch { setTopItem(intent.palletNumber) }
            is Intent.Refresh -> launch { refresh() }
            is Intent.UpdateItemReceipt -> handleUpdateItemReceipt(intent.position)
            is Intent.AddPallet -> {
                // Analytics is sent before the action, so the event is logged even if the action
                // later fails.
                analytics.addPallet()
                showSearchScreen()
            }

            is Intent.RemoveExcessPallet -> {
                analytics.removeExcessPallet()
                launch { removeExcessPallet(intent.position) }
            }

            is Intent.OpenViolationsSelectDialog -> {
                analytics.openViolationsSelectDialog()
                openViolationsSelectDialog(intent.position)
            }

            is Intent.ViolationSelected -> handlePalletViolationSelected(
                violationType = intent.violationType,
                positionId = intent.positionId,
            )

            is Intent.PalletClick -> {
                analytics.palletClick()
                openPallet(intent.palletId)
            }

            is Intent.Save -> {
                analytics.save()
                launch { savePallets() }
            }

            is Intent.Apply -> launch { handleApply() }

            is Intent.Report -> handleReport()

            is Intent.TransportViolation -> {
                analytics.transportViolation()
                openTransportViolations()
            }

            is Intent.ShowScanner -> handleShowScanner()
            is Intent.ShowLabelInfo -> launch {
                handleShowLabelInfo(
                    intent.title,
                    intent.info
                )
            }
        }
    }

    private suspend fun handleShowLabelInfo(title: String, info: String) {
        showInfoSnackbar(info, title)
    }

    private fun setLoader(isShow: Boolean) {
        updateState { it.copy(isLoading = isShow) }
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    private fun onScanHardwareEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        // A detected barcode is posted back as a Scan intent, so hardware scans and manual input
        // share one path; any other scanner event is ignored.
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                postIntent(Intent.Scan(event.barcode.value))
            }

            else -> Unit
        }
    }

    /**
     * A null palletNumber keeps every pallet; otherwise only pallets whose number equals it
     * exactly remain.
     */
    private fun filterByPallet(
        pallets: List<ReceiptPosition>,
        palletNumber: String?
    ): List<ReceiptPosition> {
        return pallets.filter { palletNumber == null || palletNumber == it.number }
    }

    /**
     * The barcode part of the filter is sent to the server, while the pallet number part is
     * applied locally to the returned list.
     */
    private suspend fun requestList(needCheckAndGoDeep: Boolean = false) {
        runCatchingCancellable {
            setLoader(true)
            // The filter is read once, so the request and the local filtering both use the same
            // filter even if the state changes during the call.
            val filterOnInitialization = state.value.filter
            filterByPallet(
                getPalletsUseCase(
                    receiptId = state.value.receipt.id,
                    barcode = filterOnInitialization.barcode,
                ),
                filterOnInitialization.palletNumber
            )
        }.onFailure { error ->
            (error as? Exception)?.let { onException(it) }
        }.onSuccess { pallets ->
            logger.d("Pallets: $pallets")
            updateState {
                it.copy(
                    pallets = pallets,
                )
            }
            // With needCheckAndGoDeep, a result of exactly one pallet opens that pallet at once; a
            // result of zero or two or more pallets just stays in the list.
            if (needCheckAndGoDeep && pallets.size == 1) {
                val pallet = pallets.first()
                openPallet(pallet)
            }
        }
        // Runs after success and after failure alike, because the result is returned rather than
        // thrown.
        setLoader(false)
    }

    private suspend fun refresh() {
        // Clearing unknownPalletNumber before the reload drops the highlighted scanned number.
        updateState { it.copy(unknownPalletNumber = null) }
        requestList()
    }

    /**
     * Stores the given number as unknownPalletNumber and then reloads the list with the current
     * filter.
     */
    private suspend fun setTopItem(palletNumber: String) {
        updateState {
            it.copy(
                unknownPalletNumber = palletNumber,
            )
        }
        requestList()
    }

    /**
     * Errors are reported here; callers that need the receipt refresh to stop a flow on failure
     * call updateReceiptInternal directly.
     */
    private suspend fun updateReceipt() {
        runCatchingCancellable {
            setLoader(true)
            updateReceiptInternal()
        }.onFailure { error ->
            (error as? Exception)?.let { onException(it) }
        }
        setLoader(false)
    }

    private suspend fun updateReceiptInternal() {
        val updateReceipt = getReceiptUseCase(state.value.receipt.id)
        logger.d("Update receipt: $updateReceipt")
        // isArchive is derived again from the fresh receipt, so a receipt archived elsewhere
        // disables scanning and applying here.
        updateState {
            it.copy(
                receipt = updateReceipt,
                isArchive = updateReceipt.isArchive(),
            )
        }
    }

    /**
     * itemsPalletViewData holds only pallets whose local edits differ from the loaded version. A
     * position equal to the loaded pallet removes its entry, and a changed one replaces or appends
     * it. A position whose id is not in the loaded pallets changes nothing, though the state is
     * still written.
     */
    private fun handleUpdateItemReceipt(position: ReceiptPosition) {
        val listPositionsView = state.value.itemsPalletViewData.toMutableList()

        state.value.pallets.firstOrNull { it.id == position.id }?.let { item ->
            if (item == position) {
                // Reaching this means the edit has been undone, so the stored entry is dropped;
                // index -1 means nothing was stored.
                val index = listPositionsView.indexOfFirst { it.id == position.id }
                if (index != -1) {
                    listPositionsView.removeAt(index)
                }
            } else {
                val itemPosition = ItemPalletViewData(
                    id = position.id,
                    confirmed = position.isConfirmed,
                    hasDifference = position.hasDifference,
                    violationTypeName = position.violationTypeName,
                    palletStampNumber = position.palletStampNumber,
                )
                // The Boolean from replaceElementIf marks whether a matching entry existed; when
                // none did, the new entry is appended. For example, confirming pallet A for the
                // first time appends it, and setting a violation on A later replaces that entry.
                listPositionsView.replaceElementIf(
                    itemPosition,
                ) { it.id == position.id }.takeIf { found -> !found }?.let {
                    listPositionsView.add(itemPosition)
                }
            }
        }
        logger.d("Update pallet local: $position new:$listPositionsView")
        updateState { it.copy(itemsPalletViewData = listPositionsView) }
    }

    /**
     * Only a pallet present in the loaded list is removed; for an unknown id the block is skipped
     * and no request is made.
     */
    private suspend fun removeExcessPallet(position: ReceiptPosition) {
        runCatchingCancellable {
            state.value.pallets.firstOrNull { it.id == position.id }?.let {
                logger.d("Remove position: $it")
                setLoader(true)
                updateState { state -> state.copy(unknownPalletNumber = null) }
                removeExcessPalletUseCase(
                    state.value.receipt.id,
                    it.id,
                )
                // Passing the loaded pallet itself makes handleUpdateItemReceipt see an equal item
                // and drop any local edit for the removed pallet.
                handleUpdateItemReceipt(it)
                requestList()
            }
        }.onFailure { error ->
            (error as? Exception)?.let { onException(it) }
        }
        setLoader(false)
    }

    /**
     * In an archived receipt, scans are ignored without turning the loader on. Otherwise the raw
     * value is resolved to a barcode type: pallet codes confirm a pallet, label and price tag
     * codes become a list filter, and any other type fails with UnknownBarcodeType.
     */
    private suspend fun handleScan(num: String) {
        runCatchingCancellable {
            logger.d("Scan: $num")
            when {
                state.value.isArchive -> {
                    return@runCatchingCancellable
                }

                else -> {
                    setLoader(true)
                    val barcode = resolveBarcodeUseCase.invoke(num)

                    val pallet = when (barcode.type) {
                        BarcodeType.PALLET -> {
                            var pallet =
                                state.value.pallets.firstOrNull { it.number == num }

                            // A pallet hidden by a non-default filter is searched for again in the
                            // full, unfiltered server list; the filter is reset only if the pallet
                            // is found there.
                            if (pallet == null && !state.value.filter.isDefault()) {
                                val pallets =
                                    getPalletsUseCase(
                                        receiptId = state.value.receipt.id,
                                        barcode = null,
                                    )
                                pallet = pallets.firstOrNull { it.number == num }
                                if (pallet != null) {
                                    val defaultFilter = Filter.default
                                    // The fetched list was requested without a barcode, so only
                                    // the default filter's pallet number is applied locally before
                                    // it is shown.
                                    updateState {
                                        it.copy(
                                            pallets = filterByPallet(
                                                pallets,
                                                defaultFilter.palletNumber
                                            ),
                                            filter = defaultFilter,
                                            unknownPalletNumber = null,
                                        )
                                    }
                                    showInfoSnackbar(
                                        getString(Res.string.receipt_internal_document_filter_was_reset_message)
                                    )
                                }
                            }
                            pallet
                        }

                        // The scanned code replaces the barcode filter while the pallet number
                        // filter is kept, and go-deep opens the result directly when exactly one
                        // pallet matches.
                        BarcodeType.LABEL, BarcodeType.PRICE_TAG -> {
                            val filter = state.value.filter.copy(barcode = num)
                            setFilterAndGetList(filter, true)
                            return@runCatchingCancellable
                        }

                        else -> throw UnknownBarcodeType()
                    }

                    // A found pallet is highlighted by its number; a missing one either offers
                    // adding it as excess or fails with ReceiptPalletNotFound.
                    if (pallet != null) {
                        // Excess pallets are highlighted but not confirmed. Confirmation is a
                        // local edit and only reaches the server when the user saves.
                        if (!pallet.isExcess) {
                            // An unsaved local violation and difference flag are kept.
                            val local = state.value.itemsPalletViewData.firstOrNull { it.id == pallet.id }
                            handleUpdateItemReceipt(
                                if (local == null) {
                                    pallet.copy(isConfirmed = true)
                                } else {
                                    pallet.copy(
                                        isConfirmed = true,
                                        hasDifference = local.hasDifference,
                                        violationTypeName = local.violationTypeName,
                                    )
                                }
                            )
                        }
                        updateState { it.copy(unknownPalletNumber = num) }
                    } else if (state.value.receipt.isExcessPalletAddingAvailable) {
                        // The number is stored before the dialog so that confirming passes it to
                        // the search screen, and cancelling clears it again.
                        updateState { it.copy(unknownPalletNumber = num) }
                        // The dialog runs in its own coroutine, so the loader is turned off
                        // without waiting for the user's answer.
                        launch {
                            val title = getString(Res.string.dialog_pallet_not_found_in_incoming_title)
                            showConfirmationDialog(
                                message = title,
                                onConfirm = {
                                    showSearchScreen()
                                }, onCancel = {
                                    removeUnknownPalletNumber()
                                })
                        }

                    } else throw ReceiptPalletNotFound(num)
                }
            }

        }.onFailure { error ->
            (error as? Exception)?.let { onException(it) }
        }
        setLoader(false)
    }

    /**
     * Called from the dialog's cancel callback, so the state change is launched as a coroutine.
     */
    private fun removeUnknownPalletNumber() {
        launch {
            updateState { it.copy(unknownPalletNumber = null) }
        }
    }

    private fun showSearchScreen() {
        launch {
            route(
                Route.ShowSearchScreen(
                    state.value.receipt.id,
                    state.value.unknownPalletNumber,
                )
            )
            // The unknown pallet number is cleared only after the route call.
            updateState { it.copy(unknownPalletNumber = null) }
        }
    }

    /**
     * Changing the filter always clears the highlighted unknown pallet number before the reload.
     */
    private suspend fun setFilterAndGetList(filter: Filter, needCheckAndGoDeep: Boolean = false) {
        updateState {
            it.copy(
                filter = filter,
                unknownPalletNumber = null,
            )
        }
        requestList(needCheckAndGoDeep = needCheckAndGoDeep)
    }

    /**
     * The local edit's violation name wins over the loaded one, but if the local edit has no
     * violation the loaded pallet's name is passed instead.
     */
    private fun openViolationsSelectDialog(position: ReceiptPosition) {
        val violationTypeName = state.value.itemsPalletViewData.firstOrNull {
            it.id == position.id
        }?.let {
            it.violationTypeName
        } ?: position.violationTypeName
        route(
            Route.Violations(
                palletId = position.id,
                violationTypeName = violationTypeName
            )
        )
    }

    /**
     * A null violationType clears the violation and the difference flag. A pallet id absent from
     * the loaded list is ignored.
     */
    private fun handlePalletViolationSelected(violationType: ViolationType?, positionId: String) {
        val position = state.value.pallets.firstOrNull { it.id == positionId } ?: return

        // An unsaved local confirmation is kept, so choosing a violation after a scan does not
        // undo the confirmation.
        val confirmed = state.value.itemsPalletViewData.firstOrNull {
            it.id == positionId
        }?.confirmed ?: position.isConfirmed
        val positionCopy = position.copy(
            hasDifference = violationType != null,
            isConfirmed = confirmed,
            violationTypeName = violationType?.name
        )
        handleUpdateItemReceipt(positionCopy)
    }

    /**
     * True when the receipt itself reports a transport violation or when its seal status reports a
     * violation from another store.
     */
    private fun isTransportViolations(): Boolean {
        val transportViolation =
            state.value.receipt.hasTransportViolation || state.value.receipt.sealStatus?.hasViolationFromOtherStore == true
        return transportViolation

    }

    /**
     * Nothing happens when isTransportViolations is false; the intent is still counted in
     * analytics.
     */
    private fun openTransportViolations() {
        if (isTransportViolations()) {
            route(
                Route.ShowTransportViolations(
                    state.value.receipt.id,
                    state.value.isArchive
                )
            )
        }
    }

    /**
     * Unknown ids are ignored; a found pallet opens with the current barcode filter, so the
     * positions screen can apply the same barcode.
     */
    private fun openPallet(palletId: String) {
        val pallet = state.value.pallets.firstOrNull { it.id == palletId } ?: return
        openPallet(pallet)
    }

    private fun openPallet(pallet: ReceiptPosition) {
        val filter = state.value.filter.barcode
        route(
            Route.OpenPalletPositions(
                pallet = pallet,
                barcode = filter
            )
        )
    }

    /**
     * Only pallets with local edits are sent, each built from the loaded pallet with the edited
     * flags and violation on top. Edits whose pallet is no longer loaded are dropped by
     * mapNotNull.
     */
    private suspend fun savePallets() {
        runCatchingCancellable {
            setLoader(true)
            val positions = state.value.itemsPalletViewData.mapNotNull { data ->
                state.value.pallets.firstOrNull { it.id == data.id }?.copy(
                    hasDifference = data.hasDifference,
                    isConfirmed = data.confirmed,
                    violationTypeName = data.violationTypeName
                )
            }
            savePalletsUseCase(
                receiptId = state.value.receipt.id,
                positions = positions,
            )
            // After a successful save the receipt and the list are reloaded and the local edits
            // cleared; if the save fails, the edits stay so the user can try again.
            updateReceiptInternal()
            updateState { it.copy(unknownPalletNumber = null, itemsPalletViewData = emptyList()) }
            requestList()
        }.onFailure { exception ->
            (exception as? Exception)?.let { onException(it) }
        }
        setLoader(false)
    }

    private fun handleReport() {
        route(Route.PrintDocsSelect(state.value.receipt.id))
    }

    /**
     * Apply checks isConfirmed on the loaded pallets, so confirmations made by scanning count only
     * once they are saved. Without excess adding, only the first apply stops on an unconfirmed
     * pallet: the first tap shows its number, and the next tap goes to the confirmation dialog.
     * With excess adding, unconfirmed non-excess pallets are listed in a confirmation dialog each
     * time; if there are none, the receipt is applied with no prompt.
     */
    private fun handleApply() {
        if (state.value.isArchive) return
        val receiptValue = state.value.receipt
        if (!receiptValue.isExcessPalletAddingAvailable) {
            // isFirstApply is cleared only when an unconfirmed pallet is found, so the warning
            // stays armed while all pallets are confirmed.
            if (state.value.isFirstApply) {
                val validPallet = state.value.pallets.firstOrNull { !it.isConfirmed }
                validPallet?.let {
                    updateState { state -> state.copy(isFirstApply = false) }
                    showUnconfirmedPalletDialog(it.number)
                    return
                }
            }
        } else {
            val unconfirmed = state.value.pallets.filter { !it.isConfirmed && !it.isExcess }
            if (unconfirmed.isNotEmpty()) {
                showUnconfirmedPalletsEtrnDialog(unconfirmed.map(ReceiptPosition::number))
                return
            }
            handleApplyConfirmed()
            return
        }
        showApplyConfirmationDialog()
    }

    /**
     * Both button labels are read from resources before the dialog is shown, and only the confirm
     * button starts applying.
     */
    private fun showApplyConfirmationDialog() {
        launch {
            val title = getString(Res.string.receipt_internal_document_apply_confirmation)
            val cancelText = getString(Res.string.txt_cancel)
            val confirmText = getString(Res.string.txt_ok)
            showConfirmationDialog(
                message = title,
                confirmText = confirmText,
                cancelText = cancelText,
                onConfirm = { handleApplyConfirmed() }
            )
        }
    }

    /**
     * The result is handled in this order: a message comes first, shown as a plain dialog or as a
     * dialog that leads to print docs; otherwise print docs open the document selection; otherwise
     * the screen closes.
     */
    private fun handleApplyConfirmed() {
        launch {
            runCatchingCancellable {
                setLoader(true)
                val result = applyReceiptUseCase(state.value.receipt)
                val printDocs = result.printDocs
                if (!printDocs.isNullOrEmpty()) {
                    // A failed receipt refresh is reported but does not stop the release flow
                    runCatchingCancellable {
                        updateReceiptInternal()
                    }.onFailure { exception ->
                        (exception as? Exception)?.let { onException(it) }
                    }
                }
                // The loader is turned off before any dialog or navigation, so it is not left
                // showing behind them.
                setLoader(false)
                result.message?.let {
                    if (printDocs.isNullOrEmpty()) {
                        showInfoMessage(it)
                    } else {
                        showMessageWithPrintDocs(it, printDocs)
                    }
                    return@runCatchingCancellable
                }

                if (!printDocs.isNullOrEmpty()) {
                    route(Route.PrintDocsSelect(state.value.receipt.id, printDocs))
                    return@runCatchingCancellable
                }
                // Reached only when the result has neither a message nor print docs.
                route(Route.Back)
            }.onFailure { exception ->
                setLoader(false)
                (exception as? Exception)?.let { onException(it) }
            }
        }
    }

    /**
     * When the user taps the info dialog, it routes to the print document selection with the same
     * docs.
     */
    private fun showMessageWithPrintDocs(
        message: String,
        printDocs: List<ReceiptPrintDoc>,
    ) {
        launch {
            showInfoDialog(
                message = message,
                onClick = {
                    showPrintDocsSelectFromMessageDialog(printDocs)
                }
            )
        }
    }

    private fun showPrintDocsSelectFromMessageDialog(printDocs: List<ReceiptPrintDoc>) {
        launch {
            route(Route.PrintDocsSelect(state.value.receipt.id, printDocs))
        }
    }

    private fun showInfoMessage(message: String) {
        launch {
            showInfoDialog(message = message)
        }
    }

    /**
     * A null pallet number is shown as the empty-dash resource; this dialog only informs and does
     * not apply.
     */
    private fun showUnconfirmedPalletDialog(palletNumber: String?) {
        launch {
            val palletNumberText = palletNumber ?: getString(Res.string.txt_empty_dash)
            showInfoDialog(getString(Res.string.there_is_not_approved_pallets_message, palletNumberText))
        }
    }

    private fun showUnconfirmedPalletsEtrnDialog(palletNumbers: List<String?>) {
        launch {
            val emptyValue = getString(Res.string.txt_empty_dash)
            // Pallet numbers are listed one per line. Unlike the single-pallet info dialog, this
            // one applies the pallets when the user confirms.
            val message = getString(
                Res.string.there_is_not_approved_pallets_message_etrn,
                palletNumbers.map { it ?: emptyValue }.joinToString(separator = "\n"),
            )
            showConfirmationDialog(message = message, onConfirm = { handleApplyConfirmed() })
        }
    }

    private fun handleShowScanner() {
        route(Route.ShowScanner)
    }

    /**
     * createFilter is called while the superclass constructor arguments are built, before any
     * instance exists, so it has to live in the companion object.
     */
    companion object {
        private const val KEY_SCAN_HARDWARE = "scanHardware"
        private fun createFilter(
            pallet: ReceiptPosition?,
            filterPalletNumber: String?
        ): Filter = when {
            // A passed pallet takes precedence over a plain pallet number; with neither, the
            // default filter is used.
            pallet != null -> Filter(palletNumber = pallet.number)
            filterPalletNumber != null -> Filter(palletNumber = filterPalletNumber)
            else -> Filter.default
        }
    }
}

/**
 * Runs [block] and wraps its outcome in a [Result], logging any failure.
 * A cancellation of the calling coroutine itself is rethrown instead of being swallowed.
 */
private suspend inline fun <T> runCatchingCancellable(block: () -> T): Result<T> =
    try {
        Result.success(block())
    } catch (throwable: Throwable) {
        // Every failure is logged here, so the callers' onFailure handlers only need to report it.
        Logger.e("", throwable)
        // A CancellationException thrown while the coroutine is still active, such as one from an
        // inner cancelled job, becomes an ordinary failure. ensureActive rethrows only when this
        // coroutine itself has been cancelled.
        if (throwable is CancellationException) {
            currentCoroutineContext().ensureActive()
        }
        Result.failure(throwable)
    }
