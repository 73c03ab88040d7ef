/*
 * Holds fixed composable lambdas that render this screen's parts with fixed data: `MainContent`,
 * `TopBar`, `BottomBar`, a no-data message, a back-arrow icon and a scan-button label. Each
 * `State`-based lambda builds an `ExternalIncomingsPositionAlcoholBoxComponent.State` from
 * `mockReceipt` and `mockPosition` inside `remember`, so the same state survives recomposition.
 * Every callback it passes on is an empty lambda. The lambdas share no state and can run in any
 * order.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_no_data
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_btn_scan

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Suppress("ktlint:standard:backing-property-naming")
internal object ComposableSingletons {
    /**
     * Emits no UI at all.
     */
    internal val lambda_299773819: @Composable () -> Unit = {}

    /**
     * Renders `MainContent` with the unmodified mock position and `animate = true`; because
     * `component` is a `val` delegate, the state is only read, never replaced.
     */
    internal val lambda_381345776: @Composable () -> Unit = {
        val component by remember {
            mutableStateOf(
                ExternalIncomingsPositionAlcoholBoxComponent.State(
                    receipt = mockReceipt,
                    position = mockPosition,
                    animate = true
                )
            )
        }
        MainContent(
            component = component,
            onShowNumericAddInfoBox = {},
            onShowGroupedAddInfoBox = {}
        )
    }

    /**
     * The `LazyItemScope` receiver is what makes `fillParentMaxHeight` available: the text takes
     * the lazy list's full height, and `wrapContentHeight` then centers it vertically inside that
     * space.
     */
    internal val lambda_563375088: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .fillParentMaxHeight()
                .wrapContentHeight(align = Alignment.CenterVertically),
            text = stringResource(Res.string.external_incomings_position_box_no_data),
            textAlign = TextAlign.Center,
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMedium
        )
    }

    /**
     * Draws the 24-unit left-arrow icon from `HaloIcons`.
     */
    internal val lambda_588990849: @Composable () -> Unit = {
        HaloIcons.X24.ArrowLeft.Icon()
    }

    /**
     * Same as `lambda_381345776` except that quantity and `factQuantity` are both 0.0 and
     * animation is off, giving a zero-quantity position.
     */
    internal val lambda_1004658228: @Composable () -> Unit = {
        val component by remember {
            mutableStateOf(
                ExternalIncomingsPositionAlcoholBoxComponent.State(
                    receipt = mockReceipt,
                    position = mockPosition.copy(quantity = 0.0, factQuantity = 0.0),
                    animate = false
                )
            )
        }
        MainContent(
            component = component,
            onShowNumericAddInfoBox = {},
            onShowGroupedAddInfoBox = {}
        )
    }

    /**
     * Feeds `BottomBar` a state whose info is `mockPositionInfoNoBoxes`; the scan callback does
     * nothing.
     */
    internal val lambda_1727495262: @Composable () -> Unit = {
        val component by remember {
            mutableStateOf(
                ExternalIncomingsPositionAlcoholBoxComponent.State(
                    receipt = mockReceipt,
                    position = mockPosition,
                    info = mockPositionInfoNoBoxes
                )
            )
        }
        BottomBar(
            state = component,
            onScan = {}
        )
    }

    /**
     * `TopBar` with a back action that does nothing.
     */
    internal val lambda_1818654514: @Composable () -> Unit = {
        TopBar(
            onBack = {}
        )
    }

    /**
     * Keeps the scan label to a single line, cutting overflow with an ellipsis.
     */
    internal val lambda_1996462649: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.receipt_positions_btn_scan),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    /**
     * Differs from `lambda_1727495262`'s data in using `mockPositionInfo`, and renders
     * `MainContent` instead of `BottomBar`.
     */
    internal val lambda_2069511802: @Composable () -> Unit = {
        val component by remember {
            mutableStateOf(
                ExternalIncomingsPositionAlcoholBoxComponent.State(
                    receipt = mockReceipt,
                    position = mockPosition,
                    info = mockPositionInfo
                )
            )
        }
        MainContent(
            component = component,
            onShowNumericAddInfoBox = {},
            onShowGroupedAddInfoBox = {}
        )
    }
}
