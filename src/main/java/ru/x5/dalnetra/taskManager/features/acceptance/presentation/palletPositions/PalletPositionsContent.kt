/*
 * Renders the list of positions on one pallet from the component's state and sends every user
 * action back to the component as an intent. The component's extension Content reads the current
 * state and hands it to PalletPositionsContent, which draws a loader, a top bar, a scan button,
 * and either an empty message or a lazy list of rows. A highlighted position id in the state
 * drives two things: the list scrolls to that row, and the row tints itself and, after a fixed
 * delay, sends HighlightEnd. The scroll effect and the rows share one remembered LazyListState.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import coil3.compose.AsyncImage
import kotlinx.coroutines.delay
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__back
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__no_positions
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__pallet
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__positions_list
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Scan
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

@Composable
fun PalletPositionsComponent.Content(
    modifier: Modifier = Modifier
) {
    // Inside this scope the component's uiState and messageHostState are available; the current
    // uiState value is read on each recomposition, and intents are forwarded to the component's
    // postIntent.
    ScreenMviComponentContent(this) {
        PalletPositionsContent(
            state = uiState.value,
            messageHostState = messageHostState,
            onIntent = this@Content::postIntent,
            modifier = modifier
        )
    }
}

@Composable
fun PalletPositionsContent(
    state: PalletPositionsComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (PalletPositionsComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered here rather than inside LazyColumn so the scroll effect below can drive the same
    // list the user sees.
    val listState = rememberLazyListState()

    // Автопрокрутка к подсвеченной позиции
    LaunchedEffect(state.highlightedPositionId) {
        // The effect restarts only when the id changes. A null id does nothing, and a null
        // positions list falls back to empty, so indexOfFirst returns -1 and no scroll happens.
        // For example, with ids a, b, c and highlight c, the index is 2 and the list animates to
        // item 2.
        state.highlightedPositionId?.let { highlightedId ->
            val positions = state.positions ?: emptyList()
            val index = positions.indexOfFirst { it.id == highlightedId }
            if (index != -1) {
                listState.animateScrollToItem(index)
            }
        }
    }

    // The whole screen sits inside the loader, whose visibility follows state.isLoading.
    LegacyFullScreenLoader(visible = state.isLoading) {
        // The back arrow sends BackClick, the floating button sends ScanClick, and the message
        // host takes the snackbar slot. When palletNumber is null, the subtitle is the pallet
        // label followed by a trailing space.
        Scaffold(
            modifier = modifier.fillMaxSize(),
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_acceptance__positions_list),
                    subtitle = "${stringResource(Res.string.features_acceptance__pallet)} ${state.palletNumber ?: ""}",
                    navigationIcon = {
                        IconButton(
                            onClick = { onIntent(PalletPositionsComponent.Intent.BackClick) }
                        ) {
                            Icon(
                                imageVector = HaloIcons.X24.ArrowLeft,
                                contentDescription = stringResource(Res.string.features_acceptance__back)
                            )
                        }
                    }
                )
            },
            snackbarHost = {
                AuraMessageHost(messageHostState)
            },
            floatingActionButton = {
                FloatingActionButton(
                    onClick = { onIntent(PalletPositionsComponent.Intent.ScanClick) },
                    containerColor = HaloTheme.colors.primary
                ) {
                    Icon(
                        imageVector = HaloIcons.X24.Scan,
                        contentDescription = stringResource(Res.string.features_acceptance__scan)
                    )
                }
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues),
                contentAlignment = Alignment.TopStart
            ) {
                // A null list and an empty list are treated the same and both show the
                // no-positions text.
                val positions = state.positions ?: emptyList()
                if (positions.isEmpty()) {
                    // Пустое состояние
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(Res.string.features_acceptance__no_positions),
                            style = HaloTheme.typography.bodyLarge,
                            color = HaloTheme.colors.onSurface
                        )
                    }
                } else {
                    // Список позиций
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                        contentPadding = PaddingValues(bottom = 80.dp) // Отступ для FAB
                    ) {
                        val positions = state.positions ?: emptyList()
                        // Keys are the prefix plus the position id, so ids must be unique within
                        // the list, since LazyColumn rejects duplicate keys. Stable keys keep each
                        // row's identity when the list changes, so a highlighted row's timer is
                        // not restarted just because items move.
                        items(
                            items = positions,
                            key = { "$POSITION_KEY_PREFIX${it.id}" }
                        ) { position ->
                            PalletPositionItem(
                                position = position,
                                state = state,
                                onIntent = onIntent
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Prepended to each position id to form its LazyColumn item key.
 */
private const val POSITION_KEY_PREFIX = "position_"

/** How long a scanned position stays highlighted. */
private const val HIGHLIGHT_MILLIS = 2_000L

/**
 * A pallet position: its photo (a tap opens the pallet's photos), name, PLU and quantity; the
 * scanned position is highlighted for a while, then the screen is told the highlight ended.
 */
@Composable
private fun PalletPositionItem(
    position: UiPositionData,
    state: PalletPositionsComponent.State,
    onIntent: (PalletPositionsComponent.Intent) -> Unit,
) {
    // Only the row whose id equals the state's highlighted id counts as highlighted, so at most
    // one id is highlighted at a time.
    val isHighlighted = state.highlightedPositionId == position.id
    if (isHighlighted) {
        // The effect exists only while the row is highlighted. If the highlight moves elsewhere,
        // or the row leaves composition, the pending delay is cancelled and this row sends no
        // HighlightEnd. A row that returns while still highlighted starts a fresh 2000 ms wait.
        LaunchedEffect(position.id) {
            delay(HIGHLIGHT_MILLIS)
            // Fires once per run of the effect, after HIGHLIGHT_MILLIS; the tint goes away only
            // when the state's highlighted id changes.
            onIntent(PalletPositionsComponent.Intent.HighlightEnd)
        }
    }
    // The background switches between primaryContainer and surface based solely on isHighlighted.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isHighlighted) HaloTheme.colors.primaryContainer else HaloTheme.colors.surface)
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m6),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 48 dp thumbnail with no content description; tapping it sends ProductImageClick
        // carrying this position's id.
        AsyncImage(
            model = position.imageThumbnail,
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .clickable { onIntent(PalletPositionsComponent.Intent.ProductImageClick(position.id)) },
        )
        // weight(1f) gives the name and PLU column all width left over, pushing the quantity text
        // to the row's end.
        Column(modifier = Modifier.weight(1f).padding(start = HaloTheme.spacings.m8)) {
            Text(text = position.name, style = HaloTheme.typography.bodyLarge, color = HaloTheme.colors.onSurface)
            Text(text = position.plu, style = HaloTheme.typography.bodySmall, color = HaloTheme.colors.onSurfaceVariant)
        }
        // Quantity and unit are passed together to StockString to produce the displayed stock
        // text.
        Text(text = StockString(position.quantity, position.unit), style = HaloTheme.typography.bodyMedium)
    }
}
