/*
 * Renders the main screen's top bar. The component's UI state decides which icon actions appear
 * beside a profile block, and each tap becomes an intent posted back to that component. The
 * extension Content reads uiState inside MviComponentContent and builds the action row and the
 * profile content. It hands both to the stateless MainTopBarBlockComponentContent, which only
 * forwards them to HaloTopBar together with the optional scroll behavior. The profile block and
 * the bell are child components that draw themselves through their own Content extensions. The
 * previews feed the stateless layout plain buttons so several action combinations can be shown
 * without any component.
 */
package ru.x5.dalnetra.aura.features.main.topBar.block.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.R
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.presentation.component.Content as ProfileBlockComponentContent
import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.presentation.component.ProfileBlockComponent
import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.presentation.model.UiProfile
import ru.x5.dalnetra.aura.features.notifications.bell.presentation.component.BellComponent
import ru.x5.dalnetra.aura.features.notifications.bell.presentation.component.Content as BellComponentContentSection
import ru.x5.dalnetra.aura.features.notifications.bell.presentation.component.BellComponentContent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

// Sample profile state for previews
private val previewProfileState: MutableState<ProfileBlockComponent.State> = mutableStateOf(
    ProfileBlockComponent.State(
        UiProfile(-1L, "Pavel", "Andreevich", "Smirnov", null),
        false,
    )
)

/**
 * Each flag in uiState is read on recomposition, so changing a flag in the component's state adds
 * or removes that action. With all three flags false, the action row is empty. Actions are emitted
 * in a fixed order: photo loader, then store team, then bell. Passing null for
 * enterAlwaysScrollBehavior gives HaloTopBar no scroll behavior.
 */
@Composable
fun MainTopBarBlockComponent.Content(
    modifier: Modifier = Modifier,
    enterAlwaysScrollBehavior: TopAppBarScrollBehavior? = null
) = MviComponentContent(this) {
    MainTopBarBlockComponentContent(
        actionsContent = {
            if (uiState.value.isMainPhotoLoaderAvailable) {
                // The this@Content label makes postIntent go to the top bar component rather than
                // to the receiver of the MviComponentContent lambda.
                PhotoLoaderContent(
                    onPhotoLoaderClick = { this@Content.postIntent(MainTopBarBlockComponent.Intent.OpenCameraCLick) },
                )
            }
            if (uiState.value.isStoreTeamButtonVisible) {
                // The store team action is built like the photo loader action, with the same
                // pattern of one intent per tap.
                StoreTeamContent(
                    onStoreTeamButtonClick = { this@Content.postIntent(MainTopBarBlockComponent.Intent.StoreTeamButtonClick) },
                )
            }
            if (uiState.value.isNotificationsBellVisible) {
                // The bell is a separate child component that renders itself. Only its visibility
                // is decided here, and the test tag lets UI tests locate it.
                bellComponent.BellComponentContentSection(modifier = Modifier.testTag("HaloTopAppBar_BellButton"))
            }
        },
        modifier = modifier,
        enterAlwaysScrollBehavior = enterAlwaysScrollBehavior,
        content = {
            profileBlockComponent.ProfileBlockComponentContent()
        },
    )
}

/**
 * This stateless layout is shared by the live component and the previews. It keeps no state of its
 * own; it only routes its slots to HaloTopBar, so actionsContent runs in a RowScope.
 */
@Composable
fun MainTopBarBlockComponentContent(
    actionsContent: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    enterAlwaysScrollBehavior: TopAppBarScrollBehavior? = null,
    content: @Composable () -> Unit
) {
    HaloTopBar(
        modifier = modifier,
        content = content,
        actions = actionsContent,
        scrollBehavior = enterAlwaysScrollBehavior,
    )
}

@Preview
@Composable
private fun MainTopBarBlockComponentContentPreview() {
    // Every preview bar shares this surface-coloured modifier so that each bar stands out against
    // the column's background colour.
    val previewModifier = Modifier
        .background(HaloTheme.colors.surface)
    HaloTheme {
        // The column stacks the preview bars with m4 spacing between them, so the variants can be
        // compared side by side.
        Column(
            modifier = Modifier
                .background(HaloTheme.colors.background)
                .padding(vertical = HaloTheme.spacings.m4),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start,
        ) {
            // The button labels only name the real action each bar imitates. The buttons
            // themselves do nothing.
            MainTopBarBlockComponentContent(
                modifier = previewModifier,
                actionsContent = {
                    Button(
                        onClick = { /*Not implemented*/ },
                        elevation = null,
                    ) {
                        Text(text = "TeamButton")
                    }
                },
                content = {
                    Text(text = "Content")
                },
            )
            MainTopBarBlockComponentContent(
                modifier = previewModifier,
                actionsContent = {
                    Button(
                        onClick = { /*Not implemented*/ },
                        elevation = null,
                    ) {
                        Text(text = "BellComponentContent")
                    }
                },
                content = {
                    Text(text = "Content")
                },
            )

            MainTopBarBlockComponentContent(
                modifier = previewModifier,
                actionsContent = {
                    Button(
                        onClick = { /*Not implemented*/ },
                        elevation = null,
                    ) {
                        Text(text = "PhotoLoaderContent")
                    }
                },
                content = {
                    Text(text = "Content")
                },
            )

            // The two-action variants check that the action row places several buttons next to
            // each other.
            MainTopBarBlockComponentContent(
                modifier = previewModifier,
                actionsContent = {
                    Button(
                        onClick = { /*Not implemented*/ },
                        elevation = null,
                    ) {
                        Text(text = "BellContent")
                    }
                    Button(
                        onClick = { /*Not implemented*/ },
                        elevation = null,
                    ) {
                        Text(text = "PhotoLoaderContent")
                    }
                },
                content = {
                    Text(text = "Content")
                },
            )

            MainTopBarBlockComponentContent(
                modifier = previewModifier,
                actionsContent = {
                    Button(
                        onClick = { /*Not implemented*/ },
                        elevation = null,
                    ) {
                        Text(text = "TeamButton")
                    }
                    Button(
                        onClick = { /*Not implemented*/ },
                        elevation = null,
                    ) {
                        Text(text = "PhotoLoaderContent")
                    }
                },
                content = {
                    Text(text = "Content")
                },
            )
        }
    }
}

/**
 * Renders the bell on its own with a notification count of zero by default.
 */
@Preview
@Composable
private fun BellPreview(newNotificationsCount: Int = 0) {
    BellComponentContent(
        state = BellComponent.State(newNotificationsCount),
        onClick = {},
    )
}

/**
 * The test tag here, and the one on the photo loader, are the names UI tests use to find these
 * buttons. Both icons pass a null contentDescription, so the icon supplies no accessibility label.
 */
@Composable
private fun StoreTeamContent(onStoreTeamButtonClick: () -> Unit) {
    HaloIconButton(
        onClick = onStoreTeamButtonClick,
        modifier = Modifier.testTag("HaloTopAppBar_TeamButton"),
    ) {
        Icon(
            painter = painterResource(R.drawable.worker_line),
            contentDescription = null,
        )
    }
}

/**
 * The empty default click handler lets this be called without a callback; the live top bar always
 * passes one that posts OpenCameraCLick.
 */
@Composable
private fun PhotoLoaderContent(onPhotoLoaderClick: () -> Unit = {}) {
    HaloIconButton(
        onClick = onPhotoLoaderClick,
        modifier = Modifier.testTag("HaloTopAppBar_PhotoLoaderButton"),
    ) {
        Icon(
            painter = painterResource(R.drawable.camera_fill),
            contentDescription = null,
        )
    }
}
