/*
 * Holds an editable incomings filter as MVI screen state, seeded from the initial filter converted
 * with toUi. Edit intents change one field of that UI filter through updateState. Click intents
 * call route to open a per-field selection screen, passing the archive flag and the current value.
 * Apply converts the UI filter back with toFilter and routes it as a result, while back routes
 * Back with no filter. Barcodes from a child hardware-scanner component are reposted as AddPlu
 * intents, so scanned and typed PLUs go through the same handler.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.plu_exceed_error
import brilerel.features.incomings.presentation.generated.resources.txt_error
import brilerel.features.incomings.presentation.generated.resources.txt_ok
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultScreenMviComponent
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsFilter
import ru.x5.aura.mgk.features.incomings.presentation.analytics.IncomingsFilterMainAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.toFilter
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.toUi
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main.IncomingsFilterMainComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main.IncomingsFilterMainComponent.Route
import ru.x5.aura.mgk.features.movementsparticipants.domain.model.Supplier
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig

/**
 * When analytics is null, no lifecycle analytic events are set up; the rest of the component
 * behaves the same.
 */
internal class DefaultIncomingsFilterMainComponent(
    componentContext: ComponentContext,
    onRoute: (IncomingsFilterMainComponent.Route) -> Unit,
    initialFilter: IncomingsFilter,
    private val analytics: IncomingsFilterMainAnalytics? = null
) : MgkDefaultScreenMviComponent<
    IncomingsFilterMainComponent.Intent,
    IncomingsFilterMainComponent.State,
    IncomingsFilterMainComponent.Effect,
    IncomingsFilterMainComponent.Route>(
    componentContext = componentContext,
    initialState = IncomingsFilterMainComponent.State(
        uiFilter = initialFilter.toUi()
    ),
    onRoute = onRoute
), IncomingsFilterMainComponent {

    /**
     * The scanner lives in its own child context under KEY_SCAN_HARDWARE, and child keys must stay
     * distinct among this component's children.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(
        childContext(KEY_SCAN_HARDWARE)
    )

    init {
        analytics?.let { setupLifecycleAnalyticEvents(it) }
        // Registered at construction, so a system back press routes Back from the moment the
        // component exists, the same way the BackClick intent does.
        registerBackHandler { handleBackClick() }
        launch {
            // repeatOnLifecycle collects scanner events only while the lifecycle is active and
            // cancels collection when it drops below that state, restarting it on return, so scans
            // are not handled while the screen is inactive.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect(::onScanHardwareEvent)
            }
        }
    }

    private fun handleBackClick() {
        // Back carries no filter, so edits made on this screen are not handed back to the caller;
        // only Apply returns them.
        route(Route.Back)
    }

    private fun onScanHardwareEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        // Only DetectedBarcode events are used, and any other outgoing scanner event is ignored
        // here.
        if (event is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode) {
            // The scan is posted as an intent instead of calling handleAddPlu directly, so scanned
            // codes pass through handleIntent like user input.
            postIntent(
                Intent.AddPlu(
                    plu = event.barcode.value
                )
            )
        }
    }

    override fun handleIntent(intent: Intent) {
        // Each intent maps to exactly one handler; intents that carry data pass only their payload
        // on.
        when (intent) {
            is Intent.BackClick -> handleBackClick()
            is Intent.Clear -> handleClear()
            is Intent.Apply -> handleApply()
            is Intent.OrderNumberClick -> handleOrderNumberClick()
            is Intent.TtnNumberClick -> handleTtnNumberClick()
            is Intent.SupplierClick -> handleSupplierClick()
            is Intent.SupplyDateFromClick -> handleSupplyDateFromClick()
            is Intent.SupplyDateToClick -> handleSupplyDateToClick()
            is Intent.PalletNumberClick -> handlePalletNumberClick()
            is Intent.TnNumberClick -> handleTnNumberClick()
            is Intent.PluClick -> handlePluClick()
            is Intent.SetSupplier -> handleSetSupplier(intent.supplier)
            is Intent.UpdateOrderNumber -> handleUpdateOrderNumber(intent.orderNumber)
            is Intent.UpdateTtnNumber -> handleUpdateTtnNumber(intent.ttnNumber)
            is Intent.UpdateTtnDatePeriod -> handleUpdateTtnDatePeriod(intent.tnDatePeriod)
            is Intent.UpdateSupplierDateFrom -> handleUpdateSupplierDateFrom(intent.date)
            is Intent.UpdateSupplierDateTo -> handleUpdateSupplierDateTo(intent.date)
            is Intent.UpdatePalletNumber -> handleUpdatePalletNumber(intent.palletNumber)
            is Intent.UpdateTnNumber -> handleUpdateTnNumber(intent.tnNumber)
            is Intent.UpdatePlu -> handleUpdatePlu(intent.plu)
            is Intent.AddPlu -> handleAddPlu(intent.plu)
            is Intent.UpdateGoodsName -> handleUpdateGoodsName(intent.name)
        }
    }

    private fun handleClear() {
        // The filter is rebuilt from an IncomingsFilter given only isArchive, so every other field
        // falls back to its constructor default while the archive mode is kept.
        updateState { item: IncomingsFilterMainComponent.State ->
            item.copy(
                uiFilter = IncomingsFilter(item.uiFilter.isArchive).toUi()
            )
        }
    }

    private fun handleApply() {
        // Reads the current state snapshot at the moment Apply is handled, then converts it to the
        // domain filter.
        val filter = state.value.uiFilter.toFilter()
        route(IncomingsFilterMainComponent.Route.BackWithResult(filter))
    }

    private fun handleOrderNumberClick() {
        val uiFilter = state.value.uiFilter
        // The sub-screen receives the archive flag and the current order number, so it can list
        // values for the same mode and show the present choice.
        route(
            IncomingsFilterMainComponent.Route.OrderNumberFilter(
                isArchive = uiFilter.isArchive,
                selected = uiFilter.orderNumber
            )
        )
    }

    private fun handleTtnNumberClick() {
        val uiFilter = state.value.uiFilter
        route(
            IncomingsFilterMainComponent.Route.TtnNumberFilter(
                isArchive = uiFilter.isArchive,
                selected = uiFilter.ttnNumber
            )
        )
    }

    private fun handleSupplierClick() {
        // Unlike the number filters, no archive flag or current supplier is passed to the supplier
        // screen.
        route(
            IncomingsFilterMainComponent.Route.SupplierFilter
        )
    }

    private fun handleSupplyDateFromClick() {
        TODO("Not yet implemented")
    }

    private fun handleSupplyDateToClick() {
        TODO("Not yet implemented")
    }

    private fun handlePalletNumberClick() {
        val uiFilter = state.value.uiFilter
        // Same pattern as the order number: archive flag plus the current pallet number.
        route(
            IncomingsFilterMainComponent.Route.PalletNumberFilter(
                isArchive = uiFilter.isArchive,
                selected = uiFilter.palletNumber
            )
        )
    }

    private fun handleTnNumberClick() {
        val uiFilter = state.value.uiFilter
        route(
            IncomingsFilterMainComponent.Route.TnNumberFilter(
                isArchive = uiFilter.isArchive,
                selected = uiFilter.tnNumber
            )
        )
    }

    private fun handlePluClick() {
        // The scanner route carries no current PLU value; any code it produces is handled
        // elsewhere.
        route(
            IncomingsFilterMainComponent.Route.PluScanner
        )
    }

    private fun handleSetSupplier(supplier: Supplier?) {
        // A null supplier clears the supplier selection.
        updateState { item: IncomingsFilterMainComponent.State ->
            item.copy(uiFilter = item.uiFilter.copy(supplier = supplier))
        }
    }

    private fun handleUpdateOrderNumber(orderNumber: String?) {
        updateState { item: IncomingsFilterMainComponent.State ->
            item.copy(uiFilter = item.uiFilter.copy(orderNumber = orderNumber))
        }
    }

    private fun handleUpdateTtnNumber(ttnNumber: String?) {
        updateState { item: IncomingsFilterMainComponent.State ->
            item.copy(uiFilter = item.uiFilter.copy(ttnNumber = ttnNumber))
        }
    }

    /**
     * The period is kept only when a start date exists. For example, (d1, null) stores Pair(d1,
     * null), but (null, d2) stores null and drops the end date too.
     */
    private fun handleUpdateTtnDatePeriod(tnDatePeriod: Pair<LocalDate?, LocalDate?>) {
        val first = tnDatePeriod.first
        if (first != null) {
            updateState { item: IncomingsFilterMainComponent.State ->
                item.copy(uiFilter = item.uiFilter.copy(ttnDatePeriod = Pair(first, tnDatePeriod.second)))
            }
        } else {
            updateState { item: IncomingsFilterMainComponent.State ->
                item.copy(uiFilter = item.uiFilter.copy(ttnDatePeriod = null))
            }
        }
    }

    /**
     * The date field state is stored as given, so whatever it holds is kept as is until toFilter
     * converts the UI filter.
     */
    private fun handleUpdateSupplierDateFrom(date: HaloDateTextFieldState) {
        updateState { item: IncomingsFilterMainComponent.State ->
            item.copy(uiFilter = item.uiFilter.copy(supplyDateFrom = date))
        }
    }

    private fun handleUpdateSupplierDateTo(date: HaloDateTextFieldState) {
        updateState { item: IncomingsFilterMainComponent.State ->
            item.copy(uiFilter = item.uiFilter.copy(supplyDateTo = date))
        }
    }

    private fun handleUpdatePalletNumber(palletNumber: String?) {
        updateState { item: IncomingsFilterMainComponent.State ->
            item.copy(uiFilter = item.uiFilter.copy(palletNumber = palletNumber))
        }
    }

    private fun handleUpdateTnNumber(tnNumber: String?) {
        updateState { item: IncomingsFilterMainComponent.State ->
            item.copy(uiFilter = item.uiFilter.copy(tnNumber = tnNumber))
        }
    }

    private fun handleUpdatePlu(plu: String?) {
        // Replaces the whole PLU string, unlike AddPlu, which appends.
        updateState { item: IncomingsFilterMainComponent.State ->
            item.copy(uiFilter = item.uiFilter.copy(plu = plu))
        }
    }

    private fun handleAddPlu(plu: String) {
        updateState { currentState ->
            val currentPluString = currentState.uiFilter.plu
            // A previous value that is null or blank is replaced, not joined. For example, "123"
            // plus scan "456" gives "123,456", while null or "  " plus "456" gives "456".
            val updatedPluString = currentPluString?.takeIf { it.isNotBlank() }
                ?.let { "$currentPluString,$plu" } ?: plu
            // The PLU list is limited to 500 characters; over the limit an error dialog is shown
            if (updatedPluString.length > 500) {
                // getString is a suspend function, so the dialog text is loaded and the alert
                // shown inside a launched coroutine rather than inside the state update.
                launch {
                    showDialog(
                        Dialog.Alert(
                            config = DialogConfig.Alert(
                                title = getString(Res.string.txt_error),
                                message = getString(Res.string.plu_exceed_error, 500),
                                buttonText = getString(Res.string.txt_ok)
                            )
                        )
                    )
                }
                // Returning the unchanged state drops the new code entirely; it is not truncated
                // to fit.
                return@updateState currentState
            }
            // Only plu changes; every other filter field is copied from the current state.
            currentState.copy(
                uiFilter = currentState.uiFilter.copy(
                    plu = updatedPluString
                )
            )
        }
    }

    private fun handleUpdateGoodsName(name: String?) {
        updateState { item: IncomingsFilterMainComponent.State ->
            item.copy(
                uiFilter = item.uiFilter.copy(goodsName = name?.takeIf { it.isNotEmpty() })
            )
        }
    }

    private companion object {
        /**
         * The child-context key for the scanner component created above.
         */
        const val KEY_SCAN_HARDWARE = "scanHardware"
    }

}
