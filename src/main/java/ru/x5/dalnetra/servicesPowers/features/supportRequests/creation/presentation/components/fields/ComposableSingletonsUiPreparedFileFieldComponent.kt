/*
 * Keeps one composable lambda as an object field, so a single instance renders
 * UiPreparedFileFieldComponent with a fixed PDF attachment and an empty callback.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType
import ru.x5.dalnetra.aura.common.features.attachment.presentation.mapper.UiAttachmentFile
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

internal object `ComposableSingletons$UiPreparedFileFieldComponentKt` {

    /**
     * Builds the field data inline with id 1 and a 10-byte PDF whose extension, MIME type and
     * attachment type all agree. The data object is created again on each recomposition, and the
     * trailing lambda ignores any event it receives.
     */
    internal val `lambda$182929114`: @Composable FlowColumnScope.() -> Unit = {
        UiPreparedFileFieldComponent(
            UiSupportRequestTemplateField.UiPreparedFileFieldData(
                id = 1,
                label = "Файл",
                value = UiAttachmentFile(
                    name = "test.pdf",
                    uri = "/tmp/test.pdf",
                    type = "application/pdf",
                    extension = "pdf",
                    sizeBytes = 10L,
                    attachmentType = AttachmentType.PDF,
                ),
            ),
            {},
        )
    }
}
