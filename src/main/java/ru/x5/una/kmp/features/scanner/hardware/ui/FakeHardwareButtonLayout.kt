/*
 * Holds a composable lambda that lays out three rows in a 200dp-wide column, each row putting a
 * FakeHardwareButton with isLeftButton = true at the start and one with isLeftButton = false at
 * the end. The rows differ only in buttonHeight: the first row leaves it at the default, then
 * 80dp, then 120dp. Column gaps and vertical padding both come from UnaTheme.dimens.side, so the
 * spacing follows the theme.
 */
package ru.x5.una.kmp.features.scanner.hardware.ui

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

import ru.x5.una.kmp.ui.theme.UnaTheme

internal val fakeHardwareButtonLayout = @Composable {
    // The fixed 200dp width is the bound that the rows' weighted spacers fill, so every pair spans
    // the same width whatever the button heights.
    Column(
        Modifier
            .width(200.dp)
            .background(UnaTheme.colors.backgroundLevel0)
            .padding(
                horizontal = 0.dp,
                vertical = UnaTheme.dimens.side,
            ),
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.side),
        horizontalAlignment = Alignment.Start,
    ) {
        // First row passes no buttonHeight, so both buttons use FakeHardwareButton's default
        // height.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            FakeHardwareButton(isLeftButton = true)
            // The weighted spacer takes the width left in the 200dp column, pushing the isLeftButton =
            // false button to the right edge.
            Spacer(Modifier.weight(1f))
            FakeHardwareButton(isLeftButton = false)
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons in a row share one height, so the Top alignment only matters if these
            // values are changed to differ.
            FakeHardwareButton(buttonHeight = 80.dp, isLeftButton = true)
            Spacer(Modifier.weight(1f))
            FakeHardwareButton(buttonHeight = 80.dp, isLeftButton = false)
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            FakeHardwareButton(buttonHeight = 120.dp, isLeftButton = true)
            Spacer(Modifier.weight(1f))
            FakeHardwareButton(buttonHeight = 120.dp, isLeftButton = false)
        }
    }
}
