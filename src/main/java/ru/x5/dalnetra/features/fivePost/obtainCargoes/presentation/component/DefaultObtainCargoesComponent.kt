package ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.component

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.common.model.StoreSummary
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.model.CargoToObtain
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.GetObtainCargoesUseCase
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.GetShipmentMessageUseCase
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.mapper.toUi

internal class DefaultObtainCargoesComponent(
    firstRootComponentScope: Scope,
    lifecycle: Lifecycle,
    private val parameters: PointInfo?,
    private val scanMode: ScanMode,
    private val scanBundle: ScanHardwareBundle,
    private val onBack: () -> Unit
) : UnaMigrationObtainCargoesComponent,
    BaseFivePostMviComponent<UnaMigrationObtainCargoesComponent.Intent, UnaMigrationObtainCargoesComponent.State>(
        lifecycleOwner = lifecycle,
        logger = NopLogger(),
        initialState = UnaMigrationObtainCargoesComponent.State()
    ), FivePostChild.Scanned, Dalnetra.HasDetails {
    private val getObtainCargoesUseCase: GetObtainCargoesUseCase by firstRootComponentScope.inject()
    private val getShipmentMessageUseCase: GetShipmentMessageUseCase by firstRootComponentScope.inject()

    private val scanHardwareComponent = scanBundle.handle(
        componentContext = this,
        instanceKeeper = instanceKeeper,
        scanMode = scanMode
    ) {
        // Scanner failures reported here become an UNKNOWN barcode error with no barcode or
        // message.
        onError(
            FivePostRcBarcodeException(
                errorMessage = null,
                barcodeError = FivePostRcBarcodeException.Reason.UNKNOWN,
                barcode = null
            )
        )
    }

    /**
     * Starts from the constructor value and is then kept in sync by PointInfoCollector.
     */
    private var pointInfo: PointInfo? = parameters

    private fun handleScanHardwareOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        when (event) {
                is ScanHardwareComponentEvents.OutcomingEvent.OnNewBarcodeFinded -> handleRcBarcode(event.barcode)
                is ScanHardwareComponentEvents.OutcomingEvent.OnError -> onError(event.throwable)
                else -> Unit
        }
    }

    private fun handleRcBarcode(barcode: String) {
        // TODO: нужно как-то понять, что мы находимся в нужном контексте для отправки
    }

    private fun onError(throwable: Throwable) {
    }

    /**
     * The details content is the scan hardware slot's stack, so showing details means showing the
     * scanner.
     */
    override var childStack: Value<ChildStack<*, Dalnetra.HasDetails.DetailsContent>> = scanBundle.scanHardwareSlot.childStack

    override fun hasDetails(): Boolean {
        // Details count as open only while the current page id is one of the scan-enabled pages.
        // Back, the left button and isScannerShowed all branch on this.
        return scanMode.enabledFor.value.any {
            it == currentState.pageId
        }
    }

    override fun onBackClicked() {
        if (hasDetails()) postEvent(Dalnetra.Event.CloseDetails)
        else onBack()
    }

    override fun onLeftButtonClick() {
        if (hasDetails()) postEvent(Dalnetra.Event.CloseDetails)
        else onBack()
    }

    override fun onRightButtonClick() {
        if (!hasDetails()) {
            // Switching to the smallest enabled page id makes hasDetails() true right away. min()
            // throws NoSuchElementException if enabledFor is empty.
            updateState { it.copy(pageId = scanMode.enabledFor.value.min(), isToolbarAtStart = true) }
            postEvent(Dalnetra.Event.ShowDetails)
        }
    }

    override fun cancelScanner() {
        scanBundle.dismiss()
    }

    override fun showScanner() {
        scanBundle.show("обрабртать код")
    }

    override val isScannerShowed: Boolean
        get() = hasDetails()

    /**
     * Closing the scanner from its own UI closes details the same way the back button does.
     */
    override val onScannerClosed: () -> Unit = {
        postEvent(Dalnetra.Event.CloseDetails)
    }

    override val isTitleEnabled: Boolean
        get() {
            val cargoes = currentState.cargoes
            // Stays enabled while cargoes are still null (not loaded yet). Once loaded, at least
            // one cargo must have no error, so an empty list or a list where every cargo has an
            // error disables it.
            return cargoes == null || cargoes.count { it.error == null } > 0
        }

    override fun onIncidentClicked() {
        // With no point info there is nothing to build the incident from, so the click is ignored.
        val info = pointInfo ?: return
        navigate(
            FivePostRootEvent.CreateIncident(
                incidentTypeValue = info.incidentTypeValue,
                info = info,
                sourceScreenValue = IncidentCreationSource.CARGO_OBTAIN.name,
                initialBarcode = null,
                initialOndId = null
            )
        )
    }

    private inner class ObtainCargoesCollector (
    ) : FlowCollector<Resource<List<CargoToObtain>>> {

        override suspend fun emit(value: Resource<List<CargoToObtain>>) {
            when (value) {
                is Resource.Loading -> {
                    updateState { state -> state.copy(
                        isLoading = true,
                        cargoes = value.data?.map { it.toUi() } ?: state.cargoes
                    ) }
                }
                is Resource.Result.Success -> {
                    // Success always replaces the list, unlike Loading.
                    updateState { state ->
                        state.copy(
                            isLoading = false,
                            cargoes = value.data.map { it.toUi() }
                        )
                    }
                }
                is Resource.Result.Error -> {
                    // The loading flag is cleared before the error is handled. The retry action
                    // posts Refresh.
                    updateState { state ->
                        state.copy(isLoading = false)
                    }
                    handleFivePostError(value.error.asHandledException(), {
                        postIntent(UnaMigrationObtainCargoesComponent.Intent.Refresh)
                    })
                }
            }
        }
    }

    private inner class StoreSummaryCollector (
    ) : FlowCollector<Resource<StoreSummary>> {

        override suspend fun emit(value: Resource<StoreSummary>) {

            when (value) {
                is Resource.Loading -> {
                    updateState { state ->
                        state.copy(
                            isLoading = true,
                            storeSummary = value.data?.toUi() ?: state.storeSummary
                        )
                    }
                }
                is Resource.Result.Success -> {
                    // A Success with null data clears the summary.
                    updateState { state ->
                        state.copy(
                            isLoading = false,
                            storeSummary = value.data?.toUi()
                        )
                    }
                }
                is Resource.Result.Error -> {
                    updateState { state ->
                        state.copy(isLoading = false)
                    }
                    handleFivePostError(value.error.asHandledException(), {
                        postIntent(UnaMigrationObtainCargoesComponent.Intent.Refresh)
                    })
                }
            }
        }
    }

    private inner class PointInfoCollector (
    ) : FlowCollector<Resource<PointInfo>> {

        override suspend fun emit(value: Resource<PointInfo>) {

            when (value) {
                is Resource.Loading -> {
                    // Only replaced when Loading carries data, so onIncidentClicked keeps the last
                    // known info during a reload.
                    value.data?.let { pointInfo = it }
                    updateState { state -> state.copy(
                        isLoading = true,
                        canCreateIncident = value.data?.canCreateCargoObtainIncident ?: state.canCreateIncident
                    ) }
                }
                is Resource.Result.Success -> {
                    // Success overwrites even with null, which turns onIncidentClicked into a
                    // no-op and forces canCreateIncident to false.
                    pointInfo = value.data
                    updateState { state -> state.copy(
                        isLoading = false,
                        canCreateIncident = value.data?.canCreateCargoObtainIncident ?: false
                    ) }
                }
                is Resource.Result.Error -> {
                    updateState { state ->
                        state.copy(isLoading = false)
                    }
                    handleFivePostError(value.error.asHandledException(), {
                        postIntent(UnaMigrationObtainCargoesComponent.Intent.Refresh)
                    })
                }
            }
        }
    }

    init {
        // Runs for the lifetime of the component scope. Only new barcodes and errors are handled;
        // other events are ignored.
        scope.launch {
            scanHardwareComponent.outcomingEvents
                .collect(::handleScanHardwareOutcomingEvent)
        }

        // Every start of the lifecycle re-initializes the screen
        lifecycle.doOnStart {
            postIntent(UnaMigrationObtainCargoesComponent.Intent.Init)
        }
    }
}
