/*
 * Holds the state of a local inventory filter screen, where the user picks item conditions and
 * product categories starting from a given filter. On first start the component copies the
 * incoming filter into mutable selections, renders the state once, then subscribes to the category
 * stream and re-renders the category button and list on each emission. Intents change the
 * selections, and each change rebuilds the affected parts of State through the extension builders
 * below. The footer shows confirm or close depending on whether the selections differ from the
 * starting filter. Confirm routes the current selections out, and back routes out without them.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.filter

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.ItemState
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.SubscribeCategoriesUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__condition
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__need_to_process
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__with_deviations
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__without_deviations
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__selected
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__sign_colon
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__reset_all
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__product_category
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.CategoriesScreenResult
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.ChipData
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.ChipGroupData
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.FilterFooterButton
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.InventoryLocalFilter
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.bottomSheet.FilterBottomSheetItem
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.bottomSheet.TitleWithTextButtonData
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.ChosenElementsButtonWrapperData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

/**
 * Routes are handed to the parent through onRoute, and initFilter is only read once, in onInit,
 * rather than at construction.
 */
internal class DefaultInventoryLocalFilterComponent(
    componentContext: ComponentContext,
    private val initFilter: InventoryLocalFilter,
    onRoute: (InventoryLocalFilterComponent.Route) -> Unit,
) : DefaultScreenMviComponent<InventoryLocalFilterComponent.Intent, InventoryLocalFilterComponent.State, InventoryLocalFilterComponent.Effect, InventoryLocalFilterComponent.Route>(
    componentContext = componentContext, initialState = InventoryLocalFilterComponent.State(), onRoute = onRoute,
), InventoryLocalFilterComponent {
    /**
     * Resolved through Koin on first access, which happens in the init block.
     */
    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()

    /**
     * Lazily taken from the component's scope, so it is resolved only when onInit starts
     * collecting.
     */
    private val subscribeCategoriesUseCase: SubscribeCategoriesUseCase by lazy {
        scope.get()
    }

    /**
     * The most recent list emitted by the category subscription. It is empty until the first
     * emission, so renders before that show no category items or names.
     */
    private var categories: List<CategoryEntity> = listOf()
    private var selectedCategoryIds: List<Int> = listOf()
    /**
     * Kept mutable and edited in place by condition toggles and reset-all. onInit fills it with a
     * new list built from the initial filter, so in-place edits never touch initFilter.
     */
    private var selectedConditions: MutableList<ItemState> = mutableListOf()

    /**
     * The baseline that isFilterChanged compares against. It stays a default filter until onInit
     * replaces it with initFilter.
     */
    private var filter = InventoryLocalFilter()

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
        // isOneTime means onInit runs only on the first start, so a restart does not reset the
        // user's selections or open a second category subscription.
        doOnStart(isOneTime = true) { onInit() }
    }

    /**
     * Each intent either edits the selections and re-renders the state, or routes out. The
     * category picker gets the current categories and ids, and its result returns through
     * handleSetCategories.
     */
    override fun handleIntent(intent: InventoryLocalFilterComponent.Intent) {
        when (intent) {
            is InventoryLocalFilterComponent.Intent.SetCondition -> handleSetCondition(intent)
            is InventoryLocalFilterComponent.Intent.ResetCategories -> handleResetCategories()
            is InventoryLocalFilterComponent.Intent.ResetAll -> handleResetAll()
            is InventoryLocalFilterComponent.Intent.BackClick -> route(InventoryLocalFilterComponent.Route.Back)

            is InventoryLocalFilterComponent.Intent.ConfirmClick -> handleConfirm()
            is InventoryLocalFilterComponent.Intent.EmptyCategoriesClick -> route(
                InventoryLocalFilterComponent.Route.ShowCategoriesFilter(
                    categories = categories,
                    selectedIds = selectedCategoryIds,
                    onResult = { handleSetCategories(it) }
                )
            )

        }
    }

    /**
     * The first render uses an empty category list, so only the condition chips, counter and
     * footer are meaningful until the subscription emits.
     */
    private fun onInit() {
        filter = initFilter
        selectedConditions = filter.conditions.toMutableList()
        selectedCategoryIds = filter.categories
        updateState {
            it.update(
                categories = categories,
                selectedCategoryIds = selectedCategoryIds,
                selectedConditions = selectedConditions,
                isDataUpdated = isFilterChanged()
            )
        }

        // Each emission replaces the cached categories and rebuilds only the category button and
        // list. The names shown are those loaded categories whose id is in selectedCategoryIds at
        // the moment of emission. The counter and footer are left unchanged.
        launch {
            subscribeCategoriesUseCase().collect { loadedCategories ->
                categories = loadedCategories
                updateState {
                    it.updateCategoriesButton(chosenElements = loadedCategories.filter { category -> selectedCategoryIds.contains(category.id) }
                        .map { category -> category.name })
                }
                updateState {
                    it.updateCategoriesList(loadedCategories, selectedCategoryIds)
                }
            }
        }
    }

    /**
     * Builds a new InventoryLocalFilter from the current selections instead of editing the
     * baseline filter.
     */
    private fun handleConfirm() {
        route(
            InventoryLocalFilterComponent.Route.ConfirmFilter(
                InventoryLocalFilter(
                    conditions = selectedConditions,
                    categories = selectedCategoryIds
                )
            )
        )
    }

    /**
     * The condition list is cleared in place and the category ids are replaced, so the counter
     * drops to 0. The footer shows confirm only when the baseline itself had selections.
     */
    private fun handleResetAll() {
        selectedCategoryIds = emptyList()
        selectedConditions.clear()
        updateState {
            it.update(
                categories = categories,
                selectedCategoryIds = emptyList(),
                selectedConditions = emptyList(),
                isDataUpdated = isFilterChanged()
            )
        }
    }

    /**
     * Checking a condition appends it, so checking the same condition twice without unchecking it
     * leaves two entries. Unchecking removes only one occurrence. The chips, counter and footer
     * are then rebuilt in three separate state updates.
     */
    private fun handleSetCondition(intent: InventoryLocalFilterComponent.Intent.SetCondition) {
        if (intent.isChecked) selectedConditions.add(ItemState.of(intent.id)) else selectedConditions.remove(
            ItemState.of(intent.id),
        )
        updateState {
            it.updateConditionList(selectedConditions)
        }
        updateState {
            it.updateCounter(isCategoriesChosen = selectedConditions.isNotEmpty(), isConditionsChosen = selectedCategoryIds.isNotEmpty())
        }
        updateState {
            it.updateFooter(isFilterChanged())
        }
    }

    /**
     * Only categories are cleared, and the condition selections are carried into the full
     * re-render.
     */
    private fun handleResetCategories() {
        selectedCategoryIds = emptyList()
        updateState {
            it.update(
                categories = categories,
                selectedCategoryIds = selectedCategoryIds,
                selectedConditions = selectedConditions,
                isDataUpdated = isFilterChanged()
            )
        }
    }

    /**
     * Takes the ids returned by the category picker as they are and re-renders everything against
     * the cached categories.
     */
    private fun handleSetCategories(result: CategoriesScreenResult) {
        selectedCategoryIds = result.categoryIds
        updateState {
            it.update(
                categories = categories,
                selectedCategoryIds = selectedCategoryIds,
                selectedConditions = selectedConditions,
                isDataUpdated = isFilterChanged()
            )
        }
    }

    /**
     * Uses list equality for the category ids, so the same ids in a different order count as a
     * change and show the confirm button.
     */
    private fun isFilterChanged(): Boolean =
        filter.categories != selectedCategoryIds || filter.conditions != selectedConditions

    /**
     * Rebuilds every section of the state from the given selections: the title counter, the
     * category button, the condition chips, the category items with their checked flags, and the
     * footer.
     */
    private fun InventoryLocalFilterComponent.State.update(
        categories: List<CategoryEntity>,
        selectedCategoryIds: List<Int>,
        selectedConditions: List<ItemState>,
        isDataUpdated: Boolean
    ): InventoryLocalFilterComponent.State {
        // Counts selected groups, not items. For example, three categories and one condition give
        // 1 + 1 = 2, and no categories with two conditions give 0 + 1 = 1.
        val filterCount = (if (selectedCategoryIds.isNotEmpty()) 1 else 0) + (if (selectedConditions.isNotEmpty()) 1 else 0)
        // Names follow the order of the loaded categories, not the order of the selected ids. Ids
        // with no loaded category are dropped.
        val selectedCategoriesNames = categories.mapNotNull {
            if (selectedCategoryIds.contains(it.id)) it.name else null
        }
        // Only the button data is taken from this intermediate state. Every other field is set by
        // the copy below.
        val button = updateCategoriesButton(selectedCategoriesNames)
        return copy(
            titleWithTextButtonData = createTitleWithTextButtonData(filterCount),
            chosenElementsButtonWrapperData = button.chosenElementsButtonWrapperData,
            chipGroupData = createChipGroupData(selectedConditions),
            categories = categories.map { FilterBottomSheetItem(it.id, it.name, selectedCategoryIds.contains(it.id)) },
            footerButton = if (isDataUpdated) FilterFooterButton.CONFIRM else FilterFooterButton.CLOSE
        )
    }

    /**
     * Replaces only the chip group, so the title counter and footer must be refreshed separately.
     */
    fun InventoryLocalFilterComponent.State.updateConditionList(chosenConditions: List<ItemState>) =
        copy(chipGroupData = createChipGroupData(chosenConditions))

    /**
     * The count is the number of true flags, from 0 to 2. The two flags are added together, so
     * their order does not change the result.
     */
    fun InventoryLocalFilterComponent.State.updateCounter(
        isCategoriesChosen: Boolean,
        isConditionsChosen: Boolean,
    ): InventoryLocalFilterComponent.State {
        val filterCount = (if (isCategoriesChosen) 1 else 0) + (if (isConditionsChosen) 1 else 0)
        return copy(titleWithTextButtonData = createTitleWithTextButtonData(filterCount))
    }

    /**
     * Marks an item as checked when its id appears in selectedIds. Ids that match no category have
     * no effect.
     */
    fun InventoryLocalFilterComponent.State.updateCategoriesList(
        categories: List<CategoryEntity>,
        selectedIds: List<Int>,
    ) = copy(categories = categories.map { FilterBottomSheetItem(it.id, it.name, selectedIds.contains(it.id)) })

    /**
     * Maps the changed flag to the footer: CONFIRM when true, CLOSE when false.
     */
    fun InventoryLocalFilterComponent.State.updateFooter(
        isDataUpdated: Boolean,
    ) = copy(footerButton = if (isDataUpdated) FilterFooterButton.CONFIRM else FilterFooterButton.CLOSE)

    /**
     * Wraps the suspending getString resource lookup in the platform runBlocking helper, so this
     * builder can be called synchronously inside updateState.
     */
    fun InventoryLocalFilterComponent.State.updateCategoriesButton(
        chosenElements: List<String>,
    ): InventoryLocalFilterComponent.State = runBlocking {
        copy(
            chosenElementsButtonWrapperData = ChosenElementsButtonWrapperData(
                title = getString(Res.string.features_inventory_adaptation__product_category),
                elements = chosenElements
            ),
        )
    }

    /**
     * Always produces three chips in a fixed order. Each chip id is the ordinal of its ItemState,
     * and a chip is selected when that state appears in chosenConditions.
     */
    private fun createChipGroupData(chosenConditions: List<ItemState>): ChipGroupData = runBlocking {
        ChipGroupData(
            getString(Res.string.features_inventory_adaptation__condition),
            listOf(
                ChipData(
                    ItemState.NEED_TO_PROCESS.ordinal,
                    getString(Res.string.features_inventory_adaptation__need_to_process),
                    chosenConditions.contains(ItemState.NEED_TO_PROCESS),
                ),
                ChipData(
                    ItemState.WITH_DEVIATIONS.ordinal,
                    getString(Res.string.features_inventory_adaptation__with_deviations),
                    chosenConditions.contains(ItemState.WITH_DEVIATIONS),
                ),
                ChipData(
                    ItemState.WITHOUT_DEVIATIONS.ordinal,
                    getString(Res.string.features_inventory_adaptation__without_deviations),
                    chosenConditions.contains(ItemState.WITHOUT_DEVIATIONS),
                )
            )
        )
    }

    /**
     * The title joins two resource strings, a space and the count. The text button label comes
     * from the reset-all resource.
     */
    private fun createTitleWithTextButtonData(filtersCount: Int): TitleWithTextButtonData = runBlocking {
        val title = getString(Res.string.features_inventory_adaptation__selected) +
                getString(Res.string.features_inventory_adaptation__sign_colon) + " " +
                filtersCount
        TitleWithTextButtonData(
            title,
            getString(Res.string.features_inventory_adaptation__reset_all),
        )
    }
}
