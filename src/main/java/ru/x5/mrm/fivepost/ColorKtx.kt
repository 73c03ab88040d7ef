package ru.x5.mrm.fivepost

import androidx.compose.ui.graphics.Color

/**
 * The colour that GK's 5Post parameters give as text (`#RRGGBB` or `#AARRGGBB`, or a colour name); none
 * where the text names no colour.
 */
fun String.toColor(): Color? =
    runCatching { Color(android.graphics.Color.parseColor(this)) }.getOrNull()
