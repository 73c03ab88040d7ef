/*
 * Fixes the JVM facade class name and defines shared list indent and marker widths.
 */
@file:JvmName("MarkupStyleKt")

package ru.x5.dalnetra.aura.common.markup.html

import androidx.compose.ui.unit.dp

val LIST_INDENT_STEP = 16.dp

val LIST_MARKER_WIDTH = 18.dp
