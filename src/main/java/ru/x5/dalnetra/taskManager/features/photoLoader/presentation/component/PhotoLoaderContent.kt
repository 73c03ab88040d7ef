/*
 * Renders the photo-sending screen: a three-column grid of photo paths with per-photo checkboxes,
 * a select-all toggle, a footer with delete and send buttons, and a stack of dialogs. It is driven
 * entirely by a PhotoLoaderComponent.State. Every user action is turned into a
 * PhotoLoaderComponent.Intent and posted back to the component, so this file holds no selection
 * logic of its own. The only local state is the footer's measured height, which the grid and the
 * loading overlay read to stay clear of the footer, and the footer caption text, which is resolved
 * asynchronously.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader.presentation.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import evmebex.features.photoloader.presentation.generated.resources.Res
import evmebex.features.photoloader.presentation.generated.resources.features_photo_loader__check_all
import evmebex.features.photoloader.presentation.generated.resources.features_photo_loader__check_photo_for_sending
import evmebex.features.photoloader.presentation.generated.resources.features_photo_loader__checked_photos_from
import evmebex.features.photoloader.presentation.generated.resources.features_photo_loader__close
import evmebex.features.photoloader.presentation.generated.resources.features_photo_loader__delete_button
import evmebex.features.photoloader.presentation.generated.resources.features_photo_loader__delete_description
import evmebex.features.photoloader.presentation.generated.resources.features_photo_loader__delete_title
import evmebex.features.photoloader.presentation.generated.resources.features_photo_loader__error_description
import evmebex.features.photoloader.presentation.generated.resources.features_photo_loader__error_title
import evmebex.features.photoloader.presentation.generated.resources.features_photo_loader__gallery_empty_button
import evmebex.features.photoloader.presentation.generated.resources.features_photo_loader__gallery_empty_description
import evmebex.features.photoloader.presentation.generated.resources.features_photo_loader__gallery_empty_title
import evmebex.features.photoloader.presentation.generated.resources.features_photo_loader__max_photo_description
import evmebex.features.photoloader.presentation.generated.resources.features_photo_loader__max_photo_title
import evmebex.features.photoloader.presentation.generated.resources.features_photo_loader__ok
import evmebex.features.photoloader.presentation.generated.resources.features_photo_loader__repeat
import evmebex.features.photoloader.presentation.generated.resources.features_photo_loader__send
import evmebex.features.photoloader.presentation.generated.resources.features_photo_loader__send_photo
import evmebex.features.photoloader.presentation.generated.resources.features_photo_loader__send_photo_in_process
import evmebex.features.photoloader.presentation.generated.resources.features_photo_loader__succes_title
import evmebex.features.photoloader.presentation.generated.resources.features_photo_loader__uncheck

import coil3.compose.AsyncImage

import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.TrashBin
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Image
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Image
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Diameter in dp of the spinner that replaces the Send label while an upload is running.
 */
private const val PROGRESS_INDICATOR_SIZE = 23

/**
 * Extra gap in dp kept between the bottom of the grid or the overlay's touch area and the top of
 * the measured footer.
 */
private const val PADDING_24 = 24

/**
 * Gap in dp between grid cells, used both horizontally and vertically.
 */
private const val PADDING_1 = 1

/**
 * Screen entry point for the component, wrapped in BaseScreenComponentContent so that uiState,
 * postIntent and snackbar resolve against that wrapper's scope. Each ContentLayout callback maps
 * one-to-one to an Intent. For example, tapping a thumbnail posts OnCheckClickPhoto with that
 * photo's path, and the empty-state button posts OpenCamera.
 */
@Composable
fun PhotoLoaderComponent.Content(
    modifier: Modifier = Modifier,
) = BaseScreenComponentContent(component = this) {
    // Delegated read, so the whole scaffold recomposes whenever the component publishes a new
    // State.
    val state by uiState

    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.features_photo_loader__send_photo),
                navigationIcon = {
                    IconButton(onClick = { postIntent(PhotoLoaderComponent.Intent.OnBack) }) { Icon(HaloIcons.X24.ArrowLeft, null, tint = HaloTheme.colors.onSurface) }
                },
            )
        },
        snackbarHost = snackbar,
        containerColor = HaloTheme.colors.surface,
        content = { paddingValues ->
            ContentLayout(
                state = state,
                paddingValues = paddingValues,
                onSendClick = { postIntent(PhotoLoaderComponent.Intent.UploadPhotoClick) },
                onDeleteClick = { postIntent(PhotoLoaderComponent.Intent.OnDeleteButtonClick) },
                onPhotoItemClick = { photo: String -> postIntent(PhotoLoaderComponent.Intent.OnCheckClickPhoto(photo)) },
                uncheckAllClick = { postIntent(PhotoLoaderComponent.Intent.UncheckAllPhotos) },
                checkAllClick = { postIntent(PhotoLoaderComponent.Intent.CheckAllPhotos) },
                onCloseDialogClick = { postIntent(PhotoLoaderComponent.Intent.OnCloseAlertDialog) },
                onSuccessUploadDialogClick = { postIntent(PhotoLoaderComponent.Intent.OnSuccessAlertDialogButtonClick) },
                onAcceptDeletePhotoClick = { postIntent(PhotoLoaderComponent.Intent.OnAcceptDeleteClick) },
                onEmptyContentButtonClick = { postIntent(PhotoLoaderComponent.Intent.OpenCamera) }
            )
        },
    )
}

/**
 * Lays out the screen inside a Box so the footer can sit over the grid's bottom edge. The empty
 * state, grid, overlay, footer and dialogs are chosen purely from the flags in state. Everything
 * except the empty state lives inside the non-empty branch, so with no paths there is no footer,
 * no overlay and no dialog even if a dialog flag is set.
 */
@Composable
private fun ContentLayout(
    state: PhotoLoaderComponent.State,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    onSendClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onPhotoItemClick: (String) -> Unit = { _: String -> },
    uncheckAllClick: () -> Unit,
    checkAllClick: () -> Unit,
    onCloseDialogClick: () -> Unit,
    onSuccessUploadDialogClick: () -> Unit,
    onAcceptDeletePhotoClick: () -> Unit,
    onEmptyContentButtonClick: () -> Unit,
) = Box(
    modifier = modifier
        .fillMaxSize()
        .padding(paddingValues),
) {

    // Footer height in pixels, written by onGloballyPositioned on the footer Column. It starts at
    // 0, so on the first frame the grid's bottom padding is only 24 dp. After the footer is
    // measured, a recomposition applies the real height.
    val buttonHeightPx = remember { mutableIntStateOf(0) }
    // Measured footer height, used to keep the grid and the overlay above the footer
    val footerHeightDp = with(LocalDensity.current) { buttonHeightPx.intValue.toDp() }

    // Animates the empty placeholder in and out. The grid below is switched with a plain if, so
    // only the empty state fades.
    AnimatedVisibility(
        visible = state.paths.isEmpty(),
        modifier = Modifier.align(Alignment.Center),
    ) {
        EmptyGalleryContent(
            onButtonClick = onEmptyContentButtonClick
        )
    }

    // Gate for the whole populated layout; it is true as soon as a single path exists.
    if (state.paths.isNotEmpty()) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Select-all toggle. It checks everything only when nothing is checked; any partial
            // selection makes the tap uncheck all. For example, with 2 of 5 photos checked the
            // label reads uncheck, and a tap clears all 2.
            Surface(
                modifier = Modifier
                    .clip(HaloTheme.shapes.medium)
                    .clickable {
                        if (state.checkedPaths.isEmpty()) {
                            checkAllClick()
                        } else {
                            uncheckAllClick()
                        }
                    },
            ) {

                // The label follows the same emptiness test as the click handler, so the text
                // always describes what the tap will do.
                Text(
                    text = if (state.checkedPaths.isEmpty()) {
                        stringResource(Res.string.features_photo_loader__check_all)
                    } else {
                        stringResource(Res.string.features_photo_loader__uncheck)
                    },
                    modifier = Modifier
                        .padding(HaloTheme.spacings.m8),
                    color = HaloTheme.colors.primary,
                    style = HaloTheme.typography.textLineLarge
                )
            }

            Box(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                // The bottom padding equals the footer height plus 24 dp, so the last row can
                // scroll fully above the footer that is drawn over this area.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = footerHeightDp + PADDING_24.dp),
                    verticalArrangement = Arrangement.spacedBy(PADDING_1.dp),
                    horizontalArrangement = Arrangement.spacedBy(PADDING_1.dp),
                ) {
                    // Each path is its own item key, so paths must be distinct. Compose lazy
                    // layouts reject duplicate keys, and keying by path keeps a thumbnail's state
                    // attached to its photo when the list is reordered.
                    items(
                        items = state.paths,
                        key = { it },
                    ) { photo: String ->
                        val isChecked = remember(photo in state.checkedPaths) {
                            // The remember key is the membership result itself, so the block
                            // reruns exactly when this photo enters or leaves checkedPaths. The
                            // value always equals the current membership.
                            photo in state.checkedPaths
                        }
                        PhotoThumbnail(
                            modifier = Modifier
                                .fillMaxWidth(),
                            photoPath = photo,
                            isChecked = isChecked,
                            onClick = { onPhotoItemClick(photo) },
                        )
                    }
                }
            }
        }

        // While loading, a dimmed layer is placed over the grid and the select-all toggle. It is
        // declared before the footer, so the footer still draws on top of it.
        if (state.isLoading) {
            // The interaction source is passed with a null indication, so taps on the overlay are
            // consumed without a ripple.
            val loaderInteractionSource = remember { MutableInteractionSource() }

            // Blocking overlay
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = Color.Black.copy(alpha = 0.32f),
                    )
                    .padding(bottom = footerHeightDp + PADDING_24.dp)
                    .clickable(
                        interactionSource = loaderInteractionSource,
                        indication = null,
                        onClick = {},
                    )
            )
        }

        // Footer anchored to the bottom. It reports its own pixel height before its background is
        // applied, which feeds footerHeightDp for the grid and the overlay.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .onGloballyPositioned { buttonHeightPx.intValue = it.size.height }
                .background(color = HaloTheme.colors.onPrimary)
        ) {
            FooterContent(
                state = state,
                onDeleteClick = onDeleteClick,
                onSendClick = onSendClick
            )
        }

        // Only one dialog is shown at a time, in this priority: error, then delete confirmation,
        // then the too-many-photos notice, then upload success. If several flags are true, the
        // later ones wait until the earlier ones are cleared.
        if (state.isError) {
            // The primary action of the error dialog reuses onSendClick, so repeating posts
            // UploadPhotoClick again.
            AlertDialog(
                title = stringResource(Res.string.features_photo_loader__error_title),
                description = stringResource(Res.string.features_photo_loader__error_description),
                primaryButtonText = stringResource(Res.string.features_photo_loader__repeat),
                onCloseDialogClick = onCloseDialogClick,
                onPrimaryButtonClick = onSendClick
            )
        } else if (state.showDeleteDialog) {
            AlertDialog(
                title = stringResource(Res.string.features_photo_loader__delete_title),
                description = stringResource(Res.string.features_photo_loader__delete_description),
                primaryButtonText = stringResource(Res.string.features_photo_loader__delete_button),
                onCloseDialogClick = onCloseDialogClick,
                onPrimaryButtonClick = onAcceptDeletePhotoClick
            )
        } else if (state.showManyPhotosDialog) {
            // An informational error dialog with a single OK button. Both that button and
            // dismissing the dialog post OnCloseAlertDialog.
            HaloDialog(
                state = HaloDialogState.error(
                    onDismissRequest = onCloseDialogClick,
                    title = stringResource(Res.string.features_photo_loader__max_photo_title),
                    description = stringResource(Res.string.features_photo_loader__max_photo_description),
                    buttons = listOf(
                        HaloDialogState.Button(
                            text = stringResource(Res.string.features_photo_loader__ok),
                            onClick = onCloseDialogClick
                        )
                    ),
                )
            )
        } else if (state.showSuccessUploadDialog) {
            // Both the OK button and dismissing the dialog post OnSuccessUploadDialogClick rather
            // than the generic close intent, so the component can react separately to a completed
            // upload.
            HaloDialog(
                state = HaloDialogState.success(
                    onDismissRequest = onSuccessUploadDialogClick,
                    title = stringResource(Res.string.features_photo_loader__succes_title),
                    description = "",
                    buttons = listOf(
                        HaloDialogState.Button(
                            text = stringResource(Res.string.features_photo_loader__ok),
                            onClick = onSuccessUploadDialogClick
                        )
                    ),
                )
            )
        }
    }
}

/**
 * Footer with a status caption and a row holding the delete and send buttons. It is a ColumnScope
 * extension so the caption can use align(CenterHorizontally).
 */
@Composable
private fun ColumnScope.FooterContent(
    state: PhotoLoaderComponent.State,
    onDeleteClick: () -> Unit,
    onSendClick: () -> Unit,
) {
    // Holds the caption text. It stays an empty string until the LaunchedEffect below resolves the
    // first resource.
    val fldTitle: MutableState<String> = remember { mutableStateOf("") }
    // getString suspends, so it runs in an effect. The effect is keyed on the loading flag and the
    // selection count, which are the only inputs the caption uses, so changing which photos are
    // checked without changing how many does not restart it.
    LaunchedEffect(state.isLoading, state.checkedPaths.size) {
        // Loading wins over selection. For example, with 3 checked and not loading, the caption is
        // the checked-photos resource formatted with 3. With 0 checked and not loading, it is the
        // prompt to pick photos.
        fldTitle.value = when {
            state.isLoading -> getString(Res.string.features_photo_loader__send_photo_in_process)
            state.checkedPaths.isNotEmpty() -> getString(
                Res.string.features_photo_loader__checked_photos_from,
                state.checkedPaths.size
            )

            else -> getString(Res.string.features_photo_loader__check_photo_for_sending)
        }

    }

    Text(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(
                start = HaloTheme.spacings.m2,
                top = HaloTheme.spacings.m6,
                end = HaloTheme.spacings.m2
            ),
        text = fldTitle.value,
        style = HaloTheme.typography.bodyMedium,
        color = HaloTheme.colors.outlineVariant
    )

    // IntrinsicSize.Min gives the row the send button's natural height. The delete button then
    // uses fillMaxHeight plus a 1:1 aspect ratio to become a square of that same height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = HaloTheme.spacings.m6, bottom = HaloTheme.spacings.m6)
            .height(IntrinsicSize.Min)
    ) {
        // Sending and deleting share one rule: they are enabled only when at least one photo is
        // checked and no upload is in progress.
        val isSendEnabled = state.isLoading.not() && state.checkedPaths.isNotEmpty()
        val isDeleteEnabled = state.checkedPaths.isNotEmpty() && state.isLoading.not()
        HaloCardIconButton(
            modifier = Modifier
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m2
                )
                .fillMaxHeight()
                .aspectRatio(1f),
            onClick = onDeleteClick,
            enabled = isDeleteEnabled
        ) {
            Icon(HaloIcons.X24.TrashBin)
        }

        HaloPrimaryLargeButton(
            modifier = Modifier
                .weight(1f)
                .padding(end = HaloTheme.spacings.m8),
            onClick = onSendClick,
            enabled = isSendEnabled,
        ) {
            // The send button is disabled while loading, so the spinner only signals progress and
            // never accepts taps.
            if (state.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(PROGRESS_INDICATOR_SIZE.dp),
                    color = HaloTheme.colors.outline,
                )
            } else {
                Text(
                    text = stringResource(Res.string.features_photo_loader__send),
                    maxLines = 1,
                    style = HaloTheme.typography.bodyLargeCompact
                )
            }
        }
    }
}

/**
 * An error-styled dialog with a Close button that posts the close callback, followed by a
 * caller-supplied primary button. Dismissing the dialog outside its buttons also uses the close
 * callback.
 */
@Composable
private fun AlertDialog(
    title: String,
    description: String,
    primaryButtonText: String,
    onCloseDialogClick: () -> Unit,
    onPrimaryButtonClick: () -> Unit,
) {
    HaloDialog(
        state = HaloDialogState.error(
            onDismissRequest = onCloseDialogClick,
            title = title,
            description = description,
            buttons = listOf(
                HaloDialogState.Button(
                    stringResource(Res.string.features_photo_loader__close),
                    onCloseDialogClick,
                    false
                ),
                HaloDialogState.Button(
                    text = primaryButtonText,
                    onClick = onPrimaryButtonClick
                ),
            ),
        )
    )
}

/**
 * Placeholder shown when there are no paths. Its only action is the button, which the screen wires
 * to OpenCamera.
 */
@Composable
private fun EmptyGalleryContent(modifier: Modifier = Modifier, onButtonClick: () -> Unit) {
    HaloEmptyState(
        modifier = modifier,
        icon = HaloIcons.X24.Image
    ) {
        Text(
            text = stringResource(Res.string.features_photo_loader__gallery_empty_title),
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface
        )

        Text(
            text = stringResource(Res.string.features_photo_loader__gallery_empty_description),
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.bodyLarge,
        )

        HaloPrimarySmallButton(onClick = onButtonClick, enabled = true) {
            Text(stringResource(Res.string.features_photo_loader__gallery_empty_button))
        }
    }

}


/**
 * A square, centre-cropped thumbnail loaded asynchronously from photoPath. If loading fails,
 * errorImage is drawn instead.
 */
@Composable
fun PhotoThumbnail(
    errorImage: ImageVector = HaloIcons.X16.Image,
    modifier: Modifier = Modifier,
    isChecked: Boolean,
    photoPath: String,
    onClick: () -> Unit,
) {
    // Tapping the tile and toggling the checkbox both call the same onClick. The checkbox never
    // holds its own state; it only shows isChecked, which changes once the component updates
    // checkedPaths.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clickable { onClick() }
    ) {
        AsyncImage(
            model = photoPath,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            error = rememberVectorPainter(errorImage),
            contentScale = ContentScale.Crop
        )

        HaloCheckbox(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(HaloTheme.spacings.m2),
            checked = isChecked,
            onCheckedChange = { onClick() }
        )
    }
}

/**
 * Preview of the placeholder screen, using a state with an empty path list.
 */
@PreviewHaloFull
@Composable
private fun PhotoLoaderEmptyContentPreview() {
    PreviewContentLayout(
        state = previewEmptyState()
    )
}

/**
 * Preview of the populated grid, with one path entry and nothing checked.
 */
@PreviewHaloFull
@Composable
private fun PhotoLoaderContentPreview() {
    PreviewContentLayout(
        state = previewContentState()
    )
}

/**
 * Preview of the loading state, showing the overlay, the spinner in the send button and the
 * in-process caption.
 */
@PreviewHaloFull
@Composable
private fun PhotoLoaderLoadingPreview() {
    PreviewContentLayout(
        state = previewContentState().copy(
            isLoading = true,
        )
    )
}

/**
 * Preview of the error state, so the error dialog with its repeat button appears over the
 * populated layout.
 */
@PreviewHaloFull
@Composable
private fun PhotoLoaderErrorPreview() {
    PreviewContentLayout(
        state = previewContentState().copy(
            isError = true,
        )
    )
}

/**
 * Preview scaffold that mirrors the real screen but has no navigation icon or snackbar host. Every
 * callback is a no-op.
 */
@Composable
private fun PreviewContentLayout(state: PhotoLoaderComponent.State) = Scaffold(
    topBar = {
        HaloTopBar(
            title = stringResource(Res.string.features_photo_loader__send_photo),
        )
    },
    content = { paddingValues ->
        ContentLayout(
            state = state,
            paddingValues = paddingValues,
            onSendClick = {},
            onDeleteClick = {},
            onPhotoItemClick = {},
            uncheckAllClick = {},
            checkAllClick = {},
            onCloseDialogClick = {},
            onSuccessUploadDialogClick = {},
            onAcceptDeletePhotoClick = {},
            onEmptyContentButtonClick = {}
        )
    },
    containerColor = HaloTheme.colors.surface
)

/**
 * Baseline preview state with all flags false, a single path entry and an empty selection. The
 * other previews derive from it via copy.
 */
private fun previewContentState(): PhotoLoaderComponent.State {
    return PhotoLoaderComponent.State(
        isLoading = false,
        isError = false,
        showDeleteDialog = false,
        showManyPhotosDialog = false,
        showSuccessUploadDialog = false,
        paths = listOf("").toMutableStateList(),
        checkedPaths = SnapshotStateSet(),
    )
}

/**
 * Swaps in an empty snapshot list, so the populated branch is skipped and only the empty
 * placeholder renders.
 */
private fun previewEmptyState(): PhotoLoaderComponent.State {
    return previewContentState().copy(paths = SnapshotStateList())
}
