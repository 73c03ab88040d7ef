/*
 * Renders a full-width cart bottom bar with an optional delivery-date row above a submit button.
 * The bar background depends only on `enabled`, and the button colour depends only on
 * `exceedBudget`, so the two flags are shown independently. Clicks are forwarded unchanged to the
 * caller's `onClick`.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evnetra.features.ncp.consumables.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_delivery_date

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.buttons.CartButton

/**
 * `deliveryDate` is optional, while `buttonText`, `enabled`, `exceedBudget` and `onClick` must
 * always be supplied; `enabled` drives both the bar colour and the button's own enabled state.
 */
@Composable
fun CartBottomBar(
    buttonText: String,
    deliveryDate: String? = null,
    enabled: Boolean,
    exceedBudget: Boolean,
    onClick: () -> Unit,
) {
    HaloFixedButtonBar(
        modifier = Modifier.fillMaxWidth(),
        containerColor = if (enabled) {
            HaloTheme.colors.secondaryContainer
        } else {
            HaloTheme.colors.ext.color5Lowest
        },
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When the date is null, both the row and the `m6` spacer below it are skipped, so the
            // button moves to the top of the column.
            if (deliveryDate != null) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(Res.string.features_services_powers_ncp__cart_delivery_date),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.labelLarge
                    )
                    // The weighted spacer takes all leftover width, keeping the label at the left
                    // edge and pushing the date value to the right edge.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = deliveryDate,
                        modifier = Modifier.testTag("ConsumablesCart_DeliveryDate"),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.labelLarge
                    )
                }
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
            }
            CartButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("ConsumablesCart_SubmitButton"),
                enabled = enabled,
                onClick = onClick,
                containerColor = if (exceedBudget) {
                    // Over budget, the button uses `color5` instead of `primary`; this choice
                    // ignores `enabled`.
                    HaloTheme.colors.ext.color5
                } else {
                    HaloTheme.colors.primary
                },
                content = {
                    Text(
                        text = buttonText,
                        color = HaloTheme.colors.surfaceContainerLowest,
                        style = HaloTheme.typography.textLineLarge
                    )
                }
            )
        }
    }
}
