/*
 * Shows a collapsible info section on a referral detail screen. The public entry point picks what
 * to draw from the header state, and only the Content state brings in the dashed block. The dashed
 * block keeps its own expanded flag, flips it when the header row is tapped, and animates a row of
 * three labelled icons in and out. That row splits its width equally between identical
 * icon-and-label items.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.ui.dashedBorder
import ru.x5.dalnetra.analytics.common.ui.icons.ErrorStroke
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_ref_detail_info_chip_ndfl
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_ref_detail_info_chip_safety
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_ref_detail_info_chip_salary
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_ref_detail_info_title
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.money
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.shieldCheck
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.component.ApelsinReferralHeaderState

/**
 * Uses the state only to choose a branch; no data from the state reaches the dashed block. In the
 * Loading and Error branches the Box is still laid out with its padding and full size, but it
 * stays empty.
 */
@Composable
fun ApelsinReferralInfoSectionBlock(
    state: ApelsinReferralHeaderState,
    modifier: Modifier = Modifier,
) {
    // Padding is applied on start, top and end but not bottom, so the block can reach the bottom
    // edge of the space it is given.
    Box(
        modifier
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
            )
            .fillMaxSize(),
    ) {
        when (state) {
            is ApelsinReferralHeaderState.Loading -> {}
            is ApelsinReferralHeaderState.Error -> {}
            is ApelsinReferralHeaderState.Content -> ApelsinReferralDashedBlock()
        }
    }
}

@Composable
fun ApelsinReferralDashedBlock(
    modifier: Modifier = Modifier,
) {
    // rememberSaveable lets the flag survive recomposition and saved-state restoration, such as a
    // configuration change. Every block starts collapsed.
    val isExpanded = rememberSaveable { mutableStateOf(false) }
    // The lambda is keyed on the state holder, which is the same object across recompositions. So
    // the same lambda instance is reused and the clickable is not handed a new one on each pass.
    val onToggle = remember(isExpanded) { { isExpanded.value = !isExpanded.value } }
    Box(
        modifier = modifier
            .fillMaxSize()
            .dashedBorder(
                color = HaloTheme.colors.surfaceContainerHighest,
                shape = HaloTheme.shapes.xxLarge,
                dashLength = 4.dp,
                gapLength = 4.dp,
            )
            .padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m6,
            ),
    ) {
        Column {
            // The whole header row, title and chevron, is one tap target. Passing indication =
            // null with a remembered interaction source turns off the ripple while the click still
            // works.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onToggle,
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(Res.string.apelsin_ref_detail_info_title),
                    style = HaloTheme.typography.titleSmall,
                    color = HaloTheme.colors.onSurface,
                )
                // The chevron mirrors the flag, pointing up when expanded and down when collapsed.
                // The test tag lets UI tests find and tap the toggle even though it has no content
                // description.
                Icon(
                    modifier = Modifier
                        .size(24.dp)
                        .testTag("ApelsinReferralInfoSectionBlock_ExpandButton"),
                    imageVector = if (isExpanded.value) {
                        HaloIcons.X24.chevron1Up
                    } else {
                        HaloIcons.X24.chevron1Down
                    },
                    contentDescription = null,
                    tint = HaloTheme.colors.onSurface,
                )
            }
            // Opening grows the content vertically and fades it in; closing shrinks and fades it
            // out. When the exit animation ends, FeaturesRow leaves composition, and it is
            // composed again on the next expand.
            AnimatedVisibility(
                visible = isExpanded.value,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut(),
            ) {
                FeaturesRow()
            }
        }
    }
}

/**
 * Each of the three items gets weight 1f, so each receives one third of the row width. For
 * example, a 300dp row gives each item 100dp. Top alignment keeps the icons level when labels wrap
 * to different heights.
 */
@Composable
private fun FeaturesRow() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        FeatureItem(
            modifier = Modifier.weight(1f),
            featureTitle = stringResource(Res.string.apelsin_ref_detail_info_chip_salary),
            featureIcon = HaloIcons.X16.money,
        )
        // This icon comes from a different source than its siblings, yet it is drawn at the same
        // 24dp size and tint as the others.
        FeatureItem(
            modifier = Modifier.weight(1f),
            featureTitle = stringResource(Res.string.apelsin_ref_detail_info_chip_ndfl),
            featureIcon = ErrorStroke,
        )
        FeatureItem(
            modifier = Modifier.weight(1f),
            featureTitle = stringResource(Res.string.apelsin_ref_detail_info_chip_safety),
            featureIcon = HaloIcons.X16.shieldCheck,
        )
    }
}

/**
 * The caller's modifier carries the weight, and fillMaxWidth then fills exactly that share. The
 * icon sits above the label with an m2 spacer between them.
 */
@Composable
private fun FeatureItem(
    featureTitle: String,
    featureIcon: ImageVector,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // The icon is sized to 24dp here, so the X16 vectors passed in by FeaturesRow are drawn at
        // 24dp.
        Icon(
            modifier = Modifier.size(24.dp),
            imageVector = featureIcon,
            contentDescription = null,
            tint = HaloTheme.colors.outlineVariant,

            )
        Spacer(
            modifier = Modifier.height(HaloTheme.spacings.m2)
        )
        // The label wraps inside the item's share of the width rather than pushing into
        // neighbouring items.
        Text(
            text = featureTitle,
            style = HaloTheme.typography.labelSmall,
            color = HaloTheme.colors.onSurface,
        )
    }
}
