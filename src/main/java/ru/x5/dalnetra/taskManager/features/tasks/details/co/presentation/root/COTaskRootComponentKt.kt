/*
 * Any string beginning with "http" in any letter case, including "https", counts as a URL.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.root

internal fun String.isUrl(): Boolean {
    return startsWith("http", ignoreCase = true)
}
