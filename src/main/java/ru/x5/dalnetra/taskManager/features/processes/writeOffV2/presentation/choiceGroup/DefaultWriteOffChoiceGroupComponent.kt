/*
 * Drives a screen for picking merchandise groups from a tree with tri-state checkboxes. On first
 * start it loads the groups through the use case, toggles the ids it was given so earlier choices
 * show as checked, and stores the tree in canonicalGroups. Every checkbox, expand and reset intent
 * rewrites that canonical tree, and publishGroups then builds the visible list from it, filtered
 * by the current query. Search text reaches the list through a 300 ms debounce. Apply reports the
 * ids of the topmost fully checked groups through the back-with-result route.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup

import androidx.compose.ui.state.ToggleableState

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__close

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetMerchantGroupsUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.WriteOffChoiceGroupComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.WriteOffChoiceGroupComponent.Route
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.mapper.toUiMerchandiseGroup
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.model.UiMerchandiseGroup

/**
 * selectedIds are applied once, during the initial load; later changes happen only through
 * intents.
 */
class DefaultWriteOffChoiceGroupComponent(
    componentContext: ComponentContext,
    private val selectedIds: List<String>,
    onRoute: (WriteOffChoiceGroupComponent.Route) -> Unit,
) :
    DefaultBaseScreenComponent<WriteOffChoiceGroupComponent.Intent, WriteOffChoiceGroupComponent.State, WriteOffChoiceGroupComponent.Effect, WriteOffChoiceGroupComponent.Route>(
        componentContext,
        WriteOffChoiceGroupComponent.State(),
        onRoute
    ), WriteOffChoiceGroupComponent {

    private val getMerchantGroupsUseCase: GetMerchantGroupsUseCase by scope.inject()

    /**
     * Full, unfiltered tree that holds all check and expand state. The groups in the UI state are
     * only a filtered view of it, so edits made during a search leave hidden groups intact.
     */
    private val canonicalGroups = MutableStateFlow<List<UiMerchandiseGroup>>(emptyList())
    /**
     * Latest raw search text. publishGroups reads its value as the default query, so it can be
     * ahead of the last debounced publish.
     */
    private val queryFlow = MutableStateFlow("")

    init {
        // isOneTime means the load and the search collector are set up on the first start only,
        // not again after a stop and restart.
        lifecycle.doOnStart(isOneTime = true) {
            onStart()
        }
    }

    private fun onStart() {
        getMerchantGroups()
        observeSearch()
    }

    private fun getMerchantGroups() {
        launch {
            try {
                updateState { it.copy(isLoading = true) }
                val merchantGroups = getMerchantGroupsUseCase()
                val uiGroups = merchantGroups.map { it.toUiMerchandiseGroup() }
                // Pre-select the groups that were chosen before opening the screen
                val cachedGroups = selectedIds.fold(uiGroups) { groups, selectedId ->
                    updateGroupState(groups, selectedId)
                }
                // The fold above toggles each selected id once, through the same logic as a tap,
                // so parents become On or Indeterminate. An id listed twice toggles back to Off,
                // and an unknown id changes nothing.
                canonicalGroups.emit(cachedGroups)
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e(messageString = "", throwable = t)
                // If this coroutine itself was cancelled, ensureActive rethrows here. A
                // CancellationException raised while the coroutine is still active is returned as
                // a failure instead.
                if (t is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(t)
            }
                .onSuccess {
                    updateState { it.copy(isLoading = false) }
                    // Publishes with the current query, so text typed during loading is already
                    // applied.
                    publishGroups()
                }
                .onFailure { throwable ->
                    updateState { it.copy(isLoading = false) }
                    // Only Exceptions open the error dialog; other Throwables just clear the
                    // loading flag.
                    if (throwable is Exception) {
                        onException(throwable)
                    }
                }
        }
    }

    private fun observeSearch() {
        launch {
            // debounce waits for 300 ms without new text before refiltering. Because queryFlow is
            // a StateFlow, setting the same text again emits nothing.
            queryFlow
                .debounce(300)
                .collect {
                    publishGroups(it)
                }
        }
    }

    // A top-level group stays visible if it, a child or a grandchild matches the query
    private fun filterGroups(
        groups: List<UiMerchandiseGroup>,
        query: String
    ): List<UiMerchandiseGroup> {
        // Matching is a case-insensitive substring test. Example with query "milk" and the tree
        // Dairy > Drinks > Milk: Dairy is kept through its grandchild, filterChildGroups keeps
        // Drinks for its direct child and Milk for its name. A match only at the fourth level does
        // not keep the top group.
        return groups.mapNotNull { group ->
            val hasMatchingName = group.name.contains(query, ignoreCase = true)
            val hasMatchingChild = group.childGroups.any { child ->
                child.name.contains(query, ignoreCase = true)
                        || child.childGroups.any { it.name.contains(query, ignoreCase = true) }
            }
            if (hasMatchingName || hasMatchingChild) {
                // Even a group that matches by its own name has its children filtered, so it can
                // be shown with no children.
                group.copy(childGroups = filterChildGroups(group.childGroups, query))
            } else {
                null
            }
        }
    }

    /**
     * Keeps a group if its own name or a direct child's name matches, then recurses into the kept
     * group's children. A match two levels down, on its own, drops the group.
     */
    private fun filterChildGroups(
        groups: List<UiMerchandiseGroup>,
        query: String
    ): List<UiMerchandiseGroup> {
        return groups.mapNotNull { group ->
            val hasMatchingName = group.name.contains(query, ignoreCase = true)
            val hasMatchingChild = group.childGroups.any { child ->
                child.name.contains(query, ignoreCase = true)
            }
            if (hasMatchingName || hasMatchingChild) {
                group.copy(childGroups = filterChildGroups(group.childGroups, query))
            } else {
                null
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.BackClick -> route(Route.Back)
            is Intent.SearchTextChanged -> handleSearchTextChange(intent.query)
            is Intent.GroupCheckboxClick -> handleGroupCheckboxClick(intent.groupId)
            is Intent.ExpandGroup -> handleExpandGroup(intent.groupId)
            is Intent.ExpandSubGroup -> handleExpandSubGroup(intent.groupId)
            Intent.Reset -> resetSelection()
            Intent.Apply -> applySelection()
            Intent.ResetQuery -> handleResetQuery()
        }
    }

    /**
     * Runs in a coroutine because building the close button reads a string resource. Both the
     * button and the dialog's dismissal hide the dialog.
     */
    override fun onException(exception: Exception) {
        launch {
            val errorData = errorHandler(exception)
            errorData.showErrorDialog(
                buttons = listOf(createCloseButton())
            ) {
                hideDialog()
            }
        }
    }

    private suspend fun createCloseButton(): BaseScreenComponent.DialogConfig.Button =
        BaseScreenComponent.DialogConfig.Button(
            text = getString(Res.string.features_write_off_v2__close),
            { hideDialog() }
        )

    /**
     * The typed text appears in state at once, while the list only refilters after the debounce in
     * observeSearch.
     */
    private fun handleSearchTextChange(query: String) {
        launch {
            queryFlow.emit(query)
            updateState { it.copy(searchQuery = query) }
        }
    }

    private fun handleResetQuery() {
        launch {
            queryFlow.emit("")
            updateState { it.copy(searchQuery = "") }
            // Publishes right away with an empty query rather than waiting for the debounce.
            publishGroups("")
        }
    }

    private fun handleGroupCheckboxClick(groupId: String) {
        updateGroups { groups ->
            updateGroupState(groups, groupId)
        }
    }

    /**
     * Toggles the target across its whole subtree: On becomes Off, and Off or Indeterminate
     * becomes On. Ancestors are recomputed only when their child list actually changed, compared
     * by equality, so unrelated branches keep their existing objects.
     */
    private fun updateGroupState(groups: List<UiMerchandiseGroup>, targetId: String): List<UiMerchandiseGroup> {
        return groups.map { group ->
            when {
                group.id == targetId -> updateAllChildrenState(
                    group,
                    if (group.checkState == ToggleableState.On) ToggleableState.Off else ToggleableState.On
                )
                group.childGroups.isNotEmpty() -> {
                    val updatedChildren = updateGroupState(group.childGroups, targetId)
                    if (updatedChildren != group.childGroups) {
                        group.copy(
                            childGroups = updatedChildren,
                            checkState = calculateParentState(updatedChildren)
                        )
                    } else {
                        group
                    }
                }
                else -> group
            }
        }
    }

    private fun updateAllChildrenState(
        group: UiMerchandiseGroup,
        newState: ToggleableState
    ): UiMerchandiseGroup {
        return group.copy(
            checkState = newState,
            childGroups = group.childGroups.map { child ->
                updateAllChildrenState(child, newState)
            }
        )
    }

    /**
     * Examples: [On, On] gives On; [Off, Off] gives Off; [On, Off] or [Off, Indeterminate] gives
     * Indeterminate. An empty list falls through to Indeterminate, but updateGroupState only
     * passes a non-empty list here, because its map keeps the size of a non-empty child list.
     */
    private fun calculateParentState(children: List<UiMerchandiseGroup>): ToggleableState {
        val onCount = children.count { it.checkState == ToggleableState.On }
        val indeterminateCount = children.count { it.checkState == ToggleableState.Indeterminate }

        return when {
            children.isNotEmpty() && onCount == children.size -> ToggleableState.On
            onCount == 0 && indeterminateCount == 0 && children.isNotEmpty() -> ToggleableState.Off
            else -> ToggleableState.Indeterminate
        }
    }

    private fun collectParentIds(
        groups: List<UiMerchandiseGroup>,
        targetGroupId: String,
        parentIds: List<String> = emptyList()
    ): List<String> {
        for (group in groups) {
            if (group.id == targetGroupId) {
                return parentIds
            }
            if (group.childGroups.isNotEmpty()) {
                val childResult = collectParentIds(
                    group.childGroups,
                    targetGroupId,
                    parentIds + group.id
                )
                if (childResult.isNotEmpty()) {
                    return childResult
                }
            }
        }
        return emptyList()
    }

    /**
     * Flips expanded on the group with this id at any depth; the sub-group handler below does the
     * same.
     */
    private fun handleExpandGroup(groupId: String) {
        updateGroups { groups ->
            updateGroupByCode(groups, groupId) { group ->
                group.copy(expanded = !group.expanded)
            }
        }
    }

    private fun handleExpandSubGroup(groupId: String) {
        updateGroups { groups ->
            updateGroupByCode(groups, groupId) { group ->
                group.copy(expanded = !group.expanded)
            }
        }
    }

    /**
     * Clears every check state in the full tree, including groups hidden by the current search;
     * expand flags stay as they are.
     */
    private fun resetSelection() {
        updateGroups { groups ->
            resetGroupStates(groups)
        }
    }

    private fun applySelection() {
        // Reads the canonical tree, so checked groups hidden by the search are still included.
        val selectedGroups = collectSelectedGroups(canonicalGroups.value).map(UiMerchandiseGroup::id)
        route(Route.BackWithResult(selectedGroups))
    }

    private fun updateGroups(transform: (List<UiMerchandiseGroup>) -> List<UiMerchandiseGroup>) {
        // update applies the transform to the canonical list, then the view is rebuilt using the
        // latest query value.
        canonicalGroups.update(transform)
        publishGroups()
    }

    private fun publishGroups(query: String = queryFlow.value) {
        val groups = canonicalGroups.value
        // An empty query shows the tree unfiltered.
        val visibleGroups = if (query.isEmpty()) groups else filterGroups(groups, query)
        updateState { it.copy(groups = visibleGroups) }
    }

    private fun updateGroupByCode(
        groups: List<UiMerchandiseGroup>,
        code: String,
        update: (UiMerchandiseGroup) -> UiMerchandiseGroup
    ): List<UiMerchandiseGroup> {
        return groups.map { group ->
            when {
                // Stops at the first match along a branch: the matched group's children are not
                // searched further.
                group.id == code -> update(group)
                group.childGroups.isNotEmpty() -> group.copy(
                    childGroups = updateGroupByCode(group.childGroups, code, update)
                )
                else -> group
            }
        }
    }

    private fun resetGroupStates(groups: List<UiMerchandiseGroup>): List<UiMerchandiseGroup> {
        return groups.map { group ->
            group.copy(
                checkState = ToggleableState.Off,
                childGroups = if (group.childGroups.isNotEmpty()) {
                    resetGroupStates(group.childGroups)
                } else {
                    group.childGroups
                }
            )
        }
    }

    /**
     * Returns the highest checked nodes. An On node is added without visiting its children, while
     * Off or Indeterminate nodes are descended into. Example: an On parent with two On children
     * yields only the parent; an Indeterminate parent with one On child yields that child.
     */
    private fun collectSelectedGroups(groups: List<UiMerchandiseGroup>): List<UiMerchandiseGroup> {
        val result = mutableListOf<UiMerchandiseGroup>()
        fun traverse(node: UiMerchandiseGroup) {
            when {
                node.checkState == ToggleableState.On -> result.add(node)

                node.childGroups.any() -> node.childGroups.forEach(::traverse)
            }
        }
        groups.forEach(::traverse)
        return result
    }

}
