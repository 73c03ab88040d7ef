/*
 * Nullable Int with its text; a no-argument call uses both defaults.
 */
package ru.x5.dalnetra.analytics.common.noData

data class RawInt(val value: Int? = null, val formatted: String = "н/д")
