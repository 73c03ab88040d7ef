/*
 * A Decompose screen component that keeps an editable request-mark filter in its state and changes
 * it in response to UI intents, hardware scans and results from selector screens. Each edit
 * replaces a field in state.value.filter through updateState, and the finished filter leaves only
 * by routing ApplyResult. The status, mark-type and group selectors are opened by routing with the
 * current selection. Their picks come back through applyStatuses, applyMarkTypes and applyGroups.
 * While the lifecycle is active, barcodes from a child hardware-scanner component are written into
 * the mark field.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.filter

import brilerel.features.processes.requestmark.presentation.generated.resources.Res
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_filter_mark_type_title
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_filter_status_title
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkType
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkFilter
import ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics.RequestMarkFilterAnalytics
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

/**
 * The initial state is built from the filter passed in, so the screen opens showing the caller's
 * current filter, not the default one.
 */
internal class DefaultRequestMarkFilterComponent(
    componentContext: ComponentContext,
    initialFilter: RequestMarkFilter,
    onRoute: (RequestMarkFilterComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<
    RequestMarkFilterComponent.Intent,
    RequestMarkFilterComponent.State,
    RequestMarkFilterComponent.Effect,
    RequestMarkFilterComponent.Route,
    >(
    componentContext = componentContext,
    initialState = RequestMarkFilterComponent.State(filter = initialFilter),
    onRoute = onRoute,
),
    RequestMarkFilterComponent {

    /**
     * This is resolved on first access, and the init block below triggers that access when it
     * wires up lifecycle analytics.
     */
    private val analytics: RequestMarkFilterAnalytics by lazy {
        scope.get<RequestMarkFilterAnalytics>()
    }

    /**
     * The child context key "scanHardware" must stay unique among this component's child contexts,
     * or Decompose rejects the duplicate.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(
        componentContext = childContext("scanHardware"),
    )

    init {
        setupLifecycleAnalyticEvents(events = analytics)
        // repeatOnLifecycle starts collection each time the lifecycle reaches its active state and
        // cancels it when the lifecycle drops below that state, so scans made while the screen is
        // inactive are not applied.
        launch {
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect(::onScanHardwareEvent)
            }
        }
    }

    /**
     * PluBarcodeScanned and MarkBarcodeScanned reuse the same setters as typed input, so scanned
     * and typed values follow the same blank-to-null rule.
     */
    override fun handleIntent(intent: RequestMarkFilterComponent.Intent) {
        when (intent) {
            is RequestMarkFilterComponent.Intent.BackClick -> handleBackClick()
            is RequestMarkFilterComponent.Intent.Apply -> handleApply()
            is RequestMarkFilterComponent.Intent.ClearFilter -> handleClearFilter()
            is RequestMarkFilterComponent.Intent.SetPlu -> handleSetPlu(intent.plu)
            is RequestMarkFilterComponent.Intent.SetGoodsName -> handleSetGoodsName(intent.name)
            is RequestMarkFilterComponent.Intent.SetMark -> handleSetMark(intent.mark)
            is RequestMarkFilterComponent.Intent.DateRangeChanged -> handleDateRangeChanged(intent.from, intent.to)
            is RequestMarkFilterComponent.Intent.ShowMarkStatusDialog -> handleShowMarkStatusDialog()
            is RequestMarkFilterComponent.Intent.ShowMarkTypeDialog -> handleShowMarkTypeDialog()
            is RequestMarkFilterComponent.Intent.GroupClick -> handleGroupClick()
            is RequestMarkFilterComponent.Intent.GroupCleared -> handleGroupCleared()
            RequestMarkFilterComponent.Intent.ClearMarkType -> handleClearMarkType()
            RequestMarkFilterComponent.Intent.ClearMarkStatus -> handleClearMarkStatus()
            // The target tells the scanner route which field the result is for; the
            // PluBarcodeScanned and MarkBarcodeScanned intents below write into the matching
            // field.
            RequestMarkFilterComponent.Intent.OpenPluScanner -> handleOpenScanner(RequestMarkFilterComponent.ScannerTarget.PLU)
            RequestMarkFilterComponent.Intent.OpenMarkScanner -> handleOpenScanner(RequestMarkFilterComponent.ScannerTarget.MARK)
            is RequestMarkFilterComponent.Intent.PluBarcodeScanned -> handleSetPlu(intent.barcode)
            is RequestMarkFilterComponent.Intent.MarkBarcodeScanned -> handleSetMark(intent.barcode)
        }
    }

    private fun handleBackClick() {
        route(RequestMarkFilterComponent.Route.Back)
    }

    // Barcodes from the hardware scanner always go to the mark field
    private fun onScanHardwareEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        // An Error is passed to onException only when its throwable is an Exception, so an Error
        // subclass is dropped, and any other scanner event is ignored.
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> handleSetMark(event.barcode.value)
            is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                (event.exception as? Exception)?.let(::onException)
            }
            else -> Unit
        }
    }

    private fun handleApply() {
        analytics.applyClicked()
        // This routes the filter exactly as it stands in state, with no checks or normalisation
        // here.
        route(RequestMarkFilterComponent.Route.ApplyResult(filter = state.value.filter))
    }

    private fun handleClearFilter() {
        analytics.clearClicked()
        updateState {
            // The filter is reset to the default, but filterInfo is carried over so that the
            // status and mark-type dialogs still get their full option lists from this filter.
            it.copy(filter = RequestMarkFilter.getDefault().copy(filterInfo = it.filter.filterInfo))
        }
    }

    private fun handleSetPlu(plu: String?) {
        // A null or blank value clears the field, so "  " becomes null; anything else is stored
        // untrimmed, so " 123" stays " 123".
        updateState { it.copy(filter = it.filter.copy(articles = plu.takeIf { !it.isNullOrBlank() })) }
    }

    private fun handleSetGoodsName(name: String?) {
        updateState { it.copy(filter = it.filter.copy(goodsName = name.takeIf { !it.isNullOrBlank() })) }
    }

    private fun handleSetMark(mark: String?) {
        updateState { it.copy(filter = it.filter.copy(exciseStamp = mark.takeIf { !it.isNullOrBlank() })) }
    }

    private fun handleDateRangeChanged(from: LocalDate?, to: LocalDate?) {
        // Both bounds are replaced together, so a null for either one clears that bound.
        updateState { it.copy(filter = it.filter.copy(dateCreationFrom = from, dateCreationTo = to)) }
    }

    /**
     * This runs in a coroutine because getString suspends. The filter is read before the
     * suspension, so the selected values are those present at the moment of the click.
     */
    private fun handleShowMarkStatusDialog() = launch {
        val filter = state.value.filter
        route(
            RequestMarkFilterComponent.Route.OpenStatusSelector(
                title = getString(Res.string.rm_filter_status_title),
                selected = filter.statusGroups,
                all = filter.filterInfo.statusGroups,
            ),
        )
    }

    private fun handleShowMarkTypeDialog() = launch {
        val filter = state.value.filter
        route(
            RequestMarkFilterComponent.Route.OpenMarkTypeSelector(
                title = getString(Res.string.rm_filter_mark_type_title),
                selected = filter.exciseStampTypes,
                all = filter.filterInfo.exciseStampTypes,
            ),
        )
    }

    private fun handleGroupClick() {
        // The ids are stored as one comma-joined string. toGroupIds splits it back into a list, so
        // "1, 2," becomes ["1", "2"].
        route(RequestMarkFilterComponent.Route.OpenGroupSelector(selectedIds = state.value.filter.merchandiseGroupIds.toGroupIds()))
    }

    private fun handleGroupCleared() {
        // Ids and names are cleared together so that one is never left set without the other.
        updateState {
            it.copy(
                filter = it.filter.copy(
                    merchandiseGroupIds = null,
                    merchandiseGroupNames = null,
                ),
            )
        }
    }

    private fun handleClearMarkType() {
        // Cleared list fields become an empty list, not null, unlike the text fields.
        updateState { it.copy(filter = it.filter.copy(exciseStampTypes = emptyList())) }
    }

    private fun handleClearMarkStatus() {
        updateState { it.copy(filter = it.filter.copy(statusGroups = emptyList())) }
    }

    private fun handleOpenScanner(target: RequestMarkFilterComponent.ScannerTarget) {
        route(RequestMarkFilterComponent.Route.OpenScanner(target = target))
    }

    /**
     * For example, ids ["1","2"] are stored as "1,2" and names ["Milk","Bread"] as "Milk, Bread".
     * Empty lists give null, which is the same state that handleGroupCleared produces.
     */
    override fun applyGroups(ids: List<String>, names: List<String>) {
        updateState {
            it.copy(
                filter = it.filter.copy(
                    merchandiseGroupIds = ids.joinToString(",").ifEmpty { null },
                    merchandiseGroupNames = names.joinToString(", ").ifEmpty { null },
                ),
            )
        }
    }

    override fun applyStatuses(statuses: List<ExciseMarkType>) {
        // The selector's result replaces the whole status list, so an empty result clears the
        // selection.
        updateState { it.copy(filter = it.filter.copy(statusGroups = statuses)) }
    }

    override fun applyMarkTypes(types: List<ExciseMarkType>) {
        // The selector's result replaces the whole mark-type list rather than merging with the
        // previous selection.
        updateState { it.copy(filter = it.filter.copy(exciseStampTypes = types)) }
    }
}

/**
 * The stored ids are joined with "," (see applyGroups); null or blank gives no ids.
 */
private fun String?.toGroupIds(): List<String> =
    this?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
