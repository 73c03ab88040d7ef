/*
 * Drives a promo calendar filter screen as an MVI component that holds a working copy of the
 * filters, edits it in response to intents and shows it as UI state. Each handler that changes
 * filters calls updateUi, which rebuilds the date text and the chips from that copy. Choosing
 * dates or promo types goes out as effects, while category selection and leaving the screen go out
 * as routes. Categories arrive through a subscription started on the first start, and only the
 * Show action hands the edited filters back through Route.Apply.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.filter.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.aura.common.features.categories.domain.useCase.SubscribeOnCategoriesUseCase
import ru.x5.dalnetra.aura.common.features.products.data.utils.promotion.PromotionType
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.model.PromoCalendarFilters
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.filter.model.UiFilterChip
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.filter.model.UiPromoTypeOption

/**
 * Starts with only isFirstScreen and the child price flag in state, so the date text and chips
 * stay empty until the first category emission calls updateUi.
 */
@Deprecated("")
internal class DefaultPromoCalendarFilterComponent(
    componentContext: ComponentContext,
    private val initialFilters: PromoCalendarFilters,
    private val isFirstScreen: Boolean,
    onRoute: (PromoCalendarFilterComponent.Route) -> Unit,
) : DefaultScreenMviComponent<
    PromoCalendarFilterComponent.Intent,
    PromoCalendarFilterComponent.State,
    PromoCalendarFilterComponent.Effect,
    PromoCalendarFilterComponent.Route,
    >(
    componentContext = componentContext,
    initialState = PromoCalendarFilterComponent.State(isFirstScreen = isFirstScreen, isChildPrice = initialFilters.showChildPrice),
    onRoute = onRoute,
), PromoCalendarFilterComponent, CoroutineScopeComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    private val subscribeOnCategoriesUseCase: SubscribeOnCategoriesUseCase by inject()

    /**
     * Latest full category list from the subscription, used to turn category ids back into
     * Category objects and to list every choice on the categories route.
     */
    private var allCategories: List<Category> = emptyList()
    /**
     * Working copy that every intent edits; it reaches the caller only through handleShow.
     */
    private var filters: PromoCalendarFilters = initialFilters

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
        // Passing true makes the load run on the first start only, so returning to the started
        // state does not open a second subscription.
        lifecycle.doOnStart(true) { handleLoad() }
        // Back presses go through the same intent as the on-screen back button, so both use
        // handleBack.
        registerBackHandler(true) { postIntent(PromoCalendarFilterComponent.Intent.BackClick) }
    }

    override fun handleIntent(
        intent: PromoCalendarFilterComponent.Intent,
    ) {
        when (intent) {
            PromoCalendarFilterComponent.Intent.BackClick -> handleBack()
            PromoCalendarFilterComponent.Intent.ResetClick -> handleReset()
            PromoCalendarFilterComponent.Intent.ShowClick -> handleShow()
            PromoCalendarFilterComponent.Intent.DateClick -> handleDateClick()
            PromoCalendarFilterComponent.Intent.CategoriesClick -> handleCategoriesClick()
            PromoCalendarFilterComponent.Intent.PromoTypesClick -> handlePromoTypesClick()
            is PromoCalendarFilterComponent.Intent.DateRangeSelected -> handleDateSelected(intent)
            is PromoCalendarFilterComponent.Intent.CategoriesSelected -> {
                filters = filters.copy(categories = intent.categories)
                updateUi()
            }

            is PromoCalendarFilterComponent.Intent.PromoTypesSelected -> {
                // Ids are mapped through allTypesInstances, so unknown ids, including the child
                // price pseudo id, are dropped. The order follows that list rather than the order
                // of the intent. The child price choice comes in separately as showChildPrice.
                filters = filters.copy(
                    promoTypes = PromotionType.allTypesInstances
                        .filter { intent.promoTypeIds.contains(it.id) },
                    showChildPrice = intent.showChildPrice,
                )
                updateUi()
            }
            is PromoCalendarFilterComponent.Intent.ChipDeleted -> handleChipDeleted(intent)
        }
    }

    private fun handleLoad() {
        launch {
            // Every emission replaces allCategories and picks the categories whose ids were in
            // initialFilters. Ids that are not in the emitted list are dropped, so with ids [3, 7]
            // and an emission holding only 3, one category is selected.
            subscribeOnCategoriesUseCase().collect { categories ->
                allCategories = categories
                filters = filters.copy(
                    categories = getCategories(initialFilters.categories.map { it.id }),
                )
                updateUi()
            }
        }
    }

    private fun getCategories(
        initialCategoryIds: List<Int>,
    ): List<Category> = allCategories.filter { category -> category.id in initialCategoryIds }

    private fun handleBack() {
        // On the first screen there is no screen to go back to, so the screen closes without
        // applying filters.
        if (isFirstScreen) {
            route(PromoCalendarFilterComponent.Route.CloseEmpty)
        } else {
            route(PromoCalendarFilterComponent.Route.Back)
        }
    }

    private fun handleReset() {
        // Clears every field the screen edits and keeps any other fields of the filters as they
        // were.
        filters = filters.copy(
            categories = emptyList(),
            dateFrom = null,
            dateEnd = null,
            promoTypes = emptyList(),
            showChildPrice = false,
        )
        updateUi()
    }

    private fun handleShow() {
        route(PromoCalendarFilterComponent.Route.Apply(filters))
    }

    private fun handleDateClick() {
        val today = LocalDate.now()
        // The picker allows today through six days later, a seven-day window, e.g. a start on the
        // 10th allows up to the 16th. An unset start or end is shown as today.
        val oneWeekForward = today.plus(6, DateTimeUnit.DAY)
        postEffect(
            PromoCalendarFilterComponent.Effect.OpenDatePicker(
                dateFrom = filters.dateFrom ?: today,
                dateEnd = filters.dateEnd ?: today,
                minDate = today,
                maxDate = oneWeekForward,
            ),
        )
    }

    private fun handleCategoriesClick() {
        // Sends only ids. The result returns as CategoriesSelected, and the matching Category
        // objects come from the caller.
        route(
            PromoCalendarFilterComponent.Route.Categories(
                allCategoryIds = allCategories.map { category -> category.id },
                selectedCategoryIds = filters.categories.map { category -> category.id },
            ),
        )
    }

    private fun handlePromoTypesClick() {
        postEffect(
            PromoCalendarFilterComponent.Effect.OpenPromoTypes(
                PromotionType.allTypesInstances.map { promoTypeInstance ->
                    UiPromoTypeOption(
                        id = promoTypeInstance.id,
                        isChecked = promoTypeInstance.id in filters.promoTypes.map { it.id },
                    )
                } + UiPromoTypeOption(
                    // -351 is the pseudo promo type id of the child card price option
                    id = -351,
                    isChecked = filters.showChildPrice
                ),
            ),
        )
    }

    /**
     * The range is stored as given, with no check against the picker bounds.
     */
    private fun handleDateSelected(
        intent: PromoCalendarFilterComponent.Intent.DateRangeSelected,
    ) {
        filters = filters.copy(
            dateFrom = intent.dateFrom,
            dateEnd = intent.dateEnd,
        )
        updateUi()
    }

    private fun handleChipDeleted(intent: PromoCalendarFilterComponent.Intent.ChipDeleted) {
        // Group ids must match these strings exactly. Any other group changes nothing, but the UI
        // is still refreshed.
        when (intent.groupId) {
            "category" -> {
                filters = filters.copy(
                    categories = filters.categories.filter { category -> category.id != intent.chipId },
                )
            }

            "promo_type" -> {
                // The child price chip is not a real promo type, so deleting it clears the flag
                // rather than filtering promoTypes.
                filters = if (intent.chipId == -351) {
                    filters.copy(showChildPrice = false)
                } else {
                    filters.copy(
                        promoTypes = filters.promoTypes.filter { promoTypeId -> promoTypeId.id != intent.chipId },
                    )
                }
            }
        }
        updateUi()
    }

    private fun updateUi() {
        // Recomputes every filter-derived field at once, so the state always reflects the current
        // filters whatever changed.
        updateState {
            it.copy(
                dateRangeText = formatDateRange(filters.dateFrom, filters.dateEnd),
                categoryChips = filters.categories.map { category ->
                    UiFilterChip(
                        id = category.id,
                        title = category.name,
                    )
                },
                promoTypeChips = buildPromoTypeChips(),
                isShowEnabled = filters.isShowEnabled,
                isChildPrice = filters.showChildPrice,
            )
        }
    }

    private fun buildPromoTypeChips(): List<UiFilterChip> {
        // Real promo type chips use the type code as the title, in the order of
        // filters.promoTypes.
        val promoTypeChip = filters.promoTypes.map { promoTypeInstance ->
            UiFilterChip(
                id = promoTypeInstance.id,
                title = promoTypeInstance.code,
            )
        }
        // The child price chip uses the same pseudo id that handleChipDeleted checks, and it
        // always comes after the real promo type chips.
        val childPriceChip = if (filters.showChildPrice) {
            listOf(
                UiFilterChip(
                    id = -351,
                    title = CHILD_CARD_CHIP_PLACEHOLDER,
                ),
            )
        } else {
            emptyList()
        }
        return promoTypeChip + childPriceChip
    }

    private fun formatDateRange(dateFrom: LocalDate?, dateEnd: LocalDate?): String? {
        // A range with either end missing shows no text at all.
        if (dateFrom == null || dateEnd == null) return null

        val fromDate = LocalDateTimeFormat.dd_MM_yy.format(dateFrom)
        val toDate = LocalDateTimeFormat.dd_MM_yy.format(dateEnd)
        // The strings are compared after formatting, so a one-day range shows a single date
        // instead of the same date on both sides of the dash.
        return if (fromDate == toDate) {
            fromDate
        } else {
            "$fromDate - $toDate"
        }
    }

    private companion object {
        /**
         * Title key for the child price chip, which has no promo type code of its own.
         */
        const val CHILD_CARD_CHIP_PLACEHOLDER = "child_card"
    }
}
