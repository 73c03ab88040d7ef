/*
 * Renders a flat list of tree rows as an indented, collapsible tree inside a LazyColumn.
 * HierarchicalTreeLazyList first regroups the rows by parentKey into nested GroupedTreeNode values
 * through buildGroupedTreeNodes. It then emits one lazy item per root, and TreeBranch draws each
 * node's row and recursively draws its children inside an AnimatedVisibility. Expansion, selection
 * and child-loading state are all read from the rows; clicks and retries only go back out through
 * onItemClick and onRetryChild, so the caller must supply updated rows for anything to change. Per
 * branch, TreeBranch keeps the last non-empty child list so that collapsing children still animate
 * out, and the small pure helpers below decide visibility, what to render and when to drop that
 * cache.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.tree

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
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
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Duration of the vertical expand when a branch opens; it is longer than the 120 ms fade, so
 * children finish fading in while the height is still growing.
 */
private const val BRANCH_ENTER_DURATION_MILLIS = 220

/**
 * Duration of the vertical shrink when a branch closes; the exit fade ends before it, so content
 * is already transparent before the space fully collapses.
 */
private const val BRANCH_EXIT_DURATION_MILLIS = 180

/**
 * Shared by both fadeIn and fadeOut of a branch, and independent of the size animations.
 */
private const val BRANCH_FADE_DURATION_MILLIS = 120

/** Текстовый стиль ячейки; задаётся в корне списка. */
val LocalTreeItemTextStyle = staticCompositionLocalOf { TextStyle.Default }

/**
 * Start and end padding of every row; it is also the base of the start padding for the error and
 * loading boxes, so they line up with row content.
 */
private val ROW_HORIZONTAL_PADDING = 12.dp

/**
 * Top and bottom padding inside each row. It is applied after defaultMinSize, so it counts toward
 * the minimum height rather than adding to it.
 */
internal val ROW_VERTICAL_PADDING = 8.dp

/** Ширина слота под стрелку раскрытия. */
internal val LEADING_INDICATOR_WIDTH = 16.dp

/**
 * Fixed gap between the expand-indicator slot (or the indent, for rows that cannot expand) and the
 * item content; it is also part of the error box's start offset.
 */
internal val LEADING_CONTENT_GAP = 4.dp

/**
 * One expanded root with a district and two stores: the root is Selected and its descendants are
 * ShadowSelected, so both looks appear in one tree.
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
 * Two children of one expanded root: District West 1 is Loading with no child rows, so its branch
 * shows the loading content, and District West 2 has an Error with no child rows, so only the
 * error card with Retry appears under it.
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
 * Takes rows in any order, each carrying key and parentKey, and draws them as a tree with
 * replaceable slots. Rows with a null parentKey become roots, and a row is shown only if its
 * parent chain reaches such a root. Each slot lambda is forwarded unchanged to every TreeBranch
 * level, so the same rendering applies at all depths.
 */
@Composable
fun <T : Any, K : Any> HierarchicalTreeLazyList(
    items: List<TreeItemUiState<T, K>>,
    onItemClick: (TreeItemUiState<T, K>) -> Unit,
    onRetryChild: (K) -> Unit,
    modifier: Modifier = Modifier,
    style: HierarchicalTreeLazyListStyle = HierarchicalTreeLazyListStyle(),
    itemContent: @Composable RowScope.(TreeItemUiState<T, K>) -> Unit = { item ->
        HierarchicalTreeLazyListDefaults.DefaultItemText(text = item.label)
    },
    itemDivider: @Composable ColumnScope.(TreeItemUiState<T, K>) -> Unit = {
        HierarchicalTreeLazyListDefaults.ItemDivider()
    },
    expandIndicator: @Composable BoxScope.(TreeItemUiState<T, K>) -> Unit = {
        HierarchicalTreeLazyListDefaults.DefaultExpandIndicator(row = it)
    },
    selectionContent: @Composable
    (item: TreeItemUiState<T, K>) -> Unit = {
        if (it.isSelectable) {
            // Non-selectable rows get nothing in this slot, leaving only the 4 dp spacer at the
            // row's end.
            HierarchicalTreeLazyListDefaults.DefaultSelectionIndicator(selectionState = it.selectionState)
        }
    },
    childLoadingContent: @Composable (item: TreeItemUiState<T, K>) -> Unit =
        { item -> HierarchicalTreeLazyListDefaults.ChildLoadingState(row = item) },
    childErrorContent: @Composable (message: String, onRetry: () -> Unit) -> Unit =
        { message, onRetry -> HierarchicalTreeLazyListDefaults.ChildErrorState(message = message, onRetry = onRetry) },
) {
    // Regrouping walks all rows, so it is cached and redone only when the items list changes by
    // equality; the nested nodes then drive both the lazy items and the recursion.
    val groupedNodes = remember(items) { buildGroupedTreeNodes(items) }

    // Every row and slot below, at any depth, sees the theme's bodyLarge through
    // LocalTreeItemTextStyle instead of its TextStyle.Default fallback.
    CompositionLocalProvider(
        LocalTreeItemTextStyle provides HaloTheme.typography.bodyLarge
    ) {
        // Laziness applies only to roots: each root's whole subtree, expanded or not, is composed
        // as part of that single lazy item.
        LazyColumn(
            modifier = modifier,
            contentPadding = style.contentPadding,
            verticalArrangement = style.verticalArrangement,
        ) {
            // Keys come from root rows only and must be unique among them, because LazyColumn
            // rejects duplicate keys; they keep a root's remembered branch state attached to it
            // when the order of the list changes.
            items(
                items = groupedNodes,
                key = { node -> node.row.key },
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
 * Draws one node's row, its error feedback and, inside an animated block, either a loading
 * placeholder or a recursive TreeBranch for each child at depth + 1. Visibility is derived from
 * the row by shouldShowBranch, while retainedChildNodes and branchVisibilityState hold per-key
 * state across recompositions. Example: an expanded node with two children collapses and the
 * caller drops those children from items; showBranch becomes false, renderedChildNodes still
 * returns the two retained children while they shrink, and the second effect clears the cache once
 * the exit has settled.
 */
@Composable
private fun <T : Any, K : Any> TreeBranch(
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
    // True only when the row is expanded and either has child nodes now or is Loading; an expanded
    // row in Error or with no children keeps the branch closed.
    val showBranch = shouldShowBranch(
        isExpanded = row.isExpanded,
        currentChildRows = currentChildNodes,
        childrenState = row.childrenState,
    )
    // Последний известный список детей — чтобы контент не пропадал мгновенно
    // при collapse, пока не проиграется exit-анимация.
    var retainedChildNodes by remember(row.key) { mutableStateOf(currentChildNodes) }
    // Current children win; when they are empty the retained ones are drawn, which lets a
    // collapsing branch keep its content during the exit animation.
    val renderedChildNodes = renderedChildNodes(
        currentChildRows = currentChildNodes,
        retainedChildRows = retainedChildNodes,
    )
    // Initial and target state both start at the current visibility, so a branch that is already
    // open on first composition appears without an enter animation, while later changes to
    // targetState animate. Because it is keyed by row.key, a different node in this slot starts
    // fresh.
    val branchVisibilityState = remember(row.key) {
        MutableTransitionState(showBranch).apply {
            targetState = showBranch
        }
    }

    // Runs whenever visibility or the child list changes: it first refreshes the cache and then
    // flips the animation target. Non-empty children replace the cache and empty ones keep it,
    // because didExitFinish is false here, so this effect never clears the cache.
    LaunchedEffect(showBranch, currentChildNodes) {
        retainedChildNodes = updateRetainedBranchRows(
            previousRetainedRows = retainedChildNodes,
            currentChildRows = currentChildNodes,
            shouldShowBranch = showBranch,
            didExitFinish = false,
        )
        branchVisibilityState.targetState = showBranch
    }

    // Fires when the animation settles or its current state changes. The condition holds once a
    // collapse has fully finished, and also right after the first composition of a branch that
    // starts hidden.
    LaunchedEffect(branchVisibilityState.isIdle, branchVisibilityState.currentState) {
        if (branchVisibilityState.isIdle && !branchVisibilityState.currentState) {
            // Очищаем кеш детей только после завершения exit-анимации,
            // чтобы контент плавно уходил, а не мигал целиком.
            retainedChildNodes = updateRetainedBranchRows(
                previousRetainedRows = retainedChildNodes,
                currentChildRows = emptyList(),
                shouldShowBranch = false,
                didExitFinish = true,
            )
        }
    }

    val enterTransition =
        // expandFrom/shrinkTowards = Top: визуально высота меняется сверху вниз —
        // как разворачивание, а не схлопывание к центру.
        expandVertically(
            animationSpec = tween(BRANCH_ENTER_DURATION_MILLIS),
            expandFrom = Alignment.Top,
        ) + fadeIn(animationSpec = tween(BRANCH_FADE_DURATION_MILLIS))
    // Mirror of the enter transition: a 180 ms shrink toward the top with a 120 ms fade, both
    // driven by branchVisibilityState.
    val exitTransition =
        shrinkVertically(
            animationSpec = tween(BRANCH_EXIT_DURATION_MILLIS),
            shrinkTowards = Alignment.Top,
        ) + fadeOut(animationSpec = tween(BRANCH_FADE_DURATION_MILLIS))

    // Stacks the row, its divider, any error feedback and the animated children, so children
    // appear directly under their parent inside the same lazy item.
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = minItemHeight)
                .semantics(mergeDescendants = true) {
                    // Merged semantics expose the row as one radio button only when it is
                    // selectable, marked as selected only for Selected, so ShadowSelected reads as
                    // not selected.
                    if (row.isSelectable) {
                        role = Role.RadioButton
                        selected = row.selectionState == TreeSelectionState.Selected
                    }
                    // Only expandable rows report a state description; rows that cannot expand get
                    // none.
                    if (row.canExpand) {
                        stateDescription = if (row.isExpanded) "Раскрыто" else "Скрыто"
                    }
                }
                .clickable(onClick = { onItemClick(row) })
                .padding(horizontal = ROW_HORIZONTAL_PADDING, vertical = ROW_VERTICAL_PADDING),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Indentation grows linearly with depth: with an indentStep of 16 dp, a grandchild at
            // depth 2 is pushed 32 dp to the right.
            Spacer(modifier = Modifier.width(indentStep * depth))

            // The indicator slot exists only for expandable rows, so a leaf's content starts
            // LEADING_INDICATOR_WIDTH further left than that of an expandable sibling at the same
            // depth.
            if (row.canExpand) {
                Box(
                    modifier = Modifier.width(LEADING_INDICATOR_WIDTH),
                    contentAlignment = Alignment.Center,
                ) {
                    expandIndicator(row)
                }
            }

            Spacer(modifier = Modifier.width(LEADING_CONTENT_GAP))

            // Weight 1 gives the item content all width left after the fixed spacers and the
            // selection slot, which pushes selectionContent to the row's end.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                itemContent(row)
            }

            Spacer(modifier = Modifier.width(4.dp))

            selectionContent(row)
        }

        // The divider is drawn under every row, including rows whose branch then opens below it.
        itemDivider(row)

        // Loading produces nothing here because its placeholder is drawn inside the animated
        // branch. An Error is shown whether or not the row is expanded, since it sits outside
        // AnimatedVisibility.
        when (val feedback = branchFeedbackFor(row.childrenState)) {
            TreeItemBranchFeedback.Loading -> {}
            is TreeItemBranchFeedback.Error -> {
                // The start padding lines the error up with the row's content: at depth 1 with a
                // 16 dp indentStep it is 12 + 16 + 16 + 4 = 48 dp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = childFeedbackStartPadding(
                                depth = depth,
                                indentStep = indentStep,
                            ),
                            end = ROW_HORIZONTAL_PADDING,
                            bottom = 8.dp,
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Retry is bound to this row's key, so the error slot never needs to know
                    // which node failed.
                    childErrorContent(
                        feedback.message,
                        { onRetryChild(row.key) },
                    )
                }
            }

            null -> {}
        }

        // Visibility follows branchVisibilityState, not showBranch directly, so the two effects
        // above control when content enters and when the cache is dropped.
        AnimatedVisibility(
            visibleState = branchVisibilityState,
            enter = enterTransition,
            exit = exitTransition,
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The placeholder appears only when a Loading row has nothing to draw; if children
                // are present or retained, they are shown instead, even during Loading.
                if (row.childrenState == TreeItemChildrenState.Loading && renderedChildNodes.isEmpty()) {
                    // Offset to the children's indent rather than the parent's: at depth 0 with a
                    // 16 dp indentStep the start padding is 12 + 16 = 28 dp, with no indicator or
                    // gap width.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = childLoadingStartPadding(
                                    depth = depth + 1,
                                    indentStep = indentStep,
                                ),
                                end = ROW_HORIZONTAL_PADDING,
                            ),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        childLoadingContent(row)
                    }
                } else {
                    // Each child recurses with depth + 1 and the same slots and callbacks; its own
                    // remembered state is keyed by its row.key.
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
 * Groups rows by parentKey once, then recursively builds nodes starting from the rows whose
 * parentKey is null. Sibling order follows input order, since groupBy keeps it. A row whose
 * parentKey matches no reachable row is left out. Example: rows A(null), B(A), C(B) and D(X) give
 * [A[B[C]]], and D is dropped.
 */
internal fun <T : Any, K : Any> buildGroupedTreeNodes(
    rows: List<TreeItemUiState<T, K>>,
): List<GroupedTreeNode<T, K>> {
    val rowsByParentKey = rows.groupBy { row -> row.parentKey }
    fun buildNodes(parentKey: K?): List<GroupedTreeNode<T, K>> =
        rowsByParentKey[parentKey].orEmpty().map { row ->
            GroupedTreeNode(row = row, children = buildNodes(row.key))
        }
    return buildNodes(null)
}

/**
 * Decides a branch's cached child list. Current non-empty children always replace it. With no
 * current children, the cache is cleared only when the branch is hidden and its exit has finished;
 * otherwise the previous cache is kept. Example: previous [a, b], current empty and
 * shouldShowBranch false give [a, b] with didExitFinish false, and an empty list with
 * didExitFinish true.
 */
internal fun <T : Any, K : Any> updateRetainedBranchRows(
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
 * A branch opens only for an expanded row that has children to show or is Loading, which gives the
 * loading placeholder room. Example: an expanded row with no children in Error gives false, so its
 * error feedback appears alone.
 */
internal fun <T : Any, K : Any> shouldShowBranch(
    isExpanded: Boolean,
    currentChildRows: List<GroupedTreeNode<T, K>>,
    childrenState: TreeItemChildrenState,
): Boolean =
    isExpanded && (currentChildRows.isNotEmpty() || childrenState == TreeItemChildrenState.Loading)

/**
 * Current children take priority; retained children fill in only when the current list is empty,
 * such as during a collapse after the caller has removed them.
 */
internal fun <T : Any, K : Any> renderedChildNodes(
    currentChildRows: List<GroupedTreeNode<T, K>>,
    retainedChildRows: List<GroupedTreeNode<T, K>>,
): List<GroupedTreeNode<T, K>> =
    if (currentChildRows.isNotEmpty()) currentChildRows else retainedChildRows

/**
 * Start offset of error feedback under a row at this depth: row padding, indent, indicator slot
 * and content gap, matching where an expandable row's content begins.
 */
private fun childFeedbackStartPadding(depth: Int, indentStep: Dp): Dp =
    ROW_HORIZONTAL_PADDING +
            (indentStep * depth) +
            LEADING_INDICATOR_WIDTH +
            LEADING_CONTENT_GAP

/**
 * Start offset for the loading placeholder; callers pass the child depth, and no indicator or gap
 * width is added.
 */
private fun childLoadingStartPadding(depth: Int, indentStep: Dp): Dp =
    ROW_HORIZONTAL_PADDING +
            (indentStep * depth)

/**
 * Maps a row's children state to the feedback shown under it: Content gives null, Loading and
 * Error map one to one, and the error message is carried over.
 */
internal fun branchFeedbackFor(
    childrenState: TreeItemChildrenState,
): TreeItemBranchFeedback? =
    when (childrenState) {
        TreeItemChildrenState.Content -> null
        TreeItemChildrenState.Loading -> TreeItemBranchFeedback.Loading
        is TreeItemChildrenState.Error -> TreeItemBranchFeedback.Error(message = childrenState.message)
    }

/**
 * Number of loading placeholders for a row, never below one: 0 direct children gives 1, and 3
 * gives 3.
 */
internal fun childLoadingPlaceholderCountFor(directChildrenCount: Int): Int =
    maxOf(directChildrenCount, MIN_CHILD_LOADING_PLACEHOLDER_COUNT)

/**
 * Rotation for the default expand arrow: 180 degrees when expanded and 0 when collapsed.
 */
internal fun defaultExpandIndicatorRotationDegrees(isExpanded: Boolean): Float =
    if (isExpanded) EXPANDED_INDICATOR_ROTATION_DEGREES else COLLAPSED_INDICATOR_ROTATION_DEGREES

/**
 * Builds a preview row with String keys, using title both as the label and as the PreviewTreeNode
 * title; childrenState defaults to Content, and rows are selectable unless stated otherwise.
 */
fun previewTreeRow(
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
    item = PreviewTreeNode(
        title = title,
        supportingText = supportingText,
    ),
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
 * Shows the given rows in the themed list with text-based slots: supporting text as content, caret
 * characters for expansion and a word for each selection state. The loading slot keeps its
 * default.
 */
@Composable
private fun PreviewTreeListContainer(
    items: List<TreeItemUiState<PreviewTreeNode, String>>,
) {
    HaloTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            HierarchicalTreeLazyList(
                items = items,
                onItemClick = {},
                onRetryChild = {},
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                itemContent = { item ->
                    Text(
                        text = item.item.supportingText,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                },
                itemDivider = { Divider(color = MaterialTheme.colorScheme.outlineVariant) },
                expandIndicator = {
                    Text(
                        text = if (it.isExpanded) "^" else "v",
                        style = MaterialTheme.typography.labelSmall,
                    )
                },
                selectionContent = {
                    Text(
                        text = when (it.selectionState) {
                            TreeSelectionState.Selected -> "SELECTED"
                            TreeSelectionState.ShadowSelected -> "SHADOW"
                            TreeSelectionState.Unselected -> "OPEN"
                        },
                        style = MaterialTheme.typography.labelSmall,
                        color = when (it.selectionState) {
                            TreeSelectionState.Selected -> MaterialTheme.colorScheme.primary
                            TreeSelectionState.ShadowSelected -> MaterialTheme.colorScheme.onSurfaceVariant
                            TreeSelectionState.Unselected -> MaterialTheme.colorScheme.onSurfaceVariant
                        },
                    )
                },
                childErrorContent = { message, onRetry ->
                    Card {
                        Column(modifier = Modifier.padding(12.dp)) {
                            Text(message)
                            // Retry calls the lambda built by TreeBranch, which here reaches the
                            // empty onRetryChild.
                            OutlinedButton(onClick = onRetry) { Text("Retry") }
                        }
                    }
                },
            )
        }
    }
}

/**
 * Preview of previewPopulatedRows, a fully expanded three-level tree.
 */
@Preview
@Composable
private fun HierarchicalTreeLazyListPopulatedPreview() {
    PreviewTreeListContainer(items = previewPopulatedRows)
}

/**
 * Two roots with isExpanded false and no child rows, so shouldShowBranch is false and only the
 * root rows with their indicators are drawn.
 */
@Preview
@Composable
private fun HierarchicalTreeLazyListCollapsedPreview() {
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

/**
 * A selected leaf two levels under unselected ancestors, with every branch expanded so the leaf is
 * visible.
 */
@Preview
@Composable
private fun HierarchicalTreeLazyListDeepSelectionPreview() {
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

/**
 * Preview of previewBranchFeedbackRows, showing the loading placeholder under one district and the
 * error card under the other.
 */
@Preview
@Composable
private fun HierarchicalTreeLazyListBranchFeedbackPreview() {
    PreviewTreeListContainer(items = previewBranchFeedbackRows)
}

/**
 * Дерево, где `East Region` и `District East 1` не выбираются
 * (`isSelectable = false`), а листья `Store E-101`/`-102` доступны для выбора.
 */
@Preview
@Composable
private fun HierarchicalTreeLazyListNonSelectableParentsPreview() {
    // Both parents pass isSelectable false, so their merged row semantics get no radio role or
    // selected flag.
    PreviewTreeListContainer(
        items = listOf(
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

/**
 * Half-turn of the default arrow when expanded, read only through
 * defaultExpandIndicatorRotationDegrees.
 */
private const val EXPANDED_INDICATOR_ROTATION_DEGREES = 180f

private const val COLLAPSED_INDICATOR_ROTATION_DEGREES = 0f

/**
 * Floor for childLoadingPlaceholderCountFor, so a count of zero still yields one placeholder.
 */
private const val MIN_CHILD_LOADING_PLACEHOLDER_COUNT = 1

/** What a row shows under itself about its children: their loading, or their load's error. */
internal sealed interface TreeItemBranchFeedback {
    /**
     * Has no payload; TreeBranch draws nothing for it above the branch and leaves loading to the
     * animated block.
     */
    data object Loading : TreeItemBranchFeedback

    /**
     * Carries the text that TreeBranch passes to childErrorContent.
     */
    data class Error(val message: String) : TreeItemBranchFeedback
}
