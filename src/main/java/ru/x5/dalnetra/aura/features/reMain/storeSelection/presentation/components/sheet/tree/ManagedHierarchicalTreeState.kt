/*
 * Keeps a lazily loaded tree of items keyed by K and tracks which nodes are expanded, loading,
 * failed or selected. It flattens the expanded part of the tree into visibleItems for display.
 * Callers supply roots through updateRoots and children through setChildrenLoading,
 * setChildrenContent and setChildrenError, usually in reply to onLoadChildrenRequested, which
 * fires when a node is expanded before its children are loaded. Most changes rebuild visibleItems
 * through publishState. Removing a node with pruneNode also drops its loaded subtree and all of
 * its per-key state, so the maps stay consistent with each other.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.tree

class ManagedHierarchicalTreeState<T: Any, K: Any>(
    private var keyOf: (T) -> K,
    private var labelOf: (T) -> String,
    private var hasChildren: (T) -> Boolean,
    private var directChildrenCountOf: (T) -> Int,
    private var onLoadChildrenRequested: (T) -> Unit = {},
    private var behaviorConfig: HierarchicalTreeBehaviorConfig = HierarchicalTreeBehaviorConfig(),
    private var isSelectable: (T) -> Boolean,
) {
    // Holds every known node, both roots and loaded descendants; parentKeyByKey maps each root to
    // null.
    private val itemByKey = linkedMapOf<K, T>()
    private val parentKeyByKey = linkedMapOf<K, K?>()
    private val rootKeys = mutableListOf<K>()
    // A key that is present here, even with an empty list, counts as loaded, so
    // requestChildrenIfNeeded will not ask for it again unless forced.
    private val loadedChildKeysByParentKey = linkedMapOf<K, List<K>>()
    // This set may hold keys that cannot expand at their depth; buildVisibleItems ignores them
    // because isExpanded requires canExpand.
    private val expandedKeys = linkedSetOf<K>()
    private val loadingChildKeys = linkedSetOf<K>()
    private val childLoadErrorByKey = linkedMapOf<K, String>()

    var selectedKey: K? = null
        private set

    var visibleItems: List<TreeItemUiState<T, K>> = emptyList()
        private set

    val selectedItem: T?
        get() = selectedKey?.let(itemByKey::get)

    fun updateConfiguration(
        keyOf: (T) -> K,
        labelOf: (T) -> String,
        hasChildren: (T) -> Boolean,
        directChildrenCountOf: (T) -> Int,
        onLoadChildrenRequested: (T) -> Unit,
        behaviorConfig: HierarchicalTreeBehaviorConfig,
        isSelectable: (T) -> Boolean,
    ) {
        // The lambdas are swapped without republishing, so new labels or selectability appear only
        // at the next publishState call, which here happens only when behaviorConfig changed.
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

    fun updateRoots(
        roots: List<T>,
        newSelectedKey: K? = null,
    ) {
        val newRootKeys = roots.map(keyOf)
        // Roots that are missing from the new list are pruned along with their subtrees before the
        // list is replaced.
        rootKeys
            .filterNot(newRootKeys::contains)
            .forEach(::pruneNode)

        rootKeys.clear()
        rootKeys += newRootKeys

        roots.forEach { root ->
            val key = keyOf(root)
            itemByKey[key] = root
            parentKeyByKey[key] = null
            // A root that now reports no children loses its loaded subtree and its expansion,
            // loading and error state, but stays itself.
            pruneDescendantsIfNodeCannotExpand(key)
        }

        // An explicit newSelectedKey wins. Otherwise the old selection is kept only if its key
        // survived pruning.
        selectedKey = newSelectedKey ?: selectedKey?.takeIf(itemByKey::containsKey)
        publishState()
    }

    fun clear() {
        rootKeys.clear()
        loadedChildKeysByParentKey.clear()
        expandedKeys.clear()
        loadingChildKeys.clear()
        childLoadErrorByKey.clear()
        itemByKey.clear()
        parentKeyByKey.clear()
        selectedKey = null
        // visibleItems is emptied directly instead of through publishState.
        visibleItems = emptyList()
    }

    fun onItemClick(key: K) {
        val item = itemByKey[key] ?: return
        // Only keys that currently have a visible row react to clicks.
        val row = visibleItems.firstOrNull { it.key == key } ?: return
        val wasSelected = selectedKey == key
        val selectable = isSelectable(item)

        // A leaf row can only be selected. A click on a non-selectable leaf changes nothing and
        // publishes nothing.
        if (!row.canExpand) {
            if (selectable) {
                selectKey(key)
                publishState()
            }
            return
        }

        if (selectable) {
            selectKey(key)
        }

        if (key in expandedKeys) {
            // The first click on an expanded, selectable but unselected node only selects it; a
            // second click collapses it. A non-selectable node collapses on the first click.
            if (!selectable || wasSelected) {
                expandedKeys.remove(key)
            }
            publishState()
            return
        }

        // Under CollapsePrevious, expanded siblings collapse first. Children are requested after
        // publishing, so a loading state set in the callback is published by setChildrenLoading.
        collapseExpandedSiblingsAtSameLevel(key)
        expandedKeys += key
        publishState()
        requestChildrenIfNeeded(key = key, parent = item, forceReload = false)
    }

    // Unlike onItemClick, this neither selects nor collapses siblings.
    fun expandItem(key: K) {
        val item = itemByKey[key] ?: return
        expandedKeys += key
        publishState()
        requestChildrenIfNeeded(key = key, parent = item, forceReload = false)
    }

    fun onRetryLoadChildren(key: K) {
        val item = itemByKey[key] ?: return
        if (!hasChildren(item)) return
        // forceReload bypasses the loaded check but not a load already in progress.
        if (key in loadingChildKeys) return
        expandedKeys += key
        publishState()
        requestChildrenIfNeeded(key = key, parent = item, forceReload = true)
    }

    fun setChildrenLoading(parentKey: K) {
        if (!itemByKey.containsKey(parentKey)) return
        loadingChildKeys += parentKey
        // Clearing the old error lets childrenStateFor show Loading for a retried node.
        childLoadErrorByKey -= parentKey
        publishState()
    }

    fun setChildrenContent(
        parentKey: K,
        children: List<T>,
    ) {
        // Updates for a parent that was pruned meanwhile are dropped, and the same holds in
        // setChildrenError.
        if (!itemByKey.containsKey(parentKey)) return
        loadingChildKeys -= parentKey
        childLoadErrorByKey -= parentKey
        syncLoadedChildren(parentKey, children)
        publishState()
    }

    fun setChildrenError(
        parentKey: K,
        message: String,
    ) {
        if (!itemByKey.containsKey(parentKey)) return
        loadingChildKeys -= parentKey
        childLoadErrorByKey[parentKey] = message
        publishState()
    }

    private fun requestChildrenIfNeeded(
        key: K,
        parent: T,
        forceReload: Boolean,
    ) {
        val hasLoadedChildren = key in loadedChildKeysByParentKey
        val isLoading = key in loadingChildKeys
        if (!forceReload && (hasLoadedChildren || isLoading)) {
            return
        }
        onLoadChildrenRequested(parent)
    }

    private fun syncLoadedChildren(
        parentKey: K,
        children: List<T>,
    ) {
        val newChildKeys = children.map(keyOf)
        val previousChildKeys = loadedChildKeysByParentKey[parentKey].orEmpty()

        // Children that are absent from the new list are pruned with their subtrees.
        previousChildKeys
            .filterNot(newChildKeys::contains)
            .forEach(::pruneNode)

        children.forEach { child ->
            val key = keyOf(child)
            itemByKey[key] = child
            parentKeyByKey[key] = parentKey
            // A child that now reports no children loses any subtree it loaded earlier.
            pruneDescendantsIfNodeCannotExpand(key)
        }

        loadedChildKeysByParentKey[parentKey] = newChildKeys
    }

    private fun selectKey(
        key: K,
    ) {
        selectedKey = key
    }

    private fun publishState() {
        visibleItems = buildVisibleItems()
    }

    private fun buildVisibleItems(): List<TreeItemUiState<T, K>> {
        val result = mutableListOf<TreeItemUiState<T, K>>()
        // canExpand needs depth < maxDepth - 1. With maxDepth 3, rows at depth 0 and 1 can expand
        // and depth-2 rows show as leaves; with maxDepth 1 only flat roots appear.
        val maxDepth = behaviorConfig.maxDepth

        fun appendVisibleItems(
            keys: List<K>,
            depth: Int,
        ) {
            keys.forEach { key ->
                val item = itemByKey[key] ?: return@forEach
                val canExpand = hasChildren(item) && depth < maxDepth - 1
                val isExpanded = canExpand && key in expandedKeys

                result += TreeItemUiState(
                    key = key,
                    item = item,
                    parentKey = parentKeyByKey[key],
                    directChildrenCount = directChildrenCountOf(item),
                    label = labelOf(item),
                    canExpand = canExpand,
                    isExpanded = isExpanded,
                    childrenState = childrenStateFor(key),
                    selectionState = selectionStateFor(key),
                    isSelectable = isSelectable(item),
                )

                if (isExpanded) {
                    // Children are appended right after their parent, which gives a depth-first
                    // pre-order list.
                    appendVisibleItems(loadedChildKeysByParentKey[key].orEmpty(), depth + 1)
                }
            }
        }

        appendVisibleItems(rootKeys, depth = 0)
        return result
    }

    private fun collapseExpandedSiblingsAtSameLevel(
        key: K,
    ) {
        // The filter builds a new list, so collapsing while iterating does not modify the set
        // being walked.
        if (behaviorConfig.sameLevelExpansionMode != SameLevelExpansionMode.CollapsePrevious) return

        val parentKey = parentKeyByKey[key]
        // Siblings are found by a shared parent key; all roots share null, so roots collapse each
        // other too.
        expandedKeys
            .filter { candidateKey ->
                candidateKey != key && parentKeyByKey[candidateKey] == parentKey
            }
            .forEach(::collapseExpandedBranch)
    }

    private fun collapseExpandedBranch(
        key: K,
    ) {
        expandedKeys.remove(key)
        // Descendants collapse as well, so expanding the node again does not reveal old deep
        // expansions.
        loadedChildKeysByParentKey[key].orEmpty().forEach(::collapseExpandedBranch)
    }

    private fun pruneDescendantsIfNodeCannotExpand(
        key: K,
    ) {
        val item = itemByKey[key] ?: return
        // Only nodes that report no children lose their subtree; the node itself remains.
        if (hasChildren(item)) return

        loadedChildKeysByParentKey[key].orEmpty().toList().forEach(::pruneNode)
        loadedChildKeysByParentKey -= key
        expandedKeys.remove(key)
        loadingChildKeys.remove(key)
        childLoadErrorByKey -= key
    }

    private fun pruneNode(
        key: K,
    ) {
        // The recursion first removes the whole loaded subtree, then this node's own entries in
        // every map and set.
        loadedChildKeysByParentKey[key].orEmpty().toList().forEach(::pruneNode)
        loadedChildKeysByParentKey -= key
        expandedKeys.remove(key)
        loadingChildKeys.remove(key)
        childLoadErrorByKey -= key
        itemByKey.remove(key)
        parentKeyByKey.remove(key)
        rootKeys.remove(key)

        // Pruning the selected node leaves nothing selected.
        if (selectedKey == key) {
            selectedKey = null
        }
    }

    private fun childrenStateFor(
        key: K,
    ): TreeItemChildrenState {
        return when {
            // Loading is checked first, so a node that is loading shows Loading even if an error
            // is still recorded.
            key in loadingChildKeys -> TreeItemChildrenState.Loading
            childLoadErrorByKey[key] != null -> TreeItemChildrenState.Error(
                message = childLoadErrorByKey.getValue(key),
            )
            else -> TreeItemChildrenState.Content
        }
    }

    fun isEmpty(): Boolean = rootKeys.isEmpty()

    private fun selectionStateFor(
        key: K,
    ): TreeSelectionState {
        val currentSelectedKey = selectedKey ?: return TreeSelectionState.Unselected
        return when {
            key == currentSelectedKey -> TreeSelectionState.Selected
            // Rows under the selected node are ShadowSelected. For example, if B is selected and
            // C's parent is B, C is ShadowSelected while B's own parent stays Unselected.
            isDescendantOf(key, currentSelectedKey) -> TreeSelectionState.ShadowSelected
            else -> TreeSelectionState.Unselected
        }
    }

    private fun isDescendantOf(
        key: K,
        ancestorKey: K,
    ): Boolean {
        // Walks up the parent links until it reaches a root, whose parent is null.
        var currentParentKey = parentKeyByKey[key]
        while (currentParentKey != null) {
            if (currentParentKey == ancestorKey) return true
            currentParentKey = parentKeyByKey[currentParentKey]
        }
        return false
    }
}
