package ru.x5.una.ui.components.v2.textField

import androidx.compose.ui.unit.dp

// Default sizes and paddings used by the UNA text fields.
internal val DefaultUnaTextFieldSize = 56.dp

internal val DefaultUnaTextFieldHorizontalPadding = 12.dp

internal val DefaultUnaTextFieldVerticalPadding = 8.dp

internal val DefaultUnaLowTextFieldSize = 44.dp

internal val DefaultUnaLowTextFieldHorizontalPadding = 12.dp

internal val DefaultUnaLowTextFieldVerticalPadding = 10.dp

/**
 * Tiny variant is the only one with 8dp horizontal padding; the default and low variants use 12dp.
 */
internal val DefaultUnaTinyTextFieldSize = 22.dp

internal val DefaultUnaTinyTextFieldHorizontalPadding = 8.dp

internal val DefaultUnaTinyTextFieldVerticalPadding = 4.dp
