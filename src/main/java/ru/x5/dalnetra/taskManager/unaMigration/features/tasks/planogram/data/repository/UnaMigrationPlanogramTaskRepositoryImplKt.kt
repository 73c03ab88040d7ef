/*
 * Declares a file-private constant holding the JPEG MIME type string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository

private const val UNDEFINED_IMAGE_MIME_TYPE = "image/jpeg"
