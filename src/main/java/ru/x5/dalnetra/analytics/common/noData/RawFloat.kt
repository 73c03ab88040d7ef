/*
 * Holds a nullable Float together with the text shown for it.
 */
package ru.x5.dalnetra.analytics.common.noData

data class RawFloat(val value: Float?, val formatted: String)
