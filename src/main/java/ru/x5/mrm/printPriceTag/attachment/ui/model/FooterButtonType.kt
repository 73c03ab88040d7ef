/*
 * Footer button kinds keyed by integer id; of throws NoSuchElementException when no entry has the
 * id.
 */
package ru.x5.mrm.printPriceTag.attachment.ui.model

enum class FooterButtonType(
    val id: Int
) {
    PRINT(PRINT_ID),
    OPEN(OPEN_ID);

    companion object {
        fun of(id: Int) = entries.first { it.id == id }
    }
}
