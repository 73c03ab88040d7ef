/*
 * Shows the fake hardware button in three rows on a black column 200 dp wide, each pairing a left
 * button with a right one at the opposite edge. Rows differ only in height: the default, then 80
 * dp, then 120 dp.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.hardware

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Rows of left/right button pairs; all other button parameters keep their defaults
@Composable
public fun FakeHardwareButtonContent() {
    // The fixed width gives every row a bounded span to split; m8 serves as both the outer
    // vertical padding and the gap between rows.
    Column(
        Modifier
            .width(200.dp)
            .background(Color.Black)
            .padding(vertical = HaloTheme.spacings.m8),
        Arrangement.spacedBy(HaloTheme.spacings.m8),
        Alignment.Start
    ) {
        Row {
            FakeHardwareButton(
                isLeft = true
            )
            // As the row's only weighted child, the spacer takes all width the two buttons leave,
            // so the right button sits at the end edge.
            Spacer(modifier = Modifier.weight(1f))
            FakeHardwareButton(
                isLeft = false
            )
        }
        Row {
            FakeHardwareButton(
                height = 80.dp,
                isLeft = true
            )
            Spacer(modifier = Modifier.weight(1f))
            FakeHardwareButton(
                height = 80.dp,
                isLeft = false
            )
        }
        Row {
            FakeHardwareButton(
                height = 120.dp,
                isLeft = true
            )
            Spacer(modifier = Modifier.weight(1f))
            FakeHardwareButton(
                height = 120.dp,
                isLeft = false
            )
        }
    }
}
