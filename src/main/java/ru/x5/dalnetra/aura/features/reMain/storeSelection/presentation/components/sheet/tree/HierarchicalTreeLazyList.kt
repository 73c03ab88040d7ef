/*
 * Renders a flat list of tree rows, each naming its parent by key, as an indented, collapsible
 * tree inside one LazyColumn. HierarchicalTreeLazyList groups the rows into nested nodes with
 * buildGroupedTreeNodes and gives each root node one lazy item. In that item, TreeBranch draws the
 * row and then calls itself to draw the children inside an animated container. Each branch keeps
 * its last non-empty child list and a transition state, both keyed by the row key. This lets
 * children stay drawn while a collapse animation runs, even after the caller has dropped them from
 * the list. Clicks and retries are reported upward through callbacks, while expansion, selection
 * and loading are read from each row and not changed here.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.tree

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Static local that carries the text style for row labels. HierarchicalTreeLazyList provides the
 * theme's bodyLarge around its list, so slots read that style there; a read outside that provider
 * gets TextStyle.Default.
 */
internal val LocalTreeItemTextStyle = staticCompositionLocalOf { TextStyle.Default }

/**
 * Horizontal inset of each row's content; the feedback paddings below add it so that the error
 * text and the spinner line up with row content.
 */
private val ROW_HORIZONTAL_PADDING = 12.dp
/**
 * Vertical inset inside each row; it is applied after clickable, so the touch area covers it.
 */
internal val ROW_VERTICAL_PADDING = 8.dp
/**
 * Width of the box that holds the expand indicator. The box is laid out only for rows that can
 * expand, so a leaf row's content starts this much further left than an expandable sibling's.
 */
internal val LEADING_INDICATOR_WIDTH = 16.dp
internal val LEADING_CONTENT_GAP = 4.dp

/**
 * Entering runs a 220 ms expand alongside a 120 ms fade-in, and exiting runs a 180 ms shrink with
 * a 120 ms fade-out, so the fade ends before the size change in both directions.
 */
private const val BRANCH_ENTER_DURATION_MILLIS = 220
private const val BRANCH_EXIT_DURATION_MILLIS = 180
private const val BRANCH_FADE_DURATION_MILLIS = 120

/**
 * Shows the rows as a tree in a LazyColumn, with one lazy item per root row. Rows are regrouped by
 * parentKey whenever the items list changes, and a row whose parentKey is not null and matches no
 * row key is not shown. Each slot has a default: label text, a divider, a rotating arrow, a radio
 * button for selectable rows, a 16 dp spinner, and a clickable error text that calls the retry.
 * Labels use bodyLarge from the theme through LocalTreeItemTextStyle.
 */
@Composable
fun <T, K : Any> HierarchicalTreeLazyList(
    items: List<TreeItemUiState<T, K>>,
    onItemClick: (TreeItemUiState<T, K>) -> Unit,
    onRetryChild: (K) -> Unit,
    modifier: Modifier = Modifier,
    style: HierarchicalTreeLazyListStyle = HierarchicalTreeLazyListStyle(),
    itemContent: @Composable RowScope.(TreeItemUiState<T, K>) -> Unit = { row ->
        Text(
            text = row.label,
            style = LocalTreeItemTextStyle.current,
        )
    },
    itemDivider: @Composable ColumnScope.(TreeItemUiState<T, K>) -> Unit = {
        HorizontalDivider()
    },
    expandIndicator: @Composable BoxScope.(TreeItemUiState<T, K>) -> Unit = { row ->
        Icon(
            imageVector = Icons.Filled.KeyboardArrowDown,
            contentDescription = null,
            modifier = Modifier.rotate(defaultExpandIndicatorRotationDegrees(row.isExpanded)),
        )
    },
    selectionContent: @Composable (TreeItemUiState<T, K>) -> Unit = { row ->
        if (row.isSelectable) {
            // onClick is null, so the radio button takes no clicks of its own; selection changes
            // only through the row's clickable, which calls onItemClick.
            RadioButton(
                selected = row.selectionState == TreeSelectionState.Selected,
                onClick = null,
            )
        }
    },
    childLoadingContent: @Composable (TreeItemUiState<T, K>) -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.size(16.dp),
            strokeWidth = 2.dp,
        )
    },
    childErrorContent: @Composable (message: String, onRetry: () -> Unit) -> Unit = { message, onRetry ->
        Text(
            text = message,
            style = LocalTreeItemTextStyle.current,
            modifier = Modifier.clickable(onClick = onRetry),
        )
    },
) {
    // The node tree is rebuilt only when items differs by equality from the previous list, so
    // recompositions with an equal list reuse it.
    val groupedNodes = remember(items) { buildGroupedTreeNodes(items) }

    CompositionLocalProvider(
        LocalTreeItemTextStyle provides HaloTheme.typography.bodyLarge
    ) {
        // The list's modifier, content padding and arrangement come from the caller's style, and
        // the minimum row height and indent step are passed down to every branch.
        LazyColumn(
            modifier = modifier,
            contentPadding = style.contentPadding,
            verticalArrangement = style.verticalArrangement,
        ) {
            // Root row keys serve as the lazy item keys, so they must be unique among roots,
            // because LazyColumn rejects duplicate keys. A whole subtree, however deep, is
            // composed inside its root's single item and is not itself lazy.
            items(
                items = groupedNodes,
                key = { it.row.key },
            ) { node ->
                TreeBranch(
                    node = node,
                    depth = 0,
                    minItemHeight = style.minItemHeight,
                    indentStep = style.indentStep,
                    onItemClick = onItemClick,
                    onRetryChild = onRetryChild,
                    itemContent = itemContent,
                    itemDivider = itemDivider,
                    expandIndicator = expandIndicator,
                    selectionContent = selectionContent,
                    childLoadingContent = childLoadingContent,
                    childErrorContent = childErrorContent,
                )
            }
        }
    }
}


/**
 * Draws one row, the error feedback for its children and, inside an animated container, its
 * children at depth + 1 by calling itself. Both visibility and the child list follow the row's
 * state, but children are retained until the collapse animation finishes, so they shrink away
 * instead of vanishing. Depth 0 is a root, and the indentation grows by indentStep at each level.
 */
@Composable
private fun <T, K : Any> TreeBranch(
    node: GroupedTreeNode<T, K>,
    depth: Int,
    minItemHeight: Dp,
    indentStep: Dp,
    onItemClick: (TreeItemUiState<T, K>) -> Unit,
    onRetryChild: (K) -> Unit,
    itemContent: @Composable RowScope.(TreeItemUiState<T, K>) -> Unit,
    itemDivider: @Composable ColumnScope.(TreeItemUiState<T, K>) -> Unit,
    expandIndicator: @Composable BoxScope.(TreeItemUiState<T, K>) -> Unit,
    selectionContent: @Composable (TreeItemUiState<T, K>) -> Unit,
    childLoadingContent: @Composable (TreeItemUiState<T, K>) -> Unit,
    childErrorContent: @Composable (message: String, onRetry: () -> Unit) -> Unit,
) {
    val row = node.row
    val currentChildNodes = node.children
    // The branch opens only when the row is expanded and has something to show: either children,
    // or a Loading state that draws a spinner. An expanded row with no children stays closed when
    // its state is Content or Error.
    val shouldShowBranch = shouldShowBranch(
        isExpanded = row.isExpanded,
        currentChildRows = currentChildNodes,
        childrenState = row.childrenState,
    )
    // Last non-empty child list for this row key; it starts from the current children and is reset
    // if the key changes.
    var retainedChildNodes by remember(row.key) { mutableStateOf(currentChildNodes) }
    // Uses the current children if there are any, otherwise the retained ones; this is what the
    // container draws while it closes after the children were removed.
    val renderedChildNodes = renderedChildNodes(
        currentChildRows = currentChildNodes,
        retainedChildRows = retainedChildNodes,
    )
    // Created with both current and target equal to shouldShowBranch, so a branch that enters
    // composition already open, for example when scrolled back into view, appears without the
    // expand animation.
    val branchVisibilityState = remember(row.key) {
        MutableTransitionState(shouldShowBranch).apply {
            targetState = shouldShowBranch
        }
    }

    // Runs whenever visibility or the child list changes. It first keeps any non-empty children
    // and only then sets the target, so the exit animation starts with the old children still
    // retained. Example: a collapse that also empties the children gives shouldShowBranch false
    // and an empty current list, so the previous list is kept and the shrink still shows it.
    LaunchedEffect(shouldShowBranch, currentChildNodes) {
        retainedChildNodes = updateRetainedBranchRows(
            previousRetainedRows = retainedChildNodes,
            currentChildRows = currentChildNodes,
            shouldShowBranch = shouldShowBranch,
            didExitFinish = false,
        )
        branchVisibilityState.targetState = shouldShowBranch
    }

    // Keyed on isIdle and currentState, so this effect runs again each time the transition
    // settles.
    LaunchedEffect(
        branchVisibilityState.isIdle,
        branchVisibilityState.currentState,
    ) {
        // The retained list is dropped only once the exit has finished and the branch is hidden.
        // Passing emptyList with didExitFinish true makes updateRetainedBranchRows return an empty
        // list. If current children are still present, renderedChildNodes keeps drawing them
        // anyway.
        if (branchVisibilityState.isIdle && !branchVisibilityState.currentState) {
            retainedChildNodes = updateRetainedBranchRows(
                previousRetainedRows = retainedChildNodes,
                currentChildRows = emptyList(),
                shouldShowBranch = false,
                didExitFinish = true,
            )
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Semantics merge the row's descendants into one node ahead of clickable, and padding
        // comes after clickable. The whole padded row is therefore the touch target and is
        // announced as a single item.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = minItemHeight)
                .semantics(mergeDescendants = true) {
                    // Selectable rows are announced as radio-button style entries.
                    if (row.isSelectable) {
                        role = Role.RadioButton
                        selected = row.selectionState == TreeSelectionState.Selected
                    }
                    if (row.canExpand) {
                        // Expandable rows report one of two fixed state strings, chosen by
                        // isExpanded.
                        stateDescription = if (row.isExpanded) "Раскрыто" else "Скрыто"
                    }
                }
                .clickable { onItemClick(row) }
                .padding(
                    horizontal = ROW_HORIZONTAL_PADDING,
                    vertical = ROW_VERTICAL_PADDING,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Indent grows linearly with depth: with an indentStep of 16 dp, a depth-2 row gets 32
            // dp before its indicator.
            Spacer(modifier = Modifier.width(indentStep * depth))

            // Leaf rows leave out the indicator box entirely, with no placeholder of the same
            // width.
            if (row.canExpand) {
                Box(
                    modifier = Modifier.width(LEADING_INDICATOR_WIDTH),
                    contentAlignment = Alignment.Center,
                ) {
                    expandIndicator(row)
                }
            }

            Spacer(modifier = Modifier.width(LEADING_CONTENT_GAP))

            // weight(1f) gives the item content all the width left after the indent, indicator,
            // gaps and selection slot, which pushes selectionContent to the end of the row.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                itemContent(row)
            }

            Spacer(modifier = Modifier.width(4.dp))

            selectionContent(row)
        }

        // The divider is drawn under each row, above the row's error feedback and its children.
        itemDivider(row)

        // Loading draws nothing here, because its spinner is drawn inside the animated container
        // below. Error draws its message between the row and its children. Content yields null and
        // draws nothing.
        when (val feedback = branchFeedbackFor(row.childrenState)) {
            TreeItemBranchFeedback.Loading -> Unit
            is TreeItemBranchFeedback.Error -> {
                // The error feedback sits outside AnimatedVisibility, so it shows even while the
                // branch is closed, which is the state shouldShowBranch gives an Error row without
                // children.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = childFeedbackStartPadding(depth = depth, indentStep = indentStep),
                            end = ROW_HORIZONTAL_PADDING,
                            bottom = 8.dp,
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The retry lambda is kept across recompositions until the callback or the row
                    // changes, and it calls onRetryChild with this row's key, not a child's.
                    val onRetry = remember(onRetryChild, row) { { onRetryChild(row.key) } }
                    childErrorContent(
                        feedback.message,
                        onRetry,
                    )
                }
            }

            null -> Unit
        }

        // Bound to branchVisibilityState rather than to a Boolean, so the effects above can
        // observe when the exit animation becomes idle.
        AnimatedVisibility(
            visibleState = branchVisibilityState,
            enter = expandVertically(
                animationSpec = tween(durationMillis = BRANCH_ENTER_DURATION_MILLIS),
                expandFrom = Alignment.Top,
            ) + fadeIn(
                animationSpec = tween(durationMillis = BRANCH_FADE_DURATION_MILLIS),
            ),
            exit = shrinkVertically(
                animationSpec = tween(durationMillis = BRANCH_EXIT_DURATION_MILLIS),
                shrinkTowards = Alignment.Top,
            ) + fadeOut(
                animationSpec = tween(durationMillis = BRANCH_FADE_DURATION_MILLIS),
            ),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The spinner shows only while Loading with nothing to draw; if children are
                // present or retained during Loading, they are drawn instead and no spinner
                // appears.
                if (row.childrenState == TreeItemChildrenState.Loading && renderedChildNodes.isEmpty()) {
                    // The start padding is computed for depth + 1, so the spinner begins where a
                    // child row's indent ends.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = childLoadingStartPadding(depth = depth + 1, indentStep = indentStep),
                                end = ROW_HORIZONTAL_PADDING,
                            ),
                    ) {
                        childLoadingContent(row)
                    }
                } else {
                    // Children are composed eagerly in this Column. Each child's remembered state
                    // is keyed by its row key, so that state resets if a different row lands at
                    // the same position.
                    renderedChildNodes.forEach { childNode ->
                        TreeBranch(
                            node = childNode,
                            depth = depth + 1,
                            minItemHeight = minItemHeight,
                            indentStep = indentStep,
                            onItemClick = onItemClick,
                            onRetryChild = onRetryChild,
                            itemContent = itemContent,
                            itemDivider = itemDivider,
                            expandIndicator = expandIndicator,
                            selectionContent = selectionContent,
                            childLoadingContent = childLoadingContent,
                            childErrorContent = childErrorContent,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Turns the flat list into a forest by grouping rows by parentKey and building recursively from
 * the null parent down. groupBy keeps input order, so siblings appear in the order given. Rows
 * whose parentKey is not null and matches no row are left out, and the keys must not form a cycle,
 * or build recurses without end. Rows with duplicate keys each get the same child list. Example:
 * the populated preview rows give one root, region-east, whose one child district-east-1 holds
 * store-east-101 and store-east-102.
 */
internal fun <T, K : Any> buildGroupedTreeNodes(
    rows: List<TreeItemUiState<T, K>>,
): List<GroupedTreeNode<T, K>> {
    val rowsByParentKey = rows.groupBy { it.parentKey }
    fun build(parentKey: K?): List<GroupedTreeNode<T, K>> =
        rowsByParentKey[parentKey].orEmpty().map { row ->
            GroupedTreeNode(
                row = row,
                children = build(row.key),
            )
        }
    return build(null)
}

/**
 * Decides which child list a branch keeps for drawing. Any current children replace the retained
 * list. With no current children, the list is cleared only when the branch is hidden and its exit
 * has finished; otherwise the previous list is kept. Example: after a collapse that removes the
 * children, the first call (didExitFinish false) keeps the old list, and the call after the exit
 * (true, with shouldShowBranch false) returns an empty list.
 */
internal fun <T, K : Any> updateRetainedBranchRows(
    previousRetainedRows: List<GroupedTreeNode<T, K>>,
    currentChildRows: List<GroupedTreeNode<T, K>>,
    shouldShowBranch: Boolean,
    didExitFinish: Boolean,
): List<GroupedTreeNode<T, K>> = when {
    currentChildRows.isNotEmpty() -> currentChildRows
    !shouldShowBranch && didExitFinish -> emptyList()
    else -> previousRetainedRows
}

/**
 * Loading counts as something to show, so the spinner inside the container can appear before any
 * child arrives.
 */
internal fun <T, K : Any> shouldShowBranch(
    isExpanded: Boolean,
    currentChildRows: List<GroupedTreeNode<T, K>>,
    childrenState: TreeItemChildrenState,
): Boolean {
    return isExpanded && (
        currentChildRows.isNotEmpty() || childrenState == TreeItemChildrenState.Loading
    )
}

/**
 * Prefers the current children. TreeBranch falls back to the retained list only when the current
 * one is empty, which happens while a branch closes after its children were removed, or while
 * Loading.
 */
internal fun <T, K : Any> renderedChildNodes(
    currentChildRows: List<GroupedTreeNode<T, K>>,
    retainedChildRows: List<GroupedTreeNode<T, K>>,
): List<GroupedTreeNode<T, K>> {
    return if (currentChildRows.isNotEmpty()) currentChildRows else retainedChildRows
}

/**
 * Start inset for the error text: row inset, plus depth indent, plus indicator box, plus gap,
 * which is where an expandable row's item content begins. With an indentStep of 16 dp at depth 1:
 * 12 + 16 + 16 + 4 = 48 dp.
 */
private fun childFeedbackStartPadding(depth: Int, indentStep: Dp): Dp =
    ROW_HORIZONTAL_PADDING +
        (indentStep * depth) +
        LEADING_INDICATOR_WIDTH +
        LEADING_CONTENT_GAP

/**
 * Start inset for the spinner: row inset plus indent only. TreeBranch passes depth + 1, so at
 * depth 0 with a step of 16 dp it is 12 + 16 = 28 dp.
 */
private fun childLoadingStartPadding(depth: Int, indentStep: Dp): Dp =
    ROW_HORIZONTAL_PADDING + (indentStep * depth)

/**
 * Maps the row's children state to the feedback shown under it: Content gives none, and Error
 * passes its message across.
 */
internal fun branchFeedbackFor(childrenState: TreeItemChildrenState): TreeItemBranchFeedback? =
    when (childrenState) {
        TreeItemChildrenState.Content -> null
        TreeItemChildrenState.Loading -> TreeItemBranchFeedback.Loading
        is TreeItemChildrenState.Error -> TreeItemBranchFeedback.Error(
            message = childrenState.message,
        )
    }

internal fun childLoadingPlaceholderCountFor(directChildrenCount: Int): Int =
    directChildrenCount.coerceAtLeast(1)

/**
 * The default arrow points down; a 180° turn points it up while the row is expanded.
 */
internal fun defaultExpandIndicatorRotationDegrees(isExpanded: Boolean): Float =
    if (isExpanded) 180f else 0f

/**
 * Preview tree: an expanded region holding one expanded district with two leaf stores. The region
 * is Selected and its descendants are ShadowSelected, and the default radio shows only Selected as
 * checked.
 */
private val previewPopulatedRows = listOf(
    previewTreeRow(
        title = "East Region",
        supportingText = "2 districts",
        key = "region-east",
        parentKey = null,
        directChildrenCount = 2,
        canExpand = true,
        isExpanded = true,
        selectionState = TreeSelectionState.Selected,
    ),
    previewTreeRow(
        title = "District East 1",
        supportingText = "2 stores",
        key = "district-east-1",
        parentKey = "region-east",
        directChildrenCount = 2,
        canExpand = true,
        isExpanded = true,
        selectionState = TreeSelectionState.ShadowSelected,
    ),
    previewTreeRow(
        title = "Store E-101",
        supportingText = "Leaf node",
        key = "store-east-101",
        parentKey = "district-east-1",
        directChildrenCount = 0,
        canExpand = false,
        isExpanded = false,
        selectionState = TreeSelectionState.ShadowSelected,
    ),
    previewTreeRow(
        title = "Store E-102",
        supportingText = "Leaf node",
        key = "store-east-102",
        parentKey = "district-east-1",
        directChildrenCount = 0,
        canExpand = false,
        isExpanded = false,
        selectionState = TreeSelectionState.ShadowSelected,
    ),
)

/**
 * Branch feedback preview: one district is Loading with no children and is drawn as a spinner
 * inside its open branch. The other has an Error and is drawn as its message under the row, while
 * its branch stays closed.
 */
private val previewBranchFeedbackRows = listOf(
    previewTreeRow(
        title = "West Region",
        supportingText = "2 districts",
        key = "region-west",
        parentKey = null,
        directChildrenCount = 2,
        canExpand = true,
        isExpanded = true,
        selectionState = TreeSelectionState.Unselected,
    ),
    previewTreeRow(
        title = "District West 1",
        supportingText = "Loading children",
        key = "district-west-1",
        parentKey = "region-west",
        directChildrenCount = 3,
        canExpand = true,
        isExpanded = true,
        selectionState = TreeSelectionState.Selected,
        childrenState = TreeItemChildrenState.Loading,
    ),
    previewTreeRow(
        title = "District West 2",
        supportingText = "Child load error",
        key = "district-west-2",
        parentKey = "region-west",
        directChildrenCount = 2,
        canExpand = true,
        isExpanded = true,
        selectionState = TreeSelectionState.Unselected,
        childrenState = TreeItemChildrenState.Error("Failed to load children"),
    ),
)

/**
 * Builds a preview row with String keys, using the title both as the label and, together with the
 * supporting text, in PreviewTreeNode. The children state defaults to Content, and rows are
 * selectable unless stated otherwise.
 */
internal fun previewTreeRow(
    title: String,
    supportingText: String,
    key: String,
    parentKey: String?,
    directChildrenCount: Int,
    canExpand: Boolean,
    isExpanded: Boolean,
    selectionState: TreeSelectionState,
    childrenState: TreeItemChildrenState = TreeItemChildrenState.Content,
    isSelectable: Boolean = true,
): TreeItemUiState<PreviewTreeNode, String> = TreeItemUiState(
    item = PreviewTreeNode(title, supportingText),
    key = key,
    parentKey = parentKey,
    directChildrenCount = directChildrenCount,
    label = title,
    canExpand = canExpand,
    isExpanded = isExpanded,
    childrenState = childrenState,
    selectionState = selectionState,
    isSelectable = isSelectable,
)

/**
 * Wraps a preview list in the theme and a full-size surface. The callbacks do nothing, the item
 * content shows the title over the supporting text, and the error content drops the retry, so its
 * message is not clickable. childLoadingContent keeps its default spinner.
 */
@Composable
private fun PreviewTreeListContainer(items: List<TreeItemUiState<PreviewTreeNode, String>>) {
    HaloTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            HierarchicalTreeLazyList(
                items = items,
                onItemClick = remember { { _: TreeItemUiState<PreviewTreeNode, String> -> } },
                onRetryChild = remember { { _: String -> } },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                itemContent = { row ->
                    Column {
                        Text(
                            text = row.item.title,
                            style = LocalTreeItemTextStyle.current,
                        )
                        Text(text = row.item.supportingText)
                    }
                },
                itemDivider = {
                    HorizontalDivider()
                },
                expandIndicator = { row ->
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowDown,
                        contentDescription = null,
                        modifier = Modifier.rotate(defaultExpandIndicatorRotationDegrees(row.isExpanded)),
                    )
                },
                selectionContent = { row ->
                    if (row.isSelectable) {
                        RadioButton(
                            selected = row.selectionState == TreeSelectionState.Selected,
                            onClick = null,
                        )
                    }
                },
                childErrorContent = { message, _ ->
                    Text(text = message)
                },
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun HierarchicalTreeLazyListPopulatedPreview() {
    PreviewTreeListContainer(previewPopulatedRows)
}

@PreviewLightDark
@Composable
private fun HierarchicalTreeLazyListCollapsedPreview() {
    // Collapsed preview: both roots declare children, but none are in the list and isExpanded is
    // false, so only the two root rows render, with their arrows at 0°.
    PreviewTreeListContainer(
        items = listOf(
            previewTreeRow(
                title = "North Region",
                supportingText = "Collapsed root",
                key = "region-north",
                parentKey = null,
                directChildrenCount = 1,
                canExpand = true,
                isExpanded = false,
                selectionState = TreeSelectionState.Unselected,
            ),
            previewTreeRow(
                title = "South Region",
                supportingText = "Collapsed root",
                key = "region-south",
                parentKey = null,
                directChildrenCount = 2,
                canExpand = true,
                isExpanded = false,
                selectionState = TreeSelectionState.Selected,
            ),
        ),
    )
}

@PreviewLightDark
@Composable
private fun HierarchicalTreeLazyListDeepSelectionPreview() {
    // Deep selection preview: a store two levels down is Selected while both of its ancestors are
    // Unselected.
    PreviewTreeListContainer(
        items = listOf(
            previewTreeRow(
                title = "West Region",
                supportingText = "2 districts",
                key = "region-west",
                parentKey = null,
                directChildrenCount = 2,
                canExpand = true,
                isExpanded = true,
                selectionState = TreeSelectionState.Unselected,
            ),
            previewTreeRow(
                title = "District West 2",
                supportingText = "2 stores",
                key = "district-west-2",
                parentKey = "region-west",
                directChildrenCount = 2,
                canExpand = true,
                isExpanded = true,
                selectionState = TreeSelectionState.Unselected,
            ),
            previewTreeRow(
                title = "Store W-202",
                supportingText = "Leaf node",
                key = "store-west-202",
                parentKey = "district-west-2",
                directChildrenCount = 0,
                canExpand = false,
                isExpanded = false,
                selectionState = TreeSelectionState.Selected,
            ),
        ),
    )
}

@PreviewLightDark
@Composable
private fun HierarchicalTreeLazyListBranchFeedbackPreview() {
    PreviewTreeListContainer(previewBranchFeedbackRows)
}

@PreviewLightDark
@Composable
private fun HierarchicalTreeLazyListNonSelectableParentsPreview() {
    // With isSelectable false, both cluster rows lose their radio button and the RadioButton role,
    // while the two stores keep them.
    PreviewTreeListContainer(
        listOf(
            previewTreeRow(
                title = "East Region",
                supportingText = "Кластер — без радио",
                key = "region-east",
                parentKey = null,
                directChildrenCount = 1,
                canExpand = true,
                isExpanded = true,
                selectionState = TreeSelectionState.Unselected,
                isSelectable = false,
            ),
            previewTreeRow(
                title = "District East 1",
                supportingText = "Кластер — без радио",
                key = "district-east-1",
                parentKey = "region-east",
                directChildrenCount = 2,
                canExpand = true,
                isExpanded = true,
                selectionState = TreeSelectionState.Unselected,
                isSelectable = false,
            ),
            previewTreeRow(
                title = "Store E-101",
                supportingText = "Магазин — с радио, выбран",
                key = "store-east-101",
                parentKey = "district-east-1",
                directChildrenCount = 0,
                canExpand = false,
                isExpanded = false,
                selectionState = TreeSelectionState.Selected,
                isSelectable = true,
            ),
            previewTreeRow(
                title = "Store E-102",
                supportingText = "Магазин — с радио",
                key = "store-east-102",
                parentKey = "district-east-1",
                directChildrenCount = 0,
                canExpand = false,
                isExpanded = false,
                selectionState = TreeSelectionState.Unselected,
                isSelectable = true,
            ),
        ),
    )
}

/** What a row shows under itself about its children: their loading, or their load's error. */
internal sealed interface TreeItemBranchFeedback {
    /**
     * Produced for Loading children, but TreeBranch draws nothing for it under the row; the
     * spinner comes from the branch container instead.
     */
    data object Loading : TreeItemBranchFeedback

    /**
     * Carries the message from TreeItemChildrenState.Error unchanged to the error slot.
     */
    data class Error(val message: String) : TreeItemBranchFeedback
}
