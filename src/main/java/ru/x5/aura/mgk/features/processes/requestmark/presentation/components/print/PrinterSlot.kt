/*
 * Lists the three kinds of printer that a print slot can stand for.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.print

enum class PrinterSlot { MOBILE, THERMO, STATIONARY }
