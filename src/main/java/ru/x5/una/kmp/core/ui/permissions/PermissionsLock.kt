/*
 * Shows a blocking screen that lists the permissions the app still needs and offers one button
 * that hands control to the caller to open settings. PermissionsLock builds a scaffold with a
 * transparent top bar carrying the caller's navigation icon, then centers a fixed-width column
 * holding a title, a description and the button. The description is built from the permission
 * list, and each entry is turned into a localized name by the private Permission.string extension.
 * That extension reads string resources, so it can only run during composition. The screen keeps
 * no state and is redrawn purely from its arguments.
 */
package ru.x5.una.kmp.core.ui.permissions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.camera.CAMERA
import dev.icerock.moko.permissions.gallery.GALLERY

import taltavel.una_kmp.core.ui.permissions.generated.resources.Res
import taltavel.una_kmp.core.ui.permissions.generated.resources.features_permission__app_needs_following_permissions
import taltavel.una_kmp.core.ui.permissions.generated.resources.features_permission__bullet
import taltavel.una_kmp.core.ui.permissions.generated.resources.features_permission__give_permissions
import taltavel.una_kmp.core.ui.permissions.generated.resources.features_permission__go_to_settings
import taltavel.una_kmp.core.ui.permissions.generated.resources.features_permission__permission_desc__camera
import taltavel.una_kmp.core.ui.permissions.generated.resources.features_permission__permission_desc__gallery
import taltavel.una_kmp.core.ui.permissions.generated.resources.features_permission__permission_desc__unknown

import org.jetbrains.compose.resources.stringResource

import ru.x5.una.kmp.ui.components.appBar.UnaTopAppBarDefaults
import ru.x5.una.kmp.ui.components.appBar.UnaTopAppBar
import ru.x5.una.kmp.ui.components.button.UnaBasicButton
import ru.x5.una.kmp.ui.components.scaffold.UnaScaffold
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.transparent

/**
 * The caller decides what the settings button does and which navigation icon the top bar shows.
 * The composable only reports the click.
 */
@Composable
fun PermissionsLock(
    permissions: List<Permission>,
    onSettingsClick: () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit,
) {
    // The content lambda's padding reserves the top bar's space. The Box applies it so the
    // centered column never slides under the transparent bar.
    UnaScaffold(
        modifier = modifier,
        containerColor = UnaTheme.colors.surface,
        topBar = {
            UnaTopAppBar(
                navigationIcon = navigationIcon,
                colors = UnaTopAppBarDefaults.unaTopAppBarColors().copy(
                    containerColor = UnaTheme.colors.transparent,
                    navigationIconContentColor = UnaTheme.colors.contentPrimary,
                ),
            )
        },
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.Center,
        ) {
            // The fixed 264 dp width keeps the text narrow on any screen. wrapContentHeight lets
            // the Box center the column vertically.
            Column(
                modifier = Modifier
                    .width(264.dp)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(
                        Res.string.features_permission__give_permissions
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    style = UnaTheme.typography.headlineSmall,
                    color = UnaTheme.colors.contentPrimary,
                    textAlign = TextAlign.Start
                )
                // Header line, blank line, then one bulleted line per requested permission
                val description = buildString {
                    // stringResource can be called inside buildString because the builder lambda
                    // runs inline during composition.
                    append(
                        stringResource(
                            Res.string.features_permission__app_needs_following_permissions
                        )
                    )
                    // The first appendLine ends the header line, and the second adds the blank
                    // line below it.
                    appendLine()
                    appendLine()
                    // Each permission becomes two spaces, the bullet string, two spaces and its
                    // name. For example, [CAMERA, GALLERY] yields the header, a blank line and
                    // then two bullet lines. An empty list leaves just the header followed by two
                    // line breaks.
                    permissions.forEachIndexed { index, permission ->
                        append("  ${stringResource(Res.string.features_permission__bullet)}  ${
                            permission.string()
                        }")
                        // Skipping the break after the last item keeps a trailing empty line out
                        // of the text.
                        if (index != permissions.lastIndex) {
                            appendLine()
                        }
                    }
                }
                Text(
                    text = description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = UnaTheme.dimens.dp12),
                    style = UnaTheme.typography.bodyMedium,
                    color = UnaTheme.colors.contentPrimary
                )
                // The click lambda calls onSettingsClick on every press. The button sits 32 dp
                // below the description and fills the column width.
                UnaBasicButton(
                    text = AnnotatedString(
                        stringResource(
                            Res.string.features_permission__go_to_settings
                        )
                    ),
                    onClick = { onSettingsClick() },
                    modifier = Modifier
                        .padding(top = UnaTheme.dimens.dp32)
                        .fillMaxWidth(),
                )
            }
        }
    }
}

@Composable
private fun Permission.string(): String {
    // The when matches on equality with the CAMERA and GALLERY values from the imported permission
    // packages.
    return when (this) {
        Permission.CAMERA -> stringResource(
            Res.string.features_permission__permission_desc__camera
        )

        Permission.GALLERY -> stringResource(
            Res.string.features_permission__permission_desc__gallery
        )

        else -> {
            // Any other permission gets a generic description instead of failing, so new
            // permission types still render a line.
            stringResource(
                Res.string.features_permission__permission_desc__unknown
            )
        }
    }
}
