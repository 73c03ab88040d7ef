/*
 * Shows one attachment as a file thumbnail. The thumbnail's container colour is picked from the
 * attachment's MIME type, and the displayed name is split into a base name and a separate
 * extension label. The preview renders four variants stacked in a Column.
 */
package ru.x5.una.features.attachments.common.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import ru.x5.una.features.attachments.common.ui.model.UiAttachmentFile
import ru.x5.una.ui.components.v2.file.UnaFileThumbnail
import ru.x5.una.ui.components.v2.file.UnaFileThumbnailDefaults
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.color.additionalBlue
import ru.x5.una.ui.theme.v2.color.additionalGreen
import ru.x5.una.ui.theme.v2.color.additionalRed
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * These are matched by exact string equality against data.mimeType, so any other spelling or an
 * added parameter falls through to the default colour.
 */
private const val MIME_TYPE_PDF = "application/pdf"
private const val MIME_TYPE_MS_WORD_OPEN_XML = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
private const val MIME_TYPE_MS_WORD = "application/msword"
private const val MIME_TYPE_EXCEL_OPEN_XML = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
private const val MIME_TYPE_EXCEL = "application/vnd.ms-excel"

/**
 * Wraps UnaFileThumbnail. The display name is derived from data.name, and the extension label
 * comes only from data.extension, so the two are never checked against each other.
 */
@Composable
fun AttachmentFile(
    data: UiAttachmentFile,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    canDelete: Boolean = false,
    onDeleteIconClick: (() -> Unit)? = null,
    extended: Boolean = false,
    elevation: Dp = UnaThemeV2.elevations.raised
) {
    // Despite its name, this colour is applied as the thumbnail's containerColor below. Word and
    // Excel each accept both their legacy and Open XML MIME types.
    val iconTint = when (data.mimeType) {
        MIME_TYPE_PDF -> UnaThemeV2.colors.additionalRed
        MIME_TYPE_MS_WORD, MIME_TYPE_MS_WORD_OPEN_XML -> UnaThemeV2.colors.additionalBlue
        MIME_TYPE_EXCEL, MIME_TYPE_EXCEL_OPEN_XML -> UnaThemeV2.colors.additionalGreen
        else -> UnaThemeV2.colors.contentSecondary
    }
    // File name without its extension
    val resultFileName by remember(data) {
        // Keyed on data, so the stripped name is recomputed only when a new data object arrives.
        // Only the last dot is cut: "report.v2.pdf" gives "report.v2", "document" stays unchanged,
        // and ".env" gives an empty string because lastIndexOf returns 0. A null name stays null.
        derivedStateOf {
            data.name?.run {
                val pointSymbolIndex = lastIndexOf(".")
                if (pointSymbolIndex != -1) substring(0, pointSymbolIndex) else this
            }
        }
    }
    // A null stripped name is shown as an empty string. A non-null extension gets a leading dot,
    // and a null extension leaves the label out.
    UnaFileThumbnail(
        fileName = AnnotatedString(resultFileName.orEmpty()),
        fileExtension = data.extension?.let { AnnotatedString(".$it") },
        fileSize = data.size,
        modifier = modifier,
        onClick = onClick,
        canDelete = canDelete,
        onDeleteIconClick = onDeleteIconClick,
        extended = extended,
        colors = UnaFileThumbnailDefaults
            .unaFileThumbnailColors()
            .copy(containerColor = iconTint),
        elevation = elevation
    )
}

/**
 * Modifier.weight here resolves against the enclosing Column's scope.
 */
@PreviewUiModes
@Composable
private fun AttachmentFilePreview() {
    UnaThemeV2 {
        Column {
            AttachmentFile(
                data = UiAttachmentFile(
                    name = "document.pdf",
                    mimeType = MIME_TYPE_PDF,
                    size = 1024,
                    path = "https://example.com/document.pdf",
                    extension = "pdf"
                ),
                modifier = Modifier.weight(1f)
            )
            // This case has no dot in the name and a null extension, so it shows the bare name
            // with no extension label.
            AttachmentFile(
                data = UiAttachmentFile(
                    name = "document",
                    mimeType = MIME_TYPE_PDF,
                    size = 1024,
                    path = "https://example.com/document.pdf",
                    extension = null
                ),
                modifier = Modifier.weight(1f)
            )
            AttachmentFile(
                data = UiAttachmentFile(
                    name = "document.pdf",
                    mimeType = MIME_TYPE_PDF,
                    size = 1024,
                    path = "https://example.com/document.pdf",
                    extension = "pdf"
                ),
                modifier = Modifier.weight(1f),
                onClick = {},
                canDelete = true
            )
            // This case uses a larger size together with extended, deletable and clickable
            // settings, showing the fullest thumbnail layout.
            AttachmentFile(
                data = UiAttachmentFile(
                    name = "document.pdf",
                    mimeType = MIME_TYPE_PDF,
                    size = 1024000,
                    path = "https://example.com/document.pdf",
                    extension = "pdf"
                ),
                modifier = Modifier.weight(1f),
                onClick = {},
                canDelete = true,
                extended = true
            )
        }
    }
}
