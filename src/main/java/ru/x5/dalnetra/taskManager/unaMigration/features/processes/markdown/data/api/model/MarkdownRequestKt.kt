/*
 * Holds one file-private constant for a default print copy count of one.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model

private const val DEFAULT_COPIES = 1
