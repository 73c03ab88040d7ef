package ru.x5.aura.mgk.common.presentation

import androidx.compose.ui.unit.dp

object MgkDimens {

    val chevronSize     = 24.dp

    // ─── Stepper floating weight field ────────────────────────────
    // Фиксированная ширина floating-поля веса.
    val weightFieldWidth        = 156.dp

    // Pieces field — фиксированная ширина.
    val pieceFieldWidth         = 76.dp

    // Stepper glyph size (minus / plus).
    val stepperIconSize         = 24.dp

    // Outlined field border thickness.
    val fieldBorderWidth        = 1.dp

    // Печатная иконка: тапабельный box и inner glyph.
    val printerIconBoxSize      = 40.dp
    /**
     * Inside the 40dp tap box, the 24dp glyph leaves 8dp on each side.
     */
    val printerIconSize         = 24.dp
}
