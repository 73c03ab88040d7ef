package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component

/**
 * Standard media type string identifying PDF documents.
 */
private const val TYPE_MIME_PDF = "application/pdf"
