/*
 * Backs the screen for one alcohol position: on its first start it loads the position details,
 * then turns scans, clicks and set-scan results into state updates and routes. Every intent passes
 * through handleIntent, which either routes at once or calls a handler that runs use cases inside
 * launchWithErrorRoot and withLoading. Single stamps are added one by one; for positions sold as
 * sets, stamps are validated and gathered in stampSetList until the set is full, then sent
 * together. After a stamp is added, the component routes to the package screen when the box is
 * real and still not checked.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithErrorRoot
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcohol.AlcoholPositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcohol.AlcoholPositionDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcohol.AlcoholPositionStampResult
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackageCheckStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcohol.AddAlcoholPositionStampListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcohol.AddAlcoholPositionStampUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcohol.GetAlcoholPositionDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcohol.ValidateAlcoholPositionStampUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan.ScanAlcoholSetInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan.ScanAlcoholSetResult

/**
 * State starts as a default State() and holds no position until the Init intent posted on first
 * start fills it.
 */
@Deprecated("")
class DefaultAlcoholPositionDetailsComponent(
    componentContext: ComponentContext,
    private val initData: AlcoholPositionDetailsInitData,
    onRoute: (AlcoholPositionDetailsComponent.Route) -> Unit,
) : DefaultScreenMviComponent<AlcoholPositionDetailsComponent.Intent, AlcoholPositionDetailsComponent.State, AlcoholPositionDetailsComponent.Effect, AlcoholPositionDetailsComponent.Route>(
    componentContext = componentContext,
    initialState = AlcoholPositionDetailsComponent.State(),
    onRoute = onRoute
), AlcoholPositionDetailsComponent {

    /**
     * Resolved from the global Koin context, unlike the use cases below, which come from the
     * component scope.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Ties screen lifecycle telemetry to this component's lifecycle, keyed by its runtime
        // class.
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    /**
     * Koin's by inject is lazy, so each use case is resolved on its first call inside a handler,
     * not at construction.
     */
    private val getDetailsUseCase: GetAlcoholPositionDetailsUseCase by scope.inject()
    private val addStampUseCase: AddAlcoholPositionStampUseCase by scope.inject()
    private val addStampListUseCase: AddAlcoholPositionStampListUseCase by scope.inject()
    private val validateStampUseCase: ValidateAlcoholPositionStampUseCase by scope.inject()

    /**
     * Distinct stamps of the set being assembled; its size is mirrored into State.stampSetCount,
     * and it is cleared on Init, on every multi-scan result and after a set is sent.
     */
    private val stampSetList = mutableListOf<String>()

    init {
        // Loads the position once, on the first start of the screen.
        doOnStart(isOneTime = true) {
            postIntent(AlcoholPositionDetailsComponent.Intent.Init(initData))
        }
    }

    override fun handleIntent(intent: AlcoholPositionDetailsComponent.Intent) {
        when (intent) {
            // Back and Complete lead to the same route; nothing is saved here before leaving.
            AlcoholPositionDetailsComponent.Intent.BackClick -> route(AlcoholPositionDetailsComponent.Route.Back)
            is AlcoholPositionDetailsComponent.Intent.Init -> handleInit(intent.data)
            is AlcoholPositionDetailsComponent.Intent.SingleScan -> handleScan(intent.stamp)
            AlcoholPositionDetailsComponent.Intent.OpenScanClick -> handleOpenScanClick()
            AlcoholPositionDetailsComponent.Intent.CompleteClick -> route(AlcoholPositionDetailsComponent.Route.Back)
            AlcoholPositionDetailsComponent.Intent.OpenPhoto -> handleOpenPhoto()
            is AlcoholPositionDetailsComponent.Intent.MultiScanResult -> handleMultiScanResult(intent.result)
        }
    }

    /**
     * initData is stored before loading because scan, open-scan and multi-scan handlers return
     * early while it is null.
     */
    private fun handleInit(data: AlcoholPositionDetailsInitData) {
        updateState { it.copy(initData = data) }
        stampSetList.clear()
        loadDetails(data)
    }

    private fun loadDetails(data: AlcoholPositionDetailsInitData) {
        // The retry action reruns the load with the same init data.
        launchWithErrorRoot(showConfig = ShowErrorConfig.SnackbarRetry { loadDetails(data) }) {
            withLoading {
                val detailsDomain = getDetailsUseCase(
                    reclamationId = data.reclamationId,
                    palletId = data.palletId,
                    positionId = data.positionIdData.positionId,
                    plu = data.positionIdData.plu
                )

                // A missing set size counts as 1, and only sizes of 2 or more make a set: null
                // gives 1 and not a set, 1 gives not a set, 6 gives a set of six stamps.
                val sizeOfAlcoholSet = detailsDomain.sizeOfAlcoholSet ?: 1
                val isAlcoholSet = detailsDomain.sizeOfAlcoholSet != null && sizeOfAlcoholSet >= 2

                // A reload also resets the shown set counter to zero, matching the cleared
                // stampSetList.
                updateState {
                    it.copy(
                        details = detailsDomain,
                        stampSetCount = 0,
                        isAlcoholSet = isAlcoholSet,
                        sizeOfAlcoholSet = sizeOfAlcoholSet
                    )
                }
            }
        }
    }

    private fun handleMultiScanResult(result: ScanAlcoholSetResult) {
        // The partial set is dropped even when the result reports no change.
        stampSetList.clear()

        if (!result.isDataChanged) return

        val data = state.value.initData ?: return

        // A real, unchecked box sends the user to the package screen instead of reloading; any
        // other changed result reloads the details.
        if (!result.isBoxVirtual && result.checkStatus == AlcoholPackageCheckStatus.NOT_CHECKED) {
            route(
                AlcoholPositionDetailsComponent.Route.OpenAlcoholPackage(
                    data = AlcoholPackagePositionDetailsInitData(
                        reclamationId = data.reclamationId,
                        palletId = data.palletId,
                        palletNumber = data.palletNumber,
                        positionIdData = data.positionIdData,
                        boxNumber = result.boxNumber
                    )
                )
            )
            return
        }
        loadDetails(data)
    }

    private fun handleScan(stamp: String) {
        // State is read once here, so the set/single choice and the details come from this
        // snapshot; a retry calls handleScan again and reads fresh state.
        val st = state.value
        val data = st.initData ?: return

        launchWithErrorRoot(showConfig = ShowErrorConfig.SnackbarRetry { handleScan(stamp) }) {
            withLoading {
                if (st.isAlcoholSet) {
                    handleScanSetStamp(data, st.details, stamp)
                } else {
                    handleScanStamp(data, st.details, stamp)
                }
            }
        }
    }

    private suspend fun handleScanStamp(
        data: AlcoholPositionDetailsInitData,
        details: AlcoholPositionDetails?,
        stamp: String
    ) {
        // A scan that arrives before details are loaded is ignored.
        if (details == null) return

        val result = addStampUseCase(
            reclamationId = data.reclamationId,
            palletId = data.palletId,
            number = stamp,
            boxId = details.box?.id,
            plu = data.positionIdData.plu
        )
        updateDetailsAfterStamp(details = details, result = result, setCounter = 0)
        navigateToPackageIfNeeded(data, result, details)
    }

    private suspend fun handleScanSetStamp(
        data: AlcoholPositionDetailsInitData,
        details: AlcoholPositionDetails?,
        stamp: String
    ) {
        if (details == null) return
        // If validation throws, the error goes to launchWithErrorRoot and the stamp is not
        // collected.
        validateStampUseCase(
            reclamationId = data.reclamationId,
            palletId = data.palletId,
            number = stamp,
            boxId = details.box?.id,
            plu = data.positionIdData.plu
        )

        // Repeated stamps are not counted twice: with a set of 3, scanning A, B, A leaves the
        // count at 2.
        if (stamp !in stampSetList) stampSetList.add(stamp)
        updateState { it.copy(stampSetCount = stampSetList.size) }

        // The target size is read from current state; the set is sent only when the count equals
        // it exactly.
        if (stampSetList.size != this.state.value.sizeOfAlcoholSet) return

        // The whole collected set goes out in one call, as a copy of the list.
        val result = try {
            addStampListUseCase(
                reclamationId = data.reclamationId,
                palletId = data.palletId,
                numbers = stampSetList.toList(),
                boxId = details.box?.id,
                plu = data.positionIdData.plu
            )
        } catch (e: Throwable) {
            // The stamp that filled the set is dropped, so a retry or the next scan fills it again.
            stampSetList.removeAt(stampSetList.lastIndex)
            updateState { it.copy(stampSetCount = stampSetList.size) }
            throw e
        }
        // After a successful send the next set starts from zero.
        stampSetList.clear()
        updateDetailsAfterStamp(details = details, result = result, setCounter = 0)
        navigateToPackageIfNeeded(data, result, details)
    }

    /**
     * Merges a stamp result into the loaded details and writes them to state together with the
     * given set counter.
     */
    private fun updateDetailsAfterStamp(
        details: AlcoholPositionDetails,
        result: AlcoholPositionStampResult,
        setCounter: Int
    ) {
        // The server count wins when present; otherwise the local count goes up by one, e.g. 4f
        // becomes 5f, while scannedStamps 7 gives 7f; with both null the quantity stays null.
        val newQuantity =
            result.scannedStamps?.toFloat() ?: details.countedQuantity?.plus(1f)

        // Only an existing box is updated; id, number and check status are always taken from the
        // result, while the counts keep the box's values when the result has none.
        val updatedBox = details.box?.let { box ->
            box.copy(
                id = result.boxId,
                number = result.boxNumber,
                checkStatus = result.checkStatus,
                requiredStamps = result.requiredStamps ?: box.requiredStamps,
                scannedStamps = result.scannedStamps ?: box.scannedStamps,
                itemsQuantity = result.scannedStamps ?: box.itemsQuantity,
            )
        }

        updateState {
            it.copy(
                details = details.copy(
                    countedQuantity = newQuantity,
                    box = updatedBox
                ),
                stampSetCount = setCounter
            )
        }
    }

    private fun navigateToPackageIfNeeded(
        data: AlcoholPositionDetailsInitData,
        result: AlcoholPositionStampResult,
        details: AlcoholPositionDetails
    ) {
        // Same rule as for multi-scan results; the box number falls back to the one already shown.
        if (!result.boxIsVirtual && result.checkStatus == AlcoholPackageCheckStatus.NOT_CHECKED) {
            route(
                AlcoholPositionDetailsComponent.Route.OpenAlcoholPackage(
                    data = AlcoholPackagePositionDetailsInitData(
                        reclamationId = data.reclamationId,
                        palletId = data.palletId,
                        palletNumber = data.palletNumber,
                        positionIdData = data.positionIdData,
                        boxNumber = result.boxNumber ?: details.box?.number
                    )
                )
            )
        }
    }

    private fun handleOpenScanClick() {
        val st = state.value
        val data = st.initData ?: return
        // Both init data and loaded details are required before any scan screen opens.
        val details = st.details ?: return

        if (st.isAlcoholSet) {
            route(
                AlcoholPositionDetailsComponent.Route.OpenSetScan(
                    data = ScanAlcoholSetInitData(
                        reclamationId = data.reclamationId,
                        palletId = data.palletId,
                        positionId = details.id,
                        productPlu = details.plu,
                        productName = details.itemName,
                        boxId = details.box?.id,
                        scannedSetCounter = (details.box?.scannedStamps ?: 0) / st.sizeOfAlcoholSet,
                        sizeOfAlcoholSet = st.sizeOfAlcoholSet,
                        scannedStampCounter = stampSetList.size
                    )
                )
            )
        } else {
            // Single-stamp positions open the plain scan screen with no data.
            route(AlcoholPositionDetailsComponent.Route.OpenScan)
        }
    }

    private fun handleOpenPhoto() {
        // No route is made when details or the photo link are missing.
        val details = state.value.details ?: return
        val url = details.photoUrl ?: return
        route(AlcoholPositionDetailsComponent.Route.OpenPhoto(url))
    }

    /**
     * Being inline lets the block make suspend calls when used inside a coroutine, as the scan and
     * load handlers do.
     */
    private inline fun <R> withLoading(block: () -> R): R {
        try {
            updateState { it.copy(isLoading = true) }
            return block()
        } finally {
            // The flag is cleared in finally, so a failing use case does not leave the screen
            // stuck loading.
            updateState { it.copy(isLoading = false) }
        }
    }
}
