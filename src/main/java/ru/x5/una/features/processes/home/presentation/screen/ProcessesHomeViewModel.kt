/*
 * Loads the processes available to the user, maps them to UI models sorted by name and publishes
 * them as screen state. It also turns a tapped process type into a navigation effect and drives a
 * pull-to-refresh indicator. Every event enters through handleUiEvent. Resume goes to the use
 * case, then the mapper, then state. ProcessClick picks an effect in handleProcessClick, which
 * handleOnProcessClick may swap for a message. The only mutable field, refreshResetJob, is shared
 * between successive RefreshChange events.
 */
package ru.x5.una.features.processes.home.presentation.screen

import android.content.Context
import androidx.compose.runtime.toMutableStateList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.MessageUiEffect
import ru.x5.una.features.processes.common.domain.useCase.GetAvailableProcessesUseCase
import ru.x5.una.features.processes.common.ui.model.UiProcessType
import ru.x5.una.features.processes.common.ui.model.mapper.UiProcessMapper
import ru.x5.una.features.processes.home.presentation.R
import ru.x5.una.features.processes.home.presentation.screen.model.ProcessesHomeUiEffect
import ru.x5.una.features.processes.home.presentation.screen.model.ProcessesHomeUiEvent
import ru.x5.una.features.processes.home.presentation.screen.model.ProcessesHomeUiState

/**
 * Milliseconds that delay() waits before handleRefreshChange sets isRefreshing back to false.
 */
private const val REFRESH_DELAY = 500L

internal class ProcessesHomeViewModel : BaseScreenViewModel<ProcessesHomeUiState, ProcessesHomeUiEvent, ProcessesHomeUiEffect>(
    initialUiState = ProcessesHomeUiState()
) {

    /**
     * Resolved lazily through Koin on first access and used here only to read the localized
     * FivePost block message.
     */
    private val context: Context by inject()

    /**
     * Resolved through scope rather than the plain inject() used for context. The SYNCHRONIZED
     * lazy mode keeps the first resolution, which happens inside a launched coroutine, to a single
     * instance.
     */
    private val getAvailableProcessesUseCase: GetAvailableProcessesUseCase
        by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * BackClick has no is check because it is used as a single object value, so it is matched by
     * equality and passed straight through as the Back effect.
     */
    override fun handleUiEvent(uiEvent: ProcessesHomeUiEvent) {
        when (uiEvent) {
            is ProcessesHomeUiEvent.Resume -> handleResume()
            is ProcessesHomeUiEvent.ProcessClick -> handleProcessClick(uiEvent)
            is ProcessesHomeUiEvent.RefreshChange -> handleRefreshChange(uiEvent)
            ProcessesHomeUiEvent.BackClick -> postUiEffect(ProcessesHomeUiEffect.Back)
        }
    }

    /**
     * Each Resume triggers a fresh load, and the result replaces the previous list as a whole, so
     * resuming several times never accumulates duplicates.
     */
    private fun handleResume() {
        launch {
            val processes = getAvailableProcessesUseCase()

            // The reducer copies the previous state, so fields such as isRefreshing survive the
            // list update. Sorting by name gives a stable order regardless of what order the use
            // case returns.
            postUiState { prevUiState ->
                prevUiState.copy(
                    processes = processes
                        .map { UiProcessMapper(it) }
                        .sortedBy { it.name }.toMutableStateList()
                )
            }
        }
    }

    /**
     * Stays null until the first RefreshChange arrives, then always holds the most recently
     * started reset.
     */
    private var refreshResetJob: Job? = null

    /**
     * Only the isRefreshing flag changes here. The process list is reloaded solely by Resume.
     */
    private fun handleRefreshChange(uiEvent: ProcessesHomeUiEvent.RefreshChange) {
        postUiState { prevUiState ->
            prevUiState.copy(isRefreshing = uiEvent.refresh)
        }

        // The indicator is always cleared 500 ms later, whatever value the event carried. Each
        // event cancels the pending reset and starts its own, so overlapping pulls end 500 ms
        // after the latest one arrives.
        refreshResetJob?.cancel()
        refreshResetJob = launch {
            delay(REFRESH_DELAY)
            postUiState { prevUiState ->
                prevUiState.copy(isRefreshing = false)
            }
        }
    }

    /**
     * The when is used as an expression with no else branch, so a UiProcessType value without a
     * branch fails compilation. WRITE_OFF maps to WriteOffGk, the one pairing whose names differ.
     */
    private fun handleProcessClick(uiEvent: ProcessesHomeUiEvent.ProcessClick) {
        handleOnProcessClick(when (uiEvent.processType) {
            UiProcessType.QUALITY_HOUR -> ProcessesHomeUiEffect.QualityHour
            UiProcessType.MARKDOWN -> ProcessesHomeUiEffect.Markdown
            UiProcessType.WRITE_OFF_MRM -> ProcessesHomeUiEffect.WriteOffMrm
            UiProcessType.WRITE_OFF -> ProcessesHomeUiEffect.WriteOffGk
            UiProcessType.POST_PRODUCTS -> ProcessesHomeUiEffect.PostProducts
            UiProcessType.MARKDOWN_INDIGO -> ProcessesHomeUiEffect.MarkdownIndigo
            UiProcessType.INVENTORY -> ProcessesHomeUiEffect.Inventory
            UiProcessType.ACTS_DISAGREEMENT -> ProcessesHomeUiEffect.ActsDisagreement
            UiProcessType.SEAL_CONTROL -> ProcessesHomeUiEffect.SealControl
            UiProcessType.ACCEPTANCE -> ProcessesHomeUiEffect.Acceptance
            UiProcessType.MANUFACTURE -> ProcessesHomeUiEffect.Manufacture
            UiProcessType.FIVE_POST -> ProcessesHomeUiEffect.FivePost
            UiProcessType.PALLET_SORTING_RC -> ProcessesHomeUiEffect.PalletSortingRc
            UiProcessType.POST_RC -> ProcessesHomeUiEffect.PostRc
            UiProcessType.MANAGE_RC -> ProcessesHomeUiEffect.ManageRc
            UiProcessType.INNER_MARKING -> ProcessesHomeUiEffect.InnerMarking
            UiProcessType.RETURN_AND_RELOCATION -> ProcessesHomeUiEffect.ReturnAndRelocation
            UiProcessType.MAIN_CASH_BOX -> ProcessesHomeUiEffect.MainCashBox
            UiProcessType.BASKET_PRODUCTS -> ProcessesHomeUiEffect.BasketProducts
            UiProcessType.PRICE_TAGS_VERIFICATION -> ProcessesHomeUiEffect.PriceTagsVerification
            UiProcessType.EXPIRATION_DATES_CALCULATOR -> ProcessesHomeUiEffect.ExpirationDatesCalculator
            UiProcessType.PROMO_LIST -> ProcessesHomeUiEffect.PromoList
            UiProcessType.SHOP_EQUIPMENT_REGISTRY -> ProcessesHomeUiEffect.ShopEquipmentRegistry
            UiProcessType.PLANOGRAM_LIST -> ProcessesHomeUiEffect.PlanogramList
            UiProcessType.PERSONAL_SALES -> ProcessesHomeUiEffect.PersonalSales
            UiProcessType.CHECK_EXPIRATION_DATES -> ProcessesHomeUiEffect.CheckExpirationDates
        })
    }

    /**
     * Every effect except FivePost is forwarded unchanged to postUiEffect. FivePost is sent
     * through postMessageUiEffect instead, so no navigation happens for it.
     */
    private fun handleOnProcessClick(effect: ProcessesHomeUiEffect) {
        when (effect) {
            // FivePost is not opened; a blocking message is shown instead
            ProcessesHomeUiEffect.FivePost -> {
                postMessageUiEffect(
                    MessageUiEffect(context.getString(R.string.features_processes_home__five_post_block_message))
                )
            }

            else -> postUiEffect(effect)
        }
    }
}
