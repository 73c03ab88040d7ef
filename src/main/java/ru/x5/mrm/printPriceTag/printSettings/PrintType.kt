/*
 * The two print modes, PRINTER and LAYOUT, carried by PrintSettingsBottomSheetResult.
 */
package ru.x5.mrm.printPriceTag.printSettings

enum class PrintType {
    PRINTER,
    LAYOUT,
}
