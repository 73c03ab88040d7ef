/*
 * Shows a fixed bottom bar with a create button. For markable items it also shows a square scan
 * button and, optionally, a question-mark button that opens a modal bottom sheet instead of acting
 * directly. Whether the sheet is open is held in local remembered state. The question-mark button
 * sets it to true. Dismissing the sheet, or choosing its single "can't scan" entry, sets it back
 * to false. The sheet body comes from createBarSheetContent, whose item click is wrapped here so
 * that the caller's onCantScan runs before the sheet closes.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dev.icerock.moko.resources.compose.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun CreateBar(
    enabled: Boolean,
    isMarkable: Boolean,
    showCantScan: Boolean,
    onCreate: () -> Unit,
    onScan: () -> Unit,
    onCantScan: () -> Unit,
) {
    // This flag is the only thing that decides whether the sheet is composed. Because it uses
    // remember rather than a saveable state, an open sheet is not restored after the activity is
    // recreated.
    val menuExpanded = remember { mutableStateOf(false) }
    // The sheet state is created on every composition, even while the sheet is hidden, so it stays
    // the same object each time the sheet opens.
    val sheetState = rememberModalBottomSheetState()
    HaloFixedButtonBar(
        modifier = Modifier.fillMaxWidth(),
        background = HaloTheme.colors.surface,
        buttons = {
            if (isMarkable) {
                // Min intrinsic height makes the row as tall as its tallest child needs. The icon
                // buttons then use fillMaxHeight with aspectRatio(1f), which makes them squares as
                // tall as the primary button.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    verticalAlignment = Alignment.Top,
                ) {
                    // showCantScan only has an effect on the markable branch. The non-markable bar
                    // ignores it.
                    if (showCantScan) {
                        // Clicking this button only opens the sheet. onCantScan is reached from
                        // the sheet's list item.
                        HaloCardIconButton(
                            onClick = {
                                menuExpanded.value = true
                            },
                            modifier = Modifier
                                .aspectRatio(1f)
                                .fillMaxHeight(),
                            colors = HaloCardIconButtonDefaults.colors(
                                containerColor = HaloTheme.colors.surfaceContainerLow,
                                contentColor = HaloTheme.colors.onSurface,
                            ),
                        ) {
                            Icon(
                                painter = HaloIcons.FQuestionMarkCircle,
                                contentDescription = null,
                            )
                        }
                    }
                    HaloCardIconButton(
                        onClick = onScan,
                        modifier = Modifier
                            .aspectRatio(1f)
                            .fillMaxHeight(),
                        colors = HaloCardIconButtonDefaults.colors(
                            containerColor = HaloTheme.colors.surfaceContainerLow,
                            contentColor = HaloTheme.colors.onSurface,
                        ),
                    ) {
                        Icon(
                            painter = HaloIcons.QrCode,
                            contentDescription = null,
                        )
                    }
                    // The weight gives the create button all the width left after the one or two
                    // square icon buttons.
                    HaloPrimaryLargeButton(
                        onClick = onCreate,
                        modifier = Modifier.weight(1f),
                        enabled = enabled,
                    ) {
                        Text(text = stringResource(MR.strings.mark_action_create_markable))
                    }
                }
            } else {
                // Non-markable items get just the create button, with a different label and no
                // scan or help actions.
                HaloPrimaryLargeButton(
                    onClick = onCreate,
                    modifier = Modifier.weight(1f),
                    enabled = enabled,
                ) {
                    Text(text = stringResource(MR.strings.mark_action_create))
                }
            }
        },
    )
    if (menuExpanded.value) {
        HaloModalBottomSheet(
            sheetState,
            true,
            onDismissRequest = {
                menuExpanded.value = false
            },
        ) {
            // The wrapper runs the caller's callback first and then clears the flag, so the sheet
            // closes after every "can't scan" choice.
            createBarSheetContent(
                onCantScan = {
                    onCantScan()
                    menuExpanded.value = false
                },
            )
        }
    }
}

/**
 * The whole list item is clickable and calls onCantScan as given. Closing the sheet is left to the
 * caller, as CreateBar does.
 */
@Suppress("ComposeComposableModifier")
@Composable
fun ColumnScope.createBarSheetContent(
    onCantScan: () -> Unit,
) {
    HaloListItemBasic(
        modifier = Modifier
            .clickable(onClick = onCantScan),
        item = HaloListItem.Basic(
            title = stringResource(MR.strings.cant_scan),
            leadingContent = HaloListItem.LeadingContent.Render { modifier ->
                Icon(
                    modifier = modifier,
                    painter = HaloIcons.Information,
                    contentDescription = null,
                    tint = HaloTheme.colors.onSurfaceVariant,
                )
            },
        ),
    )
}
