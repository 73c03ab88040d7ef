/*
 * Provides previews of UnaControls inside UnaTheme on a surface background, one paired with
 * UnaRadioButton and one with UnaSwitch. Each preview stacks two rows in a Column: the first shows
 * only a title, the second only a subtitle. Every row keeps its own remembered Boolean. The row's
 * onStateChange and the inner control's callback both write that value, so either path updates the
 * same state.
 */
package ru.x5.una.kmp.ui.components.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.una.kmp.ui.components.radiobutton.UnaRadioButton
import ru.x5.una.kmp.ui.components.switch.UnaSwitch
import ru.x5.una.kmp.ui.components.text.UnaText
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Radio-button variant; both rows start selected because each state is created with true.
 */
@Preview
@Composable
@Suppress("FunctionNaming")
private fun UnaControlsRadioButtonPreview() {
    UnaTheme {
        Column(modifier = Modifier.background(UnaTheme.colors.surface)) {
            // remember keeps this value across recompositions; the radio button's onClick flips it
            // with not() rather than taking a new value, so each click inverts the current state.
            var selected by remember { mutableStateOf(true) }
            UnaControls(
                state = selected,
                onStateChange = {
                    selected = it
                },
                title = {
                    UnaText(text = "Lorem ipsum")
                },
                controlsContent = {
                    UnaRadioButton(
                        selected = selected,
                        onClick = {
                            selected = selected.not()
                        }
                    )
                },
            )
            // Separate state from the first row, so the two rows toggle independently.
            var checked by remember { mutableStateOf(true) }
            UnaControls(
                state = checked,
                onStateChange = {
                    checked = it
                },
                subtitle = {
                    UnaText(text = "Lorem ipsum")
                },
                controlsContent = {
                    UnaRadioButton(
                        selected = checked,
                        onClick = {
                            checked = checked.not()
                        }
                    )
                },
            )
        }
    }
}


/**
 * Switch variant with the same layout as the radio-button preview above.
 */
@Preview
@Composable
@Suppress("FunctionNaming")
private fun UnaControlsSwitchPreview() {
    UnaTheme {
        Column(modifier = Modifier.background(UnaTheme.colors.surface)) {
            // The switch's onCheckedChange ignores its argument and negates selected, so the
            // result depends only on the current value and not on what the switch reports.
            var selected by remember { mutableStateOf(true) }
            UnaControls(
                state = selected,
                onStateChange = {
                    selected = it
                },
                title = {
                    UnaText(text = "Lorem ipsum")
                },
                controlsContent = {
                    UnaSwitch(
                        checked = selected,
                        onCheckedChange = {
                            selected = selected.not()
                        }
                    )
                },
            )
            var checked by remember { mutableStateOf(true) }
            UnaControls(
                state = checked,
                onStateChange = {
                    checked = it
                },
                subtitle = {
                    UnaText(text = "Lorem ipsum")
                },
                controlsContent = {
                    UnaSwitch(
                        checked = checked,
                        onCheckedChange = {
                            checked = checked.not()
                        }
                    )
                },
            )
        }
    }
}
