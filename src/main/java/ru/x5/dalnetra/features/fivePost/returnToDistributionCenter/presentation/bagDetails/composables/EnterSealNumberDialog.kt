/*
 * Shows a modal dialog in which the user types a seal number for a bag, with a warning that states
 * a parcel count. The typed text lives only in local Compose state, seeded from an optional
 * prefilled seal. It leaves the composable only through onSealEntered, from the confirm button or
 * the keyboard Done action, and only when the text is not blank. Cancelling calls
 * onCancelButtonClick without reporting the text. The dialog never closes itself, so the caller
 * must stop composing it after either callback.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.Res
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_enter_seal_number_cancel
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_enter_seal_number_confirm
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_enter_seal_number_label
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_enter_seal_number_message
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_enter_seal_number_title

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloGhostLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun EnterSealNumberDialog(
    parcelsCount: Int,
    prefilledSeal: String?,
    onCancelButtonClick: () -> Unit,
    onSealEntered: (String) -> Unit,
) {
    // Keying remember on prefilledSeal resets the field whenever the caller passes a different
    // prefill, which discards anything already typed. A null prefill becomes an empty string, so
    // the confirm button starts disabled.
    var sealNumber by remember(
        key1 = prefilledSeal,
    ) { mutableStateOf(prefilledSeal.orEmpty()) }
    // Dismiss requests are ignored, so the only exits are the two callbacks. Because nothing here
    // hides the dialog, it stays on screen until the caller removes it from composition.
    Dialog(
        onDismissRequest = {}, // Не даем закрыть диалог кнопкой «Назад» или нажатием вне его
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    ) {
        // UI tests use this tag to locate the dialog as a whole.
        Surface(
            modifier = Modifier.testTag(
                tag = "ReturnToDistributionCenterBagDetails_EnterSealDialog",
            ),
            color = HaloTheme.colors.surface,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = HaloTheme.spacings.m12),
            ) {
                Text(
                    text = stringResource(
                        resource = Res.string.returnToDistributionCenter__bag_details_enter_seal_number_title,
                    ),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.titleLarge,
                )
                Spacer(
                    modifier = Modifier.height(height = HaloTheme.spacings.m6),
                )
                // The parcel count does two jobs here: it picks the plural form and fills the
                // number placeholder in the text. For example, counts such as 1 and 5 can select
                // different word forms in the same message. The error colour marks this line as a
                // warning rather than plain instructions.
                Text(
                    text = pluralStringResource(
                        resource = Res.plurals.returnToDistributionCenter__bag_details_enter_seal_number_message,
                        quantity = parcelsCount,
                        parcelsCount,
                    ),
                    color = HaloTheme.colors.error,
                    style = HaloTheme.typography.bodyLarge,
                )
                Spacer(
                    modifier = Modifier.height(height = HaloTheme.spacings.m12),
                )
                // Every keystroke is stored unchanged. KeyboardType.Number only requests a numeric
                // keyboard and does not filter characters, so pasted non-digit text can still
                // appear in the value.
                HaloTextField(
                    value = sealNumber,
                    onValueChange = { sealNumber = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(
                            tag = "ReturnToDistributionCenterBagDetails_SealNumberField",
                        ),
                    label = {
                        Text(
                            text = stringResource(
                                resource = Res.string.returnToDistributionCenter__bag_details_enter_seal_number_label,
                            ),
                        )
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ), onKeyboardAction = {
                        if (sealNumber.isNotBlank()) {
                            // This applies the same non-blank rule that enables the confirm
                            // button, so pressing Done on an empty or whitespace-only field does
                            // nothing. The value is passed untrimmed, so " 123 " reaches the
                            // caller with its spaces.
                            onSealEntered(sealNumber)
                        }
                    },
                )
                Spacer(
                    modifier = Modifier.height(height = HaloTheme.spacings.m12),
                )
                // Stacks the actions vertically with confirm above cancel, each stretched to full
                // width.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.End,
                ) {
                    // The enabled flag is recomputed on each recomposition from sealNumber, so the
                    // button turns on as soon as the first non-space character is typed.
                    HaloPrimaryLargeButton(
                        onClick = {
                            onSealEntered(sealNumber)
                        },
                        enabled = sealNumber.isNotBlank(),
                        modifier = Modifier.fillMaxWidth(),
                        content = {
                            Text(
                                text = stringResource(
                                    resource = Res.string.returnToDistributionCenter__bag_details_enter_seal_number_confirm,
                                ),
                            )
                        },
                    )
                    // Adds a small gap between the two buttons so they do not touch.
                    Spacer(
                        modifier = Modifier.height(
                            height = HaloTheme.spacings.m4,
                        ),
                    )
                    // Cancel forwards the caller's lambda directly, so the typed seal is dropped
                    // and not reported. The local state survives only as long as the caller keeps
                    // the dialog composed.
                    HaloGhostLargeButton(
                        onClick = onCancelButtonClick,
                        modifier = Modifier.fillMaxWidth(),
                        content = {
                            Text(
                                text = stringResource(
                                    resource = Res.string.returnToDistributionCenter__bag_details_enter_seal_number_cancel,
                                ),
                            )
                        },
                    )
                }
            }
        }
    }
}
