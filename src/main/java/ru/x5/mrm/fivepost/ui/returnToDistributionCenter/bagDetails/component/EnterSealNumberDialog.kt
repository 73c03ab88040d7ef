/*
 * Shows a modal dialog in which the user types a seal number for a bag being returned, with the
 * field prefilled from the bag's current seal. The typed text lives in local Compose state. The
 * confirm button and the keyboard's Done action both hide the keyboard and pass that text to
 * onSealEntered, and both act only when the text is not blank. The cancel button just calls
 * onCancelButtonClick. Two previews render the dialog with no seal and with an existing seal.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.core.ktx.getOrEmpty
import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag
import ru.x5.mrm.resources.R

/**
 * The dialog never closes itself: it stays on screen while the caller keeps composing it, so the
 * caller must stop showing it from inside onSealEntered or onCancelButtonClick.
 */
@Composable
fun EnterSealNumberDialog(
    bag: ReturnToDistributionBag,
    onCancelButtonClick: () -> Unit,
    onSealEntered: (String) -> Unit
) {
    // The remember call has no key, so the text survives recomposition but is not reset if a
    // different bag is passed later. A null seal or tag value starts the field from getOrEmpty's
    // fallback.
    var sealNumber by remember { mutableStateOf(value = bag.seal?.tagValue.getOrEmpty()) }
    val keyboardController = LocalSoftwareKeyboardController.current

    // An empty onDismissRequest plus both dismiss flags set to false means back press and outside
    // taps do nothing, leaving the two buttons as the only exits.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnClickOutside = false,
            dismissOnBackPress = false
        )
    ) {
        Surface(
            color = AppTheme.colors.surface
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.offset.dp24)
            ) {
                Text(
                    text = stringResource(
                        id = R.string.five_post_return_to_distribution_enter_seal_number_title
                    ),
                    style = AppTheme.typography.h6,
                    color = AppTheme.colors.textPrimary
                )

                Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp12))

                // The count picks the plural form and the trailing argument fills the format
                // placeholder. With parcelsCount = 2, the form for 2 is chosen and 2 is inserted
                // into the text.
                Text(
                    text = pluralStringResource(
                        id = R.plurals.five_post_return_to_distribution_enter_seal_number_message,
                        count = bag.parcelsCount,
                        bag.parcelsCount
                    ),
                    color = AppTheme.colors.negative,
                    style = AppTheme.typography.body1
                )

                Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp24))

                // KeyboardType.Number only asks for a numeric keyboard, so sealNumber can still
                // hold any text the field accepts.
                AppTextField(
                    text = sealNumber,
                    onTextChanged = { newValue ->
                        sealNumber = newValue
                    },
                    labelText = stringResource(id = R.string.five_post_return_to_distribution_enter_seal_number_input_field_label),
                    keyboardActions = KeyboardActions(onDone = {
                        if (sealNumber.isNotBlank()) {
                            // The isNotBlank guard above matches the confirm button's enabled
                            // state, so Done on an empty or whitespace-only field such as "  "
                            // does nothing. The keyboard is hidden before the callback runs, so it
                            // is not left open when the caller closes the dialog.
                            keyboardController?.hide()
                            onSealEntered(sealNumber)
                        }
                    }),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    )
                )

                Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp24))

                // The buttons stack vertically and are right-aligned, with confirm above cancel.
                Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
                    // The button is disabled while the text is blank, so onSealEntered only
                    // receives non-blank text from either path.
                    AppTextButton(
                        enabled = sealNumber.isNotBlank(),
                        onClick = {
                            keyboardController?.hide()
                            onSealEntered(sealNumber)
                        },
                        text = stringResource(id = R.string.five_post_return_to_distribution_enter_seal_number_positive_button)
                    )

                    // Unlike confirm, cancel is always enabled and does not hide the keyboard
                    // itself.
                    AppTextButton(
                        onClick = onCancelButtonClick,
                        text = stringResource(id = R.string.five_post_return_to_distribution_enter_seal_number_negative_button)
                    )
                }
            }
        }
    }

}

/**
 * The seal is null here, so the field starts empty and the confirm button is disabled.
 */
@Preview
@Composable
private fun EnterSealDialogNumberPreview() {
    AppTheme {
        EnterSealNumberDialog(
            bag = ReturnToDistributionBag(
                id = "",
                barcode = "BCwqewvy8Fxk",
                creationDate = "12.03",
                localizedStatus = "",
                parcelsCount = 2,
                parcels = emptyList(),
                redIndication = false,
                needAct = false,
                needCarNumber = false,
                dueDate = null,
                status = ReturnToDistributionBag.Status.OPEN,
                seal = null,
                carNumber = null,
                destinationName = null,
                warehouseName = null,
                destinationType = ReturnToDistributionBag.DestinationType.DISTRIBUTION_CENTER,
            ),
            onCancelButtonClick = {},
            onSealEntered = {}
        )
    }
}

/**
 * The seal's tagValue "1231319" prefills the field, so the confirm button is enabled on first
 * render.
 */
@Preview
@Composable
private fun EnterSealDialogNumberFilledPreview() {
    AppTheme {
        EnterSealNumberDialog(
            bag = ReturnToDistributionBag(
                id = "",
                barcode = "BCwqewvy8Fxk",
                creationDate = "12.03",
                localizedStatus = "",
                parcelsCount = 2,
                parcels = emptyList(),
                redIndication = false,
                needAct = false,
                needCarNumber = false,
                dueDate = null,
                status = ReturnToDistributionBag.Status.OPEN,
                seal = ReturnToDistributionBag.Seal(id = "1", createdDate = "12.03", tagValue = "1231319"),
                carNumber = null,
                destinationName = null,
                warehouseName = null,
                destinationType = ReturnToDistributionBag.DestinationType.DISTRIBUTION_CENTER,
            ),
            onCancelButtonClick = {},
            onSealEntered = {}
        )
    }
}
