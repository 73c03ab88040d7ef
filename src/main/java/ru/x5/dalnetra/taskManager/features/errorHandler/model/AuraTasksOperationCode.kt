/*
 * Lists known operation codes with their string values and resolves an incoming string to one of
 * them, falling back to UNKNOWN.
 */
package ru.x5.dalnetra.taskManager.features.errorHandler.model

public enum class AuraTasksOperationCode(public val value: String) {
  TASK_ALREADY_ASSIGNED("TASK_LI__COUNTING__ALREADY_ASSIGNED"),
  UNKNOWN("UNKNOWN"),
  ;

  public companion object {
    /**
     * Matching ignores case, so "unknown" yields UNKNOWN, and any string matching no entry also
     * yields UNKNOWN.
     */
    public fun fromValue(value: String): AuraTasksOperationCode =
      entries.firstOrNull { code -> code.value.equals(other = value, ignoreCase = true) } ?: UNKNOWN
  }
}
