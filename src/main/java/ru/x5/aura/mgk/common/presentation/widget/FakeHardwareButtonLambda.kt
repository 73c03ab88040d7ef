/*
 * Shows FakeHardwareButton in pressed and unpressed states side by side, in three rows at its
 * default size, 80dp and 120dp. Each row puts the pressed button on the left and the unpressed one
 * on the right inside a 200dp-wide column.
 */
package ru.x5.aura.mgk.common.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Kept as a composable lambda value, so it can be passed wherever composable content is expected.
 */
internal val fakeHardwareButtonLambda = @Composable {
    Column(
        modifier = Modifier
            .width(200.dp)
            .padding(vertical = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)
    ) {
        Row {
            // No size is given, so this row uses FakeHardwareButton's default size.
            FakeHardwareButton(
                pressed = true,
            )
            // The weighted spacer takes the width the two buttons leave, pushing them to opposite
            // edges.
            Spacer(Modifier.weight(1f))
            FakeHardwareButton(
                pressed = false,
            )
        }

        Row {
            FakeHardwareButton(
                size = 80.dp,
                pressed = true,
            )
            Spacer(Modifier.weight(1f))
            FakeHardwareButton(
                size = 80.dp,
                pressed = false,
            )
        }

        Row {
            FakeHardwareButton(
                size = 120.dp,
                pressed = true,
            )
            Spacer(Modifier.weight(1f))
            FakeHardwareButton(
                size = 120.dp,
                pressed = false,
            )
        }
    }
}
