/*
 * Runs the shop equipment filter screen: when the component starts it loads categories, seeds the
 * state from an optional initial filter, lets the user edit categories, statuses and a start/end
 * date, and on apply routes back with the built filter. handleIntent receives every user action.
 * Category and status choices come back as apply intents after the bottom sheets routed from here,
 * and dates arrive as selected or cancelled intents after the picker effects posted here. The
 * display titles for categories and statuses live in private fields next to the MVI state. Each
 * edit rebuilds the single EquipmentFilterItem from those fields plus the state's dates. Category
 * titles need the loaded categories, so seeding waits until loading finishes.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation

import evnetra.features.shopequipment.filter.presentation.generated.resources.Res
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__detail_active
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__detail_inactive
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__detail_planned
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.aura.common.features.categories.domain.useCase.GetCategoriesUseCase
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.text.toDefaultLowerCase
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.models.EquipmentFilterItem
import ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.model.UnaMigrationEquipmentFilter
import ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.model.UnaMigrationEquipmentStateType

/**
 * initialFilter is not applied at construction; it is copied into filter only after categories
 * finish loading, because the category title is looked up among the loaded categories.
 */
class UnaMigrationDefaultShopEquipmentFilterComponent(
    componentContext: ComponentContext,
    private val initialFilter: UnaMigrationEquipmentFilter?,
    onRoute: (UnaMigrationShopEquipmentFilterComponent.Route) -> Unit,
) : DefaultScreenMviComponent<UnaMigrationShopEquipmentFilterComponent.Intent, UnaMigrationShopEquipmentFilterComponent.State, UnaMigrationShopEquipmentFilterComponent.Effect, UnaMigrationShopEquipmentFilterComponent.Route>(
    componentContext = componentContext,
    initialState = UnaMigrationShopEquipmentFilterComponent.State(),
    onRoute = onRoute,
),
    UnaMigrationShopEquipmentFilterComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    /**
     * Unlike the telemetry recorder, the categories use case is resolved through scope.inject
     * rather than the plain inject.
     */
    private val getCategories: GetCategoriesUseCase by scope.inject()

    /**
     * Baseline filter, null until categories load, then set to initialFilter, and set back to null
     * by ResetFilter. The category and status click handlers fall back to it when the state holds
     * no selection.
     */
    private var filter: UnaMigrationEquipmentFilter? = null
    /**
     * The titles are cached outside the state so that editing one criterion can rebuild the item
     * without losing the other criterion's title.
     */
    private var categoryFilterTitle = ""
    private var statusFilterTitle = ""

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
        registerBackHandler(true, ::onBackClicked)
        // doOnStart runs on every transition to started, not just the first, so each restart
        // reloads categories and resets the screen to initialFilter, discarding unapplied edits.
        doOnStart {
            handleInitAndLoadCategories()
        }
    }

    override fun handleIntent(intent: UnaMigrationShopEquipmentFilterComponent.Intent) {
        when (intent) {
            is UnaMigrationShopEquipmentFilterComponent.Intent.Back -> onBackClicked()
            is UnaMigrationShopEquipmentFilterComponent.Intent.ApplyCategoryFilter -> updateState {
                it.updateCategoryFilter(
                    intent.chosenCategories,
                    intent.categoryFilterTitle
                )
            }
            is UnaMigrationShopEquipmentFilterComponent.Intent.ApplyStatusFilter -> updateState {
                it.updateStatusFilter(
                    intent.chosenStatuses,
                    intent.statusFilterTitle
                )
            }
            is UnaMigrationShopEquipmentFilterComponent.Intent.ApplyFilter -> route(
                UnaMigrationShopEquipmentFilterComponent.Route.Finish(
                    getFilter()
                )
            )
            is UnaMigrationShopEquipmentFilterComponent.Intent.ResetFilter -> {
                // Clearing filter before handleInit takes the null branch, which blanks the
                // titles, dates and selections but keeps the loaded categories.
                filter = null
                handleInit()
            }
            is UnaMigrationShopEquipmentFilterComponent.Intent.CategoryFilterClick -> {
                // The sheet is seeded from the state's selection first, then the baseline filter,
                // else an empty list. For example, right after a reset both are null and the sheet
                // opens with [].
                route(
                    UnaMigrationShopEquipmentFilterComponent.Route.OpenCategoriesBottomSheet(
                        chosenCategories = state.value.chosenCategories
                            ?: filter?.chosenCategoriesIds
                            ?: emptyList()
                    )
                )
            }
            is UnaMigrationShopEquipmentFilterComponent.Intent.StatusFilterClick -> {
                route(
                    UnaMigrationShopEquipmentFilterComponent.Route.OpenStatusesBottomSheet(
                        chosenStatuses = state.value.chosenStatuses
                            ?: filter?.chosenStatuses
                            ?: emptyList()
                    )
                )
            }
            is UnaMigrationShopEquipmentFilterComponent.Intent.StartDateFilterClick -> {
                // The picker opens on the current start date or today, and the current end date is
                // passed along with it. The end-date click below mirrors this.
                val currentDate = state.value.startDate ?: LocalDate.now()
                val endDate = state.value.endDate
                postEffect(
                    UnaMigrationShopEquipmentFilterComponent.Effect.OpenStartDate(
                        currentDate,
                        endDate
                    )
                )
            }
            is UnaMigrationShopEquipmentFilterComponent.Intent.EndDateFilterClick -> {
                val startDate = state.value.startDate
                val currentDate = state.value.endDate ?: LocalDate.now()
                postEffect(
                    UnaMigrationShopEquipmentFilterComponent.Effect.OpenEndDate(
                        startDate,
                        currentDate
                    )
                )
            }
            is UnaMigrationShopEquipmentFilterComponent.Intent.StartDateSelected -> {
                updateState {
                    it.updateStartDateFilter(
                        date = intent.startDate
                    )
                }
            }
            is UnaMigrationShopEquipmentFilterComponent.Intent.EndDateSelected -> {
                updateState {
                    it.updateEndDateFilter(
                        date = intent.endDate
                    )
                }
            }
            is UnaMigrationShopEquipmentFilterComponent.Intent.StartDateCancel -> {
                // Cancelling a picker clears that date rather than leaving the previous value.
                updateState {
                    it.updateStartDateFilter(
                        date = null
                    )
                }
            }
            is UnaMigrationShopEquipmentFilterComponent.Intent.EndDateCancel -> {
                updateState {
                    it.updateEndDateFilter(
                        date = null
                    )
                }
            }
        }
    }

    private fun onBackClicked() {
        route(
            UnaMigrationShopEquipmentFilterComponent.Route.Back
        )
    }

    private fun handleInitAndLoadCategories() {
        // On failure a snackbar with retry is shown, and retry simply calls this method again,
        // repeating the whole load-and-seed sequence.
        launchWithError(
            scope = this,
            showConfig = ShowErrorConfig.SnackbarRetry {
                handleInitAndLoadCategories()
            }) {
            withLoading {
                // Categories are stored before filter is set and handleInit runs, because
                // categoryListToTitle reads state.value.categories. Seeding first would yield an
                // empty category title.
                val data = getCategories.invoke(emptyList())
                updateState {
                    it.updateCategories(data)
                }
                filter = initialFilter
                handleInit()
            }
        }
    }

    /**
     * Rebuilds the single display item from filter, then mirrors filter into the selection fields
     * through setFilterState. That second step also rewrites the title fields, so later edits keep
     * both titles.
     */
    private fun handleInit() {
        // With no filter, the titles and dates are blanked and the item shows empty titles. The
        // selections are set to null by the setFilterState call below.
        if (filter == null) {
            categoryFilterTitle = ""
            statusFilterTitle = ""
            updateState {
                it.copy(
                    startDate = null,
                    endDate = null,
                    items = mutableListOf(
                        EquipmentFilterItem(
                            statusFilterTitle = "",
                            categoryFilterTitle = "",
                            startDate = null,
                            endDate = null
                        )
                    ),
                )
            }
        } else {
            // The titles here are computed directly from filter's ids. The private title fields
            // are updated only afterwards by setFilterState.
            updateState {
                it.copy(
                    items = mutableListOf(
                        EquipmentFilterItem(
                            statusFilterTitle = statusListToTitle(filter!!.chosenStatuses),
                            categoryFilterTitle = categoryListToTitle(filter!!.chosenCategoriesIds),
                            startDate = filter!!.startDate,
                            endDate = filter!!.endDate,
                        )
                    )
                )
            }
        }
        updateState { state ->
            state.setFilterState(
                filter = filter
            )
        }
    }

    // Returns null when no criteria are selected; empty selections are stored as null
    fun getFilter(): UnaMigrationEquipmentFilter? {
        val categories = state.value.chosenCategories
        val statuses = state.value.chosenStatuses
        val categoriesNames = state.value.chosenNameCategories
        val startDate = state.value.startDate
        val endDate = state.value.endDate
        // For example, categories [3], statuses [] and no dates give a filter with statuses null
        // and categories [3]. Categories [], statuses null and no dates give null.
        return if (categories.isNullOrEmpty() && statuses.isNullOrEmpty() && endDate == null && startDate == null) {
            null
        } else {
            UnaMigrationEquipmentFilter(
                statuses?.ifEmpty { null },
                startDate,
                endDate,
                categories?.ifEmpty { null },
                categoriesNames.ifEmpty { null }
            )
        }
    }

    /**
     * Writes the status title field as a side effect inside the updateState lambda, then rebuilds
     * the item with the cached category title and the state's dates.
     */
    private fun UnaMigrationShopEquipmentFilterComponent.State.updateStatusFilter(
        chosenStatus: List<Int>?,
        statusFilterTitle: String,
    ): UnaMigrationShopEquipmentFilterComponent.State {
        this@UnaMigrationDefaultShopEquipmentFilterComponent.statusFilterTitle = statusFilterTitle
        return copy(
            chosenStatuses = chosenStatus,
            items = mutableListOf(
                EquipmentFilterItem(
                    statusFilterTitle = statusFilterTitle,
                    categoryFilterTitle = this@UnaMigrationDefaultShopEquipmentFilterComponent.categoryFilterTitle,
                    startDate = this.startDate,
                    endDate = this.endDate,
                )
            )
        )
    }

    /**
     * Only the start date changes. Both titles come from the cached fields so the item stays
     * consistent with earlier edits.
     */
    private fun UnaMigrationShopEquipmentFilterComponent.State.updateStartDateFilter(
        date: LocalDate?,
    ): UnaMigrationShopEquipmentFilterComponent.State {
        return copy(
            startDate = date,
            items = mutableListOf(
                EquipmentFilterItem(
                    statusFilterTitle = this@UnaMigrationDefaultShopEquipmentFilterComponent.statusFilterTitle,
                    categoryFilterTitle = this@UnaMigrationDefaultShopEquipmentFilterComponent.categoryFilterTitle,
                    startDate = date,
                    endDate = this.endDate,
                )
            )
        )
    }

    /**
     * Mirror of updateStartDateFilter for the end date, keeping the start date from the current
     * state.
     */
    private fun UnaMigrationShopEquipmentFilterComponent.State.updateEndDateFilter(
        date: LocalDate?,
    ): UnaMigrationShopEquipmentFilterComponent.State {
        return copy(
            endDate = date,
            items = mutableListOf(
                EquipmentFilterItem(
                    statusFilterTitle = this@UnaMigrationDefaultShopEquipmentFilterComponent.statusFilterTitle,
                    categoryFilterTitle = this@UnaMigrationDefaultShopEquipmentFilterComponent.categoryFilterTitle,
                    startDate = this.startDate,
                    endDate = date,
                )
            )
        )
    }

    private fun UnaMigrationShopEquipmentFilterComponent.State.updateCategoryFilter(
        chosenCategories: List<Int>?,
        categoryFilterTitle: String,
    ): UnaMigrationShopEquipmentFilterComponent.State {
        this@UnaMigrationDefaultShopEquipmentFilterComponent.categoryFilterTitle = categoryFilterTitle
        // The copy with the new ids is built first so that saveCategoriesNames reads the same
        // category list. Names are resolved only for ids present in the loaded categories.
        return copy(
            chosenCategories = chosenCategories,
            items = mutableListOf(
                EquipmentFilterItem(
                    statusFilterTitle = this@UnaMigrationDefaultShopEquipmentFilterComponent.statusFilterTitle,
                    categoryFilterTitle = categoryFilterTitle,
                    startDate = this.startDate,
                    endDate = this.endDate,
                )
            )
        ).saveCategoriesNames(
            chosenCategories = chosenCategories,
        )
    }

    /**
     * The parameter shadows the filter field. The title fields are still set as a side effect,
     * while items is left untouched and is built by the caller.
     */
    private fun UnaMigrationShopEquipmentFilterComponent.State.setFilterState(
        filter: UnaMigrationEquipmentFilter? = null,
    ): UnaMigrationShopEquipmentFilterComponent.State {
        return if (filter != null) {
            categoryFilterTitle = categoryListToTitle(filter.chosenCategoriesIds)
            statusFilterTitle = statusListToTitle(filter.chosenStatuses)
            this.copy(
                chosenStatuses = filter.chosenStatuses,
                startDate = filter.startDate,
                endDate = filter.endDate,
                chosenCategories = filter.chosenCategoriesIds,
            )

        } else {
            // A null filter clears all four selection fields, which makes getFilter return null
            // until the user picks something.
            this.copy(
                chosenStatuses = null,
                startDate = null,
                endDate = null,
                chosenCategories = null,
            )
        }
    }

    private fun UnaMigrationShopEquipmentFilterComponent.State.updateCategories(
        categories: List<Category>,
    ): UnaMigrationShopEquipmentFilterComponent.State {
        return copy(
            categories = categories
        )
    }

    /**
     * Iterates the enum entries rather than chosenStatuses, so the title follows enum declaration
     * order. Unknown ids and duplicates are dropped, and null or empty input gives "".
     */
    private fun statusListToTitle(chosenStatuses: List<Int>?): String {
        return UnaMigrationEquipmentStateType.entries.filter { state ->
            chosenStatuses?.any { it == state.id } == true
        }.joinToString(", ") { getStateName(it) }
    }

    /**
     * The title follows the order of the loaded categories, not the order of the ids. It is ""
     * when categories are not loaded or nothing matches.
     */
    private fun categoryListToTitle(chosenCategories: List<Int>?): String {
        val categories = state.value.categories
        return categories?.filter { category ->
            chosenCategories?.any { it == category.id } == true
        }?.joinToString(", ") { it.name } ?: ""
    }

    /**
     * The result is a set, so duplicate category names collapse. It is empty when categories are
     * null or no id matches, and getFilter then stores the names as null.
     */
    private fun UnaMigrationShopEquipmentFilterComponent.State.saveCategoriesNames(
        chosenCategories: List<Int>?,
    ): UnaMigrationShopEquipmentFilterComponent.State {
        return copy(
            chosenNameCategories = categories?.filter { category ->
                chosenCategories?.any { it == category.id } == true
            }?.map { it.name }?.toSet() ?: setOf(),
        )
    }

    // Resolves the localized status name synchronously
    private fun getStateName(type: UnaMigrationEquipmentStateType?) = runBlocking {
        when (type) {
            UnaMigrationEquipmentStateType.PLANNED -> getString(Res.string.features_equipment_filter__detail_planned)
                .toDefaultLowerCase()
            UnaMigrationEquipmentStateType.ACTIVE -> getString(Res.string.features_equipment_filter__detail_active)
                .toDefaultLowerCase()
            UnaMigrationEquipmentStateType.INACTIVE -> getString(Res.string.features_equipment_filter__detail_inactive)
                .toDefaultLowerCase()
            null -> "\u2014".toDefaultLowerCase()
        }
    }

    /**
     * Being inline, the block runs in the caller's context, so it can call suspend functions when
     * the caller is a coroutine. The finally clause clears isLoading even when loading throws and
     * the error path takes over.
     */
    private inline fun withLoading(block: () -> Unit) {
        try {
            showLoading()
            block()
        } finally {
            hideLoading()
        }
    }

    private fun showLoading() {
        updateState { state ->
            state.copy(isLoading = true)
        }
    }

    private fun hideLoading() {
        updateState { state ->
            state.copy(isLoading = false)
        }
    }
}
