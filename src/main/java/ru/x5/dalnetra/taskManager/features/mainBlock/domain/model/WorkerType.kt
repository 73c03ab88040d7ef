/*
 * Maps string codes to worker types and falls back to UNKNOWN for any code it does not know.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.domain.model

enum class WorkerType(val code: String) {
    ADMINISTRATION("administrations"),
    EMPLOYEE("employees"),
    INFO_CENTER("info_center"),
    UNKNOWN("unknown");

    companion object {
        fun create(code: String): WorkerType {
            // Matching is exact and case-sensitive, so "Employees" or an empty code yields
            // UNKNOWN, never null.
            return entries.firstOrNull { it.code == code } ?: UNKNOWN
        }
    }
}
