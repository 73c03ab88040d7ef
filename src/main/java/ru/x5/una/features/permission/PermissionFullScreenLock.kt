/*
 * Renders a full-screen panel that lists the permissions the caller still needs and offers a way
 * to open settings. A top bar holds one icon button that calls onBackClick. A centered column
 * shows a heading, then a bulleted description built from each permission string through
 * permissionDescription, then a primary button that calls onSettingsClick. The composable keeps no
 * state of its own, so every action and the permission list come from the caller.
 */
package ru.x5.una.features.permission

import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.components.button.UnaPrimaryButton
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.theme.icon.UnaIcon
import ru.x5.una.ui.utils.preview.PreviewUiModes

@Composable
fun PermissionFullScreenLock(
    permissions: List<String>,
    onBackClick: () -> Unit,
    onSettingsClick: () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: UnaIcon = UnaTheme.icons.x24.cross,
) {
    // The background is applied before systemBarsPadding, so the surface color also fills the area
    // behind the system bars while the content is inset away from them.
    Box(
        modifier = modifier
            .background(color = UnaTheme.colors.surface)
            .systemBarsPadding(),
        contentAlignment = Alignment.Center,
    ) {
        // Aligning the row to TopCenter overrides the Box's Center alignment for this child only,
        // so the back button sits at the top while the column stays centered.
        Row(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .height(UnaTheme.dimens.size.topBarHeight)
                .padding(
                    horizontal = UnaTheme.dimens.offset.dp4,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = { onBackClick() }) {
                navigationIcon.Icon(
                    tint = UnaTheme.colors.contentPrimary,
                    contentDescription = null,
                )
            }
        }
        // The fixed 264dp width keeps the text block narrow on any screen, and children using
        // fillMaxWidth fill these 264dp rather than the screen.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .width(264.dp)
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.features_permission__give_permissions),
                modifier = Modifier.fillMaxWidth(),
                style = UnaTheme.typography.headlineSmall,
                color = UnaTheme.colors.contentPrimary,
                textAlign = TextAlign.Start,
            )

            // buildString is inline, so stringResource can be called inside it. For two
            // permissions the text is the intro line, a blank line, and then two lines, each made
            // of two spaces, the bullet resource, two spaces and the description. With an empty
            // list only the intro and the blank line remain.
            val descriptionText = buildString {
                appendLine(stringResource(R.string.features_permission__app_needs_following_permissions))
                appendLine()
                permissions.forEachIndexed { i, item ->
                    append("  ")
                    append(stringResource(R.string.features_permission__bullet))
                    append("  ")
                    append(permissionDescription(item))
                    // Skipping the line break after the last item keeps an empty line from
                    // appearing under the list.
                    if (i != permissions.size - 1) appendLine()
                }
            }
            Text(
                text = descriptionText,
                style = UnaTheme.typography.bodyMedium,
                color = UnaTheme.colors.contentPrimary,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = UnaTheme.dimens.offset.dp12),
            )

            // The label is wrapped in an AnnotatedString because this button takes its text in
            // that form.
            UnaPrimaryButton(
                text = AnnotatedString(stringResource(R.string.features_permission__go_to_settings)),
                onClick = { onSettingsClick() },
                modifier = Modifier
                    .padding(top = UnaTheme.dimens.offset.dp32)
                    .fillMaxWidth(),
            )
        }
    }
}

@PreviewUiModes
@Composable
private fun PermissionLockPanelPreview() {
    UnaTheme {
        // Six sample permissions make the preview show a list long enough to check wrapping and
        // spacing.
        val permissions = listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.CALL_PHONE,
        )
        PermissionFullScreenLock(
            permissions = permissions,
            onBackClick = {},
            onSettingsClick = { },
            navigationIcon = UnaTheme.icons.x24.cross,
        )
    }
}
