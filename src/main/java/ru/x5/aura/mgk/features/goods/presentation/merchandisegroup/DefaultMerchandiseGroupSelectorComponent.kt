/*
 * Drives a merchandise-group picker: it loads the group tree when the component starts, keeps the
 * selected, expanded and search state, and routes either back or with the chosen groups. The UI
 * posts intents, and handleIntent either routes or rewrites state through updateState. Only
 * loading runs in a coroutine. Toggling a node adds or removes its subtree, and its ancestors are
 * then recomputed, so the tree's selection stays consistent. Apply passes the selection through
 * collapseSelected before routing it out.
 */
package ru.x5.aura.mgk.features.goods.presentation.merchandisegroup

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goods.domain.usecase.GetMerchandiseGroupsUseCase
import ru.x5.aura.mgk.features.goods.presentation.merchandisegroup.analytics.MerchandiseGroupSelectorAnalytics
import ru.x5.aura.mgk.features.goods.presentation.merchandisegroup.analytics.NoOpMerchandiseGroupSelectorAnalytics
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents

class DefaultMerchandiseGroupSelectorComponent(
    componentContext: ComponentContext,
    initialSelectedIds: Set<String>,
    onRoute: (MerchandiseGroupSelectorComponent.Route) -> Unit
) : MgkDefaultBaseScreenComponent<
    MerchandiseGroupSelectorComponent.Intent,
    MerchandiseGroupSelectorComponent.State,
    MerchandiseGroupSelectorComponent.Effect,
    MerchandiseGroupSelectorComponent.Route
>(
    componentContext = componentContext,
    initialState = MerchandiseGroupSelectorComponent.State(selectedIds = initialSelectedIds),
    onRoute = onRoute
), MerchandiseGroupSelectorComponent {

    // Resolved from the component's scope rather than passed in the constructor.
    private val getMerchandiseGroupsUseCase: GetMerchandiseGroupsUseCase by scope.inject()

    // When the scope has no analytics binding, a no-op object is used, so the calls in
    // handleIntent need no null checks.
    private val analytics: MerchandiseGroupSelectorAnalytics = scope.getOrNull()
        ?: NoOpMerchandiseGroupSelectorAnalytics

    init {
        setupLifecycleAnalyticEvents(analytics)
        doOnStart {
            // The start callback can fire again after a stop. This guard prevents a refetch once
            // groups are already in state.
            if (state.value.groups.isEmpty()) {
                postIntent(MerchandiseGroupSelectorComponent.Intent.LoadGroups)
            }
        }
    }

    override fun handleIntent(intent: MerchandiseGroupSelectorComponent.Intent) {
        when (intent) {
            is MerchandiseGroupSelectorComponent.Intent.BackClick -> {
                route(MerchandiseGroupSelectorComponent.Route.Back)
            }
            is MerchandiseGroupSelectorComponent.Intent.LoadGroups -> {
                launch {
                    val result = try {
                        updateState { it.copy(isLoading = true) }
                        val groups = getMerchandiseGroupsUseCase()
                        updateState {
                            // The initial selection is reconciled with the freshly loaded tree
                            // inside the same update as the groups, and every loaded group starts
                            // expanded.
                            val normalized = groups.normalizeSelection(it.selectedIds)
                            it.copy(
                                groups = groups,
                                expandedIds = groups.mapTo(mutableSetOf()) { group -> group.id },
                                selectedIds = normalized
                            )
                        }
                        Result.success(Unit)
                    } catch (throwable: Throwable) {
                        Logger.e("", throwable)
                        // A cancelled coroutine must not be treated as a load failure
                        if (throwable is CancellationException) {
                            // ensureActive rethrows when the job itself is cancelled, so the
                            // coroutine ends without reporting an error or clearing isLoading. A
                            // CancellationException raised while the job is still active is
                            // treated as an ordinary failure.
                            coroutineContext.ensureActive()
                        }
                        // Only Exception subclasses reach onException below, so an Error is logged
                        // but not reported.
                        Result.failure(throwable)
                    }
                    (result.exceptionOrNull() as? Exception)?.let { onException(it) }
                    // Runs after both success and reported failure, so the spinner is cleared
                    // either way.
                    updateState { it.copy(isLoading = false) }
                }
            }
            is MerchandiseGroupSelectorComponent.Intent.ToggleSelectAll -> {
                updateState {
                    val allIds = it.allIds
                    // A partial selection becomes a full one, and only a full selection is
                    // cleared.
                    val nextSelected = if (it.allSelected) emptySet() else allIds
                    it.copy(selectedIds = nextSelected)
                }
            }
            is MerchandiseGroupSelectorComponent.Intent.ToggleExpand -> {
                updateState {
                    val nextExpanded = it.expandedIds.toggle(intent.id)
                    it.copy(expandedIds = nextExpanded)
                }
            }
            is MerchandiseGroupSelectorComponent.Intent.ToggleSelect -> {
                analytics.selectClicked()
                updateState { state ->
                    val path = state.groups.findPath(intent.id)
                    // Selecting a group affects its whole subtree
                    val subtreeIds = path?.last()?.let { listOf(it).flattenGroups() }
                        ?.mapTo(mutableSetOf()) { it.id }
                        ?: mutableSetOf(intent.id)
                    // For A with children B and C, starting from an empty selection, toggling B
                    // gives {B}, and A stays out because C is unselected. Toggling C then gives
                    // {B, C}, and A is added. Toggling A removes all three. An id not found in the
                    // tree toggles only itself and changes no ancestors.
                    var nextSelected = if (intent.id in state.selectedIds) {
                        state.selectedIds - subtreeIds
                    } else {
                        state.selectedIds + subtreeIds
                    }
                    // Ancestors are selected only when all their children are selected
                    path?.dropLast(1)?.asReversed()?.forEach { parent ->
                        val allChildrenSelected = parent.childGroups.all { child ->
                            child.id in nextSelected
                        }
                        // Parents are visited from the nearest one up to the root, so each parent
                        // sees its child's updated state.
                        nextSelected = if (allChildrenSelected) {
                            nextSelected + parent.id
                        } else {
                            nextSelected - parent.id
                        }
                    }
                    state.copy(selectedIds = nextSelected)
                }
            }
            is MerchandiseGroupSelectorComponent.Intent.SearchChanged -> {
                // A blank query yields no results rather than every group. Otherwise the id or
                // name is matched, ignoring case, across the flattened tree.
                updateState { state ->
                    val filteredGroups = if (intent.query.isBlank()) {
                        emptyList()
                    } else {
                        state.groups.flattenGroups().filter { group ->
                            group.id.contains(intent.query, ignoreCase = true) ||
                                group.name.contains(intent.query, ignoreCase = true)
                        }
                    }
                    state.copy(searchQuery = intent.query, searchResults = filteredGroups)
                }
            }
            is MerchandiseGroupSelectorComponent.Intent.Apply -> {
                analytics.applyClicked()
                // The current state is read directly at the moment Apply is handled.
                val groups = state.value.groups
                val selectedIds = state.value.selectedIds
                val collapsed = groups.collapseSelected(selectedIds)
                route(MerchandiseGroupSelectorComponent.Route.ApplyResult(collapsed))
            }
        }
    }
}
