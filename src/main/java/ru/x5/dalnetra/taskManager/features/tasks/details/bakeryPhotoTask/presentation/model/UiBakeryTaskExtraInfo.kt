/*
 * Holds left and right texts, each null when omitted.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model

data class UiBakeryTaskExtraInfo(
    val textLeft :String? =null,
    val textRight: String?=null
)
