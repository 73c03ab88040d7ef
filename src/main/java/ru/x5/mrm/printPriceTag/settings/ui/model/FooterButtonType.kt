package ru.x5.mrm.printPriceTag.settings.ui.model

/**
 * Close printPriceTag settings modal window ID.
 */
private const val CLOSE_ID = 0

/**
 * Cancel selected settings ID.
 */
private const val CANCEL_ID = 1

/**
 * Save selected settings ID.
 */
private const val SAVE_ID = 2

/**
 * Print printPriceTag with the specified parameters ID.
 */
private const val PRINT_ID = 3

/**
 * Footer button type printPriceTag printing settings modal window.
 */
enum class FooterButtonType(val id: Int) {
    /**
     * Close printPriceTag settings modal window.
     */
    CLOSE(CLOSE_ID),

    /**
     * Cancel selected settings.
     */
    CANCEL(CANCEL_ID),

    /**
     * Save selected settings.
     */
    SAVE(SAVE_ID),

    /**
     * Print printPriceTag with the specified parameters.
     */
    PRINT(PRINT_ID);

    companion object {
        fun of(id: Int): FooterButtonType {
            // Looks up the entry by its id; an id outside 0 to 3 throws NoSuchElementException.
            // The ids must stay unique, because the first match wins.
            return entries.first { it.id == id }
        }
    }
}
