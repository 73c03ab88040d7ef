/*
 * Routes side effects from the attachments component to platform actions. It is a suspend
 * function, so it must be called from a coroutine.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.ReclamationAttachmentsComponent.Effect
import ru.x5.dalnetra.aura.common.features.filePicker.presentation.DocumentManager

/**
 * Handles component side effects for the attachments screen.
 *
 * - [ReclamationAttachmentsComponent.Effect.LaunchGalleryPicker] → calls [DocumentManager.launch].
 */
internal suspend fun handleAttachmentEffect(
    effect: Effect,
    documentManager: DocumentManager,
) {
    when (effect) {
        // The effect is matched by equality rather than by an is check, so it is a single value
        // that carries no data.
        Effect.LaunchGalleryPicker -> documentManager.launch()
    }
}
