/*
 * Gives each footer button kind a fixed integer id and looks kinds up by that id.
 */
package ru.x5.mrm.printPriceTag.ui.model

private const val PRINT_OUT_ID = 0

private const val CLOSE_ID = 1

internal enum class FooterButtonType(val id: Int) {
  PRINT_OUT(PRINT_OUT_ID),
  CLOSE(CLOSE_ID);

  companion object {
    /**
     * Throws NoSuchElementException when no entry has the given id.
     */
    fun of(id: Int) = entries.first { it.id == id }
  }
}
