/*
 * Keeps a lazily loaded tree's nodes, expansion, child loading and error flags, and selection, and
 * flattens them into visibleItems for display. Roots arrive through updateRoots. Children arrive
 * asynchronously: a click or expand calls onLoadChildrenRequested, and the caller then reports
 * back with setChildrenLoading, setChildrenContent or setChildrenError for that parent key. Most
 * mutating calls end in publishState, which rebuilds visibleItems by walking expanded nodes
 * depth-first from the roots. Nodes missing from a new root or child list are pruned with their
 * whole subtree, and calls for unknown keys are ignored.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.tree

internal class ManagedHierarchicalTreeState<T, K : Any>(
    private var keyOf: (T) -> K,
    private var labelOf: (T) -> String,
    private var hasChildren: (T) -> Boolean,
    private var directChildrenCountOf: (T) -> Int,
    private var onLoadChildrenRequested: (T) -> Unit = {},
    private var behaviorConfig: HierarchicalTreeBehaviorConfig = HierarchicalTreeBehaviorConfig(),
    private var isSelectable: (T) -> Boolean,
) {
    // Set by selectKey, updateRoots, pruneNode and clear. updateRoots stores an explicit key
    // without checking that it is known.
    var selectedKey: K? = null
        private set

    private val itemByKey = linkedMapOf<K, T>()
    // Roots map to null. Both isDescendantOf and sibling collapsing walk or compare these entries.
    private val parentKeyByKey = linkedMapOf<K, K?>()
    private val rootKeys = mutableListOf<K>()
    // An entry, even an empty list, marks children as already loaded, so requestChildrenIfNeeded
    // won't ask again unless forced.
    private val loadedChildKeysByParentKey = linkedMapOf<K, List<K>>()
    // May hold keys that cannot currently expand; buildVisibleItems ignores them through
    // canExpand.
    private val expandedKeys = linkedSetOf<K>()
    private val loadingChildKeys = linkedSetOf<K>()
    private val childLoadErrorByKey = linkedMapOf<K, String>()
    // Pre-order snapshot replaced on each publishState, never edited in place.
    var visibleItems: List<TreeItemUiState<T, K>> = emptyList()
        private set

    val selectedItem: T?
        get() = selectedKey?.let { selectedKey ->
            itemByKey[selectedKey]
        }

    val isEmpty: Boolean
        get() = rootKeys.isEmpty()

    // The lambdas are swapped without a rebuild, so a new labelOf shows only at the next publish.
    // A behaviorConfig that differs by equals rebuilds at once.
    fun updateConfiguration(
        keyOf: (T) -> K,
        labelOf: (T) -> String,
        hasChildren: (T) -> Boolean,
        directChildrenCountOf: (T) -> Int,
        onLoadChildrenRequested: (T) -> Unit,
        behaviorConfig: HierarchicalTreeBehaviorConfig,
        isSelectable: (T) -> Boolean,
    ) {
        this.keyOf = keyOf
        this.labelOf = labelOf
        this.hasChildren = hasChildren
        this.directChildrenCountOf = directChildrenCountOf
        this.onLoadChildrenRequested = onLoadChildrenRequested
        this.isSelectable = isSelectable

        if (this.behaviorConfig != behaviorConfig) {
            this.behaviorConfig = behaviorConfig
            publishState()
        }
    }

    // A kept root keeps its loaded children and expansion unless hasChildren now returns false.
    // For example, going from roots [A, B] to [B, C] prunes A and its subtree, keeps B's expanded
    // branch, and adds C.
    fun updateRoots(
        roots: List<T>,
        newSelectedKey: K? = null,
    ) {
        val newRootKeys = roots.map(keyOf)
        // filterNot works on a copy, so pruneNode can remove from rootKeys during this loop.
        rootKeys
            .filterNot { rootKey ->
                rootKey in newRootKeys
            }
            .forEach(::pruneNode)

        rootKeys.clear()
        rootKeys.addAll(newRootKeys)

        roots.forEach { root ->
            val key = keyOf(root)
            itemByKey[key] = root
            parentKeyByKey[key] = null
            pruneDescendantsIfNodeCannotExpand(key)
        }

        // Without an explicit key, the current selection survives only while its item is still known.
        selectedKey = newSelectedKey ?: selectedKey?.takeIf(itemByKey::containsKey)
        publishState()
    }

    // Empties visibleItems directly instead of publishing; the configuration lambdas stay in
    // place.
    fun clear() {
        visibleItems = emptyList()
        selectedKey = null
        itemByKey.clear()
        parentKeyByKey.clear()
        rootKeys.clear()
        loadedChildKeysByParentKey.clear()
        expandedKeys.clear()
        loadingChildKeys.clear()
        childLoadErrorByKey.clear()
    }

    // Acts only on a currently visible item. A leaf is just selected if selectable, and an
    // expandable node is selected and then toggled.
    fun onItemClick(key: K) {
        val item = itemByKey[key] ?: return
        val visibleItem = visibleItems.firstOrNull { visibleItem ->
            visibleItem.key == key
        } ?: return
        val wasSelected = selectedKey == key
        val selectable = isSelectable(item)

        if (!visibleItem.canExpand) {
            if (!selectable) return
            selectKey(key)
            publishState()
            return
        }

        if (selectable) {
            selectKey(key)
        }

        // An expanded, selectable node that wasn't selected only gains selection on the first
        // click, and the second click collapses it. A non-selectable node collapses at once.
        if (key in expandedKeys) {
            if (!selectable || wasSelected) {
                expandedKeys.remove(key)
            }
            publishState()
            return
        }

        collapseExpandedSiblingsAtSameLevel(key)
        expandedKeys.add(key)
        publishState()
        // The request comes after publishing, so the row shows as expanded first; loading state
        // appears only when the caller calls setChildrenLoading.
        requestChildrenIfNeeded(key = key, parent = item, forceReload = false)
    }

    // Unlike onItemClick, this skips the canExpand check and doesn't collapse siblings.
    fun expandItem(key: K) {
        val item = itemByKey[key] ?: return
        expandedKeys.add(key)
        publishState()
        requestChildrenIfNeeded(key = key, parent = item, forceReload = false)
    }

    // Forces a new request even when children are loaded, but does nothing while a load for this
    // key is still running.
    fun onRetryLoadChildren(key: K) {
        val parent = itemByKey[key] ?: return
        if (!hasChildren(parent) || key in loadingChildKeys) return
        expandedKeys.add(key)
        publishState()
        requestChildrenIfNeeded(key = key, parent = parent, forceReload = true)
    }

    fun setChildrenLoading(parentKey: K) {
        if (!itemByKey.containsKey(parentKey)) return
        loadingChildKeys.add(parentKey)
        childLoadErrorByKey.remove(parentKey)
        publishState()
    }

    // Replaces this parent's child list. Previously loaded children absent from the new list are
    // pruned with their subtrees.
    fun setChildrenContent(
        parentKey: K,
        children: List<T>,
    ) {
        if (!itemByKey.containsKey(parentKey)) return
        loadingChildKeys.remove(parentKey)
        childLoadErrorByKey.remove(parentKey)
        syncLoadedChildren(parentKey = parentKey, children = children)
        publishState()
    }

    fun setChildrenError(
        parentKey: K,
        message: String,
    ) {
        if (!itemByKey.containsKey(parentKey)) return
        loadingChildKeys.remove(parentKey)
        childLoadErrorByKey[parentKey] = message
        publishState()
    }

    private fun requestChildrenIfNeeded(
        key: K,
        parent: T,
        forceReload: Boolean,
    ) {
        // Example: a node that already has a child list (even an empty one) and is expanded again
        // triggers no request. Only a retry with forceReload asks again.
        if (!forceReload && (loadedChildKeysByParentKey.containsKey(key) || key in loadingChildKeys)) return
        onLoadChildrenRequested(parent)
    }

    // Each child is stored under this parent, and a child whose hasChildren is now false loses its
    // own loaded subtree.
    private fun syncLoadedChildren(
        parentKey: K,
        children: List<T>,
    ) {
        val newChildren = children.map { child ->
            keyOf(child)
        }

        val previousChildren = loadedChildKeysByParentKey[parentKey].orEmpty()
        previousChildren.filterNot { previousKey ->
            previousKey in newChildren
        }.forEach(::pruneNode)

        children.forEach { child ->
            val childKey = keyOf(child)
            itemByKey[childKey] = child
            parentKeyByKey[childKey] = parentKey
            pruneDescendantsIfNodeCannotExpand(childKey)
        }

        loadedChildKeysByParentKey[parentKey] = newChildren
    }

    private fun selectKey(key: K) {
        selectedKey = key
    }

    private fun publishState() {
        visibleItems = buildVisibleItems()
    }

    // Children of an expanded node are shown only once loaded. Keys with no stored item are
    // skipped.
    private fun buildVisibleItems(): List<TreeItemUiState<T, K>> {
        val result = mutableListOf<TreeItemUiState<T, K>>()
        val maxDepth = behaviorConfig.maxDepth

        fun appendVisibleItems(
            keys: List<K>,
            depth: Int,
        ) {
            keys.forEach { currentKey ->
                val currentItem = itemByKey[currentKey] ?: return@forEach
                // Depth is zero-based. With maxDepth 3, nodes at depths 0 and 1 can expand, and
                // depth-2 nodes render as leaves even when hasChildren returns true.
                val canExpand = hasChildren(currentItem) && depth < maxDepth - 1
                val isExpanded = canExpand && currentKey in expandedKeys

                result += TreeItemUiState(
                    item = currentItem,
                    key = currentKey,
                    parentKey = parentKeyByKey[currentKey],
                    directChildrenCount = directChildrenCountOf(currentItem),
                    label = labelOf(currentItem),
                    canExpand = canExpand,
                    isExpanded = isExpanded,
                    childrenState = childrenStateFor(currentKey),
                    selectionState = selectionStateFor(currentKey),
                    isSelectable = isSelectable(currentItem),
                )

                if (isExpanded) {
                    appendVisibleItems(
                        keys = loadedChildKeysByParentKey[currentKey].orEmpty(),
                        depth = depth + 1,
                    )
                }
            }
        }

        appendVisibleItems(keys = rootKeys, depth = 0)
        return result
    }

    // Siblings are expanded keys with the same parent key, which is null for roots. Each one
    // collapses with its whole branch, so reopening it later doesn't restore nested expansion.
    private fun collapseExpandedSiblingsAtSameLevel(key: K) {
        if (behaviorConfig.sameLevelExpansionMode != SameLevelExpansionMode.CollapsePrevious) return
        val parentKey = parentKeyByKey[key]
        // filter builds a copy first, so collapseExpandedBranch can remove from expandedKeys
        // safely.
        expandedKeys
            .filter { expandedKey ->
                expandedKey != key && parentKeyByKey[expandedKey] == parentKey
            }
            .forEach(::collapseExpandedBranch)
    }

    private fun collapseExpandedBranch(key: K) {
        expandedKeys.remove(key)
        loadedChildKeysByParentKey[key].orEmpty().forEach(::collapseExpandedBranch)
    }

    // The node itself stays. Only its loaded children and its expansion, loading and error flags
    // are dropped.
    private fun pruneDescendantsIfNodeCannotExpand(key: K) {
        val item = itemByKey[key] ?: return
        if (hasChildren(item)) return
        loadedChildKeysByParentKey[key].orEmpty().toList().forEach(::pruneNode)
        loadedChildKeysByParentKey.remove(key)
        expandedKeys.remove(key)
        loadingChildKeys.remove(key)
        childLoadErrorByKey.remove(key)
    }

    // Removes the node and its loaded descendants from every map and set, including rootKeys, and
    // clears the selection if it pointed at any of them.
    private fun pruneNode(key: K) {
        loadedChildKeysByParentKey[key].orEmpty().toList().forEach(::pruneNode)
        loadedChildKeysByParentKey.remove(key)
        expandedKeys.remove(key)
        loadingChildKeys.remove(key)
        childLoadErrorByKey.remove(key)
        itemByKey.remove(key)
        parentKeyByKey.remove(key)
        rootKeys.remove(key)
        if (selectedKey == key) {
            selectedKey = null
        }
    }

    // Loading takes precedence over an error recorded for the same key.
    private fun childrenStateFor(key: K): TreeItemChildrenState {
        return when {
            key in loadingChildKeys -> TreeItemChildrenState.Loading
            childLoadErrorByKey.containsKey(key) -> TreeItemChildrenState.Error(childLoadErrorByKey[key].orEmpty())
            else -> TreeItemChildrenState.Content
        }
    }

    // ShadowSelected marks nodes below the selected node, found by walking up their parent chain.
    private fun selectionStateFor(key: K): TreeSelectionState {
        val selectedKey = selectedKey ?: return TreeSelectionState.Unselected
        return when {
            key == selectedKey -> TreeSelectionState.Selected
            isDescendantOf(key, selectedKey) -> TreeSelectionState.ShadowSelected
            else -> TreeSelectionState.Unselected
        }
    }

    // Climbs parentKeyByKey until it reaches a root's null parent or a key with no entry.
    private fun isDescendantOf(
        key: K,
        ancestorKey: K,
    ): Boolean {
        var currentKey = parentKeyByKey[key]
        while (currentKey != null) {
            if (currentKey == ancestorKey) return true
            currentKey = parentKeyByKey[currentKey]
        }
        return false
    }
}
