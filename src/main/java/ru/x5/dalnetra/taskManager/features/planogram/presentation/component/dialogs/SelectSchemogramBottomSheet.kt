/*
 * Shows a modal bottom sheet with a title, a subtitle, a scrollable list of schemogram items and a
 * full-width close button pinned at the bottom. The list is drawn under the button in one Box, so
 * the button's measured height is fed back as bottom padding for the list. Without that padding,
 * the last items would stay hidden behind the button. Item taps, the close button and dismissal
 * are passed to the caller's callbacks.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.component.dialogs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp

import evmebex.features.planogram.presentation.generated.resources.Res
import evmebex.features.planogram.presentation.generated.resources.features_planogram__close
import evmebex.features.planogram.presentation.generated.resources.features_planogram__without_planogram_error_description
import evmebex.features.planogram.presentation.generated.resources.features_planogram__without_planogram_error_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiSelectSchemogramInfo

/**
 * Prefix shared by the title and subtitle test tags, giving tags like
 * "SchemogramBottomSheet_Title".
 */
private const val SCHEMOGRAM_BOTTOM_SHEET = "SchemogramBottomSheet"

@Composable
internal fun SelectSchemogramBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    info: List<UiSelectSchemogramInfo>,
    onCloseClick: () -> Unit,
    onItemClick: (String) -> Unit,
) {
    HaloModalBottomSheet(
        sheetState = sheetState,
        withNavBarPadding = true,
        onDismiss = onDismiss,
        modifier = modifier,
    ) {
        // The content lambda receives the footer clearance already converted to Dp, so the list
        // needs no density or measurement logic of its own.
        BottomSheetFixedFooterLayout(
            title = stringResource(Res.string.features_planogram__without_planogram_error_title),
            subtitle = stringResource(Res.string.features_planogram__without_planogram_error_description),
            onCloseClick = onCloseClick
        ) { buttonHeightDp ->
            LazyColumn(modifier = Modifier.padding(bottom = buttonHeightDp)) {
                // One row per entry in info, in list order. Every row gets the same onItemClick
                // callback; an empty list shows only the texts and the button.
                items(info) { item ->
                    SelectSchemogramItem(
                        uiSchemogramInfo = item,
                        onItemClick = onItemClick,
                    )
                }
            }
        }
    }
}

@Composable
private fun BottomSheetFixedFooterLayout(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    footerSpacing: Dp = HaloTheme.spacings.m12,
    onCloseClick: () -> Unit,
    content: @Composable (buttonSpacing: Dp) -> Unit,
) {
    // Footer height in pixels. It starts at 0, so on the first frame the content is padded only by
    // footerSpacing. The real height is set after layout, and the state change recomposes with the
    // full clearance.
    var buttonHeightPx by remember { mutableIntStateOf(0) }
    // Space the content keeps free below it for the footer button
    val bottomPad = with(LocalDensity.current) { buttonHeightPx.toDp() } + footerSpacing

    Column(
        modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8
            )
    ) {
        Text(
            text = title,
            modifier = Modifier.testTag("${SCHEMOGRAM_BOTTOM_SHEET}_Title"),
            style = HaloTheme.typography.titleLarge,
        )

        Text(
            text = subtitle,
            modifier = Modifier
                .padding(
                    top = HaloTheme.spacings.m3,
                    bottom = HaloTheme.spacings.m3
                )
                .testTag("${SCHEMOGRAM_BOTTOM_SHEET}_SubTitle"),
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.outlineVariant
        )

        // Box stacks its children, and the Row is declared after the content, so the button is
        // drawn over the list instead of below it.
        Box {
            content(bottomPad)

            // The padding is applied before onGloballyPositioned, so the measured height includes
            // the m6 top and bottom padding. For example, a 120 px Row at density 2 gives 60.dp
            // plus footerSpacing of list padding.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(
                        top = HaloTheme.spacings.m6,
                        bottom = HaloTheme.spacings.m6,
                    )
                    .onGloballyPositioned { buttonHeightPx = it.size.height },
            ) {
                // weight(1f) makes the button fill the Row's full width, because it is the Row's
                // only child.
                HaloPrimaryLargeButton(
                    onClick = onCloseClick,
                    modifier = Modifier.weight(1f),
                ) {
                    Text(text = stringResource(Res.string.features_planogram__close))
                }
            }
        }
    }
}
