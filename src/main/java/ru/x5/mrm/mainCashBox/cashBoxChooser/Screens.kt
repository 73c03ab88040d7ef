/*
 * Names this flow's screens; CashBoxChooserViewModel hands CHOOSER's name to its base class.
 */
package ru.x5.mrm.mainCashBox.cashBoxChooser

enum class Screens {
    CHOOSER,
}
