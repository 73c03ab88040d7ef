package ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * [HaloModalBottomSheet] in the form that most screens call it in: the dismiss callback named
 * onDismissRequest and the sheet state optional (a new one that stops half-expanded by default).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HaloModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    withNavBarPadding: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) = HaloModalBottomSheet(
    sheetState = sheetState,
    withNavBarPadding = withNavBarPadding,
    onDismiss = onDismissRequest,
    modifier = modifier,
    content = content,
)
