/*
 * Holds composable lambdas for the profile screen: two icons and three previews of the whole
 * screen. Each preview builds ProfileComponent.State from previewProfile with editing enabled. The
 * previews differ only in the unread-channel counter: Exact(5), Overflow or null. Each one renders
 * ScreenComponent with a new AuraMessageHostState and a handler that drops every intent. Because
 * the lambdas are stored as vals, each use shares the same instance.
 */
package ru.x5.dalnetra.profile.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.logoutLeft
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState

object ComposableSingletonsProfileComponentContent {

    /**
     * No content description is passed, so any screen-reader label has to come from the
     * surrounding control.
     */
    internal val arrowLeftIcon: @Composable (() -> Unit) = {
        Icon(
            icon = HaloIcons.X24.arrowLeft,
            contentDescription = null,
        )
    }
    internal val logoutLeftIcon: @Composable (() -> Unit) = {
        Icon(
            icon = HaloIcons.X24.logoutLeft,
            contentDescription = null,
        )
    }
    /**
     * Exact(5) previews the counter with a concrete number of unread channels.
     */
    internal val screenWithExactChannelCounter: @Composable (() -> Unit) = {
        val state = ru.x5.dalnetra.profile.presentation.components.previewProfile().let {
            ProfileComponent.State(
                profile = it,
                isOpenProfileEdit = true,
                unreadChannelsCount = ProfileComponent.State.InfoChannelCounter.Exact(5),
            )
        }

        val snackbarState = AuraMessageHostState()

        val onIntent: (ProfileComponent.Intent) -> Unit = remember { {} }

        ScreenComponent(state, snackbarState, onIntent)
    }
    /**
     * Overflow carries no number. It previews the counter in its non-exact state.
     */
    internal val screenWithOverflowChannelCounter: @Composable (() -> Unit) = {
        val state = ru.x5.dalnetra.profile.presentation.components.previewProfile().let {
            ProfileComponent.State(
                profile = it,
                isOpenProfileEdit = true,
                unreadChannelsCount = ProfileComponent.State.InfoChannelCounter.Overflow,
            )
        }

        val snackbarState = AuraMessageHostState()

        val onIntent: (ProfileComponent.Intent) -> Unit = remember { {} }

        ScreenComponent(state, snackbarState, onIntent)
    }
    /**
     * A null counter previews the screen when no unread-channel count is supplied at all.
     */
    internal val screenWithoutChannelCounter: @Composable (() -> Unit) = {
        val state = ru.x5.dalnetra.profile.presentation.components.previewProfile().let {
            ProfileComponent.State(
                profile = it,
                isOpenProfileEdit = true,
                unreadChannelsCount = null,
            )
        }

        val snackbarState = AuraMessageHostState()

        val onIntent: (ProfileComponent.Intent) -> Unit = remember { {} }

        ScreenComponent(state, snackbarState, onIntent)
    }
}
