/*
 * Wraps the design system's modal bottom sheet as a selection sheet with an optional title above
 * caller-supplied content. Dismissing the sheet calls onClose. The content lambda runs in the
 * sheet's column scope, inside a full-width box aligned to the top start.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun SelectionBottomSheet(
    title: String?,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // With skipPartiallyExpanded set, the sheet opens straight to full height instead of stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    HaloModalBottomSheet(
        sheetState = sheetState,
        false,
        onDismiss = onClose,
        modifier = modifier
    ) {

        // Заголовок (если задан)
        title?.let {
            Text(
                text = it,
                style = HaloTheme.typography.titleLarge,
                color = HaloTheme.colors.onSurface,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
                    .semantics {
                        // The semantic label is the same for every title, so the node can be found
                        // by this label.
                        contentDescription = "SelectionBottomSheet_Title"
                    }
            )
        }

        // Основное содержимое
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // The label selects HaloModalBottomSheet's lambda receiver, so content gets the
            // ColumnScope it needs rather than the Box's BoxScope.
            this@HaloModalBottomSheet.content()
        }
    }
}
