/*
 * Drives a category picker for a local inventory schedule. It keeps the full category tree in
 * initialCategory and a possibly filtered copy in the State's category, which is the copy the UI
 * shows. Intents check or uncheck the whole category, a top-level group or one child of a group,
 * and each change is applied to both trees, so the filter never drops selections. Search text is
 * debounced before it filters the full tree's top-level groups, and CreateClick walks the full
 * tree to emit the codes of fully checked nodes. The observers start on lifecycle create, and
 * check intents do nothing until SetCategory has put a category into State.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.category

import androidx.compose.ui.state.ToggleableState
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.category.SelectedCategoryComponent.Effect
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.category.SelectedCategoryComponent.IncomingEvent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.category.SelectedCategoryComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.category.SelectedCategoryComponent.OutcomingEvent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.category.SelectedCategoryComponent.State
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiCategoryGroups
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiCode

class DefaultSelectedCategoryComponent(
    componentContext: ComponentContext
) : SelectedCategoryComponent,
    EventsComponent.IncomingEvents<IncomingEvent>,
    EventsComponent.OutcomingEvents<OutcomingEvent>,
    DefaultBaseComponent<Intent, State, Effect>(
        componentContext = componentContext,
        initialState = State(null, "", false)
    ) {

    /**
     * Both event flows have no replay, so an event emitted while nothing collects it is dropped.
     */
    private val _outcomingEvents = MutableSharedFlow<OutcomingEvent>()
    private val incomingEvents: MutableSharedFlow<IncomingEvent> = MutableSharedFlow()
    /**
     * Holds the raw search text. Because it is a StateFlow, setting the same text twice does not
     * trigger filtering again.
     */
    private val queryFlow = MutableStateFlow("")
    /**
     * Full, unfiltered tree with the latest check states, null until SetCategory arrives. Search,
     * reset and Create read from it rather than from the displayed tree.
     */
    private val initialCategory = MutableStateFlow<UiCategoryGroups?>(null)

    init {
        doOnCreate {
            observeIncomingEvents()
            observeSearchTextField()
            observeInitialCategory()
        }
    }

    override val outcomingEvents: Flow<OutcomingEvent>
        get() = _outcomingEvents

    private fun observeInitialCategory() {
        launch {
            // The create button is enabled whenever the full tree's own state is On or
            // Indeterminate.
            initialCategory.collect { category ->
                updateStateBy {
                    it.copy(
                        createButtonEnabled = category?.checkState != ToggleableState.Off
                    )
                }
            }
        }
    }

    private fun observeIncomingEvents() {
        launch {
            // Collection restarts with the lifecycle, so events sent while the component is
            // outside the active state are lost.
            repeatOnLifecycle {
                incomingEvents.collect {
                    when (it) {
                        is IncomingEvent.SetCategory -> handleInit(it.category)
                    }
                }
            }
        }
    }

    @OptIn(FlowPreview::class)
    private fun observeSearchTextField() {
        launch {
            // Filtering waits 300 ms after the last change, while handleSearchTextChange updates
            // searchQuery at once so the text field itself does not lag.
            queryFlow
                .debounce(300)
                .collect { updatedQuery ->
                    val savedState = state.value
                    val category = initialCategory.value
                    // An empty query restores the full tree with its latest check states. If no
                    // category was set, the state is left as it is.
                    if (updatedQuery.isEmpty()) {
                        updateState {
                            initialCategory.value?.let {
                                savedState.copy(category = it)
                            } ?: savedState
                        }
                        return@collect
                    }

                    // Filtering reads the full tree, not the displayed one, so widening a query
                    // brings groups back. Only top-level groups and their direct subgroups are
                    // tested. For example, the query "mil" keeps "Dairy" with subgroup "Milk" and
                    // drops "Bread".
                    val list = category?.groups.orEmpty()
                    // Keep groups whose own name or any subgroup name matches the query
                    val filteredList = list.filter {
                        it.name.contains(updatedQuery, ignoreCase = true) ||
                                it.groups.orEmpty()
                                    .any { pr ->
                                        pr.name.contains(updatedQuery, ignoreCase = true)
                                    }
                    }

                    // Only the groups list is replaced, and the displayed category keeps its own
                    // check state.
                    updateState {
                        savedState.copy(
                            category = savedState.category?.copy(
                                groups = filteredList
                            )
                        )
                    }
                }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.AllCategory -> launch {
                _outcomingEvents.emit(OutcomingEvent.AllCategory)
            }

            is Intent.CategoryCheckBox -> hangleCategoryCheck()
            is Intent.GroupCheckboxClick -> handleGroupCheckboxClick(intent.code)
            is Intent.ProductClick -> handleProductClick(intent.code, intent.parentCode)
            is Intent.SearchTextChanged -> handleSearchTextChange(intent.query)
            is Intent.ResetQuery -> handleResetQuery()
            is Intent.ExpandGroup -> handleExpandGroupByCode(intent.code)
            is Intent.CreateClick -> handleSelectedCodes()
        }
    }

    /**
     * Clearing queryFlow first means a pending debounced query is not applied to the new tree. The
     * new State is built from scratch, which discards the previous search text and button flag.
     */
    private fun handleInit(category: UiCategoryGroups) {
        launch {
            queryFlow.value = ""
            initialCategory.emit(category)
            updateState {
                State(category, "", false)
            }
        }
    }

    override fun onException(exception: Exception) {
        launch {
            _outcomingEvents.emit(OutcomingEvent.Error(exception))
        }
    }

    override fun sendIncomingEvent(event: IncomingEvent) {
        launch {
            incomingEvents.emit(event)
        }
    }

    /**
     * Reads the full tree when it is set, so selections hidden by the current filter are still
     * sent. With no category at all, the event carries an empty list.
     */
    private fun handleSelectedCodes() {
        launch {
            val category = initialCategory.value ?: state.value.category

            val codes = category?.collectSelectedCodes() ?: emptyList()

            _outcomingEvents.emit(OutcomingEvent.CreateClicked(codes))
        }
    }

    /**
     * Walks the tree depth-first. A node that is On contributes its own code and level, and its
     * children are skipped; any other node has its children visited. Example: an Indeterminate
     * category with A On and B Indeterminate, where B's child B1 is On, yields [A, B1]. A fully On
     * category yields only its own code.
     */
    fun UiCategoryGroups.collectSelectedCodes(): List<UiCode> {
        val result = mutableListOf<UiCode>()
        fun traverse(node: UiCategoryGroups) {
            if (node.checkState == ToggleableState.On) {
                result += UiCode(node.code, node.categoryLevel)
            } else {
                node.groups.orEmpty().forEach { traverse(it) }
            }
        }
        traverse(this)
        return result
    }

    /**
     * Cycles the whole category: Off or Indeterminate becomes On, On becomes Off, and every
     * descendant takes that state. The displayed and full trees are updated separately, so groups
     * hidden by the filter change too.
     */
    private fun hangleCategoryCheck() {
        val savedState = state.value
        val group = savedState.category ?: return
        val nextState = group.checkState.nextState()
        val childState = nextState.toChildState()
        val updateGroup = group.copy(
            checkState = nextState,
            groups = group.groups.propagateState(childState),
        )

        launch {
            // Falls back to the displayed group when no full tree has been set yet.
            initialCategory.emit((initialCategory.value ?: group).let { it.copy(checkState = nextState, groups = it.groups.propagateState(childState)) })
        }

        updateState {
            savedState.copy(
                category = updateGroup
            )
        }
    }

    private fun handleSearchTextChange(query: String) {
        launch {
            queryFlow.emit(query)
            updateState { currentState ->
                currentState.copy(
                    searchQuery = query
                )
            }
        }
    }

    /**
     * Toggles a top-level group with all its descendants. Codes of nested items are not matched,
     * because updateByCode looks at one level only.
     */
    private fun handleGroupCheckboxClick(code: String) {
        applyCategoryUpdate { groups ->
            groups.updateByCode(code) { it.toggle() }
        }
    }

    /**
     * Toggles one child inside a top-level group, then derives the parent's state from its
     * children; children [On, Off] make the parent Indeterminate. If a list lacks the parent, that
     * list comes back unchanged.
     */
    private fun handleProductClick(productCode: String, parentGroupCode: String) {
        applyCategoryUpdate { groups ->
            val parent = groups.firstOrNull { it.code == parentGroupCode }
            val updatedSubgroups = parent?.groups.orEmpty().updateByCode(productCode) { it.toggle() }
            val newParentState = resolveState(updatedSubgroups)

            groups.updateByCode(parentGroupCode) {
                it.copy(checkState = newParentState, groups = updatedSubgroups)
            }
        }
    }


    /**
     * Restores the full tree right away instead of waiting for the debounce. The debounced
     * observer may later see the empty query and restore from the full tree again.
     */
    private fun handleResetQuery() {
        queryFlow.value = ""
        val savedState = state.value

        val emptyState = initialCategory.value?.let {
            savedState.copy(
                category = it,
                searchQuery = ""
            )
        } ?: savedState.copy(
            searchQuery = ""
        )

        updateState {
            emptyState
        }
    }

    /**
     * Runs the same transform on the displayed groups and on the full groups. The category's own
     * state comes from the full groups, so hidden groups count. Example: full groups On and Off
     * give Indeterminate even when the filter shows only the On one.
     */
    private fun applyCategoryUpdate(transform: (List<UiCategoryGroups>) -> List<UiCategoryGroups>) {
        val savedState = state.value
        val category = savedState.category ?: return

        val oldGroups = category.groups.orEmpty()
        val updatedGroups = transform(oldGroups)
        val fullCategory = initialCategory.value ?: category
        val fullGroups = transform(fullCategory.groups.orEmpty())
        val updatedCategory = category.copy(
            checkState = resolveState(fullGroups),
            groups = updatedGroups
        )

        // The full tree gets the transformed full groups, while only the displayed tree gets
        // updatedGroups.
        launch { initialCategory.emit(fullCategory.copy(checkState = updatedCategory.checkState, groups = fullGroups)) }
        updateState {
            savedState.copy(
                category = updatedCategory
            )
        }
    }

    /**
     * Every descendant takes the toggled node's new state.
     */
    private fun UiCategoryGroups.toggle(): UiCategoryGroups {
        val next = this.checkState.nextState()
        return copy(
            checkState = next,
            groups = this.groups.propagateState(next)
        )
    }

    /**
     * An empty list passes the first check and yields On.
     */
    private fun resolveState(list: List<UiCategoryGroups>): ToggleableState = when {
        list.all { it.checkState == ToggleableState.On } -> ToggleableState.On
        list.all { it.checkState == ToggleableState.Off } -> ToggleableState.Off
        else -> ToggleableState.Indeterminate

    }

    /**
     * Indeterminate is treated like Off, so clicking a mixed checkbox makes it fully checked.
     */
    private fun ToggleableState.nextState(): ToggleableState = when (this) {
        ToggleableState.Off, ToggleableState.Indeterminate -> ToggleableState.On
        ToggleableState.On -> ToggleableState.Off

    }

    /**
     * Replaces only direct items whose code matches and does not search deeper levels.
     */
    private inline fun List<UiCategoryGroups>.updateByCode(
        code: String,
        update: (UiCategoryGroups) -> UiCategoryGroups
    ): List<UiCategoryGroups> = map {
        if (it.code == code) update(it) else it
    }

    /**
     * Sets the state on every node down the subtree, and a null groups list stays null.
     */
    private fun List<UiCategoryGroups>?.propagateState(state: ToggleableState): List<UiCategoryGroups>? =
        this?.map {
            it.copy(
                checkState = state,
                groups = it.groups.propagateState(state),
            )
        }

    private fun ToggleableState.toChildState(): ToggleableState = when (this) {
        ToggleableState.On -> ToggleableState.On
        else -> ToggleableState.Off
    }

    /**
     * Flips expansion in the displayed tree only. The full tree keeps its old flag, so a later
     * search result or reset shows the group as it was before.
     */
    private fun handleExpandGroupByCode(code: String) {

        val savedState = state.value
        val cuttectCategory = savedState.category
        val upadtedCategories = cuttectCategory?.groups?.updateByCode(code) {
            it.copy(
                expanded = it.expanded.not()
            )
        }

        updateState {
            savedState.copy(
                category = savedState.category?.copy(
                    groups = upadtedCategories
                )
            )
        }
    }
}
