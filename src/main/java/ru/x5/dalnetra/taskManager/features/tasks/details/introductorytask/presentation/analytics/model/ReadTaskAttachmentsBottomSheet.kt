/*
 * Declares a single singleton BottomSheet subtype whose only override is its fixed name string.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.BottomSheet

data object ReadTaskAttachmentsBottomSheet : BottomSheet() {

    override val name = "READ_TASK_ATTACHMENTS"
}
