/*
 * Runs the print-queue screen: it keeps the queue positions and the sets of printed and deleted
 * ids, loads printer data and the colour-print flag, and sends each user intent to its handler.
 * The screen is ready only when both the queue-data flag and the printer-data flag are true.
 * updateReadiness then republishes the items and clears loading the first time readiness is
 * reached. Sorting orders positions by scan time or by the initial queue's order. The Back intent
 * returns the printed and deleted ids as the screen result.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import androidx.compose.runtime.toMutableStateList
import co.touchlab.kermit.Logger
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.navigation.platform.PlatformRoute
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.model.PrintQueueSort
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.model.UiPrintQueuePosition
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.GetColorPrintIsEnabledUseCase
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.FetchPrintersUseCase

class DefaultPrintQueueComponent(
    private val initialQueue: PlatformRoute.PriceTagsV2,
) : DefaultBaseScreenComponent<PrintQueueComponent.Intent, PrintQueueComponent.State, PrintQueueComponent.Effect, PrintQueueComponent.Route>(),
PrintQueueComponent {

    @Inject
    private lateinit var storeInfoStorage: StoreInfoStorage

    @Inject
    private lateinit var getColorPrintIsEnabledUseCase: GetColorPrintIsEnabledUseCase

    @Inject
    private lateinit var fetchPrintersUseCase: FetchPrintersUseCase

    /**
     * These must be assigned before updateReadiness or handleBack run, since reading an unassigned
     * lateinit property throws.
     */
    private lateinit var items: List<UiPrintQueuePosition>
    private lateinit var printedIds: Set<String>
    private lateinit var deletedIds: Set<String>

    private var hasQueueData: Boolean = false
    private var hasPrinterData: Boolean = false
    private var isColorPrintEnabled: Boolean = false


    private fun updateReadiness() {
        val isReady = hasQueueData && hasPrinterData
        updateStateBy {
            it.copy(
                isLoading = if (!it.isReady && isReady) false else it.isLoading,
                items = items.toMutableStateList(),
                isReady = isReady
            )
        }
    }


    /**
     * The sort defaults to the one held in the current state, so callers can pass a newly chosen
     * sort before the state holds it.
     */
    private fun sort(list: List<UiPrintQueuePosition>, sort: PrintQueueSort = state.value.sort): List<UiPrintQueuePosition> {
        return when (sort) {
            // sortedWith is stable, so positions with equal timestamps keep their relative order.
            PrintQueueSort.SCAN_TIME_ASC -> list.sortedWith(nullsLast(compareBy<UiPrintQueuePosition> { it.scanTimestamp }))
            PrintQueueSort.SCAN_TIME_DESC -> list.sortedWith(nullsLast(compareByDescending<UiPrintQueuePosition> { it.scanTimestamp }))
            else -> {
                // Positions from the initial queue keep its order; positions added later follow them
                val initialIds = initialQueue.items.map { it.id }.toSet()
                // For initial [a, b] and list [c, b, a] this yields [a, b] and then appends c,
                // giving [a, b, c]; initial ids absent from the list are skipped, and for a
                // repeated id only its first match is kept.
                val ordered = initialQueue.items.mapNotNull { item -> list.firstOrNull { it.id == item.id } }
                ordered + list.filterNot { it.id in initialIds }
            }
        }
    }

    private fun fetchPrinters() {
        launch {
            // Loading is shown before any suspending work starts.
            updateState {
                it.copy(
                    isLoading = true
                )
            }
            val res = try {
                val networkPrefix =
                    storeInfoStorage.get()
                        ?.commercialNetwork
                        .orEmpty()
                        .uppercase()
                // The TS5 network never gets colour printing and skips the use case; a missing
                // store info goes to the else branch.
                isColorPrintEnabled = when (networkPrefix) {
                    "TS5" -> false
                    else -> getColorPrintIsEnabledUseCase.invoke()
                }
                fetchPrintersUseCase()
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                // A cancellation of this coroutine is rethrown here by ensureActive; any other
                // CancellationException is treated as an ordinary failure.
                if (e is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(e)
            }
            when (val err = res.exceptionOrNull()) {
                null -> {
                    hasPrinterData = true
                    updateReadiness()
                }

                else -> {
                    hasPrinterData = false
                    // Only Exception subclasses reach errorHandler; if it returns null, no dialog
                    // is shown.
                    if (err is Exception) {
                        errorHandler(err)?.let {
                            showErrorDialog(
                                dialog = it,
                                onDismissRequest = { hideDialog() }
                            )
                        }
                    }
                    // Readiness is reset even when queue data is present, because printer data is
                    // required too.
                    updateState { state ->
                        state.copy(isLoading = false, isReady = false)
                    }
                }
            }
        }
    }

    override fun onException(exception: Exception) {
        launch {
            // Each reported exception gets its own dialog, which is hidden when the user dismisses
            // it.
            val dialog = errorHandler(exception = exception)
            showErrorDialog(
                dialog = dialog,
                onDismissRequest = { hideDialog() }
            )
        }
    }

    override fun handleIntent(intent: PrintQueueComponent.Intent) {
        when (intent) {
            PrintQueueComponent.Intent.Back -> handleBack()
            PrintQueueComponent.Intent.CheckAll -> handleCheckAll()
            PrintQueueComponent.Intent.Delete -> handleDelete()
            PrintQueueComponent.Intent.Print -> handlePrint()
            PrintQueueComponent.Intent.SettingClick -> handleSettingClick()
            PrintQueueComponent.Intent.SortClick -> handleSortClick()
            PrintQueueComponent.Intent.UncheckAll -> handleUncheckAll()
            is PrintQueueComponent.Intent.LayoutSelected -> handleLayoutSelected(intent)
            is PrintQueueComponent.Intent.SelectLayout -> handleSelectLayout(intent)
            is PrintQueueComponent.Intent.SortSelected -> handleSortSelected(intent)
            is PrintQueueComponent.Intent.ToggleCheck -> handleToggleCheck(intent)
        }
    }

    private fun handleBack() {
        // The sets become lists in the sets' iteration order.
        route(PrintQueueComponent.Route.Result(printedIds = printedIds.toList(), deletedIds = deletedIds.toList()))
    }

}
