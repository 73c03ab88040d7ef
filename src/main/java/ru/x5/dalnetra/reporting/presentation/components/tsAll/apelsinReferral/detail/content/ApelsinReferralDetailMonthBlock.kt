/*
 * Shows the month-selection header of the referral detail screen, switching on the header state: a
 * placeholder while loading, nothing on error, and for content a row with a period selection
 * button, an info icon and a caption. The caller supplies the period label and the click callback,
 * so this block does not read either from the state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.ui.SelectionListButtonPlaceholder
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_ref_detail_month_section_info_title
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.exclamation
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionListButton
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.component.ApelsinReferralHeaderState

/**
 * periodText and onSelectionButton are used only in the Content branch, so no period label or
 * click reaches the user while loading or after an error.
 */
@Composable
fun ApelsinReferralDetailMonthBlock(
    state: ApelsinReferralHeaderState,
    periodText: String,
    modifier: Modifier = Modifier,
    onSelectionButton: () -> Unit
) {
    // Padding is applied before fillMaxSize, so the box fills the space left inside the start and
    // top insets, and every child is pinned to the top-start corner.
    Box(
        modifier = modifier
            .padding(start = HaloTheme.spacings.m8, top = HaloTheme.spacings.m8)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        when (state) {
            is ApelsinReferralHeaderState.Loading -> {
                SelectionListButtonPlaceholder()
            }

            is ApelsinReferralHeaderState.Error -> Unit

            is ApelsinReferralHeaderState.Content -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The button has a fixed 44dp height, and its test tag lets UI tests find it.
                    SelectionListButton(
                        onClick = { onSelectionButton() },
                        text = periodText,
                        modifier = Modifier
                            .height(44.dp)
                            .testTag("ApelsinReferralDetailMonthBlock_SelectionListButton"),
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    // The icon is decorative: its null contentDescription keeps screen readers
                    // from announcing it, and the caption beside it carries the meaning.
                    HaloIcons.X24.exclamation.Icon(
                        contentDescription = null,
                        tint = HaloTheme.colors.outlineVariant,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The caption is a fixed string resource that does not depend on periodText.
                    Text(
                        text = stringResource(Res.string.apelsin_ref_detail_month_section_info_title),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
