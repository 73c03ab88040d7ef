/*
 * Enumerates seal actions; of maps an ordinal back to its entry, or null when none matches.
 */
package ru.x5.dalnetra.mrm_una.bridge.router.parameters

enum class SealControlActionType {
  INSTALL,
  REMOVE,
  ISSUE;

  companion object {

    fun of(ordinal: Int) = entries.firstOrNull { it.ordinal == ordinal }
  }
}
