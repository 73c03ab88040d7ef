/*
 * Drives a screen for picking one shipment defect for a product. The constructor arguments reach
 * the component through a single Init intent posted on first start. Init stores them and loads the
 * defects through the use case while a loading flag is set in state. The list is shown sorted by
 * description, with the item whose code matches the preselected one marked. Tapping an item routes
 * back the mapped defect, back click routes back, and a failed load shows a snackbar whose retry
 * reloads.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.defectSelector

import androidx.compose.runtime.toMutableStateList
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithErrorRoot
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.updateState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.Defect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.GetShipmentDefectsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.defectSelector.model.UiDefectListItem
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.mapper.UiDefectMapper

@Deprecated("")
internal class DefaultShipmentDefectSelectorComponent(
    componentContext: ComponentContext,
    onRoute: (ShipmentDefectSelectorComponent.Route) -> Unit,
    shipmentRequestId: Long,
    plu: String,
    selectedDefectCode: String?,
) :
    DefaultScreenMviComponent<
        ShipmentDefectSelectorComponent.Intent,
        ShipmentDefectSelectorComponent.State,
        ShipmentDefectSelectorComponent.Effect,
        ShipmentDefectSelectorComponent.Route,
        >(
        componentContext = componentContext,
        initialState = ShipmentDefectSelectorComponent.State(),
        onRoute = onRoute,
    ),
    ShipmentDefectSelectorComponent {

    /**
     * Both dependencies are resolved lazily through Koin on first access.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    private val getShipmentDefectsUseCase: GetShipmentDefectsUseCase by inject()

    /**
     * Set only by Init; the constructor parameters of the same names are read only inside the init
     * block.
     */
    private var shipmentRequestId: Long? = null
    private var productPlu: String? = null
    /**
     * Holds the last loaded list in the order the use case returned it; selection lookups search
     * this list, not the sorted copy on screen.
     */
    private var defects: List<Defect> = emptyList()
    private var selectedDefectCode: String? = null

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
        // Passing true makes the callback run on the first start only, so returning to the screen
        // does not post Init again or reload.
        lifecycle.doOnStart(true) {
            // Inside this block these names refer to the constructor parameters, not to the null
            // properties declared above.
            postIntent(
                ShipmentDefectSelectorComponent.Intent.Init(
                    shipmentRequestId = shipmentRequestId,
                    plu = plu,
                    selectedDefectCode = selectedDefectCode,
                ),
            )
        }
    }

    override fun handleIntent(intent: ShipmentDefectSelectorComponent.Intent) {
        when (intent) {
            is ShipmentDefectSelectorComponent.Intent.BackClick -> handleBackClick()
            is ShipmentDefectSelectorComponent.Intent.Init -> handleInit(intent)
            is ShipmentDefectSelectorComponent.Intent.Retry -> handleRetry()
            is ShipmentDefectSelectorComponent.Intent.DefectSelected -> handleDefectSelected(intent)
        }
    }

    private fun handleBackClick() {
        route(ShipmentDefectSelectorComponent.Route.Back)
    }

    /**
     * Must run before any load, because loadDefects asserts that the stored id and PLU are
     * non-null.
     */
    private fun handleInit(event: ShipmentDefectSelectorComponent.Intent.Init) {
        shipmentRequestId = event.shipmentRequestId
        productPlu = event.plu
        selectedDefectCode = event.selectedDefectCode
        loadDefects()
    }

    private fun loadDefects() {
        // If the block throws, the snackbar's retry calls loadDefects again with the same stored
        // id and PLU.
        launchWithErrorRoot(ShowErrorConfig.SnackbarRetry { loadDefects() }) {
            withLoading {
                defects = getShipmentDefectsUseCase(shipmentRequestId!!, productPlu!!)
                // Only the displayed copy is sorted; for example, descriptions Scratch and Dent
                // are shown as Dent, Scratch.
                update(defects.sortedBy { it.description }, selectedDefectCode)
            }
        }
    }

    private fun handleRetry() {
        loadDefects()
    }

    private fun handleDefectSelected(event: ShipmentDefectSelectorComponent.Intent.DefectSelected) {
        // Finds the chosen code in the last loaded list. The first match wins on duplicate codes,
        // and an unknown code leads to no route.
        val defect = defects.firstOrNull { it.code == event.code }
        defect?.let {
            route(ShipmentDefectSelectorComponent.Route.Result(UiDefectMapper(defect)))
        }
    }

    /**
     * Replaces only shipmentDefectListData and leaves isLoading as it is. The list becomes Error
     * when isLoadingError is set. Otherwise it becomes Success, where an item is selected exactly
     * when its code equals selectedDefectCode.
     */
    fun update(
        defects: List<Defect>,
        selectedDefectCode: String?,
        isLoadingError: Boolean = false,
    ) {
        updateState { state ->
            val listData = when {
                isLoadingError -> ShipmentDefectSelectorComponent.ShipmentDefectListData.Error
                else -> ShipmentDefectSelectorComponent.ShipmentDefectListData.Success(
                    defects.map {
                            defect ->
                        UiDefectListItem(
                            defect = UiDefectMapper(defect),
                            selected = defect.code == selectedDefectCode,
                        )
                    }.toMutableStateList(),
                )
            }
            state.copy(
                shipmentDefectListData = listData,
            )
        }
    }

    // Shows the loading indicator while the block runs and always hides it afterwards.
    private suspend inline fun <T> withLoading(block: suspend () -> T): T {
        try {
            showLoading()
            return block()
        } finally {
            hideLoading()
        }
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    /**
     * Runs from the finally in withLoading, so the flag clears even when the load throws.
     */
    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }
}
