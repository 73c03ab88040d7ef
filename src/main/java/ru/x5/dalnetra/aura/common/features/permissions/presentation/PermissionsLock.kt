/*
 * Shows a full-screen lock that asks the user to grant the given permissions. A Scaffold with a
 * transparent top bar hosts a centred, fixed-width column with a headline, a bulleted list of the
 * permissions and a primary button. The composable holds no state and requests nothing itself. It
 * only builds text from resources and `Permission.string()`, and reports button taps through
 * `onSettingsClick`.
 */
package ru.x5.dalnetra.aura.common.features.permissions.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import dev.icerock.moko.permissions.Permission

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.permissions.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.permissions.presentation.generated.resources.features_permission__app_needs_following_permissions
import ru.x5.dalnetra.aura.common.features.permissions.presentation.generated.resources.features_permission__bullet
import ru.x5.dalnetra.aura.common.features.permissions.presentation.generated.resources.features_permission__give_permissions
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.platform.core.permissions.string

/**
 * `navigationIcon` goes straight to the top bar, and `modifier` applies only to the outer
 * Scaffold. The inner layout uses fresh modifiers, so callers can't resize the text column through
 * `modifier`.
 */
@Composable
public fun PermissionsLock(
    permissions: List<Permission>,
    onSettingsClick: () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit,
) {
    // The Box applies the Scaffold's content padding so the centred column never sits under the
    // top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                colors = HaloTopBarDefaults.colors(
                    container = HaloTheme.colors.transparent
                ),
                navigationIcon = navigationIcon
            )
        },
        containerColor = HaloTheme.colors.surface
    ) { contentPaddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPaddingValues),
            contentAlignment = Alignment.Center,
        ) {
            // The fixed 264.dp width keeps the text block the same width on any screen.
            // `wrapContentHeight` lets the Box centre the column vertically instead of stretching
            // it.
            Column(
                modifier = Modifier
                    .width(264.dp)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(Res.string.features_permission__give_permissions),
                    modifier = Modifier.Companion.fillMaxWidth(),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.headlineSmall,
                    textAlign = TextAlign.Start
                )
                // The string is built during composition because `stringResource` can only be
                // called there. It is rebuilt on each recomposition, keeping the order of
                // `permissions`. For two permissions A and B it reads intro, blank line, "
                // <bullet>  A", newline, "  <bullet>  B".
                val description: String = buildString {
                    append(stringResource(Res.string.features_permission__app_needs_following_permissions))
                    append("\n\n")
                    permissions.forEachIndexed { index, permission: Permission ->
                        append("  ${stringResource(Res.string.features_permission__bullet)}  ${permission.string()}")
                        // The newline is skipped after the last entry, so the text has no trailing
                        // break. With an empty list the loop adds nothing, and the text ends with
                        // the two newlines after the intro.
                        if (index != permissions.size - 1) append("\n")
                    }
                }
                Text(
                    text = description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = HaloTheme.spacings.m6),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                )
                // The larger top spacing separates the action from the list. Each tap calls
                // `onSettingsClick` once, with no other side effect here.
                HaloPrimaryLargeButton(
                    onClick = { onSettingsClick() },
                    modifier = Modifier
                        .padding(
                            top = HaloTheme.spacings.m16
                        )
                        .fillMaxWidth()
                ) {
                    permissionsLockLabel()
                }
            }
        }
    }
}
