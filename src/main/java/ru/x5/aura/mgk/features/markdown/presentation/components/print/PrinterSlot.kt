package ru.x5.aura.mgk.features.markdown.presentation.components.print

/** Слоты принтеров. */
internal enum class PrinterSlot { MOBILE, THERMO, STATIONARY }
