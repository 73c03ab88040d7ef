/*
 * Sealed Image subtype whose only object, PhotoAnswer, overrides name with the constant
 * PHOTO_ANSWER.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Image

sealed class IcqArchiveImage : Image() {
    data object PhotoAnswer : IcqArchiveImage() {
        override val name: String = "PHOTO_ANSWER"
    }
}
