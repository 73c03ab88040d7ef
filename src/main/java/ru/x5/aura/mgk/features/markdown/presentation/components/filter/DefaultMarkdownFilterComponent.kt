package ru.x5.aura.mgk.features.markdown.presentation.components.filter

import com.arkivanov.decompose.ComponentContext
import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownFilter
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownStatus
import ru.x5.aura.mgk.features.markdown.presentation.analytics.MarkdownFilterAnalytics
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.updateState

class DefaultMarkdownFilterComponent(
    componentContext: ComponentContext,
    initialFilter: MarkdownFilter,
    onRoute: (MarkdownFilterComponent.Route) -> Unit,
) : MarkdownFilterComponent,
    MgkDefaultBaseScreenComponent<
            MarkdownFilterComponent.Intent,
            MarkdownFilterComponent.State,
            MarkdownFilterComponent.Effect,
            MarkdownFilterComponent.Route>(
        componentContext = componentContext,
        initialState = MarkdownFilterComponent.State(filter = initialFilter),
        onRoute = onRoute,
    ) {

    private val analytics: MarkdownFilterAnalytics by scope.inject()

    init {
        setupLifecycleAnalyticEvents(analytics)
    }

    override fun handleIntent(intent: MarkdownFilterComponent.Intent) {
        when (intent) {
            is MarkdownFilterComponent.Intent.BackClick -> handleBackClick()
            is MarkdownFilterComponent.Intent.Apply -> handleApply()
            is MarkdownFilterComponent.Intent.StatusChanged -> handleStatusChanged(intent.status)
            is MarkdownFilterComponent.Intent.DateRangeChanged -> handleDateRangeChanged(intent.from, intent.to)
            is MarkdownFilterComponent.Intent.PluChanged -> handlePluChanged(intent.plu)
            is MarkdownFilterComponent.Intent.NameChanged -> handleNameChanged(intent.name)
            is MarkdownFilterComponent.Intent.GroupClick -> handleGroupClick()
            is MarkdownFilterComponent.Intent.GroupCleared -> handleGroupCleared()
        }
    }

    /**
     * Replaces the previous group selection rather than merging with it. An empty list stores
     * null, not "", so the filter then has no group. For example, ids ["12","34"] give "12,34" and
     * names ["Milk","Bread"] give "Milk, Bread".
     */
    override fun applyGroups(ids: List<String>, names: List<String>) {
        updateState {
            with(it) {
                copy(
                    filter = filter.copy(
                        merchandiseGroupIds = ids.joinToString(",").ifEmpty { null },
                        merchandiseGroupNames = names.joinToString(", ").ifEmpty { null },
                    )
                )
            }
        }
    }

    // Навигация

    private fun handleBackClick() = route(MarkdownFilterComponent.Route.Back)

    /**
     * Edits stay in local state until here. Back routes without the filter, so unapplied changes
     * are discarded.
     */
    private fun handleApply() = route(MarkdownFilterComponent.Route.ApplyResult(state.value.filter))

    // Фильтры

    private fun handleStatusChanged(status: MarkdownStatus) = updateState {
        with(it) {
            copy(filter = filter.copy(status = status))
        }
    }

    private fun handleDateRangeChanged(from: LocalDate?, to: LocalDate?) = updateState {
        // Both bounds are replaced together; a null bound is cleared.
        copy(filter = filter.copy(from = from, to = to))
    }

    private fun handlePluChanged(plu: String?) = updateState {
        // Null, empty or whitespace-only input is stored as null, so "  " means no PLU filter.
        copy(filter = filter.copy(plu = plu.takeIf { !it.isNullOrBlank() }))
    }

    private fun handleNameChanged(name: String?) = updateState {
        // Same rule as PLU: a blank name clears the filter.
        copy(filter = filter.copy(name = name.takeIf { !it.isNullOrBlank() }))
    }

    private fun handleGroupClick() {
        // Passes the current ids so the selector opens with them preselected. The choice comes
        // back through applyGroups.
        route(
            MarkdownFilterComponent.Route.OpenGroupSelector(
                selectedIds = state.value.filter.merchandiseGroupIds.toGroupIds(),
            )
        )
    }

    private fun handleGroupCleared() {
        updateState {
            // Ids and names are cleared together so they never disagree.
            copy(filter = filter.copy(merchandiseGroupIds = null, merchandiseGroupNames = null))
        }
    }
}
