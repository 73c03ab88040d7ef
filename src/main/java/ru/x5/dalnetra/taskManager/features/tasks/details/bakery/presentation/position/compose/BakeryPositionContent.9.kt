package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import evmebex.features.tasks.details.bakery.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__add
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__add_to_fact
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__add_to_fact_desc
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__cancel
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__zero

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.nonFloatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.common.compose.restrictMaxValue

// Bottom sheet content that lets the user add an amount to a position
// and confirm or cancel it.

@Composable
fun AddAmountBottomSheetContent(
    maxValue: Long,
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    addAmount: String,
    onCancelClick: () -> Unit = {},
    onAddClick: () -> Unit = {},
    onChangeAddAmount: (String) -> Unit = {}
) {
    // The focus manager is read here because it is a composition local and can't be read inside
    // the keyboard action handler.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m8
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(Res.string.bakery_position__add_to_fact),
            style = HaloTheme.typography.titleLarge,
        )

        Text(
            modifier = Modifier.padding(top = HaloTheme.spacings.m8),
            text = stringResource(Res.string.bakery_position__add_to_fact_desc),
            style = HaloTheme.typography.bodyMedium,
        )

        // The field shows addAmount and forwards every edit to onChangeAddAmount, so it displays
        // only what the caller stores back into addAmount.
        HaloTextField(
            modifier = textFieldModifier
                .fillMaxWidth()
                .padding(top = HaloTheme.spacings.m8),
            value = addAmount,
            onValueChange = { onChangeAddAmount(it) },
            label = {
                Text(text = stringResource(Res.string.bakery_position__add_to_fact))
            },
            placeholder = {
                Text(text = stringResource(Res.string.bakery_position__zero))
            },
            trailingIcon = {},
            inputTransformation = remember(maxValue) {
                InputTransformation.restrictMaxValue(maxValue = 999)
                    .nonFloatingNumber(min = 0, max = 999)
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            onKeyboardAction = remember(focusManager) {
                // Pressing Done on the keyboard only clears focus, which dismisses the keyboard;
                // it never triggers onAddClick, so the amount is confirmed only through the Add
                // button.
                KeyboardActionHandler {
                    focusManager.clearFocus()
                }
            }
        )

        // The button row adds the bottom spacing, since the column's padding covers only the
        // start, end and top.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both buttons use weight 1f, so after the fixed spacer they split the remaining width
            // evenly.
            HaloSecondaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = onCancelClick,
                content = {
                    Text(
                        text = stringResource(Res.string.bakery_position__cancel),
                    )
                }
            )
            Spacer(Modifier.width(HaloTheme.spacings.m2))
            // Add stays disabled while the amount is blank or equals the zero placeholder text, so
            // an empty field or a plain zero can't be submitted, while an amount such as "5"
            // enables it.
            HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = onAddClick,
                enabled = addAmount.isNotBlank() && addAmount != stringResource(Res.string.bakery_position__zero),
                content = {
                    Text(
                        text = stringResource(Res.string.bakery_position__add),
                    )
                }
            )
        }
    }
}
