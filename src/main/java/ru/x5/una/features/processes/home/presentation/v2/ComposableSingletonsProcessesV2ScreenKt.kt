/*
 * Keeps small composable lambdas in vals of one object: icons drawn from the theme's 24-size set
 * with a theme colour as tint, a stub bottom bar, a shimmer-free placeholder row for lazy lists,
 * and a preview of the processes screen built from a default state. Because each lambda is a val
 * of an object, it is built once and every reference gets that same instance.
 */
package ru.x5.una.features.processes.home.presentation.v2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import ru.x5.una.features.processes.common.ui.ProcessListCellV2Placeholder
import ru.x5.una.features.processes.home.presentation.v2.model.ProcessesV2UiState
import ru.x5.una.ui.components.appBar.stub.UnaStubBottomBar
import ru.x5.una.ui.components.message.UnaMessageHostState
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

object ComposableSingletonsProcessesV2ScreenKt {
    /**
     * No tint is passed here, so the arrow takes whatever colour Icon gives when tint is omitted.
     */
    internal val arrowBackIcon: @Composable () -> Unit = {
        Icon(
            image = UnaTheme.icons.x24.arrowBack,
        )
    }

    /**
     * Uses the accent colour, the same tint as the add and chevron icons.
     */
    internal val checkIcon: @Composable () -> Unit = {
        Icon(
            image = UnaTheme.icons.x24.check,
            tint = UnaTheme.colors.accent
        )
    }

    /**
     * The secondary content colour sets settings apart from the accent-tinted actions.
     */
    internal val settingsIcon: @Composable () -> Unit = {
        Icon(
            image = UnaTheme.icons.x24.settings,
            tint = UnaTheme.colors.contentSecondary
        )
    }

    /**
     * Wraps the stub bar in a lambda so it can be passed wherever a composable slot is expected.
     */
    internal val stubBottomBar: @Composable () -> Unit = {
        UnaStubBottomBar()
    }

    /**
     * The negative theme colour marks this cross as a destructive or cancel action.
     */
    internal val crossIcon: @Composable () -> Unit = {
        Icon(
            image = UnaTheme.icons.x24.cross,
            tint = UnaTheme.colors.negative
        )
    }

    internal val chevronRightIcon: @Composable () -> Unit = {
        Icon(
            image = UnaTheme.icons.x24.chevronRight,
            tint = UnaTheme.colors.accent
        )
    }

    internal val addIcon: @Composable () -> Unit = {
        Icon(
            image = UnaTheme.icons.x24.add,
            tint = UnaTheme.colors.accent
        )
    }

    /**
     * Draws the same icon with the same accent tint as chevronRightIcon, as a separate instance.
     */
    internal val chevronRightIcon2: @Composable () -> Unit = {
        Icon(
            image = UnaTheme.icons.x24.chevronRight,
            tint = UnaTheme.colors.accent
        )
    }

    // Loading items (placeholders)
    internal val placeholderItem: @Composable LazyItemScope.(Int) -> Unit = {
        ProcessListCellV2Placeholder(modifier = Modifier.fillMaxWidth())
    }

    // Screen content with a default state and no-op callbacks
    internal val screenPreview: @Composable () -> Unit = {
        val uiState = rememberUpdatedState(ProcessesV2UiState())
        val hostState = remember { UnaMessageHostState() }
        ProcessesV2ScreenContent(
            state = uiState,
            hostState = hostState,
            onRetry = {},
            onDocumentsClick = {},
            onCreateProcess = {},
            onProcessNavigate = {},
            onRateProcess = {},
            onClearProcess = { _, _ -> },
            onLoadMore = {},
            onRemoveProcess = {},
        )
    }
}
