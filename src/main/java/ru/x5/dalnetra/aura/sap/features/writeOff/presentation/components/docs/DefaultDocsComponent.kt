/*
 * Drives a screen listing write-off documents for the current store, loading them again whenever
 * the debounced search text, the chosen statuses or a refresh toggle change. On the first
 * lifecycle start it launches three coroutines: the combined loader, a watcher that marks the
 * status filter as active, and an analytics hook for non-blank searches. The status and sort
 * dialogs share one bottom-sheet slot. Their apply callbacks write into statusFilters or into the
 * sort fields of state, and the loader reads those on its next run. Load failures set an error
 * state and can show an error snackbar.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs

import evnetra.features.writeoff.presentation.generated.resources.Res
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__docs_title
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__store_info_not_found_error
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.getString
import org.koin.core.component.get
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.topBar.DefaultTopBarComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.topBar.TopBarComponent
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocStatus
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.repository.DocsRepository
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.common.withSlowRequestTracking
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.analytics.DocsAnalytics
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.components.sortDialog.DefaultSortComponent
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.components.statusFilter.DefaultStatusFilterComponent
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.mapper.UiDocMapper
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.Res as DsRes
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.retry

internal class DefaultDocsComponent(
    componentContext: ComponentContext,
    private val docsRepository: DocsRepository,
    onRoute: (DocsComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<DocsComponent.Intent, DocsComponent.State, NoEffect, DocsComponent.Route>(
    componentContext = componentContext,
    initialState = DocsComponent.State(),
    onRoute = onRoute,
), DocsComponent {

    private val storeInfoStorage: StoreInfoStorage by inject()
    private val analytics: DocsAnalytics by inject()

    /**
     * Only one bottom sheet exists at a time, so activating a config replaces whatever sheet is
     * open, and with handleBackButton the back button closes the sheet.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()
    override val bottomSheetSlot: Value<ChildSlot<*, DocsComponent.Child>> = childSlot(
        source = bottomSheetNavigation,
        serializer = BottomSheetConfig.serializer(),
        key = "BOTTOM_SHEET_CHILD_SLOT",
        handleBackButton = true,
        childFactory = ::bottomSheetFactory,
    )

    /**
     * An empty list means no status restriction, both for the request and for
     * isStatusFilterActive.
     */
    private val statusFilters = MutableStateFlow<List<DocStatus>>(emptyList())

    private val searchQuery = MutableStateFlow("")
    /**
     * Query changes reach the loader only after 250 ms of no typing. Being a StateFlow, it drops a
     * value equal to the last one, so typing and then restoring the same text causes no reload.
     * Lazily starts the debounce on the first collector and keeps it running afterwards.
     */
    private val processedQuery = searchQuery
        .debounce(
            timeoutMillis = 250L,
        ).stateIn(
            scope = this,
            started = SharingStarted.Lazily,
            initialValue = searchQuery.value,
        )

    /**
     * The boolean carries no meaning. A StateFlow ignores a value equal to the current one, so
     * flipping it is what guarantees a new emission, for example false to true, which reruns the
     * combined loader.
     */
    private val refreshTrigger = MutableStateFlow(false)

    /**
     * runBlocking fetches the title resource synchronously because the constructor needs a plain
     * String.
     */
    override val topBarComponent: TopBarComponent = DefaultTopBarComponent(
        componentContext = childContext(key = "TOP_BAR_CHILD"),
        title = runBlocking { getString(Res.string.features_sap_write_off__docs_title) },
        searchEnabled = MutableStateFlow(true),
        onBackClick = { route(DocsComponent.Route.Back) },
        searchQuery = searchQuery.asStateFlow(),
        onUpdateQuery = { newQuery -> searchQuery.update { newQuery } }
    )

    init {
        setupLifecycleAnalyticEvents(analytics)
        // isOneTime keeps a stop/start cycle from launching the collectors again, which would
        // otherwise duplicate loads and analytics.
        doOnStart(isOneTime = true) {
            launch { startDocsLoad() }
            launch { subscribeToFiltersSelectionState() }
            launch { subscribeToSearchApply() }
        }
    }

    override fun handleIntent(intent: DocsComponent.Intent) {
        when (intent) {
            is DocsComponent.Intent.DocClick -> {
                analytics.documentCardClick()
                route(DocsComponent.Route.DocumentDetails(intent.docNum))
            }

            is DocsComponent.Intent.CopyNumberClick -> analytics.copyNumberClick()
            DocsComponent.Intent.UpdateClick -> update()
            DocsComponent.Intent.ResetSearchClick -> resetSearch()
            DocsComponent.Intent.StatusFilterClick -> openStatusFilterDialog()
            DocsComponent.Intent.SortClick -> openSortDialog()
        }
    }

    /**
     * combine needs a value from each source before emitting. All three are StateFlows, so it
     * emits once right away, which gives the initial load, and again on any later change.
     * collect() keeps this running until the component scope ends.
     */
    private suspend fun startDocsLoad() {
        combine(
            processedQuery,
            statusFilters,
            refreshTrigger,
        ) { query, filters, _ ->
            return@combine kotlin.runCatching {
                // runCatching also captures CancellationException, so the first onFailure has to
                // sort real cancellation apart from request errors.
                withSlowRequestTracking(
                    onSlowRequest = analytics::contentFailed,
                ) {
                    docsRepository.getDocList(
                        sapCode = getSapCode(),
                        query = query,
                        statuses = filters,
                        ordering = state.value.sortType,
                        orderDirection = state.value.sortDirection,
                    )
                }
            }.onFailure { cause ->
                Logger.e(
                    messageString = "",
                    throwable = cause,
                )
                // Cancellation of the collecting coroutine itself must not be turned into a failed result
                if (cause is CancellationException) {
                    // If this collecting coroutine was cancelled, ensureActive throws and the
                    // error state is skipped. Any other CancellationException continues as an
                    // ordinary failure below.
                    currentCoroutineContext().ensureActive()
                }
            }.onSuccess { docs ->
                analytics.contentReady(docs.size)

                updateState {
                    it.copy(
                        docsState = when {
                            // Example: no documents with no statuses and a query of spaces gives
                            // Empty. The same empty result with query "abc" or with any status
                            // selected gives NotFound.
                            docs.isEmpty() -> when {
                                filters.isEmpty() && query.isBlank() -> DocsComponent.State.DocsState.Empty
                                else -> DocsComponent.State.DocsState.NotFound
                            }

                            else -> DocsComponent.State.DocsState.Success(docs = docs.map(UiDocMapper::invoke))
                        },
                    )
                }
            }.onFailure { cause ->
                updateState {
                    it.copy(
                        docsState = DocsComponent.State.DocsState.Error,
                    )
                }
                // Only an Exception gets a snackbar. A missing store triggers error() in
                // getSapCode, which throws IllegalStateException, so it is reported here too.
                if (cause is Exception) {
                    val errorParams = errorHandler(cause)
                    errorParams.showErrorSnackbar()
                }
            }
        }.collect()
    }

    private fun openStatusFilterDialog() {
        bottomSheetNavigation.activate(BottomSheetConfig.StatusFilter)
    }

    private fun openSortDialog() {
        bottomSheetNavigation.activate(BottomSheetConfig.Sort)
    }

    /**
     * Builds the child for the active config. Each dialog is given the current filters or sort as
     * its starting values, and its callbacks close the sheet through bottomSheetNavigation.
     */
    private fun bottomSheetFactory(
        config: BottomSheetConfig,
        componentContext: ComponentContext,
    ): DocsComponent.Child {
        return when (config) {
            BottomSheetConfig.StatusFilter -> DocsComponent.Child.StatusFilter(
                component = DefaultStatusFilterComponent(
                    componentContext = componentContext,
                    initialFilters = statusFilters.value,
                    onError = ::onException,
                    onCancel = { bottomSheetNavigation.dismiss() },
                    onApply = { statuses ->
                        statusFilters.value = statuses
                        analytics.statusFilterApply()
                        bottomSheetNavigation.dismiss()
                    },
                    docsRepository = get(),
                )
            )

            // Applying a sort that differs from the current one stores it in state and then flips
            // refreshTrigger. If nothing changed, no analytics are sent, nothing reloads, and the
            // sheet simply closes.
            BottomSheetConfig.Sort -> DocsComponent.Child.Sort(
                component = DefaultSortComponent(
                    componentContext = componentContext,
                    initType = state.value.sortType,
                    initDirection = state.value.sortDirection,
                    onCancel = { bottomSheetNavigation.dismiss() },
                    onApply = { newSortType, newSortDirection ->
                        if (newSortType != state.value.sortType ||
                            newSortDirection != state.value.sortDirection
                        ) {
                            analytics.sortFilterApply()

                            // The state has to be updated before update(), because the reload
                            // reads sortType and sortDirection from state.value rather than from
                            // the combined flows.
                            updateState {
                                it.copy(
                                    sortType = newSortType,
                                    sortDirection = newSortDirection,
                                )
                            }

                            update()
                        }
                        bottomSheetNavigation.dismiss()
                    },
                )
            )
        }
    }

    /**
     * Keeps isStatusFilterActive in step with statusFilters, including the reset to an empty list
     * by resetSearch.
     */
    private suspend fun subscribeToFiltersSelectionState() {
        statusFilters.collect { filters ->
            updateState {
                it.copy(isStatusFilterActive = filters.isNotEmpty())
            }
        }
    }

    private suspend fun subscribeToSearchApply() {
        // Fires once per distinct non-blank query that outlives the debounce, not once per
        // keystroke.
        processedQuery.filter { it.isNotBlank() }.collect {
            analytics.searchApply()
        }
    }

    private fun update() {
        refreshTrigger.update { !it }
    }

    /**
     * The cleared statuses reach the loader at once, while the cleared query arrives only after
     * the debounce, so a reset that changes both can cause two loads.
     */
    private fun resetSearch() {
        searchQuery.value = ""
        statusFilters.value = emptyList()
    }

    /**
     * Reads the store's code for every request. When no store info is saved, it throws with a
     * localized message, which the loader's runCatching turns into the error state.
     */
    private suspend fun getSapCode(): String {
        return storeInfoStorage.get()?.sapCode
            ?: error(message = getString(Res.string.features_sap_write_off__store_info_not_found_error))
    }

    /**
     * Serves as the status filter dialog's onError. The snackbar's retry button calls update,
     * which flips refreshTrigger and reloads the list with the current query, statuses and sort.
     */
    override fun onException(exception: Exception) {
        Logger.e(
            tag = "DefaultDocsComponent",
            messageString = exception.message ?: "",
            throwable = exception,
        )

        launch {
            val errorParams = errorHandler(exception)
            errorParams.showErrorSnackbar(
                buttons = listOf(SnackbarProperties.Button(getString(DsRes.string.retry), this@DefaultDocsComponent::update)),
            )
        }
    }

    /**
     * Serializable so the slot can save and restore which bottom sheet is open.
     */
    @Serializable
    private sealed interface BottomSheetConfig {
        data object StatusFilter : BottomSheetConfig

        data object Sort : BottomSheetConfig
    }
}
