/*
 * Shows an attachment as a legacy file thumbnail, with a container color chosen by attachment
 * type. The displayed name has its last extension removed, and the extension is shown on its own
 * with a leading dot. All other arguments go straight through to LegacyFileThumbnail, and a
 * preview renders a sample PDF attachment.
 */
package ru.x5.dalnetra.aura.common.features.attachment.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType
import ru.x5.dalnetra.aura.common.features.attachment.presentation.mapper.UiAttachmentFile
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.file.LegacyFileThumbnailDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.file.LegacyFileThumbnail
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private const val MIME_TYPE_PDF = "application/pdf"
private const val MIME_TYPE_MS_WORD = "application/msword"
private const val MIME_TYPE_EXCEL = "application/vnd.ms-excel"

private val DefaultElevation = 3.dp

@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
public fun LegacyAttachmentFile(
    data: UiAttachmentFile,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    canDelete: Boolean = false,
    onDeleteIconClick: (() -> Unit)? = null,
    extended: Boolean = false,
    elevation: Dp = DefaultElevation,
) {
    // PDF, WORD and EXCEL each get their own theme extension color; every other type falls back to
    // onSurfaceVariant.
    val containerColor = when (data.type) {
        AttachmentType.PDF -> HaloTheme.colors.ext.color3Highest
        AttachmentType.WORD -> HaloTheme.colors.ext.color1Highest
        AttachmentType.EXCEL -> HaloTheme.colors.ext.color2Highest
        else -> HaloTheme.colors.onSurfaceVariant
    }
    // File name without its last extension
    val resultFileName by remember(data) {
        // Keyed on data, so the name is recomputed only when a different attachment is passed. For
        // example, "report.v2.pdf" becomes "report.v2", a name without a dot is kept whole, and
        // ".env" becomes an empty string because its dot is at index 0.
        derivedStateOf {
            data.name?.let { fileName ->
                fileName.lastIndexOf(".").takeIf { it != -1 }?.let { index ->
                    fileName.substring(0, index)
                } ?: fileName
            }
        }
    }
    // A null name arrives here as null and is shown as an empty string. The extension comes from
    // data.extension, not from the name, so "a.pdf" with extension "pdf" shows "a" and ".pdf". The
    // default colors are copied with only the container color replaced.
    LegacyFileThumbnail(
        fileName = AnnotatedString(resultFileName ?: ""),
        modifier = modifier,
        fileExtension = data.extension?.let { AnnotatedString(".$it") },
        fileSize = data.size,
        onClick = onClick,
        canDelete = canDelete,
        onDeleteIconClick = onDeleteIconClick,
        extended = extended,
        colors = LegacyFileThumbnailDefaults.legacyFileThumbnailColors().copy(
            containerColor = containerColor,
        ),
        elevation = elevation,
    )
}

@Composable
private fun LegacyAttachmentFilePreview() {
    HaloThemeFlowColumnPreview {
        // The sample name displays as "Examplefilewithverylongname" followed by ".pdf".
        LegacyAttachmentFile(
            data = UiAttachmentFile(
                name = "Examplefilewithverylongname.pdf",
                path = null,
                mimeType = null,
                size = 1_258_291L,
                extension = "pdf",
                type = AttachmentType.PDF
            )
        )
    }
}
