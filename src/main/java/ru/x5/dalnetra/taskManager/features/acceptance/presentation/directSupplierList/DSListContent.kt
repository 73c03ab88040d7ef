/*
 * Renders the direct-supplier arrivals screen of the acceptance feature from a
 * DSListComponent.State and turns each user action into a DSListComponent.Intent passed to
 * onIntent. The Content extension hands the component's current uiState value, its message host
 * and postIntent to DSListContent. DSListContent draws a loader-wrapped Scaffold holding the top
 * bar, the scan button, a sticky row of removable filter chips, and either the arrivals or an
 * empty-state message. When state.dialogData is non-null, a sorting dialog is drawn on top; it
 * keeps the chosen option locally and reports it only on confirm. Screen data changes only after
 * the component handles an intent and publishes a new state.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__apply_action
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__arrivals_documents_not_found
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__cancel
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__direct_supplier
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__no_arrivals_with_filters
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__request_empty_data
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__sort

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.controls.LegacyControls
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.dialog.LegacyContentDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.icon.LegacyIconBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarSearchExtension
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.chip.LegacyChipButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.chip.LegacyChipButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Cross
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Filter
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Search
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Sorting
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.DSArrival

/**
 * Bridges the component to the stateless DSListContent. The content function receives only the
 * current state value, the message host and a method reference to postIntent, never the component
 * itself, so it can be previewed or tested with a plain State.
 */
@Deprecated("")
@Composable
fun DSListComponent.Content(modifier: Modifier = Modifier): Unit {
    ScreenMviComponentContent(this) {
        DSListContent(
            state = uiState.value,
            messageHostState = messageHostState,
            onIntent = this@Content::postIntent,
            modifier = modifier,
        )
    }
}

/**
 * Список прямых поставщиков
 * @param state UI состояние экрана
 * @param onIntent Функция обратного вызова для передачи интентов из дочерних composable в родительский composable/виджет
 * @param modifier Modifier спецификатор для переданного composable
 */
@Composable
fun DSListContent(
    state: DSListComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (DSListComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Visibility follows state.isLoading. The caller's modifier is applied here, at the outermost
    // layer, rather than to the list, so it sizes the loader together with everything inside it.
    LegacyFullScreenLoader(
        visible = state.isLoading,
        modifier = modifier,
    ) {
        // The snackbar slot shows whatever is posted to messageHostState. The floating button
        // posts OpenScan, and the top bar gets the same state and onIntent as the body.
        Scaffold(
            topBar = {
                TopBar(
                    state = state,
                    onIntent = onIntent,
                )
            },
            snackbarHost = {
                AuraMessageHost(messageHostState)
            },
            floatingActionButton = {
                FloatingActionButton(
                    onClick = { onIntent(DSListComponent.Intent.OpenScan) },
                    containerColor = HaloTheme.colors.primary,
                ) {
                    Icon(HaloIcons.X24.ScannerBarcodeRay, contentDescription = null, tint = HaloTheme.colors.onPrimary)
                }
            },
            containerColor = HaloTheme.colors.surfaceContainerLowest,
        ) { padding ->
            val contentModifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(HaloTheme.colors.background)
            // Remembered inside the Scaffold content, so the outer list keeps its vertical scroll
            // position across recompositions caused by new state.
            val listState = rememberLazyListState()

            LazyColumn(
                modifier = contentModifier,
                state = listState,
            ) {
                // фильтры
                if (state.chips.isNotEmpty()) {
                    // A sticky header keeps the chip row pinned while arrivals scroll under it. It
                    // is added only when chips exist, so with no chips the list starts directly
                    // with the arrivals.
                    stickyHeader {
                        // This shadows the outer listState and belongs only to the horizontal chip
                        // row, so chip scrolling is tracked separately from the arrivals list.
                        val listState = rememberLazyListState()

                        LazyRow(
                            modifier = Modifier
                                .background(HaloTheme.colors.background)
                                .height(72.dp)
                                .fillMaxWidth(),
                            state = listState,
                            contentPadding = PaddingValues(horizontal = HaloTheme.spacings.m8),
                            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The key joins id and hashCode, so a chip whose data changes under
                            // the same id gets a new key and animates as a new item instead of
                            // updating in place. Tapping any chip posts DeleteFilterChip with that
                            // chip's id.
                            itemsIndexed(
                                items = state.chips,
                                key = { _, item -> "${item.id}_${item.hashCode()}" }
                            ) { _, chip ->
                                LegacyChipButton(
                                    label = AnnotatedString(chip.title),
                                    modifier = Modifier.animateItem(),
                                    colors = LegacyChipButtonDefaults.legacyChipButtonColors(
                                        containerColor = HaloTheme.colors.primary,
                                        labelColor = HaloTheme.colors.onPrimary,
                                        iconColor = HaloTheme.colors.onPrimary,
                                    ),
                                    trailingIcon = { Icon(HaloIcons.X24.Cross, contentDescription = null) },
                                    onClick = { onIntent(DSListComponent.Intent.DeleteFilterChip(chip.id)) },
                                )
                            }
                        }
                    }
                }

                // There are three cases. When items is null, nothing is drawn below the chips.
                // When it is empty, a single empty-state item is drawn. Otherwise the arrival rows
                // are drawn, followed by a bottom spacer.
                state.items.let { items ->
                    if (items != null) {
                        if (items.isEmpty()) {
                            item {
                                // fillParentMaxHeight sizes the box to the LazyColumn's visible
                                // height, so the centred message sits in the middle of the screen
                                // rather than at the top.
                                Box(
                                    modifier = Modifier
                                        .fillParentMaxHeight()
                                        .background(HaloTheme.colors.surface),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The first match wins: active search beats filters, and
                                    // filters beat the plain text. For example, with search open
                                    // and filtersCount = 2, the search text is shown. With search
                                    // closed and filtersCount = 0, the generic "not found" text is
                                    // shown.
                                    LegacyListEmptyState(
                                        text = when {
                                            // текст пустых данных при активном поиске
                                            state.isSearchActive -> stringResource(Res.string.features_acceptance__request_empty_data)

                                            // текст пустых данных при наличии фильтров
                                            state.filter.filtersCount != 0 -> stringResource(Res.string.features_acceptance__no_arrivals_with_filters)

                                            // обычный текст пустых данных
                                            else -> stringResource(Res.string.features_acceptance__arrivals_documents_not_found)
                                        },
                                        backgroundColor = HaloTheme.colors.surface
                                    )
                                }
                            }
                        } else {
                            // Rows are created by index with no key, so Compose identifies them by
                            // position. Each row is a surface-coloured column holding the arrival
                            // card and a divider.
                            items(count = items.size) { index ->
                                val item = items[index]

                                Column(
                                    modifier = Modifier
                                        .background(HaloTheme.colors.surface),
                                ) {
                                    // state.searchQuery is passed on for highlighting, so the
                                    // highlight follows the query even while the search bar is
                                    // closed. A tap posts OpenOrder with whatever DSArrival hands
                                    // to its onClick.
                                    DSArrival(
                                        data = item,
                                        highlightNumberString = state.searchQuery,
                                        onClick = { onIntent(DSListComponent.Intent.OpenOrder(it)) }
                                    )

                                    LegacyContentDivider()
                                }
                            }

                            // Adds 112.dp after the last row so it can be scrolled out from under
                            // the floating scan button.
                            item {
                                // отступ в конце списка
                                Spacer(Modifier.fillMaxWidth().height(112.dp))
                            }
                        }
                    }
                }
            }
        }
    }

    // The dialog sits outside the loader and is shown whenever dialogData is non-null, even while
    // loading. It has no visibility flag of its own and stays until the state drops dialogData.
    // Confirm posts Sorted with the chosen id, while both cancel and outside dismissal post
    // SortDismiss.
    state.dialogData?.let { dialogData ->
        SortingDialog(
            title = stringResource(Res.string.features_acceptance__sort),
            positiveButtonText = stringResource(Res.string.features_acceptance__apply_action),
            negativeButtonText = stringResource(Res.string.features_acceptance__cancel),
            onPositiveAction = { onIntent(DSListComponent.Intent.Sorted(it)) },
            onNegativeAction = { onIntent(DSListComponent.Intent.SortDismiss) },
            onDismiss = { onIntent(DSListComponent.Intent.SortDismiss) },
            items = dialogData,
        )
    }
}

/**
 * Every button only posts an intent: BackClick, SearchActiveChange(true), SortClick and
 * FilterClick. The search field shows state.searchQuery, so each keystroke must round-trip through
 * SearchQueryChange before it appears. Closing the field posts SearchActiveChange(false), and the
 * extension is shown only while isSearchActive is true.
 */
@Composable
private fun TopBar(
    state: DSListComponent.State,
    onIntent: (DSListComponent.Intent) -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.features_acceptance__direct_supplier),
        navigationIcon = {
            HaloIconButton(
                onClick = { onIntent(DSListComponent.Intent.BackClick) },
            ) {
                Icon(HaloIcons.X24.ArrowLeft, contentDescription = null)
            }
        },
        actions = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // поиск
                HaloIconButton(
                    onClick = { onIntent(DSListComponent.Intent.SearchActiveChange(true)) }
                ) {
                    Icon(HaloIcons.X24.Search, contentDescription = null)
                }

                // сортировка
                HaloIconButton(
                    onClick = {
                        onIntent(DSListComponent.Intent.SortClick)
                    }
                ) {
                    // The badge dot appears only when state.isSorted is true. The two colours are
                    // passed by position, in the order LegacyIconBadge declares them.
                    LegacyIconBadge(
                        state.isSorted,
                        HaloTheme.colors.onPrimary,
                        HaloTheme.colors.fixed.secondaryFixedDim,
                    ) {
                        Icon(HaloIcons.X24.Sorting, contentDescription = null)
                    }
                }

                // фильтры
                HaloIconButton(
                    onClick = {
                        onIntent(DSListComponent.Intent.FilterClick)
                    }
                ) {
                    // Uses the same filtersCount != 0 rule as the empty-state text, so the badge
                    // and the "no arrivals with filters" message always agree.
                    LegacyIconBadge(
                        state.filter.filtersCount != 0,
                        HaloTheme.colors.onPrimary,
                        HaloTheme.colors.fixed.secondaryFixedDim,
                    ) {
                        Icon(HaloIcons.X24.Filter, contentDescription = null)
                    }
                }
            }
        },
        showExtension = state.isSearchActive,
        extension = {
            HaloTopBarSearchExtension(
                input = state.searchQuery,
                onInputChange = { onIntent(DSListComponent.Intent.SearchQueryChange(it)) },
                onClose = { onIntent(DSListComponent.Intent.SearchActiveChange(false)) },
            )
        }
    )
}

/**
 * Диалог сортировки
 * @param title Заголовка диалога
 * @param positiveButtonText Текст кнопки подтверждения
 * @param negativeButtonText Текст кнопки отмены
 * @param positiveButtonColor Цвет кнопки подтверждения
 * @param negativeButtonColor Цвет кнопки отмены
 * @param onPositiveAction Обработчик нажатия на кнопку подтверждения
 * @param onNegativeAction Обработчик нажатия на кнопку отмены
 * @param onDismiss Callback для обработки закрытия диалога
 * @param items Список элементов сортировки
 */
@Composable
private fun SortingDialog(
    title: String? = null,
    positiveButtonText: String,
    negativeButtonText: String,
    positiveButtonColor: Color? = null,
    negativeButtonColor: Color? = null,
    onPositiveAction: ((Int) -> Unit)? = null,
    onNegativeAction: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    items: List<SortingDialogItem>,
) {
    // Starts from the first item whose isChecked is true, or -1 if none is. Keying remember on
    // items resets the choice when a new list arrives, while taps survive recompositions. Example:
    // ids 1, 2, 3 with 2 checked gives 2. Tapping 3 and confirming posts Sorted(3). Confirming
    // with nothing checked and nothing tapped posts -1.
    val selectedId = remember(items) { mutableIntStateOf(items.firstOrNull { it.isChecked }?.id ?: -1) }
    // Only the positive action is wrapped, so it can read selectedId at click time. The negative
    // and dismiss callbacks are passed through unchanged, so a null there means no handler.
    LegacyContentDialog(
        title = title,
        positiveButtonText = positiveButtonText,
        negativeButtonText = negativeButtonText,
        positiveButtonColor = positiveButtonColor,
        negativeButtonColor = negativeButtonColor,
        onPositiveAction = { onPositiveAction?.invoke(selectedId.intValue) },
        onNegativeAction = onNegativeAction,
        onDismiss = onDismiss
    ) {
        LazyColumn {
            items(items.size) { index ->
                val item = items[index]
                // Tapping the row and tapping the radio button both set the same selection, so a
                // tap anywhere on the row selects it. A button shows as selected by comparing ids,
                // so items sharing an id would all appear selected together.
                LegacyControls(
                    title = AnnotatedString(item.name),
                    modifier = Modifier.fillMaxWidth(),
                    controlsContent = {
                        HaloRadioButton(
                            selected = item.id == selectedId.intValue,
                            onClick = { selectedId.intValue = item.id }
                        )
                    },
                    onClick = { selectedId.intValue = item.id },
                    contentPadding = PaddingValues(HaloTheme.spacings.m8),
                )
            }
        }
    }
}
