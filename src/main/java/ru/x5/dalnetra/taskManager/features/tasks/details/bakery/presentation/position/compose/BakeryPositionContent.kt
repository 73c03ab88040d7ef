package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.component.BakeryPositionComponent

private const val MAX_COUNTER_VALUE = 999L
private const val ICON_BOX_SIZE = 64
private const val CARD_CORNER_RADIUS = 28
private const val POS_INFO_COLUMN_WIDTH = 104
private val POSITION_FACT_EDITOR_HEIGHT = 48.dp

/**
 * @param modifier Модификатор корневого контейнера (Scaffold).
 */
@Composable
fun BakeryPositionComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(this) {
        // Reading through the delegate makes this block recompose whenever uiState changes. The
        // current snapshot is passed down as a plain value.
        val state by uiState
        // Content insets are limited to the status bar. The paddingValues handed to content
        // therefore cover the top bar and status bar but leave out the navigation bar.
        Scaffold(
            modifier = modifier,
            topBar = {
                HaloTopBar(
                    modifier = Modifier.fillMaxWidth(),
                    leadingContent = {
                        val backClick = remember(this@Content) {
                            {
                                // The lambda is remembered per component, so IconButton gets the
                                // same onClick instance across recompositions. Only a different
                                // component produces a new one.
                                this@Content.postIntent(BakeryPositionComponent.Intent.OnBackClick)
                            }
                        }
                        IconButton(
                            onClick = backClick,
                            content = {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = null,
                                )
                            },
                        )
                    },
                    colors = HaloTopBarDefaults.colors().copy(
                        containerColor = HaloTheme.colors.surfaceContainerLow,
                    )
                )
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surface,
            contentWindowInsets = WindowInsets.statusBars,
            content = { paddingValues ->
                content(
                    modifier = modifier,
                    state = state,
                    paddingValues = paddingValues,
                    component = this@Content
                )
            }
        )
    }
}
