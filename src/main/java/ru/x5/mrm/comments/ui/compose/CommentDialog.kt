/*
 * Builds a full-screen comment editor inside a FullScreenDialog. It shows the caller's parent
 * item, a text field, a menu for adding files and photos, and the photos and attachments already
 * added. Every user action becomes a CommentDialogUIEvent posted to CommentDialogViewModel. The
 * view model asks for navigation through CommentDialogRouteEvent values, which CommentDialog maps
 * to hiding the dialog, calling the caller's callbacks, launching activity-result contracts or
 * opening AppRouter screens. The CommentDialogState supplies the parent data and the comment being
 * edited; the content sends both once with an Init event and afterwards draws only from the view
 * model's ui, loading and message states. A null comment means a new comment sent with Send, and a
 * non-null one means an edit saved with Save.
 */
package ru.x5.mrm.comments.ui.compose

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.DropdownMenu
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.composeUiComponents.attachment.AttachmentItem
import ru.x5.mrm.composeUiComponents.photo.PhotoItem
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.compose.koinInject
import ru.x5.mrm.comments.ui.compose.model.CommentDialogRouteEvent
import ru.x5.mrm.comments.ui.compose.model.CommentDialogUIEvent
import ru.x5.mrm.comments.ui.compose.model.CommentDialogUIState
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentData
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.dialog.FullScreenDialog
import ru.x5.mrm.composeUiComponents.dialog.FullScreenDialogState
import ru.x5.mrm.composeUiComponents.dialog.rememberFullScreenDialogState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.ktx.getFileInfo
import ru.x5.mrm.core.model.TakePhotoParameters
import ru.x5.mrm.core.model.ViewFileParameters
import ru.x5.mrm.resources.R

/**
 * Upper bound on comment text length, used both as the text field's counter limit and in the
 * primary button check. Text of 1001 characters fails `length <= 1000` and disables sending.
 */
internal const val MAX_COMMENT_TEXT_SYMBOLS = 1000

/**
 * Photo limit with three outcomes. Below 10 photos, adding stays possible. At exactly 10, the
 * add-photos item is disabled and an info note appears. Above 10, a warning appears and the
 * primary button is disabled, because for example 11 <= 10 is false.
 */
internal const val MAX_ADDED_PHOTOS = 10

internal const val COMMENT_DIALOG_DI_KEY = "commentDialog"

/**
 * Creates a CommentDialogState bound to the given FullScreenDialogState and keeps it across
 * activity recreation through rememberSaveable with a custom Saver.
 */
@Composable
fun <T : UiCommentParentData> rememberCommentDialogState(
    fullScreenDialogState: FullScreenDialogState = rememberFullScreenDialogState(),
): CommentDialogState<T> {
    // The saver gets the same dialog state the new instance is built around. Because
    // rememberSaveable is also keyed on that dialog state, passing a different dialog state
    // discards the remembered instance and builds a new one.
    val saver = CommentDialogState.Saver<T>(fullScreenDialogState)
    return rememberSaveable(fullScreenDialogState, saver = saver) {
        CommentDialogState(fullScreenDialogState)
    }
}

/**
 * Hosts the editor in the full-screen dialog and wires system back, the file picker, the camera
 * screen and router screens to the view model. When the view model routes CommentSent or
 * CommentEdited, it hides the dialog and then calls the matching optional callback.
 */
@Deprecated(
    "use CommentScreen",
    ReplaceWith("CommentScreen")
)
@Composable
fun <T : UiCommentParentData> CommentDialog(
    commentDialogState: CommentDialogState<T>,
    onCommentSent: (() -> Unit)? = null,
    onCommentEdited: (() -> Unit)? = null,
    parentContent: @Composable BoxScope.(T) -> Unit,
) {
    // Filled in by the dialog content once its view model is available
    var backClick: (() -> Unit)? = null

    // System back is intercepted only while the dialog is expanded. It calls whatever backClick
    // holds when the press happens, so until the dialog content has composed once and assigned it,
    // an intercepted back press does nothing.
    BackHandler(enabled = commentDialogState.fullScreenDialogState.isExpanded()) {
        backClick?.invoke()
    }

    FullScreenDialog(
        fullScreenDialogState = commentDialogState.fullScreenDialogState,
    ) {
        // AppRouter from Koin provides the take-photo contract as well as the gallery and file
        // viewer screens used by the route listener.
        val appRouter = koinInject<AppRouter>()
        // viewModel() resolves against the nearest ViewModelStoreOwner, so the same instance is
        // returned on recomposition and after configuration changes.
        val viewModel = viewModel<CommentDialogViewModel>()
        val context = LocalContext.current
        val keyboardController = LocalSoftwareKeyboardController.current

        // Back is posted to the view model as an event rather than closing the dialog here. The
        // dialog itself closes only in the Back branch of the route listener below. The keyboard
        // is hidden first so it does not stay open over whatever is shown next.
        backClick = remember(keyboardController, viewModel) {
            {
                keyboardController?.hide()
                viewModel.postEvent(CommentDialogUIEvent.BackClick)
            }
        }

        // System content picker. A null uri means the user cancelled and is ignored. A uri for
        // which getFileInfo returns null also adds nothing, so only resolved file info reaches the
        // view model as AddFile.
        val openChooseFile = rememberLauncherForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri ->
            if (uri != null) {
                context.getFileInfo(uri)?.let { fileInfo ->
                    viewModel.postEvent(CommentDialogUIEvent.AddFile(fileInfo))
                }
            }
        }

        // Camera screen contract from AppRouter. A null or empty result is ignored; otherwise the
        // whole result is converted with toList and posted as one AddPhotos event.
        val openTakePhoto = rememberLauncherForActivityResult(
            appRouter.contractTakePhotoScreen()
        ) {
            if (!it.isNullOrEmpty()) {
                viewModel.postEvent(CommentDialogUIEvent.AddPhotos(it.toList()))
            }
        }

        // Every value the listener captures is a remember key, so a new callback, launcher, router
        // or context produces a fresh lambda instead of keeping stale references.
        val routeListener = remember(
            keyboardController,
            commentDialogState,
            onCommentSent,
            onCommentEdited,
            openChooseFile,
            openTakePhoto,
            appRouter,
            context,
        ) {
            { route: CommentDialogRouteEvent ->
                when (route) {
                    is CommentDialogRouteEvent.Back -> {
                        // Back, CommentSent and CommentEdited all hide the keyboard and then the
                        // dialog. The two success routes call the caller's callback only after the
                        // dialog is hidden.
                        keyboardController?.hide()
                        commentDialogState.hideDialog()
                    }

                    is CommentDialogRouteEvent.CommentSent -> {
                        keyboardController?.hide()
                        commentDialogState.hideDialog()
                        onCommentSent?.invoke()
                    }

                    is CommentDialogRouteEvent.CommentEdited -> {
                        keyboardController?.hide()
                        commentDialogState.hideDialog()
                        onCommentEdited?.invoke()
                    }

                    is CommentDialogRouteEvent.ChooseFile -> {
                        openChooseFile.launch("*/*")
                    }

                    is CommentDialogRouteEvent.TakePhoto -> {
                        openTakePhoto.launch(TakePhotoParameters(true))
                    }

                    is CommentDialogRouteEvent.Gallery -> {
                        // LocalContext is cast to Activity, so this screen must be hosted directly
                        // in an Activity context or the cast throws ClassCastException. The photo
                        // list and start index come straight from the route.
                        appRouter.openGallery(
                            context as Activity,
                            route.photos,
                            route.index,
                        )
                    }

                    is CommentDialogRouteEvent.OpenFile -> {
                        // Same Activity requirement as the gallery. The route's path and content
                        // type are wrapped into ViewFileParameters for the viewer.
                        appRouter.openFile(
                            context as Activity,
                            ViewFileParameters(route.path, route.contentType)
                        )
                    }
                }
            }
        }

        // The listener is set again on every composition of the dialog content. The wrapper
        // forwards to the routeListener current at that composition.
        viewModel.setRouteListener { routeListener(it) }

        // The editor composes only when parentData is set, so a state without parent data shows an
        // empty dialog.
        commentDialogState.parentData?.let { parentData ->
            CommentDialogContent(
                viewModel = viewModel as BaseScreenViewModelInterface<CommentDialogUIEvent, CommentDialogUIState>,
                commentData = commentDialogState.comment,
                parentData = parentData,
                parentContent = parentContent,
            )
        }
    }
}

/**
 * Draws the editor purely from view model state. Whether commentData is null decides the mode: the
 * title, the primary button label and the event posted by that button all switch between new and
 * edit.
 */
@Composable
private fun <T : UiCommentParentData> CommentDialogContent(
    viewModel: BaseScreenViewModelInterface<CommentDialogUIEvent, CommentDialogUIState>,
    commentData: UiCommentData?,
    parentData: T,
    parentContent: @Composable BoxScope.(T) -> Unit,
) {
    // The state holders are taken from the view model once and remembered. Reading their value
    // later in composition subscribes this content to their changes.
    val uiState = remember { viewModel.uiState }
    val uiLoadingState = remember { viewModel.uiLoadingState }
    val uiMessageState = remember { viewModel.uiMessageState }
    // Dismissing a message sets the view model's message back to null. That lets a later message
    // equal to the previous one change the effect key again and be shown.
    val uiMessageHostState = rememberUiMessageHostState(
        onDismiss = { uiMessageState.value = null },
    )

    // Restarts whenever the message value changes. A null value shows nothing.
    LaunchedEffect(uiMessageState.value) {
        uiMessageState.value?.let { uiMessageHostState.show(it) }
    }

    // Keyed on a constant, so Init is posted once each time this content enters composition. It
    // carries the edited comment (null for a new one) and the parent. If the content leaves
    // composition and comes back, Init is posted again.
    LaunchedEffect(true) {
        viewModel.postEvent(CommentDialogUIEvent.Init(commentData, parentData))
    }

    val keyboardController = LocalSoftwareKeyboardController.current

    // Enabled only when there is something to send, both limits hold, and the comment differs from
    // its starting point. For example, an unchanged comment with one photo gives false because
    // isCommentChanged is false. Text of 1001 characters gives false even when changed.
    // derivedStateOf recomputes only when uiState changes.
    val isPrimaryButtonEnabled by remember {
        derivedStateOf {
            uiState.value.let { state ->
                (state.text.isNotEmpty() || state.photos.isNotEmpty() || state.attachments.isNotEmpty()) &&
                        state.text.length <= MAX_COMMENT_TEXT_SYMBOLS &&
                        state.photos.size <= MAX_ADDED_PHOTOS &&
                        state.isCommentChanged
            }
        }
    }

    // The loader wraps the whole scaffold and is driven by the view model's loading flag.
    LoaderV2(isShowLoading = uiLoadingState.value) {
        AppScaffold(
            modifier = Modifier,
            appScaffoldState = rememberAppScaffoldState(
                uiMessageHostState = uiMessageHostState,
            ),
            topBar = {
                AppTopBar(
                    title = stringResource(
                        if (commentData != null) R.string.change_comment
                        else R.string.new_comment
                    ),
                    navigationIcon = {
                        IconButton(onClick = {
                            keyboardController?.hide()
                            viewModel.postEvent(CommentDialogUIEvent.BackClick)
                        }) {
                            // The top bar's back arrow posts the same BackClick as system back,
                            // after hiding the keyboard.
                            AppTheme.icons.x24.arrowBack.Icon()
                        }
                    },
                )
            },
            bottomBar = {
                AppFooterBar {
                    // The footer row holds a single button that takes all remaining width through
                    // weight(1f).
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = AppTheme.dimens.offset.side),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // In edit mode the button reads Save and posts Save; for a new comment it
                        // reads Send and posts Send. The keyboard is hidden before the event is
                        // posted.
                        AppPrimaryButton(
                            text = stringResource(
                                if (commentData != null) R.string.save
                                else R.string.send
                            ),
                            onClick = {
                                keyboardController?.hide()
                                viewModel.postEvent(
                                    if (commentData != null) CommentDialogUIEvent.Save
                                    else CommentDialogUIEvent.Send
                                )
                            },
                            modifier = Modifier.weight(1f),
                            enabled = isPrimaryButtonEnabled,
                        )
                    }
                }
            },
            backgroundColor = AppTheme.colors.surface,
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Scroll position of the editor column, remembered across recompositions.
                val state = rememberLazyListState()

                // The first item holds the parent content, the text field and the attachment menu.
                // An optional photo row item follows, then one item per attachment.
                LazyColumn(state = state) {
                    // These three parts share one item, so they scroll as a block above the photos
                    // and files.
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // The caller's parent content is drawn in a full-width box and
                            // receives BoxScope as its receiver.
                            parentContent(parentData)
                        }

                        // The field always shows the view model's text and forwards every edit as
                        // TextChanged. The counter uses the same limit that the primary button
                        // check enforces.
                        AppTextField(
                            text = uiState.value.text,
                            onTextChanged = {
                                viewModel.postEvent(CommentDialogUIEvent.TextChanged(it))
                            },
                            modifier = Modifier.padding(
                                start = AppTheme.dimens.offset.side,
                                top = AppTheme.dimens.offset.dp24,
                                end = AppTheme.dimens.offset.side,
                            ),
                            labelText = stringResource(R.string.comment),
                            counterMaxSymbols = MAX_COMMENT_TEXT_SYMBOLS,
                            maxLines = 10,
                        )

                        // Whether the add menu is open is kept locally with rememberSaveable, so
                        // it survives recreation without involving the view model.
                        var isExpandedMenu by rememberSaveable { mutableStateOf(false) }

                        Box(
                            modifier = Modifier.padding(
                                start = AppTheme.dimens.offset.side,
                                top = AppTheme.dimens.offset.side,
                            ),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // Opening the menu hides the keyboard first so the dropdown is not
                            // covered.
                            AppTextButton(
                                text = stringResource(R.string.add_attachment),
                                icon = {
                                    AppTheme.icons.x16.attach.Icon()
                                },
                                onClick = {
                                    keyboardController?.hide()
                                    isExpandedMenu = true
                                },
                            )

                            // Tapping outside the menu closes it through onDismissRequest.
                            DropdownMenu(
                                expanded = isExpandedMenu,
                                onDismissRequest = { isExpandedMenu = false },
                                modifier = Modifier
                                    .background(AppTheme.colors.modal),
                            ) {
                                // This item only posts AddFileClick and closes the menu. The
                                // picker opens only when the view model answers with the
                                // ChooseFile route.
                                DropdownMenuItem(
                                    onClick = {
                                        keyboardController?.hide()
                                        viewModel.postEvent(CommentDialogUIEvent.AddFileClick)
                                        isExpandedMenu = false
                                    },
                                ) {
                                    AppTheme.icons.x16.attach.Icon()
                                    Text(text = stringResource(R.string.choose_file_double_line))
                                }

                                // Adding photos is blocked once the limit is reached
                                val isAddPhotosEnabled =
                                    uiState.value.photos.size < MAX_ADDED_PHOTOS
                                // Disabled once 10 or more photos are present. Enabled, it posts
                                // AddPhotosClick, and the camera opens only on the TakePhoto
                                // route.
                                DropdownMenuItem(
                                    enabled = isAddPhotosEnabled,
                                    onClick = {
                                        keyboardController?.hide()
                                        viewModel.postEvent(CommentDialogUIEvent.AddPhotosClick)
                                        isExpandedMenu = false
                                    },
                                ) {
                                    AppTheme.icons.x16.camera.Icon()
                                    Text(text = stringResource(R.string.add_photos))
                                }
                            }
                        }
                    }

                    // The photo row exists only when there is at least one photo.
                    if (uiState.value.photos.isNotEmpty()) {
                        item {
                            LazyRow(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = AppTheme.dimens.offset.side),
                                contentPadding = PaddingValues(
                                    start = AppTheme.dimens.offset.side,
                                    top = AppTheme.dimens.offset.side,
                                    end = AppTheme.dimens.offset.side,
                                    bottom = AppTheme.dimens.offset.side,
                                ),
                                horizontalArrangement = Arrangement.spacedBy(
                                    AppTheme.dimens.offset.side
                                ),
                            ) {
                                // The row reads the photos from the same uiState snapshot as the
                                // surrounding checks.
                                val photos = uiState.value.photos

                                // Each photo string doubles as its item key, so photos in the list
                                // must be distinct; LazyRow rejects repeated keys.
                                items(
                                    items = photos,
                                    key = { it },
                                ) { photo ->
                                    photoItemContent(
                                        photo = photo,
                                        keyboardController = keyboardController,
                                        viewModel = viewModel,
                                    )
                                }
                            }

                            // The note appears at 10 photos or more. With 9 photos, 9 >= 10 is
                            // false and no note is drawn.
                            if (uiState.value.photos.size >= MAX_ADDED_PHOTOS) {
                                Row(
                                    modifier = Modifier.padding(
                                        start = AppTheme.dimens.offset.side,
                                        top = AppTheme.dimens.offset.dp8,
                                        end = AppTheme.dimens.offset.side,
                                        bottom = AppTheme.dimens.offset.side,
                                    ),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // Exactly 10 photos gives the info icon, colour and
                                    // maximum-reached text. More than 10, for example 12, gives
                                    // the warning icon, the negative colour and the remove-extra
                                    // text.
                                    val isMaxDownloadedPhotos =
                                        uiState.value.photos.size == MAX_ADDED_PHOTOS

                                    val icon = if (isMaxDownloadedPhotos) {
                                        AppTheme.icons.x24.info
                                    } else {
                                        AppTheme.icons.x24.warningFilled
                                    }

                                    val text = stringResource(
                                        if (isMaxDownloadedPhotos) {
                                            R.string.you_add_ten_photos_this_is_maximum
                                        } else {
                                            R.string.you_add_more_ten_photos_remove
                                        }
                                    )

                                    val colorContent = if (isMaxDownloadedPhotos) {
                                        AppTheme.colors.info
                                    } else {
                                        AppTheme.colors.negative
                                    }

                                    icon.Icon(
                                        tint = colorContent,
                                    )
                                    // Keeps a side-offset gap between the icon and the text.
                                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                                    // weight(1f) gives the text the remaining row width so long
                                    // messages wrap instead of pushing past the edge.
                                    Text(
                                        text = text,
                                        modifier = Modifier.weight(1f),
                                        color = colorContent,
                                        style = AppTheme.typography.body2,
                                    )
                                }
                            }
                        }
                    }

                    // Attachments follow the photos as separate column items rather than a nested
                    // list.
                    if (uiState.value.attachments.isNotEmpty()) {
                        val attachments = uiState.value.attachments

                        // Each attachment's path is its key, so paths must be distinct within the
                        // list.
                        itemsIndexed(
                            items = attachments,
                            key = { _, attachment -> attachment.path },
                        ) { _, attachment ->
                            attachmentItemContent(
                                attachment = attachment,
                                keyboardController = keyboardController,
                                viewModel = viewModel,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * One photo of the comment: a click opens it in the gallery, its cross removes it.
 */
@Composable
private fun photoItemContent(
    photo: String,
    keyboardController: SoftwareKeyboardController?,
    viewModel: BaseScreenViewModelInterface<CommentDialogUIEvent, CommentDialogUIState>,
) {
    // A click hides the keyboard and posts ClickPhoto. The gallery opens only through the view
    // model's Gallery route. Removal posts DeletePhoto without touching the keyboard.
    PhotoItem(
        photo = photo,
        onClick = {
            keyboardController?.hide()
            viewModel.postEvent(CommentDialogUIEvent.ClickPhoto(photo))
        },
        onRemove = { viewModel.postEvent(CommentDialogUIEvent.DeletePhoto(photo)) },
    )
}

/**
 * One file of the comment: a click opens it, the cross beside it removes it.
 */
@Composable
private fun attachmentItemContent(
    attachment: UiAttachmentItemData,
    keyboardController: SoftwareKeyboardController?,
    viewModel: BaseScreenViewModelInterface<CommentDialogUIEvent, CommentDialogUIState>,
) {
    // The attachment takes weight(1f) so the delete button stays pinned at the row's end.
    Row(
        modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A click hides the keyboard and posts ClickFile with the path. The viewer opens only
        // through the OpenFile route.
        AttachmentItem(
            data = attachment,
            modifier = Modifier.weight(1f),
            onClick = {
                keyboardController?.hide()
                viewModel.postEvent(CommentDialogUIEvent.ClickFile(attachment.path))
            },
        )
        // Deletion identifies the attachment by path, the same value used as its list key.
        IconButton(onClick = { viewModel.postEvent(CommentDialogUIEvent.DeleteFile(attachment.path)) }) {
            AppTheme.icons.x24.cross.Icon()
        }
    }
}
