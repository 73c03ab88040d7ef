/*
 * Renders the reclamation attachments screen from the component's uiState and turns each user
 * action into a component Intent through postIntent. Content builds a Scaffold with a top bar, a
 * bottom bar picked by selection mode or attachability, and a Body that switches between loading,
 * error, empty and grid states. The grid lays out headers, saved attachments and pending uploads
 * in a fixed three-column lazy grid. Saved tiles load their bytes through the component's suspend
 * loadAttachmentContent, while upload tiles read a local path. Selection lives in the component:
 * tiles only read selectedIds and report toggles, and picked gallery files come back as a
 * GalleryFilePicked intent.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_attachments_add_button
import brilerel.features.incomings.presentation.generated.resources.reclamation_attachments_add_from_gallery_button
import brilerel.features.incomings.presentation.generated.resources.reclamation_attachments_delete_selected_button
import brilerel.features.incomings.presentation.generated.resources.reclamation_attachments_deselect_all
import brilerel.features.incomings.presentation.generated.resources.reclamation_attachments_empty
import brilerel.features.incomings.presentation.generated.resources.reclamation_attachments_empty_description
import brilerel.features.incomings.presentation.generated.resources.reclamation_attachments_error
import brilerel.features.incomings.presentation.generated.resources.reclamation_attachments_select_all
import brilerel.features.incomings.presentation.generated.resources.reclamation_attachments_selected_count
import brilerel.features.incomings.presentation.generated.resources.reclamation_attachments_title

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAttachment
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.bottomsheet.Content
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.features.filePicker.presentation.rememberDocumentManager
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowClockwise
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CheckboxOutline
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Cross
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.EmojiSmile
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Column count shared by the loading grid and the content grid, so the placeholder rows line up
 * with the real tiles.
 */
private const val GRID_COLUMNS = 3

// Непрозрачность подложки под оверлеем статуса на плитке.
private const val OVERLAY_BACKGROUND_ALPHA = 0.9f

// Число плиток-заглушек в сетке загрузки списка вложений.
private const val SHIMMER_TILE_COUNT = 9

// Размер плитки (ширина = высота) в сетке вложений.
private val TileSize = 118.dp

// Круглая подложка оверлея статуса загрузки.
private val TileOverlayCircleSize = 40.dp

// Размер самой иконки статуса внутри оверлея.
private val TileOverlayContentSize = 28.dp

/**
 * The screen entry point, written as an extension so the body can reach the component's uiState,
 * postIntent, loadAttachmentContent and bottomSheetHost. Everything is inside
 * BaseScreenComponentContent, which supplies the scope where UiEffect and snackbar are used below.
 */
@Composable
internal fun ReclamationAttachmentsComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(this) {
        val auraDevice: AuraDevice = koinInject()
        // Read once per composition from the injected device. It only affects whether the gallery
        // button is offered.
        val isTsd = auraDevice.isTerminalDevice()

        // Системный пикер документов: выбранный файл уходит в компонент как
        // [ReclamationAttachmentsComponent.Intent.GalleryFilePicked].
        val documentManager = rememberDocumentManager {
            // A cancelled pick (null result) posts nothing, and the component never learns that
            // the picker was closed.
            if (it != null) {
                val bytes = it.toByteArray()
                // If the picked file cannot be read into bytes, it is also dropped silently, with
                // no error intent.
                if (bytes != null) {
                    val info = it.getFileInfo()
                    // postIntent is qualified with this@Content because the lambda sits inside
                    // nested scopes. The display name comes from the file's own name first, then
                    // from the file info name, then an empty string. The MIME type may stay null
                    // when no info is available.
                    this@Content.postIntent(
                        ReclamationAttachmentsComponent.Intent.GalleryFilePicked(
                            ByteArrayDataWrapper(bytes),
                            it.fileName() ?: info?.name ?: "",
                            info?.mimeType,
                        )
                    )
                }
            }
        }

        // Запуск пикера по UI-эффекту компонента.
        UiEffect {
            // The block calls launch with no condition, so every effect delivered here opens the
            // picker.
            documentManager.launch()
        }

        // The state is read once into a local. Every branch below then works from the same
        // snapshot during this composition.
        val state = uiState.value
        val isAttachable = state.reclamation.isAttachable
        val isSelectionMode = state.isSelectionMode

        // The Scaffold owns insets and padding. contentPadding from it is applied to Body so the
        // grid does not slide under the top or bottom bar.
        Scaffold(
            modifier = modifier,
            topBar = {
                TopBar(
                    isSelectionMode = isSelectionMode,
                    canSelect = state.canSelect,
                    onBackClick = {
                        this@Content.postIntent(ReclamationAttachmentsComponent.Intent.BackClick)
                    },
                    onToggleSelectionMode = {
                        this@Content.postIntent(ReclamationAttachmentsComponent.Intent.ToggleSelectionMode)
                    },
                )
            },
            bottomBar = {
                when {
                    // Selection mode is checked first, so it replaces the add buttons even when
                    // the reclamation is attachable. If neither condition holds, the when emits
                    // nothing and the screen has no bottom bar.
                    isSelectionMode -> {
                        // Example: with selectedCount 0 the caption still shows the count, but the
                        // delete button is disabled. After one tile is toggled, the count is 1 and
                        // the button becomes enabled.
                        SelectionBottomBar(
                            selectedCount = state.selectedCount,
                            // Кнопка активна только когда выбрано хотя бы одно вложение.
                            deleteEnabled = state.selectedCount > 0,
                            onDeleteClick = {
                                this@Content.postIntent(ReclamationAttachmentsComponent.Intent.DeleteSelected)
                            },
                        )
                    }
                    // Reached only outside selection mode. A reclamation that is not attachable
                    // gets no way to add files from this screen.
                    isAttachable -> {
                        // Кнопка «из галереи» — только на терминале и при включённой галерее.
                        AddAttachmentBar(
                            showGallery = isTsd && state.isGalleryEnabled,
                            onGalleryClick = {
                                this@Content.postIntent(ReclamationAttachmentsComponent.Intent.AddFromGallery)
                            },
                            onCameraClick = {
                                this@Content.postIntent(ReclamationAttachmentsComponent.Intent.AddViaCamera)
                            },
                        )
                    }
                }
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surfaceContainerLow,
        ) { contentPadding: PaddingValues ->
            Body(
                state = state,
                loadContent = { id -> this@Content.loadAttachmentContent(id) },
                onRetry = {
                    this@Content.postIntent(ReclamationAttachmentsComponent.Intent.Load)
                },
                onRetryUpload = { localId ->
                    this@Content.postIntent(ReclamationAttachmentsComponent.Intent.RetryUpload(localId))
                },
                onToggleItem = { id ->
                    this@Content.postIntent(ReclamationAttachmentsComponent.Intent.ToggleItem(id))
                },
                onToggleSelectAll = { this@Content.postIntent(ReclamationAttachmentsComponent.Intent.ToggleSelectAll) },
                onOpenPreview = { id -> this@Content.postIntent(ReclamationAttachmentsComponent.Intent.OpenPreview(id)) },
                onOpenUploadPreview = { localId ->
                    this@Content.postIntent(ReclamationAttachmentsComponent.Intent.OpenUploadPreview(localId))
                },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding),
            )
        }

        // Шторка-оверлей экрана вложений.
        this@Content.bottomSheetHost.Content()
    }
}

/**
 * Нижняя панель добавления вложений в обычном режиме: «из галереи» (если доступна) и «с камеры».
 */
@Composable
private fun AddAttachmentBar(
    showGallery: Boolean,
    onGalleryClick: () -> Unit,
    onCameraClick: () -> Unit,
) {
    // Each button gets weight 1. With the gallery shown, the two buttons split the row width
    // equally. Without it, the camera button takes the whole row.
    HaloFixedButtonBar(containerColor = HaloTheme.colors.onPrimary) {
        // Decided entirely by the caller (terminal device and gallery flag). This function applies
        // no further check.
        if (showGallery) {
            HaloSecondaryLargeButton(
                onClick = onGalleryClick,
                modifier = Modifier.weight(1f),
            ) {
                Text(text = stringResource(Res.string.reclamation_attachments_add_from_gallery_button))
            }
        }
        HaloPrimaryLargeButton(
            onClick = onCameraClick,
            modifier = Modifier.weight(1f),
        ) {
            Text(text = stringResource(Res.string.reclamation_attachments_add_button))
        }
    }
}

/**
 * Нижняя панель режима выбора: счётчик выбранных вложений и кнопка удаления.
 */
@Composable
private fun SelectionBottomBar(
    selectedCount: Int,
    deleteEnabled: Boolean,
    onDeleteClick: () -> Unit,
) {
    // The Column stacks the count caption above the fixed button bar, so the caption sits outside
    // the bar's container colour.
    Column {
        // Количество выбранных в виде подписи над кнопкой удаления.
        Text(
            text = stringResource(Res.string.reclamation_attachments_selected_count, selectedCount),
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurfaceVariant,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = HaloTheme.spacings.m2),
        )
        // The bar holds one full-width button. Its enabled flag comes from the caller, not from
        // selectedCount.
        HaloFixedButtonBar(containerColor = HaloTheme.colors.onPrimary) {
            HaloPrimaryLargeButton(
                onClick = onDeleteClick,
                modifier = Modifier.weight(1f),
                enabled = deleteEnabled,
            ) {
                Text(text = stringResource(Res.string.reclamation_attachments_delete_selected_button))
            }
        }
    }
}

/**
 * Тело экрана — смена состояний: загрузка / ошибка / пусто / сетка вложений.
 */
@Composable
private fun Body(
    state: ReclamationAttachmentsComponent.State,
    loadContent: suspend (Long) -> ByteArray?,
    onRetry: () -> Unit,
    onRetryUpload: (String) -> Unit,
    onToggleItem: (Long) -> Unit,
    onToggleSelectAll: () -> Unit,
    onOpenPreview: (Long) -> Unit,
    onOpenUploadPreview: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Box takes the Scaffold padding through modifier. Each state branch fills the Box.
    Box(modifier = modifier) {
        // The order sets priority: loading wins over error, and error wins over empty. Example:
        // isLoading true with error true still shows the placeholder grid, and the error view
        // appears only once loading ends.
        when {
            state.isLoading -> LoadingGrid(modifier = Modifier.fillMaxSize())

            state.error -> HaloErrorState(
                modifier = Modifier.fillMaxSize(),
                onButtonClick = onRetry,
            ) {
                Text(text = stringResource(Res.string.reclamation_attachments_error))
            }

            // The empty state is shown only when there is no loading and no error. The retry
            // intent is wired to the error state alone.
            !state.hasContent -> HaloEmptyState(
                Modifier.fillMaxSize(),
                HaloIcons.X24.EmojiSmile,
            ) {
                Text(
                    text = stringResource(Res.string.reclamation_attachments_empty),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                )
                Text(stringResource(Res.string.reclamation_attachments_empty_description), textAlign = TextAlign.Center)
            }

            else -> AttachmentsGrid(
                elements = state.grouped,
                isSelectionMode = state.isSelectionMode,
                allSelected = state.allAttachmentsSelected,
                selectedIds = state.selectedIds,
                loadContent = loadContent,
                onRetryUpload = onRetryUpload,
                onToggleItem = onToggleItem,
                onToggleSelectAll = onToggleSelectAll,
                onOpenPreview = onOpenPreview,
                onOpenUploadPreview = onOpenUploadPreview,
            )
        }
    }
}

/**
 * Сетка плиток-заглушек на время загрузки списка вложений.
 */
@Composable
private fun LoadingGrid(modifier: Modifier = Modifier) {
    // Same column count, padding and spacing as AttachmentsGrid. This keeps the layout from
    // jumping when the real tiles replace the placeholders.
    LazyVerticalGrid(
        columns = GridCells.Fixed(GRID_COLUMNS),
        modifier = modifier,
        contentPadding = PaddingValues(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // Nine static boxes at three per row fill exactly three rows. The boxes carry no
        // animation, only the surfaceContainerHigh fill.
        items(SHIMMER_TILE_COUNT) {
            Box(
                modifier = Modifier
                    .size(TileSize)
                    .clip(HaloTheme.shapes.medium)
                    .background(HaloTheme.colors.surfaceContainerHigh),
            )
        }
    }
}

/**
 * Сетка вложений: заголовки типов на всю ширину, под ними плитки вложений и незавершённых загрузок.
 * В режиме выбора первой строкой идёт «Выбрать все».
 */
@Composable
private fun AttachmentsGrid(
    elements: List<AttachmentElement>,
    isSelectionMode: Boolean,
    allSelected: Boolean,
    selectedIds: Set<Long>,
    loadContent: suspend (Long) -> ByteArray?,
    onRetryUpload: (String) -> Unit,
    onToggleItem: (Long) -> Unit,
    onToggleSelectAll: () -> Unit,
    onOpenPreview: (Long) -> Unit,
    onOpenUploadPreview: (String) -> Unit,
) {
    // Lazy grid keys must be unique across all items. The prefixes select_all, header_, item_ and
    // upload_ keep an attachment id, an upload local id and a type code from colliding with each
    // other.
    LazyVerticalGrid(
        columns = GridCells.Fixed(GRID_COLUMNS),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // The select-all row is added only in selection mode and spans the full line, so the first
        // tile row always starts below it.
        if (isSelectionMode) {
            item(key = "select_all", span = { GridItemSpan(maxLineSpan) }) {
                SelectAllHeader(allSelected = allSelected, onToggleSelectAll = onToggleSelectAll)
            }
        }
        // Elements are emitted in list order, so sections and their tiles appear as the component
        // grouped them. Each header spans maxLineSpan and forces a new row, so the next section's
        // tiles start at column one.
        for (element in elements) {
            when (element) {
                // Заголовок типа на всю ширину сетки.
                is AttachmentElement.Header -> item(
                    key = "header_${element.type.code}",
                    span = { GridItemSpan(maxLineSpan) },
                ) { SectionHeader(typeName = element.type.name) }

                is AttachmentElement.Item -> item(key = "item_${element.attachment.id}") {
                    // isChecked is a set membership test on the component's selectedIds. Toggling
                    // a tile therefore only shows after the component publishes a new state.
                    AttachmentTile(
                        attachment = element.attachment,
                        isSelectionMode = isSelectionMode,
                        isChecked = element.attachment.id in selectedIds,
                        loadContent = loadContent,
                        onClick = { onToggleItem(element.attachment.id) },
                        onLongClick = { onToggleItem(element.attachment.id) },
                        onOpenPreview = { onOpenPreview(element.attachment.id) },
                    )
                }

                is AttachmentElement.LoadItem -> item(key = "upload_${element.upload.localId}") {
                    // Upload tiles get no selection or toggle wiring. They can't be checked, even
                    // in selection mode.
                    UploadTile(
                        upload = element.upload,
                        onOpenPreview = { onOpenUploadPreview(element.upload.localId) },
                    )
                }
            }
        }
    }
}

/**
 * Плитка незавершённой загрузки — превью по локальному пути и статус поверх.
 * При ошибке загрузки тап по плитке открывает превью загрузки.
 */
@Composable
private fun UploadTile(
    upload: AttachmentUpload,
    onOpenPreview: () -> Unit,
) {
    // The image comes from the upload's local path, not from the server content loader. A pending
    // file can then be previewed before it is uploaded.
    val imageState = rememberHaloAsyncImageState(
        imagePath = upload.localPath,
        contentScale = ContentScale.Crop,
    )
    // Only the ERROR status makes the tile clickable. Tiles with new or uploading status ignore
    // taps.
    val isError = upload.status == AttachmentUpload.Status.ERROR
    // Clip comes before the conditional clickable, so the press ripple stays inside the tile's
    // rounded shape. Non-error tiles get an empty Modifier and do not consume taps.
    Box(
        modifier = Modifier
            .size(TileSize)
            .clip(HaloTheme.shapes.medium)
            // Кликабельна только плитка с ошибкой загрузки.
            .then(if (isError) Modifier.clickable(onClick = onOpenPreview) else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        // Drawn first so the status overlay below is layered on top and centred by the Box's
        // contentAlignment.
        HaloAsyncImage(
            state = imageState,
            modifier = Modifier.fillMaxSize(),
            imageBackground = HaloTheme.colors.surfaceContainerHigh,
            loadingPlaceholder = { Box(modifier = Modifier.fillMaxSize().background(HaloTheme.colors.surfaceContainerHigh)) },
        )
        // NEW and UPLOADING share the spinner. ERROR shows a retry-style arrow. A tap on an error
        // tile opens the upload preview rather than retrying in place.
        when (upload.status) {
            AttachmentUpload.Status.NEW,
            AttachmentUpload.Status.UPLOADING,
            -> TileStatusOverlay {
                // The spinner is 28 dp inside a 40 dp circle, which leaves a 6 dp ring of backdrop
                // on each side: (40 − 28) / 2 = 6.
                CircularProgressIndicator(
                    modifier = Modifier.size(TileOverlayContentSize),
                    color = HaloTheme.colors.onSurface,
                    strokeWidth = 3.dp,
                )
            }

            AttachmentUpload.Status.ERROR -> TileStatusOverlay {
                Icon(
                    imageVector = HaloIcons.X24.ArrowClockwise,
                    contentDescription = null,
                    modifier = Modifier
                        .size(TileOverlayContentSize),
                )
            }
        }
    }
}

/** Компактный полупрозрачный кружок-оверлей на плитке со статусом загрузки. */
@Composable
private fun TileStatusOverlay(content: @Composable () -> Unit) {
    // The backdrop is the surface colour at 0.9 alpha, so the image stays faintly visible behind
    // the status icon.
    Box(
        modifier = Modifier
            .size(TileOverlayCircleSize)
            .background(
                color = HaloTheme.colors.surface.copy(alpha = OVERLAY_BACKGROUND_ALPHA),
                shape = CircleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

/**
 * Заголовок секции сетки — название типа вложений на всю ширину.
 */
@Composable
private fun SectionHeader(typeName: String) {
    // fillMaxWidth keeps the text aligned to the start of the full-width header cell.
    Text(
        text = typeName,
        style = HaloTheme.typography.titleMedium,
        color = HaloTheme.colors.onSurface,
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Строка над сеткой в режиме выбора — переключает выбор всех вложений.
 */
@Composable
private fun SelectAllHeader(
    allSelected: Boolean,
    onToggleSelectAll: () -> Unit,
) {
    // Modifier order matters here: clickable comes before padding, so the bottom padding is part
    // of the touch area. Example: if allSelected is false the label reads select-all; after the
    // component marks every attachment selected, the same row reads deselect-all.
    Text(
        // Текст отражает состояние: выбрать все, если ещё не всё выбрано, иначе снять выбор.
        text = stringResource(
            if (allSelected) {
                Res.string.reclamation_attachments_deselect_all
            } else {
                Res.string.reclamation_attachments_select_all
            },
        ),
        style = HaloTheme.typography.bodyLarge,
        color = HaloTheme.colors.primary,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onToggleSelectAll)
            .padding(bottom = HaloTheme.spacings.m2),
    )
}

/**
 * Плитка вложения. Тап в режиме выбора переключает выбор, иначе открывает превью;
 * долгий тап переключает выбор. В режиме выбора на плитке показывается чекбокс.
 */
@Composable
private fun AttachmentTile(
    attachment: ReclamationAttachment,
    isSelectionMode: Boolean,
    isChecked: Boolean,
    loadContent: suspend (Long) -> ByteArray?,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onOpenPreview: () -> Unit,
) {
    // combinedClickable handles both gestures on the whole tile. Clip before it keeps the ripple
    // within the rounded corners.
    Box(
        modifier = Modifier
            .size(TileSize)
            .clip(HaloTheme.shapes.medium)
            .combinedClickable(
                onLongClick = onLongClick,
                onClick = { if (isSelectionMode) onClick() else onOpenPreview() },
            ),
    ) {
        // The attachment id is passed as the image key, and the loader lambda fetches bytes for
        // that same id through the component.
        val tile = attachment.id
        AttachmentContentImage(
            key = tile,
            load = { loadContent(attachment.id) },
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
            loadingPlaceholder = { Box(modifier = Modifier.fillMaxSize().background(HaloTheme.colors.surfaceContainerHigh)) },
        )
        if (isSelectionMode) {
            // The checkbox ignores the new checked value it receives and just posts the toggle.
            // The shown state always comes back through selectedIds.
            HaloCheckbox(
                checked = isChecked,
                onCheckedChange = { onClick() },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(HaloTheme.spacings.m2),
            )
        }
    }
}

/**
 * Шапка экрана: кнопка «назад» и переключатель режима выбора — он виден, если есть что выбирать
 * или режим выбора уже включён.
 */
@Composable
private fun TopBar(
    isSelectionMode: Boolean,
    canSelect: Boolean,
    onBackClick: () -> Unit,
    onToggleSelectionMode: () -> Unit,
) {
    // The close icon posts BackClick. Leaving selection mode is done through the action icon, not
    // this button.
    HaloTopBar(
        title = stringResource(Res.string.reclamation_attachments_title),
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                Icon(imageVector = HaloIcons.X24.Cross, contentDescription = null)
            }
        },
        actions = {
            if (isSelectionMode || canSelect) {
                HaloIconButton(onClick = onToggleSelectionMode) {
                    Icon(
                        imageVector = HaloIcons.X24.CheckboxOutline,
                        contentDescription = null,
                    )
                }
            }
        },
    )
}
