/*
 * Top-level Dp constants in three tiers (default, low and tiny), each giving a size plus
 * horizontal and vertical padding.
 */
package ru.x5.una.ui.components.v2.textField

import androidx.compose.ui.unit.dp

// Default sizes and paddings used by the UNA text fields.
val defaultUnaTextFieldSize = 56.dp

val defaultUnaTextFieldHorizontalPadding = 12.dp

val defaultUnaTextFieldVerticalPadding = 8.dp

/**
 * The low tier is smaller than the default but keeps its horizontal padding and uses more vertical
 * padding.
 */
val defaultUnaLowTextFieldSize = 44.dp

val defaultUnaLowTextFieldHorizontalPadding = 12.dp

val defaultUnaLowTextFieldVerticalPadding = 10.dp

val defaultUnaTinyTextFieldSize = 22.dp

/**
 * The tiny tier's horizontal padding is two thirds of the other tiers' 12dp.
 */
val defaultUnaTinyTextFieldHorizontalPadding = 8.dp

val defaultUnaTinyTextFieldVerticalPadding = 4.dp
