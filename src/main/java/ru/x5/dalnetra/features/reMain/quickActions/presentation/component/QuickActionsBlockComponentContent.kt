/*
 * Renders a row of quick-action buttons for a component. The public Content extension reads the
 * component's uiState and hands it to a stateless composable, along with a remembered callback
 * that forwards intents back to the component. That composable emits nothing when every visibility
 * flag is false. Otherwise it adds one equally weighted button for each enabled flag, and each
 * button posts its own Intent. Every button sits inside a tooltip that names its action, and the
 * printer icon carries a count badge.
 */
package ru.x5.dalnetra.features.reMain.quickActions.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import aura.features.remain.quickactions.presentation.generated.resources.Res
import aura.features.remain.quickactions.presentation.generated.resources.camera
import aura.features.remain.quickactions.presentation.generated.resources.orange_referral
import aura.features.remain.quickactions.presentation.generated.resources.printer
import aura.features.remain.quickactions.presentation.generated.resources.scanner

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloAnchoredBadgeLayout
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Entry point for the component's UI: it runs the stateless content inside BaseComponentContent,
 * passing the component itself.
 */
@Composable
internal fun QuickActionsBlockComponent.Content(
    modifier: Modifier = Modifier
) {
    BaseComponentContent(this) {
        // The forwarding lambda is remembered per component instance, so its identity stays the
        // same across recompositions. That in turn keeps the remember(postIntent) click lambdas
        // below from being rebuilt.
        QuickActionsBlockComponentContent(
            state = uiState.value,
            postIntent = remember(this@Content) { { this@Content.postIntent(it) } },
            modifier = modifier
        )
    }
}

/**
 * Depends only on its parameters; the only way it talks to the component is through postIntent.
 */
@Composable
private fun QuickActionsBlockComponentContent(
    state: QuickActionsBlockComponent.State,
    postIntent: (QuickActionsBlockComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    val isVisible = state.isOrangeReferralVisible ||
        state.isCameraVisible ||
        state.isPrinterVisible ||
        state.isScannerVisible

    // Returning early avoids laying out an empty Row when no action is enabled.
    if (!isVisible) return

    // Buttons are 4dp apart, and weight splits the rest equally. For example, four visible buttons
    // in 340dp leave 340 − 3×4 = 328dp, which gives 82dp each.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        if (state.isOrangeReferralVisible) {
            // Keyed on postIntent, so the click lambda is recreated only when the forwarding
            // callback changes. The other three buttons follow the same pattern.
            LocalMButton(
                onClick = remember(postIntent) {
                    { postIntent(QuickActionsBlockComponent.Intent.OrangeReferralClick) }
                },
                name = Res.string.orange_referral,
                modifier = Modifier.testTag("ReMain_ApelsinReferral")
            ) {
                // No content description is set on the icon. The action's name is shown only
                // through the tooltip text.
                Image(
                    painter = painterResource(Res.drawable.orange_referral),
                    contentDescription = null
                )
            }
        }
        if (state.isCameraVisible) {
            LocalMButton(
                onClick = remember(postIntent) {
                    { postIntent(QuickActionsBlockComponent.Intent.CameraClick) }
                },
                name = Res.string.camera,
                modifier = Modifier.testTag("HaloTopAppBar_PhotoLoaderButton")
            ) {
                Image(
                    painter = painterResource(Res.drawable.camera),
                    contentDescription = null
                )
            }
        }
        // The printer badge shows the current size of state.priceTags. Zero is passed through as
        // is, so whether it is drawn is left to HaloBadge.
        if (state.isPrinterVisible) {
            LocalMButton(
                onClick = remember(postIntent) {
                    { postIntent(QuickActionsBlockComponent.Intent.PrinterClick) }
                },
                name = Res.string.printer,
                modifier = Modifier.testTag("MainComponentContent_PrinterButton")
            ) {
                // Badge shows the number of price tags
                HaloAnchoredBadgeLayout(
                    { HaloBadge(HaloBadgeState.Number(state.priceTags.size)) }
                ) {
                    Image(
                        painter = painterResource(Res.drawable.printer),
                        contentDescription = null
                    )
                }
            }
        }
        // The scanner button, like the others, only posts an intent; what the click does is
        // decided by whoever handles ScannerClick.
        if (state.isScannerVisible) {
            LocalMButton(
                onClick = remember(postIntent) {
                    { postIntent(QuickActionsBlockComponent.Intent.ScannerClick) }
                },
                name = Res.string.scanner,
                modifier = Modifier.testTag("MainComponentContent_ScannerBarcode")
            ) {
                Image(
                    painter = painterResource(Res.drawable.scanner),
                    contentDescription = null
                )
            }
        }
    }
}

// Quick action button with a tooltip showing the action name
@Composable
private fun RowScope.LocalMButton(
    onClick: () -> Unit,
    name: StringResource,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // weight(1f) is only available inside RowScope, which is why this function extends RowScope.
    // The caller's modifier, such as the test tag, is applied before weight and width.
    Box(
        modifier = modifier
            .weight(1f)
            .width(IntrinsicSize.Max)
    ) {
        // Each button remembers its own tooltip state, so one tooltip showing does not affect the
        // others.
        val tooltipState = rememberTooltipState()

        // The tooltip is placed above its anchor, and its text is resolved from the StringResource
        // passed as name.
        TooltipBox(
            positionProvider = TooltipDefaults
                .rememberTooltipPositionProvider(TooltipAnchorPosition.Above),
            tooltip = {
                PlainTooltip { Text(stringResource(name)) }
            },
            state = tooltipState
        ) {
            // The minimum height of 48dp and fillMaxWidth make the button fill its weighted Box.
            // Empty contentPadding lets the icon or badge layout use the full button area. The
            // disabled colors repeat the enabled ones, and hovering adds no elevation.
            Button(
                modifier = Modifier
                    .heightIn(min = 48.dp)
                    .fillMaxWidth(),
                shape = HaloTheme.shapes.large,
                contentPadding = PaddingValues(),
                colors = ButtonColors(
                    containerColor = HaloTheme.colors.surfaceContainerLow,
                    contentColor = Color.Unspecified,
                    disabledContainerColor = HaloTheme.colors.surfaceContainerLow,
                    disabledContentColor = Color.Unspecified
                ),
                elevation = ButtonDefaults.buttonElevation(
                    hoveredElevation = 0.dp
                ),
                onClick = onClick,
                content = content
            )
        }
    }
}
