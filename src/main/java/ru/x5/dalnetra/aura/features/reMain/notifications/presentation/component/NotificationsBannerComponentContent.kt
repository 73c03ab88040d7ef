/*
 * Shows a notifications permission banner for a NotificationsBannerComponent and reports the
 * user's choice back to it as intents. The public extension binds the component's permission
 * request interactor, reads the current state inside BaseComponentContent and passes it to a
 * stateless content function. It also passes two callbacks, one that posts GrantClicked and one
 * that posts IgnoreClicked. The stateless function decides visibility from the state alone. It
 * draws a HaloBanner with a close icon button and a grant text button. A preview renders that
 * function inside HaloTheme.
 */
package ru.x5.dalnetra.aura.features.reMain.notifications.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import aura.features.remain.notifications.presentation.generated.resources.Res
import aura.features.remain.notifications.presentation.generated.resources.banner_description
import aura.features.remain.notifications.presentation.generated.resources.banner_title
import aura.features.remain.notifications.presentation.generated.resources.banner_grant_permission

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.permissions.BindPermissionsRequestInteractor

@Composable
public fun NotificationsBannerComponent.Content(
    modifier: Modifier = Modifier,
) {
    // This bind sits outside the BaseComponentContent block, so it is issued on every composition
    // of this extension, before the state is read.
    BindPermissionsRequestInteractor(permissionsRequestInteractor)
    BaseComponentContent(this) {
        val uiState: NotificationsBannerComponent.State = uiState.value
        // Both lambdas are remembered with the component as key. The stateless content then gets
        // the same callback instances across recompositions, and new ones only when a different
        // component is passed in.
        NotificationsBannerComponentContent(
            state = uiState,
            onGrantClicked = remember(this@Content) {
                { this@Content.postIntent(NotificationsBannerComponent.Intent.GrantClicked) }
            },
            onIgnoreClicked = remember(this@Content) {
                { this@Content.postIntent(NotificationsBannerComponent.Intent.IgnoreClicked) }
            },
            modifier = modifier,
        )
    }
}

@Composable
internal fun NotificationsBannerComponentContent(
    state: NotificationsBannerComponent.State,
    onGrantClicked: () -> Unit,
    onIgnoreClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // When isVisible is false the function returns before the CompositionLocalProvider, so nothing
    // is emitted.
    if (!state.isVisible) return
    // Lets the compact buttons inside the banner keep their own size
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // The close icon maps to onIgnoreClicked and the text button maps to onGrantClicked. The
        // component, not this function, decides whether the banner hides afterwards.
        HaloBanner(
            type = HaloBannerType.ATTENTION,
            title = stringResource(Res.string.banner_title),
            description = stringResource(Res.string.banner_description),
            modifier = modifier.testTag("PushPermissionBanner"),
            trailingContent = {
                HaloIconButton(
                    onClick = onIgnoreClicked,
                    modifier = Modifier
                        .size(24.dp)
                        .testTag("ReMain_HideNotificationsBanner"),
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                    )
                }
            },
            actions = {
                TextButton(
                    modifier = Modifier
                        .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
                    onClick = onGrantClicked,
                    shape = RoundedCornerShape(4.dp),
                    contentPadding = PaddingValues(),
                ) {
                    // The surrounding TextButton has empty content padding and a 1 dp minimum
                    // size, so with the unspecified interactive size above it shrinks to roughly
                    // the text bounds.
                    Text(
                        text = stringResource(Res.string.banner_grant_permission),
                        style = HaloTheme.typography.bodyExtraSmall,
                        color = HaloTheme.colors.primary,
                    )
                }
            }
        )
    }
}

@Preview
@Composable
private fun NotificationsBannerComponentContentPreview() {
    HaloTheme {
        // This uses the default State, so whether the preview shows anything depends on that
        // default isVisible value.
        NotificationsBannerComponentContent(
            state = NotificationsBannerComponent.State(),
            onGrantClicked = {},
            onIgnoreClicked = {},
        )
    }
}
