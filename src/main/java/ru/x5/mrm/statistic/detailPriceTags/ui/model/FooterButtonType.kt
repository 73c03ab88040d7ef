/*
 * Maps each footer button to a fixed integer id and back, so a click reported as a number becomes
 * a button type.
 */
package ru.x5.mrm.statistic.detailPriceTags.ui.model

@Suppress("KDocMissingDocumentation")
enum class FooterButtonType(val id: Int) {
    PRINTER_SETTINGS(PRINTER_SETTINGS_ID),
    PRINT_WRONG_UNDONE(PRINT_WRONG_UNDONE_ID),
    SCAN_NOT_REPLACED(SCAN_NOT_REPLACED_ID);

    companion object {
        fun of(id: Int): FooterButtonType {
            // Throws NoSuchElementException when no entry has the given id, e.g. 3.
            return entries.first { it.id == id }
        }
    }
}

private const val PRINTER_SETTINGS_ID: Int = 0
private const val PRINT_WRONG_UNDONE_ID: Int = 1
private const val SCAN_NOT_REPLACED_ID: Int = 2
