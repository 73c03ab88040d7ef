/*
 * Shows a modal bottom sheet that explains the temporary store. It holds a heading, three icon
 * rows (start, end, access) and a confirm button, all in one scrolling column. The public
 * composable builds the sheet and hands each row's icon and strings to the private row composable,
 * which puts the icon beside a title and a description. The only state is the remembered sheet and
 * scroll state. Closing the sheet calls onDismiss, and the button calls onConfirm.
 */
package ru.x5.dalnetra.taskManager.features.temporarystore.presentation.components.information

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics

import evmebex.features.temporarystore.presentation.generated.resources.Res
import evmebex.features.temporarystore.presentation.generated.resources.temporary_store__info_access_description
import evmebex.features.temporarystore.presentation.generated.resources.temporary_store__info_access_title
import evmebex.features.temporarystore.presentation.generated.resources.temporary_store__info_end
import evmebex.features.temporarystore.presentation.generated.resources.temporary_store__info_end_description
import evmebex.features.temporarystore.presentation.generated.resources.temporary_store__info_start
import evmebex.features.temporarystore.presentation.generated.resources.temporary_store__info_start_description
import evmebex.features.temporarystore.presentation.generated.resources.temporary_store__info_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CheckWithCircle
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CircleOutlined
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.LockpadOpened
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * onConfirm comes after the defaulted modifier, so callers pass it by name or as a trailing
 * lambda. The preview passes it by name.
 */
@Composable
internal fun TemporaryStoreInformationBottomSheet(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
) {
    // The title is read once and used for both the pane title and the visible heading, so screen
    // readers announce the same text that is shown.
    val title = stringResource(Res.string.temporary_store__info_title)

    // The caller's modifier, with the pane title and test tag, goes on the sheet itself and not on
    // its content. With skipPartiallyExpanded set to true, the sheet opens straight to full height
    // and never stops at a half-expanded state.
    HaloModalBottomSheet(
        onDismiss = onDismiss,
        modifier = modifier
            .semantics { paneTitle = title }
            .testTag("TemporaryStoreBlock_InfoSheet"),
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        ),
        withNavBarPadding = true,
    ) {
        // verticalScroll lets the content scroll when it is taller than the sheet, for example on
        // a short screen or with a large font. The m8 spacing puts equal gaps between the heading,
        // each row and the button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        ) {
            // heading() marks this text as a heading, so accessibility services can jump to it.
            Text(
                modifier = Modifier
                    .semantics { heading() }
                    .testTag("TemporaryStoreBlock_InfoSheetTitle"),
                text = title,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleExtraLarge,
            )

            // Each row's test tag goes in through its modifier. The row then adds fillMaxWidth to
            // that modifier.
            TemporaryStoreInformationRow(
                modifier = Modifier.testTag("TemporaryStoreBlock_InfoSheetStart"),
                icon = HaloIcons.X24.CircleOutlined,
                title = stringResource(Res.string.temporary_store__info_start),
                description = stringResource(Res.string.temporary_store__info_start_description),
            )

            TemporaryStoreInformationRow(
                modifier = Modifier.testTag("TemporaryStoreBlock_InfoSheetEnd"),
                icon = HaloIcons.X24.CheckWithCircle,
                title = stringResource(Res.string.temporary_store__info_end),
                description = stringResource(Res.string.temporary_store__info_end_description),
            )

            TemporaryStoreInformationRow(
                modifier = Modifier.testTag("TemporaryStoreBlock_InfoSheetAccess"),
                icon = HaloIcons.X24.LockpadOpened,
                title = stringResource(Res.string.temporary_store__info_access_title),
                description = stringResource(Res.string.temporary_store__info_access_description),
            )

            // The button calls only onConfirm and never onDismiss. Its vertical m4 padding adds to
            // the column's m8 spacing above and below it.
            HaloSecondaryLargeButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = HaloTheme.spacings.m4)
                    .testTag("TemporaryStoreBlock_InfoSheetConfirm"),
                onClick = onConfirm,
            ) {
                Text(text = stringResource(Res.string.temporary_store__info_title))
            }
        }
    }
}

/**
 * Lays out one explanation entry: an icon on the left and a column with a title and a description
 * on the right.
 */
@Composable
private fun TemporaryStoreInformationRow(
    icon: ImageVector,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
) {
    // Top alignment keeps the icon level with the title line when the description wraps onto
    // several lines.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.Top,
    ) {
        // With a null contentDescription the icon is decorative, so screen readers read only the
        // row's texts.
        icon.Icon(
            modifier = Modifier.size(HaloTheme.spacings.m12),
            tint = HaloTheme.colors.outline,
            contentDescription = null,
        )

        // weight(1f) gives the text column all the width left after the icon and the gap. Long
        // text then wraps instead of pushing the row wider.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
        ) {
            Text(
                text = title,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
            )

            Text(
                text = description,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Renders the sheet with no-op callbacks inside the light-background preview wrapper, so the
 * layout can be checked without a caller.
 */
@Composable
private fun TemporaryStoreInformationBottomSheetPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
        TemporaryStoreInformationBottomSheet(
            onDismiss = {},
            onConfirm = {},
        )
    }
}
