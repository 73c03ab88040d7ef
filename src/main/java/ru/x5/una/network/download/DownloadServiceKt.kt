/*
 * Bytes per megabyte, used to convert byte counts for notification titles.
 */
package ru.x5.una.network.download

internal const val SIZE_MB = 1024 * 1024f
