/*
 * Renders a full-screen, stateless prompt for missing permissions: a back button pinned top-left
 * and a centered 264dp column with a title, a bulleted list of the given permissions and a primary
 * button. Both click callbacks are passed straight through from the buttons, and the screen
 * neither checks nor requests permissions itself. Each permission's text comes from
 * getPermissionString.
 */
package ru.x5.mrm.composeUiComponents.permission

import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeUiComponents.appBar.TopBarStandaloneButton
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.resources.R

/**
 * Permissions are shown in the order given, one bullet each; duplicates are listed twice. The
 * default navigation icon is read from AppTheme, so a theme must be in composition.
 */
@Composable
fun PermissionBlockScreen(
    permissions: List<String>,
    onBackClick: () -> Unit,
    onSettingsClick: () -> Unit,
    navigationIcon: AppIcon = AppTheme.icons.x24.arrowBack
) {
    // Background comes before systemBarsPadding, so the surface color fills behind the system bars
    // while the content stays inside them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.surface)
            .systemBarsPadding(),
        contentAlignment = Alignment.Center
    ) {
        // The TopStart alignment overrides the box's centered content alignment for this child
        // only.
        TopBarStandaloneButton(
            modifier = Modifier.align(Alignment.TopStart),
            icon = navigationIcon,
            onClick = { onBackClick() }
        )
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .align(Alignment.Center)
                .width(264.dp)
                .wrapContentHeight()
        ) {
            Text(
                style = AppTheme.typography.h6,
                color = AppTheme.colors.textPrimary,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                text = stringResource(id = R.string.give_permissions)
            )
            Text(
                style = AppTheme.typography.body1,
                color = AppTheme.colors.textPrimary,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimens.offset.dp12),
                text = buildString {
                    // The header and the colon come from two separate string resources joined into
                    // one line, followed by a blank line.
                    append(
                        stringResource(id = R.string.app_needs_following_permissions) + stringResource(
                            id = R.string.sign_colon
                        )
                    )
                    append("\n\n")
                    // The newline goes only between entries, so three permissions give three
                    // bullet lines with no trailing newline. An empty list leaves just the header
                    // and the two newlines.
                    permissions.forEachIndexed { index, permission ->
                        append("  " + stringResource(id = R.string.bullet) + "  " + getPermissionString(permission))
                        if (index != permissions.size - 1) {
                            append("\n")
                        }
                    }
                }
            )
            AppPrimaryButton(
                onClick = { onSettingsClick() },
                modifier = Modifier
                    .padding(top = AppTheme.dimens.offset.dp32)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.go_to_settings)
            )
        }
    }
}

/**
 * Previews the screen with three sample permissions inside AppTheme, which supplies the colors,
 * typography and dimensions the screen reads.
 */
@Preview(name = "Light")
@Composable
private fun PermissionScreenLightPreview() {
    AppTheme {
        PermissionBlockScreen(
            permissions = listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.NFC
            ),
            onBackClick = {},
            onSettingsClick = {}
        )
    }
}
