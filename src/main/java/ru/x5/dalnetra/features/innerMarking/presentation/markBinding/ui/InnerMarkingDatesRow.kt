/*
 * Lays out a production-date field and an expiration-date field side by side, separated by a
 * fixed-size middle box with a linked icon when recalculation is enabled and a crossed-link icon
 * when it is not. Dates, error texts and change handlers all come from the caller, so the row
 * keeps no state of its own. Each field's change handler is a remembered wrapper that forwards
 * only dates that differ from the current value.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.markBinding.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import aura.features.innermarking.presentation.generated.resources.Res
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__produced
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__valid_until

import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.link2
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.link2Crossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Null dates and null error texts are passed straight to the fields. The isEnableRecalculation
 * flag only changes the middle icon, not how dates are handled.
 */
@Composable
@Deprecated("")
internal fun InnerMarkingDatesRow(
    productionDate: LocalDate?,
    onProductionDateChange: (LocalDate?) -> Unit,
    productionDateFieldError: String?,
    expirationDate: LocalDate?,
    onExpirationDateChange: (LocalDate?) -> Unit,
    expirationDateFieldError: String?,
    modifier: Modifier = Modifier,
    isEnableRecalculation: Boolean = true,
) {
    // Top alignment keeps the three children aligned at their tops even when they differ in
    // height.
    Row(
        modifier = modifier.background(HaloTheme.colors.onPrimary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Both fields use weight(1f), so they split the width left after the 56dp middle box
        // equally. The remember keys include productionDate, so the wrapper is rebuilt whenever
        // the date changes; without that key it would keep comparing against the first date it
        // saw.
        InnerMarkDateTextField(
            date = productionDate,
            labelText = stringResource(Res.string.features_inner_marking__produced),
            errorText = productionDateFieldError,
            // Only propagate a date that differs from the current one
            onDateChange =
                remember(
                    productionDate,
                    onProductionDateChange,
                ) {
                    { date: LocalDate? ->
                        if (date != productionDate) {
                            onProductionDateChange(date)
                        }
                    }
                },
            modifier = Modifier.weight(1f),
        )

        // The box has a fixed size, and its top padding moves the icon down to roughly the level
        // of the fields' input area. Its children stack in order, so later ones draw over earlier
        // ones.
        Box(
            modifier =
                Modifier
                    .align(Alignment.Top)
                    .width(56.dp)
                    .height(60.dp)
                    .padding(top = HaloTheme.spacings.m6),
            contentAlignment = Alignment.Center,
        ) {
            // In the enabled case, the divider is drawn first, then the 40dp square, then the
            // icon, so the icon sits on the square over the line.
            if (isEnableRecalculation) {
                LegacyContentDivider(
                    color = HaloTheme.colors.surfaceContainer,
                    thickness = 2.dp,
                )
                Box(
                    Modifier
                        .size(40.dp)
                        .clip(HaloTheme.shapes.small)
                        .background(HaloTheme.colors.surfaceContainer),
                )
                Icon(
                    imageVector = HaloIcons.X24.link2,
                    contentDescription = null,
                    tint = HaloTheme.colors.onSurface,
                )
            } else {
                // Both icons have a null contentDescription, so accessibility services treat them
                // as decorative.
                Icon(
                    imageVector = HaloIcons.X24.link2Crossed,
                    contentDescription = null,
                    tint = HaloTheme.colors.onSurfaceVariant,
                )
            }
        }

        // Mirrors the production field. Keying remember on expirationDate keeps the equality check
        // tied to the current value.
        InnerMarkDateTextField(
            date = expirationDate,
            labelText = stringResource(Res.string.features_inner_marking__valid_until),
            errorText = expirationDateFieldError,
            onDateChange =
                remember(
                    expirationDate,
                    onExpirationDateChange,
                ) {
                    { date: LocalDate? ->
                        if (date != expirationDate) {
                            onExpirationDateChange(date)
                        }
                    }
                },
            modifier = Modifier.weight(1f),
        )
    }
}

@Preview
@Composable
private fun InnerMarkingDatesRowPreview() {
    HaloTheme {
        // The preview leaves isEnableRecalculation at its default of true, so it shows the linked
        // icon with two empty, error-free fields.
        InnerMarkingDatesRow(
            productionDate = null,
            onProductionDateChange = {},
            productionDateFieldError = null,
            expirationDate = null,
            onExpirationDateChange = {},
            expirationDateFieldError = null,
        )
    }
}
