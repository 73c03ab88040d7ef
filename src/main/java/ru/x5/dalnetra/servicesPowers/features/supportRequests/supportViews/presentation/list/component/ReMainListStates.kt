package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.HaloAnimatedShimmerBox
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.document
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/** Which shimmer header the ReMain list shows: the first load's or the one above loaded or pending rows. */
enum class ShimmerHeader {
    FIRST,
    SECOND,
}

/** A shimmering placeholder block of [height] above the ReMain support-request rows. */
@Composable
fun SupportRequestsListShimmer(
    height: Dp,
    header: ShimmerHeader,
    modifier: Modifier = Modifier,
) {
    HaloAnimatedShimmerBox(
        modifier = modifier
            .testTag("SupportRequestsListShimmer_${header.name}")
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m8)
            .fillMaxWidth()
            .height(height),
    )
}

/** The ReMain list's promo banner row. */
@Composable
fun PromoBannerComponentReMain(
    modifier: Modifier = Modifier,
) {
    Text(
        text = "Promo banner",
        modifier = modifier
            .testTag("PromoBannerComponentReMain")
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m8),
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.bodyMedium,
    )
}

/** The ReMain list's view of a failed load. */
@Composable
fun SrErrorState(
    modifier: Modifier = Modifier,
) {
    LegacyListEmptyState(
        text = "Support requests load error",
        modifier = modifier.testTag("SupportRequestListContent_ErrorState"),
        icon = HaloIcons.X24.document,
    )
}

/** The ReMain list's view of an empty list: the support-request list's own empty state. */
@Composable
fun SrEmptyState(
    modifier: Modifier = Modifier,
) {
    EmptyList(modifier = modifier)
}
