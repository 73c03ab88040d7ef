/*
 * Shows a full-screen editor for writing a new comment or changing an existing one, attached to a
 * task or a task product, and returns a result to the screen below it on the navigation stack. The
 * screen draws only from the view model's uiState and sends every user action to it as a
 * CommentDialogUIEvent. The view model answers with route events, which HandleRouteEvents turns
 * into navigation, file and photo pickers, or a pop with a result. The screen object is
 * Parcelable, so the constructor data it keeps must be written and read in the same order.
 */
package ru.x5.mrm.comments.ui.compose

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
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
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.comments.ui.compose.model.CommentDialogRouteEvent
import ru.x5.mrm.comments.ui.compose.model.CommentDialogUIEvent
import ru.x5.mrm.comments.ui.compose.model.CommentDialogUIState
import ru.x5.mrm.comments.ui.compose.model.CommentScreenResult
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentDataTask
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentDataTaskProduct
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.attachment.AttachmentItem
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.photo.PhotoItem
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.core.ktx.getFileInfo
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.TakePhotoParameters
import ru.x5.mrm.core.model.ViewFileParameters
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.resources.R
import ru.x5.mrm.task.common.ui.string
import ru.x5.mrm.task.common.ui.model.UiTaskPriority
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * Holds the two inputs the view model needs through Init. commentData is null for a new comment
 * and non-null when editing, and the title, button text and Save/Send choice all branch on that.
 * commentParentData selects what ParentContent draws above the text field.
 */
class CommentScreen(
    private val commentData: UiCommentData?,
    private val commentParentData: UiCommentParentData,
) : VMScreen<CommentDialogUIEvent, CommentDialogUIState, CommentDialogRouteEvent>(),
    ResultScreen<CommentScreenResult> {

    /**
     * Gives the base screen its view model through the Compose viewModel() factory. The same
     * instance then carries uiState, uiMessage, isLoading and route events for the whole screen.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<CommentDialogUIEvent, CommentDialogUIState, CommentDialogRouteEvent, *> {
        return viewModel<CommentDialogViewModel>()
    }

    /**
     * Turns view model route events into navigation and platform actions. The result launchers are
     * created here in composition so that they already exist when a route event asks to launch
     * one.
     */
    @Composable
    override fun HandleRouteEvents() {
        // The activity is needed both for reading picked file info and for router.openFile. The
        // router and navigator are read with currentOrThrow, so this screen can only be composed
        // where both are provided.
        val activity = LocalContext.current.getActivity()
        val router = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow

        // System back does not pop directly. It asks the view model through BackClick, the same
        // event the top bar cross sends, and the view model decides whether and when to emit Back.
        BackHandler {
            postEvent(CommentDialogUIEvent.BackClick)
        }

        // The launcher returns a null uri when the user cancels picking, and then nothing is
        // posted. When getFileInfo yields null for a picked uri, the file is also dropped without
        // any event.
        val openChooseFile = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                activity.getFileInfo(uri)?.let {
                    viewModel.postEvent(CommentDialogUIEvent.AddFile(it))
                }
            }
        }

        // Photos reach the view model only when the returned collection is non-null and has at
        // least one item. They are copied to a List before AddPhotos is posted.
        val openTakePhoto = rememberLauncherForActivityResult(router.contractTakePhotoScreen()) { photos ->
            if (!photos.isNullOrEmpty()) {
                viewModel.postEvent(CommentDialogUIEvent.AddPhotos(photos.toList()))
            }
        }

        // Each route event maps to exactly one action. Back is a plain pop, while CommentEdited
        // and CommentSent pop with a result.
        RouteEventsEffect { event ->
            when (event) {
                is CommentDialogRouteEvent.Back -> {
                    // A plain pop delivers no CommentScreenResult to the screen below.
                    navigator.pop()
                }
                is CommentDialogRouteEvent.ChooseFile -> {
                    openChooseFile.launch("*/*")
                }
                is CommentDialogRouteEvent.CommentEdited -> {
                    // The result is delivered under the result class name
                    pop(navigator, CommentScreenResult::class.java.canonicalName as String, CommentScreenResult(true))
                }
                is CommentDialogRouteEvent.CommentSent -> {
                    // A new comment popped with CommentScreenResult(false), while an edit passes
                    // true. The caller can therefore tell a send from an edit under the same key.
                    pop(navigator, CommentScreenResult::class.java.canonicalName as String, CommentScreenResult(false))
                }
                is CommentDialogRouteEvent.Gallery -> {
                    // Opens the gallery above this screen at the tapped index, sliding up from the
                    // bottom. This screen stays on the stack and is back when the gallery closes.
                    navigator.push(GalleryScreen(event.photos, event.index).withTransition(NodeTransition.SlideFromDownToUp))
                }
                is CommentDialogRouteEvent.OpenFile -> {
                    // An attachment is opened outside the app through the router, using its path
                    // and content type from the event.
                    router.openFile(activity, ViewFileParameters(event.path, event.contentType))
                }
                is CommentDialogRouteEvent.TakePhoto -> {
                    // Opens the camera screen with TakePhotoParameters(true). Its result goes to
                    // openTakePhoto above.
                    openTakePhoto.launch(TakePhotoParameters(true))
                }
            }
        }
    }

    /**
     * Builds the UI from uiState. Every control sends events and never changes comment data
     * locally. The only local state is the attachment menu's open flag and the scroll positions.
     */
    @Composable
    override fun ScreenContent() {
        // Init passes the constructor data to the view model. Every other event works on the state
        // that Init sets up, so it has to be posted when the screen starts.
        InitEffect {
            postEvent(CommentDialogUIEvent.Init(commentData, commentParentData))
        }

        AppTheme {
            SystemUi {
                // Dismissing a message clears uiMessage, so the same message is not shown again
                // when this effect restarts.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null },
                )

                // The effect restarts each time uiMessage changes and shows the new message. A
                // null value shows nothing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }

                // The keyboard controller can be null, so every hide call is null-safe. Each
                // action that leaves the text field hides the keyboard first.
                val keyboardController = LocalSoftwareKeyboardController.current

                // Sending is allowed only for a changed comment within the text and photo limits
                val isPrimaryButtonEnabled by remember {
                    // derivedStateOf recomputes only when the state it reads changes. Checks run
                    // in order and the first failing one disables the button. For example, text of
                    // 1001 characters gives false. Two photos with empty text give true only if
                    // isCommentChanged is true. Empty text with no photos and no attachments gives
                    // false even when the comment changed.
                    derivedStateOf {
                        // A comment needs at least one of text, photos or attachments. Any one of
                        // them alone is enough.
                        if (uiState.text.isEmpty() && uiState.photos.isEmpty() && uiState.attachments.isEmpty()) {
                            false
                        } else if (uiState.text.length > 1000) {
                            false
                        } else if (uiState.photos.isNotEmpty() && uiState.photos.size > 10) {
                            false
                        } else if (!uiState.isCommentChanged) {
                            false
                        } else {
                            true
                        }
                    }
                }

                // LoaderV2 wraps the whole scaffold and takes isLoading to show the loader while
                // the view model works.
                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                        modifier = Modifier,
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                        topBar = {
                            val title = stringResource(if (commentData != null) R.string.change_comment else R.string.new_comment)
                            AppTopBar(
                                title = title,
                                navigationIcon = {
                                    IconButton(
                                        onClick = {
                                            keyboardController?.hide()
                                            postEvent(CommentDialogUIEvent.BackClick)
                                        }
                                    ) {
                                        Icon(icon = AppTheme.icons.x24.cross, tint = AppTheme.colors.iconPrimary)
                                    }
                                },
                            )
                        },
                        bottomBar = {
                            AppFooterBar {
                                Row(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .padding(horizontal = AppTheme.dimens.offset.side),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The primary button sends Save when editing and Send when
                                    // creating, matching its label. It follows
                                    // isPrimaryButtonEnabled, so none of the limits above are
                                    // checked again here.
                                    AppPrimaryButton(
                                        modifier = Modifier.weight(1f),
                                        text = stringResource(if (commentData != null) R.string.save else R.string.send),
                                        enabled = isPrimaryButtonEnabled,
                                        onClick = {
                                            keyboardController?.hide()
                                            postEvent(
                                                if (commentData != null) CommentDialogUIEvent.Save
                                                else CommentDialogUIEvent.Send
                                            )
                                        }
                                    )
                                }
                            }
                        },
                        backgroundColor = AppTheme.colors.surface,
                    ) { paddingValues ->
                        val photosLazyListState = rememberLazyListState()

                        // The effect restarts whenever the photos list changes, and the photo row
                        // scrolls back to its first item.
                        LaunchedEffect(uiState.photos) {
                            photosLazyListState.scrollToItem(0)
                        }

                        Box(
                            modifier = Modifier
                                .padding(paddingValues)
                                .fillMaxSize()
                        ) {
                            // The outer list holds the parent, text field and menu in one item,
                            // then the photo row, then one item per attachment. All of them scroll
                            // together.
                            val state = rememberLazyListState()

                            LazyColumn(state = state) {
                                item {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .wrapContentHeight()
                                    ) {
                                        // The parent summary is drawn from the constructor
                                        // argument, not from uiState. It therefore shows even
                                        // before Init has been handled.
                                        ParentContent(commentParentData)
                                    }

                                    // Each keystroke is sent to the view model as TextChanged. The
                                    // field shows only uiState.text, so the typed text appears
                                    // once the view model has updated the state.
                                    AppTextField(
                                        text = uiState.text,
                                        onTextChanged = {
                                            postEvent(CommentDialogUIEvent.TextChanged(it))
                                        },
                                        modifier = Modifier.padding(
                                            start = AppTheme.dimens.offset.side,
                                            top = AppTheme.dimens.offset.dp24,
                                            end = AppTheme.dimens.offset.side,
                                        ),
                                        labelText = stringResource(R.string.comment),
                                        counterMaxSymbols = 1000,
                                        counterAlwaysVisible = true,
                                        maxLines = 10,
                                    )

                                    // rememberSaveable keeps the menu's open flag across
                                    // configuration changes. It lives only in composition and
                                    // never reaches the view model.
                                    var isExpandedMenu by rememberSaveable { mutableStateOf(false) }

                                    Box(
                                        modifier = Modifier.padding(
                                            start = AppTheme.dimens.offset.side,
                                            top = AppTheme.dimens.offset.side,
                                        )
                                    ) {
                                        // Opening the menu hides the keyboard first.
                                        AppTextButton(
                                            onClick = {
                                                keyboardController?.hide()
                                                isExpandedMenu = true
                                            },
                                            text = stringResource(R.string.add_attachment),
                                            icon = {
                                                AppTheme.icons.x16.attach.Icon()
                                            },
                                        )

                                        // The menu closes on an outside tap through
                                        // onDismissRequest, and after either choice through the
                                        // item handlers below.
                                        DropdownMenu(
                                            expanded = isExpandedMenu,
                                            onDismissRequest = { isExpandedMenu = false },
                                            modifier = Modifier.background(AppTheme.colors.modal),
                                        ) {
                                            // Choosing File asks the view model with AddFileClick.
                                            // The file picker opens only when the view model
                                            // answers with the ChooseFile route event.
                                            DropdownMenuItem(
                                                text = { Text(stringResource(R.string.file)) },
                                                onClick = {
                                                    keyboardController?.hide()
                                                    postEvent(CommentDialogUIEvent.AddFileClick)
                                                    isExpandedMenu = false
                                                },
                                            )
                                            // Choosing Photo is disabled once 10 photos are
                                            // attached. With 9 photos it is still enabled, and the
                                            // camera result can then take the total past 10.
                                            DropdownMenuItem(
                                                text = { Text(stringResource(R.string.photo)) },
                                                onClick = {
                                                    keyboardController?.hide()
                                                    viewModel.postEvent(CommentDialogUIEvent.AddPhotosClick)
                                                    isExpandedMenu = false
                                                },
                                                enabled = uiState.photos.size < 10,
                                            )
                                        }
                                    }
                                }

                                // The photo row and its warning share one list item and are left
                                // out entirely when there are no photos.
                                if (uiState.photos.isNotEmpty()) {
                                    item {
                                        LazyRow(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(top = AppTheme.dimens.offset.side),
                                            state = photosLazyListState,
                                            contentPadding = PaddingValues(
                                                start = AppTheme.dimens.offset.side,
                                                top = AppTheme.dimens.offset.side,
                                                end = AppTheme.dimens.offset.side,
                                                bottom = AppTheme.dimens.offset.side,
                                            ),
                                            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side)
                                        ) {
                                            // Each photo is its own key, so each photo must appear
                                            // only once in the list. A tap opens it through
                                            // ClickPhoto, and the remove action sends DeletePhoto.
                                            items(uiState.photos, key = { it }) { photo ->
                                                PhotoItem(
                                                    photo = photo,
                                                    onClick = {
                                                        keyboardController?.hide()
                                                        postEvent(CommentDialogUIEvent.ClickPhoto(photo))
                                                    },
                                                    onRemove = {
                                                        postEvent(CommentDialogUIEvent.DeletePhoto(photo))
                                                    },
                                                )
                                            }
                                        }

                                        // The note appears only at 10 or more photos. Below that
                                        // there is neither note nor spacing.
                                        if (uiState.photos.size >= 10) {
                                            Row(
                                                modifier = Modifier.padding(
                                                    start = AppTheme.dimens.offset.side,
                                                    top = AppTheme.dimens.offset.dp8,
                                                    end = AppTheme.dimens.offset.side,
                                                    bottom = AppTheme.dimens.offset.side,
                                                ),
                                                verticalAlignment = Alignment.Top,
                                            ) {
                                                val icon: AppIcon
                                                val text: String
                                                // Both branches assign icon and text, so the vals
                                                // are always set before use. With exactly 10 photos
                                                // it shows an info note in info colour. With 11 or
                                                // more it shows a removal warning in negative colour
                                                // while the send button stays disabled.
                                                val color = if (uiState.photos.size == 10) {
                                                    icon = AppTheme.icons.x24.info
                                                    text = stringResource(R.string.you_add_ten_photos_this_is_maximum)
                                                    AppTheme.colors.info
                                                } else {
                                                    icon = AppTheme.icons.x24.warningFilled
                                                    text = stringResource(R.string.you_add_more_ten_photos_remove)
                                                    AppTheme.colors.negative
                                                }
                                                icon.Icon(tint = color)
                                                Spacer(Modifier.width(AppTheme.dimens.offset.side))
                                                Text(
                                                    text = text,
                                                    modifier = Modifier.weight(1f),
                                                    color = color,
                                                    style = AppTheme.typography.body2,
                                                )
                                            }
                                        }
                                    }
                                }

                                if (uiState.attachments.isNotEmpty()) {
                                    // Attachments are keyed by path, so each path must appear only
                                    // once. Both the click and the delete identify the attachment
                                    // to the view model by that path.
                                    itemsIndexed(uiState.attachments, key = { _, attachment -> attachment.path }) { _, attachment ->
                                        // The attachment item has no remove action of its own: a cross beside it removes it.
                                        Row(
                                            modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side),
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            // Clicking the attachment hides the keyboard and sends
                                            // ClickFile with the attachment's path.
                                            AttachmentItem(
                                                data = attachment,
                                                modifier = Modifier.weight(1f),
                                                onClick = {
                                                    keyboardController?.hide()
                                                    postEvent(CommentDialogUIEvent.ClickFile(attachment.path))
                                                },
                                            )
                                            // The cross removes an attachment without hiding the
                                            // keyboard, and only when the view model handles
                                            // DeleteFile.
                                            IconButton(
                                                onClick = { postEvent(CommentDialogUIEvent.DeleteFile(attachment.path)) }
                                            ) {
                                                AppTheme.icons.x24.cross.Icon()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws a short summary of what the comment belongs to. A task gets a name, a description line
     * and a priority icon, and a task product gets a product card. Any other parent type draws
     * nothing.
     */
    @Composable
    private fun ParentContent(commentParentData: UiCommentParentData) {
        when (commentParentData) {
            is UiCommentParentDataTask -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = AppTheme.dimens.size.listItemMinHeight)
                        .padding(start = AppTheme.dimens.offset.side, end = AppTheme.dimens.offset.dp24),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(Modifier.weight(1f)) {
                        // The task name goes through getOrDummy before display, so a missing name
                        // does not leave the Text without a value.
                        Text(
                            text = commentParentData.taskName.getOrDummy(),
                            modifier = Modifier.fillMaxWidth(),
                            style = AppTheme.typography.body1,
                            color = AppTheme.colors.textPrimary,
                        )
                        // Builds the second line as the task type description, a bullet and the
                        // task state, separated by spaces. A null state is mapped through string()
                        // only when present, and either missing part goes through getOrDummy. The
                        // line is cut to one line with an ellipsis.
                        val textDescription = buildString {
                            append(commentParentData.taskTypeDescription.getOrDummy())
                            append(" ")
                            append(stringResource(R.string.bullet))
                            append(" ")
                            append(
                                commentParentData.state?.let {
                                    it.string()
                                }.getOrDummy()
                            )
                        }
                        Text(
                            text = textDescription,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = AppTheme.dimens.offset.dp2),
                            style = AppTheme.typography.body2,
                            color = AppTheme.colors.textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }

                    // Picks the priority icon and tint. CRITICAL and HIGH are tinted negative,
                    // MEDIUM uses attention, and LOW and any other value use iconAdditional. Any
                    // other value shows the priorityNone icon.
                    when (commentParentData.priority) {
                        UiTaskPriority.CRITICAL -> {
                            val iconPriority = AppTheme.icons.priority
                            iconPriority.priorityCritical.Icon(
                                tint = AppTheme.colors.negative
                            )
                        }

                        UiTaskPriority.HIGH -> {
                            val iconPriority = AppTheme.icons.priority
                            iconPriority.priorityHigh.Icon(
                                tint = AppTheme.colors.negative
                            )
                        }

                        UiTaskPriority.MEDIUM -> {
                            val iconPriority = AppTheme.icons.priority
                            iconPriority.priorityMedium.Icon(
                                tint = AppTheme.colors.attention
                            )
                        }

                        UiTaskPriority.LOW -> {
                            val iconPriority = AppTheme.icons.priority
                            iconPriority.priorityLow.Icon(
                                tint = AppTheme.colors.iconAdditional
                            )
                        }

                        else -> {
                            val iconPriority = AppTheme.icons.priority
                            iconPriority.priorityNone.Icon(
                                tint = AppTheme.colors.iconAdditional
                            )
                        }
                    }
                }
            }

            is UiCommentParentDataTaskProduct -> {
                // A product parent shows only its photo URL, name and PLU in a product card,
                // padded by the side offset.
                BaseProductCardV2(
                    productPhoto = commentParentData.photoUrl,
                    productName = commentParentData.name,
                    productPlu = commentParentData.plu,
                    paddingValues = PaddingValues(AppTheme.dimens.offset.side)
                )
            }

            else -> {}
        }
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes a presence flag first, 1 or 0, then the comment data fields when present, then the
     * parent through writeParcelable. createFromParcel must read in exactly this order.
     */
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null comment writes only the 0 flag and nothing after it for the comment. The reader
        // then skips UiCommentData.CREATOR and passes null.
        if (commentData != null) {
            dest.writeInt(1)
            commentData.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // The parent is written with its own class information by writeParcelable. That is why the
        // reader needs a class loader for it.
        dest.writeParcelable(commentParentData, flags)
    }

    /**
     * The companion object acts as the Parcelable CREATOR that restores the screen from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CommentScreen> {
        /**
         * Reads the flag, then the comment through UiCommentData.CREATOR only when the flag is
         * non-zero, then the parent. The !! makes a missing parent throw, since the constructor
         * does not accept a null parent.
         */
        override fun createFromParcel(parcel: Parcel): CommentScreen {
            return CommentScreen(
                if (parcel.readInt() != 0)
                    UiCommentData.CREATOR.createFromParcel(parcel)
                else null,
                parcel.readParcelable(
                    CommentScreen::class.java.classLoader
                )!!,
            )
        }
        /**
         * Returns an array of the requested size with every element null.
         */
        override fun newArray(size: Int): Array<CommentScreen?> {
            return arrayOfNulls(size)
        }
    }
}
