/*
 * Maps a numeric id to a settings kind, and of throws NoSuchElementException for unknown ids.
 */
package ru.x5.mrm.printPriceTag.printerSettings.ui.model

enum class SettingsType(val id: Int) {
    LAYOUT(0), PRINTER(1);

    companion object {
        fun of(id: Int) = entries.first { id == it.id }
    }
}
