/*
 * Wraps Material 3's ModalBottomSheet with the Halo theme and offers a helper that closes a sheet
 * exactly once. HaloModalBottomSheet pulls its colour from HaloTheme and chooses the bottom
 * content insets from a flag. The caller owns the SheetState and passes the same state to
 * rememberHaloModalBottomSheetDismiss. Its two lambdas share one remembered closing flag, so a
 * swipe-dismiss and an animated hide cannot both run.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.withTestTagsAsResourceId
import androidx.compose.material3.Text
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton

/**
 * Стандартная обёртка над [ModalBottomSheet] в стиле Halo DS:
 * - FocusManager.clearFocus() перед закрытием шторки.
 *
 * Управление открытием/закрытием — снаружи через [SheetState].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HaloModalBottomSheet(
    sheetState: SheetState,
    withNavBarPadding: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Read from the composition so the dismiss lambda can clear focus before the caller's
    // onDismiss runs, which hides an open keyboard along with the sheet.
    val focusManager = LocalFocusManager.current

    // Top status-bar padding goes on the modifier, so the sheet never rises under the status bar.
    // With withNavBarPadding false the content insets are zero, and content can draw behind the
    // navigation bar.
    ModalBottomSheet(
        onDismissRequest = {
            focusManager.clearFocus()
            onDismiss()
        },
        modifier = modifier.withTestTagsAsResourceId().windowInsetsPadding(
            WindowInsets.systemBars.only(WindowInsetsSides.Top)
        ),
        sheetState = sheetState,
        containerColor = HaloTheme.colors.surface,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        contentWindowInsets = {
            if (withNavBarPadding) BottomSheetDefaults.windowInsets
            else WindowInsets(0.dp)
        },
        content = content,
    )
}

/**
 * Returns onDismissRequest, which calls onDismissed without animating, and hideThen, which animates the sheet
 * out and then calls onHidden. Both share the closing flag, so only the first call of either does
 * anything.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberHaloModalBottomSheetDismiss(
    sheetState: SheetState,
    onDismissed: () -> Unit,
): HaloModalBottomSheetDismiss {
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // Запущенное закрытие — чтобы не запустить вторую анимацию на каждый клик.
    val closing = remember { mutableStateOf(false) }
    // The lambdas below are remembered without onDismissed as a key, so this wrapper makes them
    // call the latest callback after recomposition.
    val currentOnDismissed by rememberUpdatedState(newValue = onDismissed)
    // The closing flag is remembered outside this keyed block, so it survives when a new
    // sheetState, scope or focusManager rebuilds the lambdas.
    return remember(sheetState, scope, focusManager) {
        HaloModalBottomSheetDismiss(
            onDismissRequest = {
                if (!closing.value) {
                    // The flag is set before the callback runs, so a repeated click or a
                    // re-entrant call is ignored.
                    closing.value = true
                    focusManager.clearFocus()
                    currentOnDismissed()
                }
            },
            hideThen = { onHidden ->
                if (!closing.value) {
                    closing.value = true
                    focusManager.clearFocus()
                    // hide() suspends until the animation ends, so onHidden runs after the sheet
                    // is gone. An already hidden sheet skips hide and calls onHidden at once.
                    scope.launch {
                        if (sheetState.isVisible) sheetState.hide()
                        onHidden()
                    }
                }
            }
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun HaloModalBottomSheetPreview() {
    // The preview renders only a themed primary button at least 240dp wide.
    HaloThemeFlowColumnPreview(
        internalPadding = HaloTheme.spacings.m0,
    ) {
        HaloPrimaryLargeButton(
            onClick = { },
            modifier = Modifier.defaultMinSize(minWidth = 240.dp),
        ) {
            Text(text = "ModalBottomSheet")
        }

    }
}
