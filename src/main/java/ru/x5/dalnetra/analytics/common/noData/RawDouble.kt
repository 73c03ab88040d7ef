/*
 * Holds a nullable Double together with the text shown for it.
 */
package ru.x5.dalnetra.analytics.common.noData

data class RawDouble(val value: Double?, val formatted: String)
