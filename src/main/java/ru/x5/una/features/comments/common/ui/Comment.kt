/*
 * Renders one comment as a card: the author's name, the timestamp, the text and its files. An
 * optional centred date header sits above the card. Both the header and the timestamp are
 * formatted from comment.dateTime with the two fixed patterns below. Each file click reports the
 * file's position in comment.attachments.
 */
package ru.x5.una.features.comments.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import java.time.format.DateTimeFormatter
import ru.x5.una.features.attachments.common.ui.AttachmentFile
import ru.x5.una.features.comments.common.ui.model.UiCommentData
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Day-only pattern for the header. Day and month are zero-padded to two digits.
 */
private val COMMENT_DATE_HEADER_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
/**
 * Day plus 24-hour time. It appears on every card, so under a header the date is shown twice.
 */
private val COMMENT_TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")

/**
 * Карточка комментария: автор, время, текст и вложенные файлы (нажатие на файл отдаёт его индекс).
 * Над комментарием, начинающим новый день, стоит заголовок с датой ([UiCommentData.shouldShowDateHeader]).
 */
@Composable
fun Comment(
    comment: UiCommentData,
    showDeleteButton: Boolean,
    onFileClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The header is outside the Surface, so it takes no part in the card's shape, colour or
    // shadow.
    Column(modifier = modifier.fillMaxWidth()) {
        if (comment.shouldShowDateHeader) {
            Text(
                text = comment.dateTime.format(COMMENT_DATE_HEADER_FORMAT),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = UnaThemeV2.dimens.dp12),
                style = UnaThemeV2.typography.bodySmall,
                color = UnaThemeV2.colors.contentSecondary,
                textAlign = TextAlign.Center,
            )
        }
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = UnaThemeV2.shapes.large,
            color = UnaThemeV2.colors.surface,
            shadowElevation = UnaThemeV2.elevations.raised,
        ) {
            Column(
                modifier = Modifier.padding(all = UnaThemeV2.dimens.dp12),
                verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            ) {
                // Null name parts are dropped before joining. With only one part there is no stray
                // space, and with both null the result is an empty string.
                val author = listOfNotNull(comment.commentOwnerFirstName, comment.commentOwnerLastName)
                    .joinToString(" ")
                // When there is no name at all, the author line is left out rather than drawn
                // empty.
                if (author.isNotEmpty()) {
                    Text(
                        text = author,
                        style = UnaThemeV2.typography.titleSmall,
                        color = UnaThemeV2.colors.contentPrimary,
                    )
                }
                // The timestamp is shown unconditionally, even when the author and text are
                // missing.
                Text(
                    text = comment.dateTime.format(COMMENT_TIME_FORMAT),
                    style = UnaThemeV2.typography.bodySmall,
                    color = UnaThemeV2.colors.contentSecondary,
                )
                // Null and empty text are both skipped, so a comment with only files shows no
                // blank text line.
                comment.text?.takeIf { it.isNotEmpty() }?.let {
                    Text(
                        text = it,
                        style = UnaThemeV2.typography.bodyMedium,
                        color = UnaThemeV2.colors.contentPrimary,
                    )
                }
                // The index passed to onFileClick is the file's position in attachments. The
                // delete icon depends only on showDeleteButton, and no delete callback is given
                // here.
                comment.attachments.forEachIndexed { index, file ->
                    AttachmentFile(
                        data = file,
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { onFileClick(index) },
                        canDelete = showDeleteButton,
                        extended = true,
                    )
                }
            }
        }
    }
}
