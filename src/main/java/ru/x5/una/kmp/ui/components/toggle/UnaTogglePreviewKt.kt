/*
 * Preview that shows four UnaToggle instances inside UnaTheme, all driven by one remembered
 * boolean. Toggling any enabled one flips every toggle and the status text together. It covers the
 * plain toggle, two toggles with text labels of different lengths, and a disabled labelled toggle.
 */
package ru.x5.una.kmp.ui.components.toggle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.theme.UnaTheme

@Preview
@Composable
private fun UnaTogglePreview() {
    UnaTheme {
        // remember keeps the value across recompositions. isChecked is assigned only inside the
        // onCheckedChange lambdas, because each UnaToggle just receives checked as a parameter and
        // reports changes back.
        var isChecked by remember { mutableStateOf(false) }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The text echoes the shared boolean, so it shows whether every toggle below is in the
            // state it reports.
            Text(text = "Checked state: $isChecked", color = UnaTheme.colors.contentPrimary)
            UnaToggle(
                checked = isChecked,
                onCheckedChange = { isChecked = it },
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                UnaToggle(
                    checked = isChecked,
                    onCheckedChange = { isChecked = it },
                    uncheckedText = "No",
                    checkedText = "Yes",
                )
                UnaToggle(
                    checked = isChecked,
                    onCheckedChange = { isChecked = it },
                    uncheckedText = "Low",
                    checkedText = "High",
                )
            }

            // The disabled toggle still reads the shared state. Flipping an enabled toggle
            // therefore previews the disabled look in both checked and unchecked positions.
            UnaToggle(
                checked = isChecked,
                onCheckedChange = { isChecked = it },
                enabled = false,
                uncheckedText = "No",
                checkedText = "Yes",
            )
        }
    }
}
