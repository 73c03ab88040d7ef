/*
 * Treats a string as a URL when it starts with http in any case.
 */
@file:JvmName("PollTasksRootComponentKt")

package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.root.component

internal fun String.isUrl(): Boolean {
    return startsWith("http", true)
}
