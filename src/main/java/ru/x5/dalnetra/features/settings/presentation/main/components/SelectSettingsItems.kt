/*
 * Renders one settings entry: a title and a muted description beside a toggle, and, when options
 * are given, an indented list of single-choice radio rows beneath it. The caller owns all state:
 * the toggle reports through onEnabledChange and a row tap reports its zero-based index through
 * onOptionSelect. The new values only show once the caller passes them back in. Options stay
 * visible while the toggle is off but cannot then be chosen, and read-only mode freezes both the
 * toggle and the options.
 */
package ru.x5.dalnetra.features.settings.presentation.main.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.toggle.LegacyToggle
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * selectedOption is compared with each list index; the default -1 matches none, so no radio is
 * drawn as selected.
 */
@Composable
fun SelectSettingsItems(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    isEnabled: Boolean = true,
    isReadOnly: Boolean = false,
    onEnabledChange: (Boolean) -> Unit = {},
    radioOptions: List<String> = emptyList(),
    selectedOption: Int = -1,
    onOptionSelect: (Int) -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1 gives the texts all the width left after the gap and the toggle, so the
            // toggle stays at the end and long text wraps instead of pushing it out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                    style = HaloTheme.typography.titleMedium
                )

                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = description,
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant
                )
            }

            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))

            // Read-only disables the toggle but still shows its current checked state.
            LegacyToggle(
                checked = isEnabled,
                enabled = !isReadOnly,
                onCheckedChange = onEnabledChange
            )
        }

        // With an empty list nothing below the header is composed, including the spacers before
        // and after the options.
        if (radioOptions.isNotEmpty()) {
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = HaloTheme.spacings.m8),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                radioOptions.forEachIndexed { index, option ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Taps on the whole row are ignored unless the entry is switched
                                // on and editable, which is the same condition that enables the
                                // radio button.
                                if (isEnabled && !isReadOnly) {
                                    onOptionSelect(index)
                                }
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        HaloRadioButton(
                            selected = selectedOption == index,
                            onClick = { onOptionSelect(index) },
                            enabled = isEnabled && !isReadOnly
                        )

                        Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))

                        Text(
                            text = option,
                            style = HaloTheme.typography.bodyMedium
                        )
                    }

                    // Gaps go only between rows: three options get gaps after indices 0 and 1 and
                    // none after index 2.
                    if (index < radioOptions.size - 1) {
                        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
                    }
                }
            }

            // This bottom space is added only when options are shown.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
        }
    }
}
