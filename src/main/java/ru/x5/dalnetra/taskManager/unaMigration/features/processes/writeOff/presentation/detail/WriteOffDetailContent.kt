/*
 * Renders the write-off document detail screen in Compose from the component's state and turns
 * each user action into an Intent sent back to the component. The component entry point shows any
 * open name-edit or sort bottom sheet, then hands the current state to WriteOffDetailContent. That
 * function builds a scaffold with a top bar, a bottom button bar, an optional scan button and a
 * lazy list holding the document card, a positions header and the position cards. Which buttons
 * appear depends on the document's canBeUpdated, canBeReleased, canBeEdited and canBeDeleted flags
 * and on whether the total sum is shown. When the state carries a position to highlight, the list
 * scrolls to it, waits, marks it highlighted and reports Highlighted back to the component.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.itemsIndexed

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__ready_state
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__release
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__write_off_document

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import kotlinx.coroutines.delay

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.TrashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.borderBottom
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.components.DocumentPositionsHeader
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.components.EmptyOrErrorStates
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.components.WriteOffDocumentDetailCard
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.components.WriteOffDocumentPositionCard
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiWriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.WriteOffDetailData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.nameEdit.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.positionSortSelector.Content

/** Начальный отступ разделителя позиций. */
private const val POSITION_DIVIDER_START_PADDING = 96

/** Задержка для анимации подсветки. */
private const val DELAY_HIGHLIGHT = 300L

/** Префикс ключа для позиции. */
private const val POSITION_PREFIX = "POSITION_"

/** Ключ для карточки с информацией о документе. */
private const val DOCUMENT_INFO_KEY = "DOCUMENT_INFO"

/** Ключ для хедера секции позиций. */
private const val POSITIONS_HEADER_KEY = "POSITIONS_HEADER"

/** Индекс для хедера секции позиций в LazyColumn (после [DOCUMENT_INFO_KEY]) */
private const val POSITIONS_HEADER_INDEX = 1

/**
 * Entry point that runs inside BaseScreenComponentContent for this component; it only wires the
 * receiver's slots, state, snackbar and postIntent into the stateless content below.
 */
@Composable
fun WriteOffDetailComponent.Content(
    modifier: Modifier = Modifier,
) = BaseScreenComponentContent(this) {
    // The slot itself may be null. The sheet is drawn only when the slot exists and holds an
    // active child, and subscribeAsState recomposes this when that child appears or goes away.
    bottomSheetNameEditSlot?.subscribeAsState()?.value?.child?.instance?.let {
        it.Content()
    }

    // Same rule as the name-edit sheet: nothing is drawn unless the sort slot exists and has an
    // active child.
    bottomSheetSortSlot?.subscribeAsState()?.value?.child?.instance?.let {
        it.Content()
    }

    // uiState.value is read here, so any state change recomposes the whole screen; every intent
    // goes straight to the component's postIntent.
    WriteOffDetailContent(
        state = uiState.value,
        snackbarHost = snackbar,
        onIntent = this@Content::postIntent,
        modifier = modifier,
    )
}

/**
 * Отображение экрана детализации документа списания.
 *
 * @param state Состояние компонента
 * @param onIntent Для отправки намерения
 */
@Suppress("CyclomaticComplexMethod")
@Composable
fun WriteOffDetailContent(
    state: WriteOffDetailComponent.State,
    snackbarHost: @Composable () -> Unit,
    onIntent: (WriteOffDetailComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Any document state other than Success yields null. Each later use treats null as nothing to
    // show: no footer, no floating button and empty list items.
    val uiState = state.document as? WriteOffDetailData.Success
    // Without a Success state the total sum counts as hidden, which also picks the footer and
    // floating-button branches below.
    val isVisibleTotalSumAndScanFloatButton = uiState?.isVisibleTotalSum ?: false

    val listState = rememberLazyListState()
    // Kept apart from the component's highlight id: this one holds the id actually drawn as
    // highlighted after the scroll, while the component's id only triggers the effect.
    var highlightPositionId: Long? by remember { mutableStateOf(null) }

    // Keyed on the component's highlight id, so the effect restarts whenever that id changes,
    // cancelling a scroll still running, and does nothing when the id becomes null.
    LaunchedEffect(uiState?.highlightPositionId) {
        if (uiState?.highlightPositionId != null) {
            // A missing positions list also gives -1. No scroll, highlight or Highlighted intent
            // happens then, and because the effect is keyed only on the id, a later change of
            // positions alone does not retry.
            val positionIndex = uiState.positions?.indexOfFirst {
                it.positionId == uiState.highlightPositionId
            } ?: -1
            // The list index is the position's index shifted past the two fixed items. For
            // example, a position at index 3 is list item POSITIONS_HEADER_INDEX + 1 + 3 = 5.
            if (positionIndex != -1) {
                // +2 так как в листе еще есть блок с информацией о документе и позициях
                listState.animateScrollToItem(POSITIONS_HEADER_INDEX + 1 + positionIndex)
                // Ждем 300 мс для анимации скрола перед подсветкой
                delay(DELAY_HIGHLIGHT)
                // Set only after the delay so the highlight starts once the card is on screen.
                // Highlighted then tells the component the request has been handled.
                highlightPositionId = uiState.highlightPositionId
                onIntent(WriteOffDetailComponent.Intent.Highlighted)
            }
        }
    }

    // The loader covers the screen only while the document is Loading; the scaffold is its content
    // otherwise.
    LegacyFullScreenLoader(
        visible = state.document is WriteOffDetailData.Loading,
        modifier = modifier,
    ) {
        Scaffold(
            topBar = {
                TopBar(uiState = state.document as? WriteOffDetailData.Success, onIntent = onIntent, listState = listState)
            },
            bottomBar = {
                if (uiState != null) {
                    // With the total sum shown, only the release footer appears, and only for a
                    // releasable document. Otherwise the footer with the ready button appears when
                    // the document can be updated or released. Example: total sum shown,
                    // canBeUpdated true, canBeReleased false gives no footer at all.
                    if (isVisibleTotalSumAndScanFloatButton) {
                        // При отображении итоговой суммы панель без кнопки готовности
                        if (uiState.document?.canBeReleased == true) {
                            FooterWithoutReadyButton(uiState = uiState, onIntent = onIntent)
                        }
                    } else if (uiState.document?.canBeUpdated == true || uiState.document?.canBeReleased == true) {
                        FooterWithReadyButton(uiState = uiState, onIntent = onIntent)
                    }
                }
            },
            snackbarHost = snackbarHost,
            floatingActionButton = {
                if (uiState != null) {
                    // The floating button covers the one case no footer handles: total sum shown
                    // and the document updatable but not releasable. Scanning stays reachable
                    // there.
                    when {
                        // Нельзя только оприходовать - только сканировать
                        uiState.document?.canBeReleased != true && uiState.document?.canBeUpdated == true && isVisibleTotalSumAndScanFloatButton ->
                            FloatingActionButton(onClick = remember(onIntent) { { onIntent(WriteOffDetailComponent.Intent.ScanClick) } }) { Icon(imageVector = HaloIcons.X24.ScannerBarcodeRay, tint = HaloTheme.colors.primary) }

                        else -> {}
                    }
                }
            },
        ) { paddings ->
            Box(
                modifier = Modifier
                    .padding(paddings)
                    .fillMaxSize()
                    .background(HaloTheme.colors.surfaceContainerLowest),
                contentAlignment = Alignment.TopStart,
            ) {
                // Item order is fixed: document info at 0, the header at POSITIONS_HEADER_INDEX,
                // then positions. Both fixed items are emitted even when they draw nothing, which
                // keeps the scroll arithmetic above and the top bar's firstVisibleItemIndex check
                // valid.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                ) {
                    // Основная информация о документе
                    item(key = DOCUMENT_INFO_KEY) {
                        // The edit callback is passed only for an editable document and is null
                        // otherwise; the remembered lambda is reused while onIntent stays the
                        // same.
                        if (uiState?.document != null) {
                            WriteOffDocumentDetailCard(
                                data = uiState.document,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .borderBottom(
                                        color = HaloTheme.colors.outlineVariant,
                                        thickness = 1.dp,
                                    ),
                                isVisibleTotalSum = isVisibleTotalSumAndScanFloatButton,
                                onNameEditClick = if (uiState.document.canBeEdited) remember(onIntent) { { onIntent(WriteOffDetailComponent.Intent.NameEditClick) } } else null,
                            )
                        }
                    }

                    // Хедер для позиций в секции
                    item(key = POSITIONS_HEADER_KEY) {
                        // The header appears only for a non-empty list. The isNullOrEmpty contract
                        // lets uiState and its positions be used as non-null inside, and the
                        // header shows their size.
                        if (!uiState?.positions.isNullOrEmpty()) {
                            DocumentPositionsHeader(
                                positionsCount = uiState.positions.size,
                                sorting = uiState.sorting,
                                onSortClick = remember(onIntent) { { onIntent(WriteOffDetailComponent.Intent.SortingClick) } },
                            )
                        }
                    }

                    // Список позиций
                    val positions = uiState?.positions ?: emptyList()
                    // Keys built from position ids keep each item's identity across sorting and
                    // updates, so the scroll target and the highlight follow the position rather
                    // than its slot.
                    itemsIndexed(
                        items = positions,
                        key = { _, item -> POSITION_PREFIX + item.positionId },
                    ) { index, item ->
                        WriteOffDetailPositionItem(positions, onIntent, uiState, highlightPositionId, index, item)
                    }
                }

                // Drawn after the list in the same Box, so it sits on top of it. It receives the
                // error flags, document and positions and decides itself what to show; the edit
                // callback follows the same editable rule as the card.
                EmptyOrErrorStates(
                    loadingDocumentError = uiState?.loadingDocumentError == true,
                    loadingPositionsError = uiState?.loadingPositionsError == true,
                    document = uiState?.document,
                    positions = uiState?.positions,
                    onNameEditClick = if (uiState?.document?.canBeEdited == true) remember(onIntent) { { onIntent(WriteOffDetailComponent.Intent.NameEditClick) } } else null,
                    onDocumentLoadRetry = remember(onIntent) { { onIntent(WriteOffDetailComponent.Intent.DocumentLoadRetry) } },
                    onPositionsLoadRetry = remember(onIntent) { { onIntent(WriteOffDetailComponent.Intent.PositionsLoadRetry) } },
                    isVisibleTotalSum = isVisibleTotalSumAndScanFloatButton,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}

/**
 * Отображение нижней панели с кнопками для оприходования и обновления.
 *
 * @param uiState Состояние
 * @param onIntent Намерение
 */
@Composable
private fun FooterWithReadyButton(
    uiState: WriteOffDetailData.Success,
    onIntent: (WriteOffDetailComponent.Intent) -> Unit,
) {
    // Wide buttons are enabled only with at least one position. Example: canBeUpdated true and
    // canBeReleased false give the scan icon plus an enabled Ready button when positions exist.
    HaloFixedButtonBar(
        content = {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The scan icon and its spacer appear only for an updatable document, so the
                // spacer never leaves a gap on its own.
                if (uiState.document?.canBeUpdated == true) {
                    HaloIconButton(
                        onClick = remember(onIntent) { { onIntent(WriteOffDetailComponent.Intent.ScanClick) } },
                        modifier = Modifier,
                    ) { Icon(imageVector = HaloIcons.X24.ScannerBarcodeRay, tint = HaloTheme.colors.primary) }

                    Spacer(Modifier.width(HaloTheme.spacings.m8))
                }

                // Release is the secondary button here and appears only when canBeReleased is
                // true.
                if (uiState.document?.canBeReleased == true) {
                    HaloSecondaryLargeButton(
                        onClick = remember(onIntent) { { onIntent(WriteOffDetailComponent.Intent.Release) } },
                        modifier = Modifier.weight(1f),
                        enabled = uiState.positions.let { it != null && it.isNotEmpty() },
                    ) { Text(text = stringResource(Res.string.features_write_off__release)) }
                }

                // Ready needs canBeReleased to be exactly false. With canBeReleased null, neither
                // wide button appears.
                if (uiState.document?.canBeReleased == false) {
                    HaloPrimaryLargeButton(
                        onClick = remember(onIntent) { { onIntent(WriteOffDetailComponent.Intent.Ready) } },
                        modifier = Modifier.weight(1f),
                        enabled = uiState.positions.let { it != null && it.isNotEmpty() },
                    ) { Text(text = stringResource(Res.string.features_write_off__ready_state)) }
                }
            }
        },
    )
}

/**
 * Отображение нижней панели с кнопкой выгрузки.
 *
 * @param uiState Модель состояния документа списания
 * @param onIntent Для отправки намерения
 */
@Composable
private fun FooterWithoutReadyButton(
    uiState: WriteOffDetailData.Success,
    onIntent: (WriteOffDetailComponent.Intent) -> Unit,
) {
    // Shown only when the total sum is visible and the document is releasable. Release is then the
    // primary button, disabled while there are no positions.
    HaloFixedButtonBar(
        content = {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // As in the other footer, scan and its spacer appear only for an updatable
                // document.
                if (uiState.document?.canBeUpdated == true) {
                    HaloIconButton(
                        onClick = remember(onIntent) { { onIntent(WriteOffDetailComponent.Intent.ScanClick) } },
                        modifier = Modifier,
                    ) { Icon(imageVector = HaloIcons.X24.ScannerBarcodeRay, tint = HaloTheme.colors.primary) }

                    Spacer(Modifier.width(HaloTheme.spacings.m8))
                }

                HaloPrimaryLargeButton(
                    onClick = remember(onIntent) { { onIntent(WriteOffDetailComponent.Intent.Release) } },
                    modifier = Modifier.weight(1f),
                    enabled = uiState.positions.let { it != null && it.isNotEmpty() },
                ) { Text(text = stringResource(Res.string.features_write_off__release)) }
            }
        },
    )
}

/**
 * Верхняя панель экрана детализации документа.
 *
 * @param uiState Состояние
 * @param onIntent Для отправки намерений
 * @param modifier Модификатор компонента
 */
@Composable
private fun TopBar(
    uiState: WriteOffDetailData.Success?,
    onIntent: (WriteOffDetailComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
) {
    // True while the document card at index 0 is the first visible item. derivedStateOf makes this
    // recompose only when the flag flips, not on every scroll offset.
    val toolbarExpanded by remember {
        derivedStateOf { listState.firstVisibleItemIndex == 0 }
    }

    // The title falls back to the generic document string when there is no Success state or no
    // number. The name subtitle shows only while expanded, so it disappears once the card scrolls
    // away.
    HaloTopBar(
        title = uiState?.document?.number ?: stringResource(Res.string.features_write_off__write_off_document),
        modifier = modifier,
        subtitle = if (toolbarExpanded) uiState?.document?.name else null,
        navigationIcon = {
            HaloIconButton(
                onClick = remember(onIntent) { { onIntent(WriteOffDetailComponent.Intent.BackClick) } },
            ) { Icon(imageVector = HaloIcons.X24.ArrowLeft) }
        },
        actions = {
            if (uiState?.document?.canBeDeleted == true) {
                // The delete action appears only when canBeDeleted is true. A null flag or a
                // non-Success state shows no action.
                HaloIconButton(
                    onClick = remember(onIntent) { { onIntent(WriteOffDetailComponent.Intent.DeleteDocumentClick) } },
                ) { Icon(imageVector = HaloIcons.X24.TrashBin, tint = HaloTheme.colors.onSurface) }
            }
        },
    )
}

/**
 * A position of the document: its card (open, photo, delete, swipe), highlighted when it is the
 * position just come back from, with a divider below all but the last.
 */
@Composable
private fun WriteOffDetailPositionItem(
    positions: List<UiWriteOffDocumentTypedPosition>,
    onIntent: (WriteOffDetailComponent.Intent) -> Unit,
    uiState: WriteOffDetailData.Success?,
    highlightPositionId: Long?,
    index: Int,
    item: UiWriteOffDocumentTypedPosition,
) {
    // A position without an id renders nothing, since every callback needs that id.
    val positionId = item.positionId ?: return
    // Each callback wraps the id into its position intent, and onReveal forwards the swipe state
    // with the id. The highlight is on only for the card whose id was set after the scroll delay.
    WriteOffDocumentPositionCard(
        data = item,
        onCardClick = { onIntent(WriteOffDetailComponent.Intent.PositionClick(positionId)) },
        onPhotoClick = { onIntent(WriteOffDetailComponent.Intent.PositionPhotoClick(positionId)) },
        onDeleteClick = { onIntent(WriteOffDetailComponent.Intent.PositionDeleteClick(positionId)) },
        onReveal = { revealed -> onIntent(WriteOffDetailComponent.Intent.CardRevealed(positionId, revealed)) },
        onHighlightEnd = {},
        highlight = uiState != null && highlightPositionId == positionId,
        modifier = if (index < positions.lastIndex) {
            // index < lastIndex puts a divider under all cards but the last. For example, 4
            // positions give borders on indices 0 to 2.
            Modifier.borderBottom(color = HaloTheme.colors.outlineVariant, thickness = 1.dp)
        } else {
            // The last card gets no border, so the list does not end with a divider.
            Modifier
        },
    )
}
