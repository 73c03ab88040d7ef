/*
 * Renders the header of a write-off document search screen: a title row with the document count,
 * and below it a reason-filter chip. The composable holds no state of its own. It derives whether
 * a reason is chosen from choiceReason and reports clicks only by passing a
 * WriteOffDocumentSearchComponent intent to onIntent. The chip's click, icon and badge all switch
 * on that single derived flag, and a preview shows both variants.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__documents
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__reason

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloChip
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument.WriteOffDocumentSearchComponent

/**
 * choiceReason is read as the number of chosen reasons. The loading flag only hides the count
 * behind a placeholder, while the title and the chip keep working as usual.
 */
@Composable
fun DocumentSearchHeader(
    documentsCount: Int,
    choiceReason: Int,
    onIntent: (WriteOffDocumentSearchComponent.Intent) -> Unit,
    loading: Boolean = false,
) {
    Column(
        modifier = Modifier.fillMaxWidth().testTag("DocumentSearchHeader_Container"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = stringResource(Res.string.features_write_off_v2__documents),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
                modifier = Modifier.testTag("DocumentSearchHeader_Title")
            )
            // The count is shown as a plain number. While loading is true the placeholder modifier
            // covers it, and the padding keeps it apart from the title.
            Text(
                text = documentsCount.toString(),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.titleMedium,
                modifier = Modifier.padding(start = HaloTheme.spacings.m4)
                    .placeholder(visible = loading)
                    .testTag("DocumentSearchHeader_DocumentsCount")
            )
        }

        // Any positive value counts as a selection, so zero and negative values both give the
        // unselected chip.
        val hasReason = choiceReason > 0

        HaloChip(
            selected = hasReason,
            onClick = remember(hasReason, onIntent) {
                {
                    // The chip works as a toggle. When reasons are chosen, a click clears them
                    // instead of opening the choice again.
                    if (hasReason) {
                        onIntent(WriteOffDocumentSearchComponent.Intent.ReasonClear)
                    } else {
                        onIntent(WriteOffDocumentSearchComponent.Intent.ReasonChoice)
                    }
                }
            },
            modifier = Modifier
                .padding(
                    top = HaloTheme.spacings.m2,
                    bottom = HaloTheme.spacings.m8,
                )
                .testTag("DocumentSearchHeader_ReasonFilterButton"),
        ) {
            Text(
                text = stringResource(Res.string.features_write_off_v2__reason),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.labelMedium,
            )
            // With choiceReason = 2 the chip shows a badge reading 2 and a close icon, which
            // matches the clear action. With 0 it shows a down chevron, which matches opening the
            // choice.
            if (hasReason) {
                HaloBadge(
                    state = HaloBadgeState.Number(choiceReason),
                    colors = HaloBadgeDefaults.whiteColor(),
                )
                Icon(imageVector = HaloIcons.X24.close)
            } else {
                Icon(imageVector = HaloIcons.X24.chevron1Down)
            }
        }
    }
}

@Preview
@Composable
private fun DocumentListHeaderPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
        // The two calls cover both chip branches: 0 takes the chevron path and 2 takes the badge
        // path.
        DocumentSearchHeader(documentsCount = 12, choiceReason = 0, onIntent = {})
        DocumentSearchHeader(documentsCount = 12, choiceReason = 2, onIntent = {})
    }
}
