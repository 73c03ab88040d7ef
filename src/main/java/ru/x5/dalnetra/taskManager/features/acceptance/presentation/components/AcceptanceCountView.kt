/*
 * Shows a product's acceptance counts as three equal-width columns of labelled fields: ordered and
 * accepted in the first, the `ttn`-labelled count in the second, and the VSD count with an
 * editable return-by-VSD quantity in the third. Every read-only value is formatted by
 * `stringByUnit` for the product unit and followed by the unit's name as a suffix. The return
 * field keeps its text in remembered state, limits input by unit, and passes each edit to
 * `onReturnVSDListener`. `parseFloatOrNullWithComma` turns that stored text back into a number for
 * display.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__accepted
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__count_by_vsd
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ordered
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__return_by_vsd
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ttn
import org.jetbrains.compose.resources.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.features.products.presentation.stringByUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.floatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.nonFloatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * `onReturnVSDListener` receives the raw edited text of the return field on every change, not a
 * parsed number.
 */
@Composable
fun AcceptanceCountView(
    data: AcceptanceCountViewData,
    onReturnVSDListener: (String) -> Unit
) {
    // Each of the three columns gets weight 1f, so they split the row width evenly whatever their
    // content.
    Row(
        modifier = Modifier
            .background(HaloTheme.colors.surface)
            .padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m4
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The ordered and accepted fields are stacked in this first column.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // `NON_MODIFIABLE` with an empty `onValueChange` makes this a display-only field; its
            // value is recomputed from `data` on every recomposition.
            HaloTextField(
                state = HaloTextFieldState.NON_MODIFIABLE,
                value = stringByUnit(data.orderedCount, data.productUnit),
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
                },
            )
            HaloTextField(
                state = HaloTextFieldState.NON_MODIFIABLE,
                value = stringByUnit(data.acceptedCount, data.productUnit),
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
                },
            )
        }
        // The start padding keeps the `ttn` field from touching the first column.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = HaloTheme.spacings.m4),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HaloTextField(
                state = HaloTextFieldState.NON_MODIFIABLE,
                value = stringByUnit(data.tnCount, data.productUnit),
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
                },
            )
        }
        // This column keeps its weight even when `vsdCount` is null, so the other two columns stay
        // one third wide and this space is left blank.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null `vsdCount` hides both the VSD count and the return field, so no return
            // quantity can be entered then.
            data.vsdCount?.let {
                HaloTextField(
                    modifier = Modifier.padding(start = HaloTheme.spacings.m8),
                    state = HaloTextFieldState.NON_MODIFIABLE,
                    value = stringByUnit(data.vsdCount, data.productUnit),
                    onValueChange = {},
                    label = {
                        Text(text = stringResource(Res.string.features_acceptance__count_by_vsd))
                    },
                    suffix = {
                        Text(
                            text = data.productUnit.string(),
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.bodySmall,
                        )
                    },
                )
                // The focus manager is used only to drop focus, and with it the keyboard, when
                // Done is pressed.
                val focusManager = LocalFocusManager.current
                // Keying on `data.returnVSDCount` resets the local text whenever the caller
                // supplies a different value, while local edits otherwise survive recomposition.
                val quantity = remember(data.returnVSDCount) {
                    mutableStateOf(data.returnVSDCount)
                }
                // The transformation is rebuilt only when the unit changes. KG accepts decimals
                // from 0 to 999.999 with at most 3 fraction digits, while ST and UP accept whole
                // numbers from 0 to 999. This `when` has no else branch, so it compiles only while
                // it covers every `ProductUnit` value, and any new unit needs its own branch here.
                val inputTransformation: InputTransformation =
                    remember(data.productUnit) {
                        when (data.productUnit) {
                            ProductUnit.KG -> InputTransformation.floatingNumber(
                                minNumber = 0.0,
                                maxNumber = MAX_FLOAT_NUMBER,
                                maxFractionDigits = 3
                            )

                            ProductUnit.ST, ProductUnit.UP -> InputTransformation.nonFloatingNumber(
                                minNumber = 0L,
                                maxNumber = MAX_INT_NUMBER
                            )
                        }
                    }
                // The shown value is the stored text parsed to Float and then re-formatted. For
                // example, "1,5" typed for KG becomes 1.5f before `stringByUnit` formats it. Text
                // that does not parse passes null instead.
                HaloTextField(
                    modifier = Modifier,
                    value = stringByUnit(
                        quantity.value?.parseFloatOrNullWithComma(),
                        data.productUnit
                    ),
                    onValueChange = remember(quantity, onReturnVSDListener) {
                        {
                            // The local state is updated before the caller is notified, so the
                            // field shows the new text even if the caller never changes
                            // `returnVSDCount`.
                            quantity.value = it
                            onReturnVSDListener(it)
                        }
                    },
                    inputTransformation = inputTransformation,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Done
                    ),
                    onKeyboardAction = remember(focusManager) {
                        // Done ends editing by clearing focus from the field.
                        KeyboardActionHandler {
                            focusManager.clearFocus()
                        }
                    },
                    label = {
                        Text(text = stringResource(Res.string.features_acceptance__return_by_vsd))
                    },
                    suffix = {
                        Text(
                            text = data.productUnit.string(),
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.bodySmall,
                        )
                    },
                )
            }
        }
    }
}

// Accepts both comma and dot as the decimal separator.
fun String.parseFloatOrNullWithComma(): Float? {
    // Commas become dots so that Kotlin's dot-only parser accepts either separator: "12,5" becomes
    // "12.5" and then 12.5f.
    val dot = this.replace(",", ".")
    // This gives null for empty or non-numeric text and for more than one separator, such as
    // "1,2,3", which becomes "1.2.3".
    return dot.toFloatOrNull()
}

/**
 * This cap and the 3 fraction digits allowed for KG together bound the return quantity to 999.999.
 */
private const val MAX_FLOAT_NUMBER = 999.999
/**
 * The whole-number cap for ST and UP, passed as a Long to match `nonFloatingNumber`.
 */
private const val MAX_INT_NUMBER = 999L
