/*
 * Draws a full-width clickable row for starting a comment: the user's avatar on the left and, if
 * present, a one-line hint that fills the rest of the row. Size, padding, avatar size and default
 * colours come from AppTheme, so the composable must run inside AppTheme. The caller supplies the
 * person fields, the hint, the click handler and the enabled flag.
 */
package ru.x5.mrm.comments.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.image.PersonPhotoV2

@Composable
internal fun CommentButton(
    userPhotoUrl: String?,
    username: String?,
    firstName: String?,
    lastName: String?,
    hintText: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color = AppTheme.colors.surface,
    contentColor: Color = AppTheme.colors.textAdditional
) {
    // The modifiers apply in order. Background and clickable come before the side padding, so the
    // fill and the touch area cover the padded edges too. Height is fixed from the theme rather
    // than set by the content.
    Row(
        modifier = modifier
            .height(AppTheme.dimens.size.commentButtonHeight)
            .fillMaxWidth()
            .background(backgroundColor)
            .clickable(enabled, onClick = { onClick() })
            .padding(horizontal = AppTheme.dimens.offset.side),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The avatar is drawn whatever the hint is; with only a null hint the row holds just the
        // avatar.
        PersonPhotoV2(
            photoUrl = userPhotoUrl,
            username = username,
            firstName = firstName,
            lastName = lastName,
            photoSize = AppTheme.dimens.size.personPhotoXS,
            border = BorderStroke(1.dp, AppTheme.colors.background10),
            elevation = AppTheme.elevations.tiny
        )

        // A null hint skips both the spacer and the text, so no empty gap is left after the
        // avatar.
        hintText?.let {
            Spacer(Modifier.width(AppTheme.dimens.offset.dp12))

            // weight(1f) gives the text all width left after the avatar and spacer; a long hint is
            // cut to one line ending in an ellipsis.
            Text(
                modifier = Modifier.weight(1f),
                text = hintText,
                color = contentColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body1
            )
        }
    }
}

@Preview
@Composable
private fun CommentButtonsPreview() {
    // AppTheme wraps the button because its default colours and dimensions are read from AppTheme.
    AppTheme {
        CommentButton(
            userPhotoUrl = null,
            username = null,
            firstName = null,
            lastName = null,
            hintText = "Комментарий",
            onClick = {}
        )
    }
}
