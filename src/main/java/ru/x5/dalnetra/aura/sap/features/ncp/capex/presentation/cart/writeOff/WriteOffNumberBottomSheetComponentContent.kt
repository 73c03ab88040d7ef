/*
 * Shows a modal bottom sheet where the user types a write-off number, starting from the
 * component's initialNumber or an empty string when that is null. The typed text lives only in
 * local Compose state until the apply button hands it to onSaveClick. Cancel, swipe-down and
 * tap-outside dismissal all go to onDismissClick. A LaunchedEffect keyed on the sheet's visibility
 * moves keyboard focus into the text field shortly after the sheet appears.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.writeOff

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType

import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.common__apply
import evnetra.features.ncp.capex.presentation.generated.resources.common__cancel
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__enter_write_off_number_description
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__write_off_number

import kotlinx.coroutines.delay

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Character cap applied through InputTransformation.maxLength, so an edit that would push the text
 * past 20 characters is not applied.
 */
private const val WRITE_OFF_NUMBER_MAX_LENGTH = 20

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WriteOffNumberBottomSheetComponent.Content(
    modifier: Modifier = Modifier,
) {
    // With skipPartiallyExpanded set, the sheet has no half-open stop: it goes straight between
    // hidden and fully expanded.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    // Read into a plain value so it can key the LaunchedEffect below; each visibility flip cancels
    // the running effect and starts a new one.
    val isCurrentlyVisible = bottomSheetState.isVisible

    // The remember has no key, so initialNumber is read only on first composition; a later change
    // to it does not overwrite what the user has typed.
    var writeOffNumber by remember { mutableStateOf(initialNumber.orEmpty()) }
    val focusRequester = remember { FocusRequester() }
    // When the sheet becomes hidden, the restarted effect finds isVisible false and does nothing.
    LaunchedEffect(isCurrentlyVisible) {
        if (bottomSheetState.isVisible) {
            // Focus is requested 100 ms after the sheet reports visible; if visibility changes
            // during the wait, the coroutine is cancelled and focus is never requested.
            delay(100)
            focusRequester.requestFocus()
        }
    }

    // Any dismissal of the sheet itself reports through the same onDismissClick as the cancel
    // button.
    HaloModalBottomSheet(
        sheetState = bottomSheetState,
        withNavBarPadding = true,
        onDismiss = { onDismissClick() },
        modifier = modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(
                    Res.string.features_sap_ncp_capex__write_off_number
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = HaloTheme.spacings.m8,
                    ),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge,
            )

            Spacer(
                modifier = Modifier.height(
                    height = HaloTheme.spacings.m4,
                )
            )

            Text(
                text = stringResource(
                    Res.string.features_sap_ncp_capex__enter_write_off_number_description
                ),
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m8),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium,
            )

            Spacer(
                modifier = Modifier.height(
                    height = HaloTheme.spacings.m12,
                )
            )

            // Controlled field: every edit replaces writeOffNumber, which is the only copy of the
            // value that apply sends.
            HaloTextField(
                text = writeOffNumber,
                onTextChange = { writeOffNumber = it },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8),
                lineLimits = TextFieldLineLimits.SingleLine,
                inputTransformation = InputTransformation.maxLength(WRITE_OFF_NUMBER_MAX_LENGTH),
                label = {
                    Text(text = stringResource(Res.string.features_sap_ncp_capex__write_off_number))
                },
                placeholder = {
                    Text(text = stringResource(Res.string.features_sap_ncp_capex__write_off_number))
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                ),
                onKeyboardActionButtonClick = KeyboardActionHandler {
                    // The keyboard action button only releases focus from the field; it does not
                    // submit the number.
                    focusRequester.freeFocus()
                },
            )

            Spacer(
                modifier = Modifier.height(
                    height = HaloTheme.spacings.m8,
                )
            )

            HaloFixedButtonBar(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Each button gets weight 1f, so the two split the bar's width equally.
                HaloSecondaryLargeButton(
                    modifier = Modifier.weight(1f),
                    onClick = { onDismissClick() },
                ) { Text(text = stringResource(Res.string.common__cancel)) }

                // Passes the text exactly as it stands, an empty string included, with no trimming
                // or checks in this function.
                HaloPrimaryLargeButton(
                    modifier = Modifier.weight(1f),
                    onClick = { onSaveClick(writeOffNumber) },
                ) { Text(text = stringResource(Res.string.common__apply)) }
            }
        }
    }
}
