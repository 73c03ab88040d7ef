/*
 * Keeps a draft planogram filter apart from the filter already applied and turns every edit of the
 * draft into screen state. Intents are dispatched to handlers that each transform the draft
 * through updateFilterState, which compares it with the applied filter and refreshes the chosen
 * category names, chip checks, active-filter count and footer button. On the first start the draft
 * is seeded from the applied filter and a category subscription begins, keeping only the allowed
 * ids. Confirm routes the draft outward; back routes without it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.components

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.minus
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.aura.common.features.categories.domain.useCase.SubscribeOnCategoriesUseCase
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.filter.model.DateType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.filter.model.Filter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.components.PlanogramFilterComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.components.PlanogramFilterComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.components.PlanogramFilterComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.components.PlanogramFilterComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.mapper.PlanogramStatusMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.mapper.UiDateMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.model.UiDateType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.model.UiFooterButton
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.model.UiPlanogramStatus

/**
 * The filter argument is the currently applied filter and becomes the baseline for change
 * detection; planogramCategoryIds limits which subscribed categories the screen offers.
 */
public class DefaultPlanogramFilterComponent(
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit,
    filter: Filter,
    private val planogramCategoryIds: List<Int>
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext, State(), onRoute,
), PlanogramFilterComponent, CoroutineScopeComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    private val subscribeOnCategoriesUseCase: SubscribeOnCategoriesUseCase by inject()

    /**
     * Empty until the subscription first emits, so category names cannot be shown before then.
     */
    private var categories: List<Category> = emptyList()
    /**
     * Never reassigned in this class, so the footer compares every draft against the filter the
     * screen was opened with.
     */
    private var appliedFilter: Filter = filter
    /**
     * The working draft; it stays a default Filter() until onStart copies the applied filter into
     * it.
     */
    private var filter: Filter = Filter()

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
        // With isOneTime a later stop and restart of the lifecycle neither reseeds the draft,
        // which would discard edits, nor opens a second category subscription.
        lifecycle.doOnStart(isOneTime = true) { onStart() }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.ConfirmButtonClick -> handleConfirmButtonClick()
            is Intent.BackButtonClick -> handleBackButtonClick()
            is Intent.CategoriesButtonClick -> handleCategoriesButtonClick()
            is Intent.DateChipClick -> handleDateChipClick(intent.uiDateType)
            is Intent.CategoryCheckChange -> handleCategoryCheckChange(intent.categoryIds)
            is Intent.ResetButtonClick -> handleResetButtonClick()
            is Intent.ResetCategoriesButtonClick -> handleResetCategoriesButtonClick()
            is Intent.StatusChipClick -> handleStatusChipClick(intent.uiPlanogramStatus)
            is Intent.PlanogramUpdateDateChanged -> handleDateSelected(intent.date)
            is Intent.TaskCompletionDateChanged -> handleCompletionDateSelected(intent.date)
        }
    }

    private fun onStart() {
        // The draft starts equal to the applied filter, so the footer shows CLOSE until something
        // is edited.
        updateFilterState {
            appliedFilter
        }
        launch {
            // Only categories whose id is in planogramCategoryIds are kept; each emission replaces
            // the cached list and the state is refreshed from it.
            subscribeOnCategoriesUseCase.invoke().collect { list ->
                categories = list.filter { category -> planogramCategoryIds.contains(category.id) }
                // Called with the identity transform, only to rebuild chosen category names and
                // state from the new list.
                updateFilterState()
            }
        }
    }

    private fun handleConfirmButtonClick() {
        // The draft is routed even when it equals the applied filter.
        route(Route.ApplyFilter(filter))
    }

    private fun handleCategoryCheckChange(categoryIds: List<Int>) {
        updateFilterState { it.copy(categoryIds = categoryIds) }
    }

    private fun handleBackButtonClick() {
        route(Route.Back)
    }

    private fun handleCategoriesButtonClick() {
        // Passes the ids of the available categories and the draft's current selection; the -1
        // pseudo-category is not included because it is added only in updateFilterState.
        route(
            Route.Categories(
                categories.map { it.id },
                filter.categoryIds
            )
        )
    }

    private fun handleResetButtonClick() {
        // Replaces the whole draft with a default Filter, so the footer shows APPLY whenever the
        // applied filter was not the default.
        updateFilterState { Filter() }
    }

    private fun handleResetCategoriesButtonClick() {
        updateFilterState { it.copy(categoryIds = emptyList()) }
    }

    private fun handleStatusChipClick(type: UiPlanogramStatus) {
        val statusToToggle = PlanogramStatusMapper(type)
        // Toggles one domain status: with statuses {A}, clicking A gives {} and clicking B gives
        // {A, B}.
        val updatedStatuses = if (filter.planogramStatuses.contains(statusToToggle)) {
            filter.planogramStatuses - statusToToggle
        } else {
            filter.planogramStatuses + statusToToggle
        }
        updateFilterState { it.copy(planogramStatuses = updatedStatuses) }
    }

    private fun handleDateChipClick(type: UiDateType) {
        // Only the date part of the current local time is used; Yesterday is one calendar day
        // earlier.
        val now = LocalDateTime.now().date
        val date = when (type) {
            is UiDateType.Today -> now
            is UiDateType.Yesterday -> now.minus(1L, DateTimeUnit.DAY)
        }
        updateFilterState {
            it.copy(
                dateStatus = getDateStatusByDate(date),
                updateDate = date
            )
        }
    }

    private fun handleDateSelected(date: HaloDateTextFieldState) {
        // The raw field state is stored so partial input stays visible; only a complete Date value
        // reaches the filter, and anything else sets updateDate and dateStatus to null.
        updateState { it.copy(updateDate = date) }
        val planogramUpdateDate = (date as? HaloDateTextFieldState.Date)?.date
        updateFilterState {
            it.copy(
                dateStatus = getDateStatusByDate(planogramUpdateDate),
                updateDate = planogramUpdateDate
            )
        }
    }

    private fun handleCompletionDateSelected(date: HaloDateTextFieldState) {
        // Same pattern for the completion date; dateStatus is recomputed from this date and
        // replaces whatever status the update date produced.
        updateState { it.copy(completionDate = date) }
        val taskCompletionDate = (date as? HaloDateTextFieldState.Date)?.date
        updateFilterState {
            it.copy(
                dateStatus = getDateStatusByDate(taskCompletionDate),
                completionDate = taskCompletionDate
            )
        }
    }

    private fun updateFilterState(transform: (Filter) -> Filter = { it }) {
        filter = transform(filter)
        // This comparison drives the footer: APPLY when the draft differs from the applied filter,
        // CLOSE otherwise.
        val isFilterChanged = appliedFilter != filter
        // Pseudo-category listed ahead of the real ones
        val allCategory = Category(-1, "allCategoriesTitle", "", false)
        // Chosen names are resolved against this combined list, so a draft holding id -1 shows the
        // pseudo-category title.
        updateCategories(listOf(allCategory) + categories, filter, isFilterChanged)
        update(filter, isFilterChanged)
    }

    /**
     * Returns TODAY or YESTERDAY only when the date equals today or the day before; any other
     * date, or null, gives null, which leaves no date chip checked.
     */
    private fun getDateStatusByDate(date: LocalDate?): DateType? {
        val now = LocalDateTime.now().date
        return when (date) {
            now -> DateType.TODAY
            now.minus(1L, DateTimeUnit.DAY) -> DateType.YESTERDAY
            else -> null
        }
    }

    /**
     * Sets the same activeFiltersCount and footer values as updateCategories, and checks chips by
     * mapping each UI type back to the domain value held in the draft.
     */
    private fun update(filter: Filter, isFilterChanged: Boolean) {
        updateState { prevState ->
            prevState.copy(
                activeFiltersCount = filter.activeFiltersCount,
                uiDateChips = prevState.uiDateChips.map {
                    it.copy(isChecked = it.uiDateType == UiDateMapper(filter.dateStatus))
                },
                statusChips = prevState.statusChips.map { uiPlanogramStatusChipModel ->
                    uiPlanogramStatusChipModel.copy(
                        isChecked = filter.planogramStatuses.contains(
                            PlanogramStatusMapper(
                                uiPlanogramStatusChipModel.uiPlanogramStatus
                            )
                        )
                    )
                },
                uiFooterButton = if (isFilterChanged) UiFooterButton.APPLY else UiFooterButton.CLOSE
            )
        }
    }

    private fun updateCategories(categories: List<Category>, filter: Filter, isFilterChanged: Boolean) {
        updateState { prevState ->
            prevState.copy(
                activeFiltersCount = filter.activeFiltersCount,
                chosenCategories = categories.mapNotNull {
                    // Names come out in the order of the category list, not the order of ids in
                    // the filter; ids with no matching category are dropped.
                    if (filter.categoryIds.contains(it.id)) {
                        it.name
                    } else {
                        null
                    }
                },
                uiFooterButton = if (isFilterChanged) UiFooterButton.APPLY else UiFooterButton.CLOSE
            )
        }
    }
}
