/*
 * Draws a fixed-height, full-width tappable row that shows an employee avatar and, when given, a
 * single-line hint next to it. The caller supplies the click handler and can turn clicks off with
 * the enabled flag. Background and text colors default to theme values read during composition. A
 * private preview stacks the variants with and without a hint.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhoto
import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhotoSize
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The fixed height keeps the row the same size whether or not the hint text is shown.
 */
private val COMMENT_BUTTON_HEIGHT = 56.dp

@Composable
fun CommentButton(
    userPhotoUrl: String?,
    username: String?,
    firstName: String?,
    lastName: String?,
    hintText: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color = HaloTheme.colors.surface,
    contentColor: Color = HaloTheme.colors.onSurfaceVariant.copy(alpha = 0.7f),
) {
    // Padding is applied after clickable, so the horizontal insets are still part of the tappable
    // area. The background is drawn beneath the click ripple.
    Row(
        modifier = modifier
            .height(COMMENT_BUTTON_HEIGHT)
            .fillMaxWidth()
            .background(color = backgroundColor)
            .clickable(
                enabled = enabled,
                onClick = onClick,
            )
            .padding(
                horizontal = HaloTheme.spacings.m8,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A null username is turned into an empty string for the photo component, while the first
        // name, last name and photo URL are passed on as they are, nulls included.
        EmployeePhoto(
            username = username.orEmpty(),
            firstName = firstName,
            lastName = lastName,
            photoUrl = userPhotoUrl,
            photoSize = EmployeePhotoSize.SMALL,
        )
        // With a null hint, both the spacer and the text are left out, so only the avatar sits at
        // the row's start.
        if (hintText != null) {
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m6))
            // weight(1f) gives the text all the width left after the avatar and spacer, so a long
            // hint is cut to one line with an ellipsis.
            Text(
                text = hintText,
                modifier = Modifier.weight(1f),
                color = contentColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = HaloTheme.typography.bodyLarge,
            )
        }
    }
}

/**
 * Renders both states inside the theme, which the theme-based default colors and spacings need.
 */
@Preview
@Composable
private fun CommentButtonsPreview() {
    HaloTheme {
        Column {
            CommentButton(
                userPhotoUrl = null,
                username = "user",
                firstName = "First",
                lastName = "Last",
                hintText = "Comment",
                onClick = {},
            )
            CommentButton(
                userPhotoUrl = null,
                username = "user",
                firstName = "First",
                lastName = "Last",
                hintText = null,
                onClick = {},
            )
        }
    }
}
