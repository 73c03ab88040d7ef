/*
 * Renders a 200dp-wide column of FakeHardwareButton samples on the theme's level-0 background,
 * with three rows that each put an enabled button on the left and a disabled one on the right. The
 * rows use the default width, then 80dp, then 120dp, so the enabled and disabled states can be
 * compared at each size.
 */
package ru.x5.una.features.scan.hardware.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme

@Composable
internal fun FakeHardwareButtonPreview() {
    Column(
        Modifier
            .width(200.dp)
            .background(UnaTheme.colors.backgroundLevel0)
            .padding(vertical = UnaTheme.dimens.offset.side),
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.side),
        horizontalAlignment = Alignment.Start,
    ) {
        Row {
            FakeHardwareButton(enabled = true)
            // The weighted spacer takes the row's leftover width, which pushes the disabled button
            // to the right edge.
            Spacer(Modifier.weight(1f))
            FakeHardwareButton(enabled = false)
        }
        Row {
            // Two 80dp buttons leave 40dp of the 200dp column for the spacer.
            FakeHardwareButton(width = 80.dp, enabled = true)
            Spacer(Modifier.weight(1f))
            FakeHardwareButton(width = 80.dp, enabled = false)
        }
        Row {
            FakeHardwareButton(width = 120.dp, enabled = true)
            Spacer(Modifier.weight(1f))
            FakeHardwareButton(width = 120.dp, enabled = false)
        }
    }
}
