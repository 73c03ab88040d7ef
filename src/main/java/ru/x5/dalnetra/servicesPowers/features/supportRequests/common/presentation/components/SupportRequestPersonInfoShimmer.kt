package ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.PlaceholderHighlight
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.shimmer
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The person card while its data loads: the layout of [SupportRequestPersonInfo] for
 * [uiSupportRequestPersonInfo], covered by a shimmering placeholder. [isEnabledColor] picks the
 * lighter or the darker fill, so neighbouring rows can alternate.
 */
@Composable
fun SupportRequestPersonInfoShimmer(
    uiSupportRequestPersonInfo: UiSupportRequestPersonInfo,
    modifier: Modifier = Modifier,
    isEnabledColor: Boolean = true,
) {
    SupportRequestPersonInfo(
        data = uiSupportRequestPersonInfo,
        modifier = modifier.placeholder(
            visible = true,
            color = if (isEnabledColor) HaloTheme.colors.surfaceContainerHigh else HaloTheme.colors.surfaceContainer,
            shape = HaloTheme.shapes.large,
            highlight = PlaceholderHighlight.shimmer(HaloTheme.colors.surface),
        ),
    )
}
