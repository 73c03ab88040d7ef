/*
 * Holds file-private constants for a default copy count of one and the origin value "MRM".
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model

private const val DEFAULT_COPIES = 1

private const val ORIGIN_MRM = "MRM"
