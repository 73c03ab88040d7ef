/*
 * Keeps a draft goods-return filter in screen state, changes it as user intents arrive, and passes
 * the finished draft to the parent only when Apply is chosen. Recipient search, group selection
 * and the camera scanner are reached through routes, and their results come back as the intents
 * RecipientSelected, GroupsSelected and BarcodeScanned. On terminal devices a hardware-scanner
 * child runs on its own lifecycle, which follows this screen's resume and pause. Its detected
 * barcodes re-enter as BarcodeScanned intents. Free-text fields store null instead of blank
 * strings, so an empty field means no constraint.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.filter

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.pause
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.koin.core.component.inject
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnFilter
import ru.x5.aura.mgk.features.goodsreturn.domain.model.Recipient
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.filter.GoodsReturnFilterComponent.Intent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.filter.GoodsReturnFilterComponent.Route
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

/**
 * Дефолтная реализация компонента фильтров.
 *
 * Хранит черновик фильтра в [State]. При [Intent.Apply] возвращает
 * [GoodsReturnFilterComponent.Route.ApplyResult].
 */
class DefaultGoodsReturnFilterComponent(
    componentContext: ComponentContext,
    initialFilter: GoodsReturnFilter,
    onRoute: (GoodsReturnFilterComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<
    GoodsReturnFilterComponent.Intent,
    GoodsReturnFilterComponent.State,
    GoodsReturnFilterComponent.Effect,
    GoodsReturnFilterComponent.Route
    >(
    componentContext = componentContext,
    initialState = GoodsReturnFilterComponent.State(filter = initialFilter),
    onRoute = onRoute
),
    GoodsReturnFilterComponent {

    // Injected through Koin. The init block reads it once, so the device type is fixed for the
    // life of the component.
    private val auraDevice: AuraDevice by inject()

    // The scanner child's lifecycle is separate from this component's lifecycle. It only advances
    // when the init block forwards resume and pause events, which happens on terminal devices
    // alone.
    private val scanHardwareLifecycle = LifecycleRegistry()
    // Built on every device, but on a non-terminal device its lifecycle is never resumed and
    // nothing collects its events.
    private val scanHardwareComponent = DefaultScanHardwareComponent(
        childContext(
            key = KEY_SCAN_HARDWARE,
            lifecycle = scanHardwareLifecycle
        )
    )

    init {
        // Skipped on other devices, so hardware barcodes never reach the filter there and only the
        // camera scanner route is available.
        if (auraDevice.isTerminalDevice()) {
            // Collection restarts each time the lifecycle becomes active again and stops when it
            // leaves that state, so events are not handled while the screen is in the background.
            launch {
                repeatOnLifecycle {
                    scanHardwareComponent.outcomingEvents.collect { handleScanHardwareEvent(it) }
                }
            }
            // Mirroring only resume and pause means the scanner child is active just while this
            // screen is in the foreground.
            lifecycle.doOnResume { scanHardwareLifecycle.resume() }
            lifecycle.doOnPause { scanHardwareLifecycle.pause() }
        }
    }

    override fun handleIntent(intent: GoodsReturnFilterComponent.Intent) {
        when (intent) {
            is Intent.BackClick -> handleBackClick()
            is Intent.Apply -> handleApply()
            is Intent.Clear -> handleClear()
            is Intent.CreationDateChanged -> handleCreationDateChanged(intent.from, intent.to)
            is Intent.DueDateChanged -> handleDueDateChanged(intent.from, intent.to)
            is Intent.RecipientClick -> handleRecipientClick()
            is Intent.RecipientCleared -> handleRecipientCleared()
            is Intent.RecipientSelected -> handleRecipientSelected(intent.recipient)
            is Intent.KindSelected -> handleKindSelected(intent.kind)
            is Intent.PluChanged -> handlePluChanged(intent.plu)
            is Intent.GoodsNameChanged -> handleGoodsNameChanged(intent.name)
            is Intent.GroupClick -> handleGroupClick()
            is Intent.GroupCleared -> handleGroupCleared()
            is Intent.GroupsSelected -> handleGroupsSelected(intent.ids, intent.names)
            is Intent.DocumentNumberChanged -> handleDocumentNumberChanged(intent.number)
            is Intent.PluScanClick -> handlePluScanClick()
            is Intent.BarcodeScanned -> handleBarcodeScanned(intent.barcode)
        }
    }

    // Sends the current draft as it stands. No validation or normalisation happens here beyond
    // what each change handler already did.
    private fun handleApply() {
        route(Route.ApplyResult(state.value.filter))
    }

    // Resets to a default-constructed filter, dropping every criterion at once, including the
    // recipient and the groups.
    private fun handleClear() {
        updateState { it.copy(filter = GoodsReturnFilter()) }
    }

    private fun handleCreationDateChanged(from: LocalDate?, to: LocalDate?) {
        updateFilter { it.copy(creationDateFrom = from, creationDateTo = to) }
    }

    private fun handleDueDateChanged(from: LocalDate?, to: LocalDate?) {
        updateFilter { it.copy(dueDateFrom = from, dueDateTo = to) }
    }

    private fun handleRecipientClick() {
        route(Route.OpenRecipientSearch)
    }

    private fun handleRecipientCleared() {
        updateFilter { it.copy(recipient = null) }
    }

    private fun handleKindSelected(kind: GoodsReturnClaim.KindOfShipment?) {
        updateFilter { it.copy(kindOfShipment = kind) }
    }

    // Example: "  " is stored as null and "123" is stored as "123". Non-blank input keeps its
    // surrounding spaces.
    private fun handlePluChanged(plu: String?) {
        updateFilter { it.copy(plu = plu?.ifBlank { null }) }
    }

    private fun handleGoodsNameChanged(name: String?) {
        updateFilter { it.copy(goodsName = name?.ifBlank { null }) }
    }

    private fun handleGroupClick() {
        // The stored comma-joined id string is turned back into the form the selector route takes,
        // so the selector can open with the current choice.
        val currentIds = state.value.filter.merchandiseGroupIds.toGroupIds()
        route(Route.OpenGroupSelector(currentIds))
    }

    private fun handleGroupCleared() {
        updateFilter {
            it.copy(
                merchandiseGroupIds = null,
                merchandiseGroupNames = null
            )
        }
    }

    private fun handleDocumentNumberChanged(number: String?) {
        updateFilter { it.copy(documentNumber = number?.ifBlank { null }) }
    }

    private fun handlePluScanClick() {
        route(Route.OpenScanner)
    }

    // Each scan is passed to appendPlu together with the existing plu value instead of replacing
    // it. Hardware and camera scans both arrive here.
    private fun handleBarcodeScanned(barcode: String) {
        updateFilter { it.copy(plu = it.plu.appendPlu(barcode)) }
    }

    private fun handleScanHardwareEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        if (event is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode) {
            // Scans go through the intent queue rather than updating state directly, so they
            // follow the same path as user input. Other scanner event types are ignored.
            postIntent(Intent.BarcodeScanned(event.barcode.value))
        }
    }

    private fun handleRecipientSelected(recipient: Recipient) {
        updateFilter { it.copy(recipient = recipient) }
    }

    // Ids and names are stored as two joined strings. Example: ids ["12","34"] become "12,34" and
    // names ["Milk","Bread"] become "Milk, Bread". Empty lists join to "" and are stored as null.
    private fun handleGroupsSelected(ids: List<String>, names: List<String>) {
        updateFilter {
            it.copy(
                merchandiseGroupIds = ids.joinToString(",").ifEmpty { null },
                merchandiseGroupNames = names.joinToString(", ").ifEmpty { null },
            )
        }
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    // Every change handler goes through this helper, so only the filter part of the state is
    // replaced.
    private fun updateFilter(transform: (GoodsReturnFilter) -> GoodsReturnFilter) {
        updateState { it.copy(filter = transform(it.filter)) }
    }

    private companion object {
        /**
         * Key for the child context. It must be unique among this component's children.
         */
        const val KEY_SCAN_HARDWARE = "goodsReturnFilterScanHardware"
    }
}
