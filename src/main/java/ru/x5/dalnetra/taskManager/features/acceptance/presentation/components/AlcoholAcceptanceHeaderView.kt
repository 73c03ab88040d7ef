/*
 * Renders the header of an alcohol acceptance screen from one AlcoholAcceptanceHeaderViewData and
 * holds no state of its own, so it redraws whenever the caller passes new data. Top to bottom, it
 * shows the shared acceptance header, then a red-tinted prompt to scan marks for checking, then a
 * row of read-only count fields. The left half shows the ordered and accepted counts and, under a
 * condition, a delete-mark button. The right half shows the TTN count. The only way back out to
 * the caller is the onDeleteMarkClick callback.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__accepted
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__delete_mark
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ordered
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_am_for_checking
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ttn

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.features.products.presentation.stringByUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent

/**
 * The tint behind the scan prompt uses the error colour at 12% opacity, while the prompt text uses
 * the full error colour, so the text stays readable on its own background.
 */
private const val SCAN_MESSAGE_BACKGROUND_OPACITY = 0.12f

@Composable
fun AlcoholAcceptanceHeaderView(
    data: AlcoholAcceptanceHeaderViewData,
    onDeleteMarkClick: () -> Unit
) {
    Column(
        modifier = Modifier.background(HaloTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The common header gets the nested data object, and this view adds the alcohol-specific
        // parts below it.
        AcceptanceHeaderView(data.acceptanceHeaderViewData)
        // Padding comes before background in the modifier chain, so the tint is inset by m8 on
        // each side instead of running edge to edge. fillMaxWidth then stretches the box across
        // the width that is left.
        Box(
            Modifier
                .padding(horizontal = HaloTheme.spacings.m8)
                .background(
                    color = HaloTheme.colors.error.copy(alpha = SCAN_MESSAGE_BACKGROUND_OPACITY),
                    shape = HaloTheme.shapes.xSmall
                )
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The inner m6 padding keeps the text clear of the tinted shape's edges.
            Text(
                text = stringResource(Res.string.features_acceptance__scan_am_for_checking),
                modifier = Modifier.padding(HaloTheme.spacings.m6),
                color = HaloTheme.colors.error,
                style = HaloTheme.typography.bodyMedium,
            )
        }
        // The top padding (m6) separates the row from the scan prompt, and the bottom padding (m4)
        // separates it from whatever follows the header.
        Row(
            modifier = Modifier.padding(
                top = HaloTheme.spacings.m6,
                bottom = HaloTheme.spacings.m4
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1f shares the row width equally with the TTN column beside it.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                // This field is display-only: the NON_MODIFIABLE state and the empty onValueChange
                // drop any edits. Its value is stringByUnit applied to orderedCount and
                // productUnit, and the suffix repeats the unit through productUnit.string().
                HaloTextField(
                    modifier = Modifier.padding(
                        start = HaloTheme.spacings.m8
                    ),
                    value = stringByUnit(data.orderedCount, data.productUnit),
                    state = HaloTextFieldState.NON_MODIFIABLE,
                    onValueChange = {},
                    label = {
                        Text(text = stringResource(Res.string.features_acceptance__ordered))
                    },
                    suffix = {
                        Text(
                            text = data.productUnit.string(),
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.bodySmall,
                        )
                    }
                )
                // Accepted count, built the same way as the ordered field so the two line up in
                // the same column.
                HaloTextField(
                    modifier = Modifier.padding(
                        start = HaloTheme.spacings.m8
                    ),
                    value = stringByUnit(data.acceptedCount, data.productUnit),
                    state = HaloTextFieldState.NON_MODIFIABLE,
                    onValueChange = {},
                    label = {
                        Text(text = stringResource(Res.string.features_acceptance__accepted))
                    },
                    suffix = {
                        Text(
                            text = data.productUnit.string(),
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.bodySmall,
                        )
                    }
                )
                // Both conditions must hold. For example, with the feature enabled and
                // successCount at 0f the button is hidden, and at 1f it is shown; with the feature
                // disabled it is hidden whatever the count.
                if (data.isDeleteStampEnabled && data.successCount > 0f) {
                    // A transparent container with primary-coloured content makes the button look
                    // like text. The click forwards straight to onDeleteMarkClick with no
                    // arguments.
                    HaloPrimaryLargeButton(
                        onClick = { onDeleteMarkClick() },
                        colors = HaloPrimaryLargeButtonDefaults.colors(
                            containerColor = HaloTheme.colors.transparent,
                            contentColor = HaloTheme.colors.primary
                        ),
                        content = {
                            Text(text = stringResource(Res.string.features_acceptance__delete_mark))
                        }
                    )
                }
            }
            // The weight comes before the padding, so the m4 start padding sits inside this
            // column's half of the row and forms the gap between the two columns.
            Column(modifier = Modifier.weight(1f).padding(start = HaloTheme.spacings.m4)) {
                // This field has no start padding of its own, because the column's padding already
                // provides the gap. Otherwise it follows the same read-only pattern as the
                // left-hand fields.
                HaloTextField(
                    value = stringByUnit(data.ttnCount, data.productUnit),
                    state = HaloTextFieldState.NON_MODIFIABLE,
                    onValueChange = {},
                    label = {
                        Text(text = stringResource(Res.string.features_acceptance__ttn))
                    },
                    suffix = {
                        Text(
                            text = data.productUnit.string(),
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.bodySmall,
                        )
                    }
                )
            }
        }
    }
}
