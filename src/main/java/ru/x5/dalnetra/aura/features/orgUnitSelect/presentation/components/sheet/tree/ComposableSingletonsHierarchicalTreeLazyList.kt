/*
 * Holds single, reusable lambda instances for the slots of a hierarchical tree list, and each one
 * passes the row, or fields read from it, to a matching HierarchicalTreeLazyListDefaults call.
 * Each lambda sits in a val, so repeated reads return the same instance rather than a new lambda.
 * Four default slots keep a private backing lambda behind a getter, while the other slots hold
 * their lambda directly. The preview slots take rows typed TreeItemUiState<PreviewTreeNode,
 * String>, and among all the slots only the preview item content builds its own layout.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.tree

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Shared slot contents for HierarchicalTreeLazyList: default slots first, then the ones used by its preview.
internal object `ComposableSingletons$HierarchicalTreeLazyListKt` {
    /**
     * The star-projected row type lets this one lambda serve lists of any item and second type
     * argument, and it reads only the row's label.
     */
    private val rowLabel: @Composable RowScope.(TreeItemUiState<*, *>) -> Unit = { row ->
        HierarchicalTreeLazyListDefaults.DefaultItemText(row.label)
    }

    /**
     * JvmName fixes the getter's JVM-level name, so renaming the Kotlin property leaves that name
     * unchanged; the getter returns rowLabel itself, never a fresh lambda.
     */
    @get:JvmName("getLambda\$_2053124932\$Aura_features_orgUnitSelect_presentation")
    val defaultItemText: @Composable RowScope.(TreeItemUiState<*, *>) -> Unit
        get() = rowLabel

    /**
     * The row is ignored, so every row gets the same divider.
     */
    private val itemDivider: @Composable ColumnScope.(TreeItemUiState<*, *>) -> Unit = {
        HierarchicalTreeLazyListDefaults.ItemDivider()
    }

    @get:JvmName("getLambda\$1062716020\$Aura_features_orgUnitSelect_presentation")
    val defaultItemDivider: @Composable ColumnScope.(TreeItemUiState<*, *>) -> Unit
        get() = itemDivider

    /**
     * The whole row is passed on, so the indicator can use any of its fields.
     */
    private val expandIndicator: @Composable BoxScope.(TreeItemUiState<*, *>) -> Unit = { row ->
        HierarchicalTreeLazyListDefaults.DefaultExpandIndicator(row)
    }

    @get:JvmName("getLambda\$602895708\$Aura_features_orgUnitSelect_presentation")
    val defaultExpandIndicator: @Composable BoxScope.(TreeItemUiState<*, *>) -> Unit
        get() = expandIndicator

    /**
     * Rows that are not selectable emit nothing and leave the slot empty; selectable rows show
     * their selectionState.
     */
    private val selectionIndicator: @Composable (TreeItemUiState<*, *>) -> Unit = { row ->
        if (row.isSelectable) {
            HierarchicalTreeLazyListDefaults.DefaultSelectionIndicator(row.selectionState)
        }
    }

    @get:JvmName("getLambda\$1101188369\$Aura_features_orgUnitSelect_presentation")
    val defaultSelectionIndicator: @Composable (TreeItemUiState<*, *>) -> Unit
        get() = selectionIndicator

    /**
     * Unlike the four slots above, this slot and the error slot store the lambda in the property's
     * own backing field, with no separate private val.
     */
    @get:JvmName("getLambda\$_1938098729\$Aura_features_orgUnitSelect_presentation")
    val defaultChildLoadingState: @Composable (TreeItemUiState<*, *>) -> Unit = { row ->
        HierarchicalTreeLazyListDefaults.ChildLoadingState(row)
    }

    /**
     * Takes a message and a retry callback instead of a row and forwards both unchanged, so what
     * retry does is decided by whoever supplies onRetry.
     */
    @get:JvmName("getLambda\$_91813692\$Aura_features_orgUnitSelect_presentation")
    val defaultChildErrorState: @Composable (String, () -> Unit) -> Unit = { message: String, onRetry: () -> Unit ->
        HierarchicalTreeLazyListDefaults.ChildErrorState(
            message = message,
            onRetry = onRetry
        )
    }

    /**
     * Stacks the item's title over its supporting text with 2 dp between them.
     */
    @get:JvmName("getLambda\$1616866188\$Aura_features_orgUnitSelect_presentation")
    val previewItemContent: @Composable RowScope.(TreeItemUiState<PreviewTreeNode, String>) -> Unit =
        { row: TreeItemUiState<PreviewTreeNode, String> ->
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    row.item.title,
                    style = HaloTheme.typography.bodyLarge
                )
                // The smaller style and onSurfaceVariant colour mark this line as secondary to the
                // title.
                Text(
                    row.item.supportingText,
                    style = HaloTheme.typography.bodySmall,
                    color = HaloTheme.colors.onSurfaceVariant
                )
            }
        }

    @get:JvmName("getLambda\$379568851\$Aura_features_orgUnitSelect_presentation")
    val previewItemDivider: @Composable ColumnScope.(TreeItemUiState<PreviewTreeNode, String>) -> Unit = {
        HierarchicalTreeLazyListDefaults.ItemDivider()
    }

    @get:JvmName("getLambda\$_472385735\$Aura_features_orgUnitSelect_presentation")
    val previewExpandIndicator: @Composable BoxScope.(TreeItemUiState<PreviewTreeNode, String>) -> Unit = { row ->
        HierarchicalTreeLazyListDefaults.DefaultExpandIndicator(row)
    }

    /**
     * Uses the same rule as the default selection indicator, so only selectable rows get a
     * control.
     */
    @get:JvmName("getLambda\$772555265\$Aura_features_orgUnitSelect_presentation")
    val previewSelectionIndicator: @Composable (TreeItemUiState<PreviewTreeNode, String>) -> Unit = { row ->
        if (row.isSelectable) {
            HierarchicalTreeLazyListDefaults.DefaultSelectionIndicator(row.selectionState)
        }
    }

    /**
     * Forwards exactly as defaultChildErrorState does and has the same type.
     */
    @get:JvmName("getLambda\$_628640225\$Aura_features_orgUnitSelect_presentation")
    val previewChildErrorState: @Composable (String, () -> Unit) -> Unit = { message: String, onRetry: () -> Unit ->
        HierarchicalTreeLazyListDefaults.ChildErrorState(
            message = message,
            onRetry = onRetry
        )
    }
}
