package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.repository

/**
 * MIME type assumed for an image whose type is undefined.
 */
private const val UNDEFINED_IMAGE_MIME_TYPE = "image/jpeg"
