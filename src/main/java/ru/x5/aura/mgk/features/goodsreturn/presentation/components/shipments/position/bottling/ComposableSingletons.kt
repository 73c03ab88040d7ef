/*
 * Holds fixed composable lambdas for the bottling-dates part of a shipment position: an empty
 * slot, a 24-size left-arrow icon, add, cancel and delete button labels, and a loading skeleton.
 * Each lambda is a val on an object, so every caller that passes one reuses the same instance
 * across recompositions instead of creating a new lambda each time.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_bottling_dates_add_button
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_bottling_dates_cancel_button
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_bottling_dates_delete_button

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletons {
    // Intentionally renders nothing.
    internal val lambda_200186039: @Composable @UiComposable () -> Unit = {
    }

    /**
     * Only the image vector is passed, so the icon takes its size and tint from the defaults of
     * the design-system Icon.
     */
    internal val lambda_2108422615: @Composable @UiComposable () -> Unit = {
        Icon(
            imageVector = HaloIcons.X24.arrowLeft
        )
    }

    /**
     * The label text is resolved through stringResource during composition, so it follows the
     * active resource locale rather than a fixed string.
     */
    internal val lambda_1826723695: @Composable @UiComposable () -> Unit = {
        Text(stringResource(Res.string.shipment_position_bottling_dates_add_button))
    }

    internal val lambda_1720235178: @Composable @UiComposable () -> Unit = {
        Text(stringResource(Res.string.shipment_position_bottling_dates_cancel_button))
    }

    internal val lambda_168957624: @Composable @UiComposable () -> Unit = {
        Text(stringResource(Res.string.shipment_position_bottling_dates_delete_button))
    }

    // Loading skeleton: two columns of placeholder lines.
    internal val lambda_1354306269: @Composable @UiComposable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top
        ) {
            // Both columns carry a weight of 1f, so after the row padding and the single m4 gap
            // they split the remaining width equally.
            repeat(times = 2) {
                Column(modifier = Modifier.weight(weight = 1f)) {
                    // The top bar spans half of its column and the bottom bar below spans 0.7,
                    // giving a shorter line over a longer one; both are m8 tall and have the
                    // placeholder visible unconditionally, since this lambda is only the loading
                    // state.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(fraction = 0.5f)
                            .height(height = HaloTheme.spacings.m8)
                            .placeholder(visible = true)
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(fraction = 0.7f)
                            .height(height = HaloTheme.spacings.m8)
                            .placeholder(visible = true)
                    )
                }
            }
        }
    }
}
