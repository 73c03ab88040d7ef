/*
 * Shows a file already attached to a support request form as a titled attachment item whose taps
 * are reported through onClick. Unlike the number field, it has no error line, and its title is
 * never marked as required. A private extension maps the field's UiAttachmentFile to the
 * UiAttachmentItemData that LegacyAttachmentItem expects, using the field's id as the attachment
 * id. The preview builds a PDF file that has only a name set.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark

import evnetra.features.supportrequests.creation.presentation.generated.resources.Res
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__attached_file

import kotlin.random.Random

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.attachment.presentation.LegacyAttachmentItem
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.attachment.presentation.mapper.UiAttachmentFile
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldContainer
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldTitle
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldContentPadding
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType

@Composable
fun UiPreparedFileFieldComponent(
    field: UiSupportRequestTemplateField.UiPreparedFileFieldData,
    onClick: () -> Unit,
    contentPadding: PaddingValues = fieldContentPadding,
    modifier: Modifier = Modifier
) {
    // The container applies contentPadding, which defaults to the shared fieldContentPadding,
    // around both the title and the item.
    SupportRequestFieldContainer(
        modifier = modifier,
        contentPadding = contentPadding
    ) {
        // The title is the localized attached-file string rather than field.name, so the field's
        // own name is not shown in this component.
        SupportRequestFieldTitle(
            isRequired = false,
            text = stringResource(Res.string.features_supportRequests_creation__attached_file),
        )
        // The mapping is not wrapped in remember, so it builds a new item object on every
        // recomposition. onClick takes no arguments, so the caller must already know which field
        // was tapped.
        LegacyAttachmentItem(
            data = field.file.toAttachmentItemData(
                id = field.id,
            ),
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick
        )
    }
}

/**
 * The item id comes from the field, not the file. Null name, path or MIME type become empty
 * strings, and the one path serves as both the local path and the url.
 */
private fun UiAttachmentFile.toAttachmentItemData(id: Int): UiAttachmentItemData {
    // For example, a file named "a.pdf" with a null path becomes an item with fileName "a.pdf" and
    // an empty path and url. The file's extension and size are not carried over.
    return UiAttachmentItemData(
        attachmentId = id,
        fileName = name.orEmpty(),
        path = path.orEmpty(),
        url = path.orEmpty(),
        mimeType = mimeType.orEmpty(),
        type = type
    )
}

/**
 * With path, MIME type, extension and size all null, the preview item gets an empty path, url and
 * MIME type, and its type is always PDF.
 */
@Composable
@PreviewLightDark
private fun UiPreparedFileFieldComponentPreview() = HaloThemeFlowColumnPreview(
    content = {
        UiPreparedFileFieldComponent(
            field = UiSupportRequestTemplateField.UiPreparedFileFieldData(
                id = Random.nextInt(),
                name = "${Random.nextInt()} field.name",
                file = UiAttachmentFile(
                    name = "${Random.nextInt()} field.value",
                    path = null,
                    mimeType = null,
                    extension = null,
                    size = null,
                    type = AttachmentType.PDF,
                ),
            ),
            onClick = {}
        )
    }
)
