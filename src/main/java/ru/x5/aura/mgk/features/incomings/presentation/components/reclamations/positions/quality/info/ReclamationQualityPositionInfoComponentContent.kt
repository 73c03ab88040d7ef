package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Callbacks are remembered with the component as key, so they keep their identity when state
 * changes and are rebuilt only for a different component instance.
 */
@Composable
fun ReclamationQualityPositionInfoComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(component = this) {
        // Reading through the delegate makes this block recompose whenever uiState holds a new
        // value.
        val state by uiState
        val snackbarHostState = snackbar

        // The body is padded by the scaffold's insets and then consumes them, so imePadding adds
        // only the part of the keyboard inset not already covered by the bottom bar instead of
        // counting that space twice.
        Scaffold(
            modifier = modifier,
            topBar = {
                TopBar(
                    onBackClick = remember(this@Content) {
                        { this@Content.postIntent(ReclamationQualityPositionInfoComponent.Intent.BackClick) }
                    },
                )
            },
            bottomBar = {
                BottomBar(
                    canApply = state.canApply,
                    onApplyClick = remember(this@Content) {
                        { this@Content.postIntent(ReclamationQualityPositionInfoComponent.Intent.ApplyClick) }
                    },
                )
            },
            snackbarHost = snackbarHostState,
            containerColor = HaloTheme.colors.surface,
        ) { paddings ->
            QualityPositionInfoContent(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings)
                    .consumeWindowInsets(paddings)
                    .imePadding(),
                state = state,
                onIntent = remember(this@Content) { this@Content::postIntent },
            )
        }
    }
}

@Composable
private fun TopBar(
    onBackClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.reclamation_quality_position_title),
        leadingIcon = {
            HaloIconButton(
                onClick = onBackClick,
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        },
    )
}

private const val MAX_QUANTITY_INPUT = 999_999.999

private val DEFECT_CHARACTERISTIC_CLICK_SIZE = 40.dp
