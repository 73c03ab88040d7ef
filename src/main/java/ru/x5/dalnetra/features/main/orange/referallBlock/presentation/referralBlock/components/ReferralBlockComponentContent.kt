/*
 * Renders the referral quick-action block in Compose. Content binds a ReferralBlockComponent
 * through MviComponentContent, reads its current UI state and turns taps into a BlockClick intent
 * sent to the component. ReferralBlockComponentContent draws the block as a BasicQuickAction with
 * a bookmark icon, a chevron and localized texts. Previews render that stateless part without any
 * component.
 */
package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralBlock.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import aura.features.main.orange.referralblock.presentation.generated.resources.Res
import aura.features.main.orange.referralblock.presentation.generated.resources.referral_qr
import aura.features.main.orange.referralblock.presentation.generated.resources.show_client_and_earn

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.BookmarkFilled
import ru.x5.dalnetra.features.main.quickActions.common.presentation.components.BasicQuickAction
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * The state shown and the intent posted both belong to the same component, so the block reflects
 * the state that receives its clicks.
 */
@Composable
fun Content(component: ReferralBlockComponent, modifier: Modifier = Modifier) = MviComponentContent(component) {
    ReferralBlockComponentContent(
        state = uiState.value,
        onClick = { component.postIntent(ReferralBlockComponent.Intent.BlockClick) },
        modifier = modifier,
    )
}

/**
 * Takes the click callback from outside, so previews and callers can supply it without a
 * component; title and description come from string resources.
 */
@Composable
fun ReferralBlockComponentContent(
    state: ReferralBlockComponent.State,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = BasicQuickAction(
    title = stringResource(Res.string.referral_qr),
    description = stringResource(Res.string.show_client_and_earn),
    onClick = onClick,
    modifier = modifier,
    leadingContent = { Icon(imageVector = HaloIcons.X24.BookmarkFilled, contentDescription = null) },
    titleIcon = HaloIcons.X16.Chevron1Right,
)

/**
 * Design-time preview of the block in its StaticContent state.
 */
@Preview
@Composable
private fun PreviewReferralBlockStatic() = ReferralBlockPreviewTemplate(ReferralBlockComponent.State.StaticContent)

/**
 * Wraps the block in the light-theme preview container with a no-op click, so a preview of any
 * state uses the same layout.
 */
@Composable
private fun ReferralBlockPreviewTemplate(state: ReferralBlockComponent.State) = HaloThemeLightBackgroundFlowColumnPreview {
    ReferralBlockComponentContent(
        state = state,
        onClick = {},
    )
}
