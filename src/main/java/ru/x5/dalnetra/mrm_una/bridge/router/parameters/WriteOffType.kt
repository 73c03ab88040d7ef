/*
 * Enumerates write-off types with integer ids 1 and 2; of returns the matching entry and throws
 * NoSuchElementException for any other id.
 */
package ru.x5.dalnetra.mrm_una.bridge.router.parameters

enum class WriteOffType(val id: Int) {
  TO_PROCESS(PROCESS_ID),
  TO_WRITE_OFF(WRITE_OFF_ID);

  companion object {

    fun of(id: Int) = entries.first { it.id == id }
  }
}

private const val PROCESS_ID = 1
private const val WRITE_OFF_ID = 2
