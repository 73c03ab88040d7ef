/*
 * Runs a category-picker screen. On its first start it loads every category once and seeds the
 * selection from the IDs passed in. It then splits the categories into chosen and unchosen lists
 * in the screen state. Each click changes IDs in a private list, then rebuilds both lists from the
 * cached categories. Saving writes the selection and a comma-joined title into state, then routes
 * a result read back from that state.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.categories

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.aura.common.features.categories.domain.useCase.GetCategoriesUseCase
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.categories.UnaMigrationEquipmentCategoriesComponent.Effect
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.categories.UnaMigrationEquipmentCategoriesComponent.Intent
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.categories.UnaMigrationEquipmentCategoriesComponent.Route
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.categories.UnaMigrationEquipmentCategoriesComponent.State

class UnaMigrationDefaultEquipmentCategoriesComponent(
    componentContext: ComponentContext,
    private val initialChosenCategories: List<Int>,
    onRoute: (Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext,
    State(),
    onRoute
), UnaMigrationEquipmentCategoriesComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    private val getCategories: GetCategoriesUseCase by scope.inject()

    /**
     * Working selection as category IDs, kept outside state so clicks can edit it; it is replaced
     * by a copy of initialChosenCategories once loading succeeds.
     */
    private var chosenCategoriesIds = mutableListOf<Int>()
    private var categories = emptyList<Category>()

    init {
        observeScreenLifecycle(
            componentContext = componentContext,
            screenClass = this::class,
            recorderProvider = { screenTelemetry },
        )
        // isOneTime = true makes the load run on the first start only, not each time the screen
        // starts again.
        lifecycle.doOnStart(isOneTime = true) {
            handleInit()
        }
    }

    override fun handleIntent(intent: Intent) = when (intent) {
        is Intent.CategoryClick -> handleCategoryClick(intent)
        is Intent.SaveCategory -> handleSave()
        is Intent.Back -> route(Route.Back)
    }

    private fun handleInit() {
        launch {
            // A failed load is logged and then rethrown
            categories = try {
                getCategories(emptyList())
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // For a cancellation, ensureActive throws if this coroutine itself was cancelled;
                // otherwise the original exception is rethrown below.
                if (throwable is CancellationException) {
                    coroutineContext.ensureActive()
                }
                throw throwable
            }
            // Reached only after a successful load, so a failed load leaves the selection as it
            // was.
            chosenCategoriesIds = initialChosenCategories.toMutableList()
            updateState { state ->
                state.copy(
                    activeCategories = categories.filter {
                        // For categories with IDs 1, 2, 3 and a selection of [2], the active list
                        // is [2] and the inactive list is [1, 3], both in load order.
                        it.id in chosenCategoriesIds
                    },
                    inactiveCategories = categories.filter {
                        it.id !in chosenCategoriesIds
                    },
                    categories = categories,
                    chosenCategories = chosenCategoriesIds,
                )
            }
        }
    }

    private fun handleCategoryClick(intent: Intent.CategoryClick) {
        if (intent.isChecked) {
            // A checked ID is added only if a loaded category has it and it isn't already chosen,
            // which keeps unknown IDs and duplicates out; before loading finishes nothing matches.
            categories.find {
                it.id == intent.categoryId
            }?.let { category ->
                if (category.id !in chosenCategoriesIds) chosenCategoriesIds.add(category.id)
            }
        } else {
            // Unchecking removes the first matching ID without checking that the category exists.
            chosenCategoriesIds.remove(intent.categoryId)
        }

        updateState { state ->
            state.copy(
                activeCategories = categories.filter {
                    it.id in chosenCategoriesIds
                },
                inactiveCategories = categories.filter {
                    it.id !in chosenCategoriesIds
                },
                categories = categories,
                chosenCategories = chosenCategoriesIds,
            )
        }
    }

    private fun handleSave() {
        updateState { state ->
            state.copy(
                chosenCategories = chosenCategoriesIds,
                categoryFilterTitle = state.categoryListToTitle(chosenCategoriesIds),
            )
        }
        // Reads state.value right after updateState, so the result depends on that update being
        // visible here; a null selection is sent as an empty list.
        route(
            Route.Result(
                chosenCategories = state.value.chosenCategories.orEmpty(),
                categoryFilterTitle = state.value.categoryFilterTitle,
            )
        )
    }

    /**
     * Uses the state's categories, not the field, keeping state order, so IDs 1 and 3 give "A, C"
     * for names A, B, C. A null selection matches nothing and gives "", and null categories also
     * give "".
     */
    private fun State.categoryListToTitle(chosenCategories: List<Int>?): String {
        return categories?.filter { chosenCategories != null && chosenCategories.contains(it.id) }
            ?.joinToString(
                separator = ", ",
            ) { category ->
                category.name
            }
            .orEmpty()
    }
}
