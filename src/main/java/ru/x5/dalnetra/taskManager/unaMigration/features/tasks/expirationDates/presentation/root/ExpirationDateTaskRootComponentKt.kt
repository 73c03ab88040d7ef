/*
 * Treats any string that starts with "http", in any letter case, as a URL.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.root

internal fun String.isUrl(): Boolean = startsWith("http", ignoreCase = true)
