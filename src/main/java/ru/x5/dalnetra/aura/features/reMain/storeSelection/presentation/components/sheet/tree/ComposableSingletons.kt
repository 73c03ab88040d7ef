/*
 * Holds ready-made composable slot lambdas for a hierarchical tree list whose rows are
 * TreeItemUiState<PreviewTreeNode, String>. The first set (lambda-3 to lambda-8) fills each slot
 * with the matching HierarchicalTreeLazyListDefaults component. The second set (lambda-9 to
 * lambda-13) swaps the plain label for a two-line title and supporting-text block and keeps the
 * other defaults. Each lambda is stored once as a property, so every caller reuses the same
 * instance.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.tree

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Shared composable slots: the tree list defaults and the preview tree.
internal object ComposableSingletons {
    val `lambda-3`: @Composable (RowScope.(TreeItemUiState<PreviewTreeNode, String>) -> Unit) = { row ->
        HierarchicalTreeLazyListDefaults.DefaultItemText(row.label)
    }

    val `lambda-4`: @Composable (ColumnScope.(TreeItemUiState<PreviewTreeNode, String>) -> Unit) = { row ->
        HierarchicalTreeLazyListDefaults.ItemDivider()
    }

    val `lambda-5`: @Composable (BoxScope.(TreeItemUiState<PreviewTreeNode, String>) -> Unit) = { row ->
        HierarchicalTreeLazyListDefaults.DefaultExpandIndicator(row)
    }

    /**
     * Only selectable rows get an indicator, and it reflects row.selectionState. A non-selectable
     * row renders nothing in this slot.
     */
    val `lambda-6`: @Composable ((TreeItemUiState<PreviewTreeNode, String>) -> Unit) = { row ->
        if (row.isSelectable) {
            HierarchicalTreeLazyListDefaults.DefaultSelectionIndicator(row.selectionState)
        }
    }

    /**
     * Receives the whole row rather than a flag, so the loading component reads whatever row state
     * it needs itself.
     */
    val `lambda-7`: @Composable ((TreeItemUiState<PreviewTreeNode, String>) -> Unit) = { row ->
        HierarchicalTreeLazyListDefaults.ChildLoadingState(row)
    }

    /**
     * The message and retry callback are forwarded unchanged, so tapping retry runs exactly the
     * callback the list supplied.
     */
    val `lambda-8`: @Composable ((String, () -> Unit) -> Unit) = { message, onRetry ->
        HierarchicalTreeLazyListDefaults.ChildErrorState(message, onRetry)
    }

    /**
     * Reads the underlying node from row.item instead of row.label. Its title uses bodyLarge, and
     * its supportingText uses bodySmall in onSurfaceVariant, with the two texts stacked 2.dp
     * apart.
     */
    val `lambda-9`: @Composable (RowScope.(TreeItemUiState<PreviewTreeNode, String>) -> Unit) = { row ->
        val node = row.item
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(text = node.title, style = HaloTheme.typography.bodyLarge)
            Text(
                text = node.supportingText,
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodySmall,
            )
        }
    }

    /**
     * From here the set repeats the divider, expand, selection and error slots of the first set.
     * It has no loading-state counterpart.
     */
    val `lambda-10`: @Composable (ColumnScope.(TreeItemUiState<PreviewTreeNode, String>) -> Unit) = { row ->
        HierarchicalTreeLazyListDefaults.ItemDivider()
    }

    val `lambda-11`: @Composable (BoxScope.(TreeItemUiState<PreviewTreeNode, String>) -> Unit) = { row ->
        HierarchicalTreeLazyListDefaults.DefaultExpandIndicator(row)
    }

    val `lambda-12`: @Composable ((TreeItemUiState<PreviewTreeNode, String>) -> Unit) = { row ->
        if (row.isSelectable) {
            HierarchicalTreeLazyListDefaults.DefaultSelectionIndicator(row.selectionState)
        }
    }

    val `lambda-13`: @Composable ((String, () -> Unit) -> Unit) = { message, onRetry ->
        HierarchicalTreeLazyListDefaults.ChildErrorState(message, onRetry)
    }
}
