/*
 * Renders the screen for writing a new task comment or editing an existing one: a header
 * describing the parent task or product, a text field with a 1000-character counter, a photo strip
 * with a 10-photo limit, and a list of attached files. `CommentComponent.Content` reads the
 * current state from the MVI scope and turns each user action into a `CommentComponent.Intent`.
 * The private `CommentComponentContent` holds no state of its own and draws everything from the
 * `state` and callbacks it is given. The bottom button sends a new comment or saves an edited one,
 * chosen by `isNewComment`. Files picked through the document manager come back through
 * `onAddFile`, which forwards them as `AddFile` intents.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component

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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.feature.taskcomments.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.feature.taskcomments.presentation.generated.resources.features_task_comments__add_photos
import ru.x5.dalnetra.aura.common.feature.taskcomments.presentation.generated.resources.features_task_comments__bullet
import ru.x5.dalnetra.aura.common.feature.taskcomments.presentation.generated.resources.features_task_comments__change_comment
import ru.x5.dalnetra.aura.common.feature.taskcomments.presentation.generated.resources.features_task_comments__maximum_photos_added
import ru.x5.dalnetra.aura.common.feature.taskcomments.presentation.generated.resources.features_task_comments__more_than_ten_photos_delete_extra
import ru.x5.dalnetra.aura.common.feature.taskcomments.presentation.generated.resources.features_task_comments__new_comment
import ru.x5.dalnetra.aura.common.feature.taskcomments.presentation.generated.resources.features_task_comments__save
import ru.x5.dalnetra.aura.common.feature.taskcomments.presentation.generated.resources.features_task_comments__send
import ru.x5.dalnetra.aura.common.feature.taskcomments.presentation.generated.resources.features_task_comments__write_comment
import ru.x5.dalnetra.aura.common.features.filePicker.presentation.rememberDocumentManager
import ru.x5.dalnetra.aura.common.features.filePicker.presentation.model.FileInfo
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentDataTask
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentDataTaskProduct
import ru.x5.dalnetra.aura.common.features.tasks.presentation.string
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskPriority
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.priority.cicPriorityMedium
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x16.tilde
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.arrowDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.arrowUp
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.flashOn
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.cassWarning
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

private val ImageL = 80.dp

/**
 * Entry point for the comment screen. It binds the stateless content to the component, so the UI
 * never changes state directly and only posts intents for the component to handle.
 */
@Composable
internal fun CommentComponent.Content(
    modifier: Modifier = Modifier,
) {
    // The lambda runs inside the MVI content scope, which supplies `uiState`, `messageHostState`
    // and `postIntent` used below. Each recomposition reads `uiState.value`, so the content always
    // reflects the latest state.
    ScreenMviComponentContent {
        // `isLoading` is passed separately although it also lives in `state`. Every callback maps
        // one-to-one onto an intent, except `onAddFile`. It posts nothing when the `FileInfo` is
        // null or has no path, so a picked document without a resolvable path is silently ignored.
        CommentComponentContent(
            state = uiState.value,
            messageHostState = messageHostState,
            isLoading = uiState.value.isLoading,
            onBack = { postIntent(CommentComponent.Intent.BackClick) },
            onSave = { postIntent(CommentComponent.Intent.Save) },
            onSend = { postIntent(CommentComponent.Intent.Send) },
            onTextChange = { text -> postIntent(CommentComponent.Intent.TextChanged(text)) },
            onAddFile = { fileInfo ->
                fileInfo?.let { fileInfo ->
                    fileInfo.path?.let { path ->
                        postIntent(
                            CommentComponent.Intent.AddFile(
                                name = fileInfo.name,
                                path = path,
                                mime = fileInfo.mimeType,
                            )
                        )
                    }
                }
            },
            onAddPhotosClick = { postIntent(CommentComponent.Intent.AddPhotosClick) },
            onDeletePhoto = { photo -> postIntent(CommentComponent.Intent.DeletePhoto(photo)) },
            onClickPhoto = { photo -> postIntent(CommentComponent.Intent.ClickPhoto(photo)) },
            onClickFile = { file -> postIntent(CommentComponent.Intent.ClickFile(file)) },
            onDeleteFile = { file -> postIntent(CommentComponent.Intent.DeleteFile(file)) },
            modifier = modifier,
        )
    }
}

@Composable
private fun CommentComponentContent(
    state: CommentComponent.State,
    messageHostState: AuraMessageHostState,
    isLoading: Boolean,
    onBack: () -> Unit,
    onSave: () -> Unit,
    onSend: () -> Unit,
    onTextChange: (text: String) -> Unit,
    onAddFile: (FileInfo?) -> Unit,
    onAddPhotosClick: () -> Unit,
    onDeletePhoto: (photo: String) -> Unit,
    onClickPhoto: (photo: String) -> Unit,
    onClickFile: (file: String) -> Unit,
    onDeleteFile: (file: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Enabled only for a changed comment with some content that stays within the text and photo limits
    val isPrimaryButtonEnabled by remember(state) {
        // Recomputed whenever `state` changes, because `remember` is keyed on it. For example, a
        // changed comment with 1001 characters is disabled, one with 1000 characters is enabled,
        // and 11 photos disable the button even with valid text. An unchanged comment stays
        // disabled even when it has content.
        derivedStateOf {
            (state.text.isNotEmpty() || state.photos.isNotEmpty() || state.attachments.isNotEmpty()) &&
                    !(state.text.isNotEmpty() && state.text.length > 1000) &&
                    !(state.photos.isNotEmpty() && state.photos.size > 10) &&
                    state.isCommentChanged
        }
    }
    // Registers the document picker with a result callback. A null result (for example, a
    // cancelled pick) is ignored. Otherwise the document's file info goes through `onAddFile`,
    // which can still drop it if its path is missing.
    rememberDocumentManager(
        onResult = { result ->
            result?.let { document ->
                onAddFile(document.getFileInfo())
            }
        },
    )
    // Captured here so the keyboard's Done action can clear focus from the text field, which hides
    // the keyboard.
    val focusManager = LocalFocusManager.current
    // The loader wraps the whole scaffold, so while `isLoading` is true it covers the top bar, the
    // button bar and the content together.
    LegacyFullScreenLoader(visible = isLoading) {
        Scaffold(
            modifier = modifier,
            topBar = {
                HaloTopBar(
                    title = if (state.isNewComment) {
                        stringResource(Res.string.features_task_comments__new_comment)
                    } else {
                        stringResource(Res.string.features_task_comments__change_comment)
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = onBack,
                        ) {
                            // The back arrow only posts `BackClick`. Any confirmation or
                            // navigation is left to the component.
                            Icon(
                                imageVector = HaloIcons.X24.arrowLeft,
                                contentDescription = null,
                            )
                        }
                    },
                )
            },
            bottomBar = {
                HaloFixedButtonBar {
                    // The click handler is remembered against `state` and both callbacks, so it is
                    // rebuilt whenever any of them changes and never calls a stale callback. A new
                    // comment triggers `onSend` and an existing one triggers `onSave`. The label
                    // below picks Send or Save with the same condition.
                    HaloPrimarySmallButton(
                        enabled = isPrimaryButtonEnabled,
                        onClick = remember(state, onSend, onSave) { { if (state.isNewComment) onSend() else onSave() } },
                        modifier = Modifier.weight(1f),
                        content = {
                            Text(
                                text =
                                    stringResource(
                                        if (state.isNewComment) {
                                            Res.string.features_task_comments__send

                                        } else {
                                            Res.string.features_task_comments__save
                                        }
                                    )
                            )
                        }
                    )
                }
            },
            snackbarHost = {
                AuraMessageHost(
                    hostState = messageHostState,
                )
            }
        ) { paddingValues ->
            Box(modifier = Modifier
               .padding(paddingValues)
               .fillMaxSize()
            ) {
                // Items appear in a fixed order: a header block (parent info, text field,
                // counter), the add-photos button, the photo strip and its status row when photos
                // exist, then one item per attachment.
                LazyColumn(
                    state = rememberLazyListState(),
                ) {
                    // The parent info, text field and counter share one lazy item, so they scroll
                    // together as a single block on the surface background.
                    item {
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .background(HaloTheme.colors.surface)
                                .wrapContentHeight()
                        ) {
                            // When `parentData` is null, the box stays empty and takes no height,
                            // because it wraps its content.
                            state.parentData?.let { ParentContent(it) }
                        }

                        // The field grows up to 10 visible lines before scrolling. Sentence
                        // capitalization and the Done action apply, and pressing Done clears focus
                        // instead of inserting a new line.
                        HaloTextField(
                            text = state.text,
                            onTextChange = onTextChange,
                            modifier = Modifier
                               .fillMaxWidth()
                               .background(HaloTheme.colors.surface)
                               .padding(
                                   start = HaloTheme.spacings.m8,
                                   top = HaloTheme.spacings.m12,
                                   end = HaloTheme.spacings.m8
                               ),
                            placeholder = {
                                Text(
                                    text = stringResource(Res.string.features_task_comments__write_comment),
                                )
                            },
                            lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = 10),
                            keyboardOptions = KeyboardOptions.Default.copy(
                                capitalization = KeyboardCapitalization.Sentences,
                                imeAction = ImeAction.Done,
                            ),
                            onKeyboardActionButtonClick = remember(focusManager) { KeyboardActionHandler { focusManager.clearFocus() } }
                        )
                        // Shows the current length against the 1000-character limit, which is the
                        // same limit used by `isPrimaryButtonEnabled`. At 1001 characters it reads
                        // "1001/1000" in the error color while the button is disabled. At exactly
                        // 1000 characters it keeps the secondary color.
                        Text(
                            text = "${state.text.length}/1000",
                            modifier = Modifier
                               .fillMaxWidth()
                               .background(HaloTheme.colors.surface)
                               .padding(
                                   top = HaloTheme.spacings.m4,
                                   end = HaloTheme.spacings.m8,
                                   bottom = HaloTheme.spacings.m4
                               ),
                            color = if (state.text.length > 1000) HaloTheme.colors.error else HaloTheme.colors.secondary,
                            textAlign = TextAlign.End,
                            style = HaloTheme.typography.bodySmall
                        )
                    }

                    // The add-photos row is emitted whatever the current photo count is. It only
                    // posts `AddPhotosClick`, leaving any limit on adding photos to the component.
                    item {
                        Row(
                            modifier = Modifier.padding(
                                start = HaloTheme.spacings.m8,
                                top = HaloTheme.spacings.m8,
                            ),
                        ) {
                            // A text-only button. Photo picking itself is not started here but
                            // through the intent it posts.
                            TextButton(
                                onClick = onAddPhotosClick,
                                content = {
                                    Text(
                                        text = stringResource(Res.string.features_task_comments__add_photos),
                                    )
                                }
                            )
                        }
                    }

                    // The photo strip and the status row under it are emitted only when at least
                    // one photo exists, so an empty list leaves no gap.
                    if (state.photos.isNotEmpty()) {
                        item {
                            // Each photo's key joins the photo string and its index, because
                            // lazy-list keys must be unique. The same photo added twice still gets
                            // distinct keys, for example "p-0" and "p-1". The key of a given photo
                            // changes when an earlier photo is deleted and its index shifts.
                            LazyRow(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = HaloTheme.spacings.m8),
                                contentPadding = PaddingValues(
                                    start = HaloTheme.spacings.m8,
                                    top = HaloTheme.spacings.m8,
                                    end = HaloTheme.spacings.m8,
                                    bottom = HaloTheme.spacings.m8,
                                ),
                                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                                content = {
                                    itemsIndexed(
                                        items = state.photos,
                                        key = { index, photo -> photo + "-" + index },
                                        itemContent = { _, photo ->
                                            PhotoItem(
                                                photo = photo,
                                                onDeletePhoto = onDeletePhoto,
                                                onClickPhoto = onClickPhoto,
                                            )
                                        }
                                    )
                                }
                            )
                        }

                        // A status row shown under the photo strip whenever photos exist. Its
                        // icon, message and color depend on how the count compares with the
                        // 10-photo limit.
                        item {
                            Row(
                                modifier = Modifier.padding(
                                    start = HaloTheme.spacings.m8,
                                    top = HaloTheme.spacings.m4,
                                    end = HaloTheme.spacings.m8,
                                    bottom = HaloTheme.spacings.m8,
                                )
                            ) {
                                // Exactly 10 photos gives an info icon and a "maximum added"
                                // message in the secondary color. More than 10 gives a warning
                                // icon and a "delete extra" message in the error color, matching
                                // the case where the primary button is disabled. With 1 to 9
                                // photos only the info icon is shown, next to an empty text.
                                val (icon, text, tintColor) = when {
                                    state.photos.size == 10 -> Triple(
                                        HaloIcons.X24.info,
                                        stringResource(Res.string.features_task_comments__maximum_photos_added),
                                        HaloTheme.colors.secondary,
                                    )

                                    state.photos.size > 10 -> Triple(
                                        HaloIcons.X24.cassWarning,
                                        stringResource(Res.string.features_task_comments__more_than_ten_photos_delete_extra),
                                        HaloTheme.colors.error,
                                    )

                                    else -> Triple(HaloIcons.X24.info, "", HaloTheme.colors.secondary)
                                }
                                // The icon shares the message's tint, so both switch to the error
                                // color together when the count exceeds 10.
                                Icon(
                                    imageVector = icon,
                                    contentDescription = null,
                                    tint = tintColor
                                )
                                // A fixed 8 dp gap in theme spacing separates the icon from the
                                // message.
                                Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                                // Uses the same tint as the icon, so the message color always
                                // matches the severity of the chosen case.
                                Text(
                                    text = text,
                                    color = tintColor,
                                    style = HaloTheme.typography.bodyMedium,
                                )
                            }
                        }
                    }

                    // Attachments are added directly to the column as one item each, not inside a
                    // nested row, so a long list scrolls with the rest of the screen.
                    if (state.attachments.isNotEmpty()) {
                        // Keys combine the attachment path with its index, so two attachments with
                        // the same path stay distinct. `AttachmentItem` receives the whole `state`
                        // along with its index, and clicks and deletes are reported by file
                        // string.
                        itemsIndexed(
                            items = state.attachments,
                            key = { index, attachment -> "${attachment.path}-$index" },
                            itemContent = { index, attachmentItem ->
                                AttachmentItem(
                                    index = index,
                                    attachmentItem = attachmentItem,
                                    state = state,
                                    onClickFile = onClickFile,
                                    onDeleteFile = onDeleteFile,
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun ParentContent(
    commentParentData: UiCommentParentData,
) {
    // Chooses the header layout by the runtime type of the parent: a task gets a summary row with
    // a priority icon, and a task product gets a product card.
    when (commentParentData) {
        is UiCommentParentDataTask -> {
            // The row is at least 64 dp tall even when its text is short. Its children are
            // centered vertically, so the priority icon lines up with the two text lines.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 64.dp)
                    .padding(
                        start = HaloTheme.spacings.m8,
                        end = HaloTheme.spacings.m12,
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The text column takes all width left over after the icon, so long task names
                // never push the icon off the row.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // `getOrDummy` is applied to the task name, so the text always receives a
                    // non-null value.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = commentParentData.taskName.getOrDummy(),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyLarge,
                    )
                    // Builds a single line of the form "type • state", with the bullet taken from
                    // resources. A null task state passes null into `getOrDummy` instead of
                    // calling `string()`. Text that is too long is cut with an ellipsis after one
                    // line.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = HaloTheme.spacings.m1),
                        text =
                            commentParentData.taskTypeDescription.getOrDummy() +
                                    " ${stringResource(Res.string.features_task_comments__bullet)} " +
                                    commentParentData.state?.string().getOrDummy(),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodyMedium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // Maps priority to an icon and tint. Critical gets a flash icon in the error
                // color, high gets an up arrow in the error color, medium gets the legacy medium
                // icon in an extended palette color, and low gets a down arrow. Any other value,
                // including null, falls back to a tilde icon.
                when (commentParentData.priority) {
                    UiTaskPriority.CRITICAL -> Icon(
                        imageVector = HaloIcons.X16.flashOn,
                        contentDescription = null,
                        tint = HaloTheme.colors.error
                    )

                    UiTaskPriority.HIGH -> Icon(
                        imageVector = HaloIcons.X16.arrowUp,
                        contentDescription = null,
                        tint = HaloTheme.colors.error
                    )

                    UiTaskPriority.MEDIUM -> Icon(
                        imageVector = LegacyIcons.X16.cicPriorityMedium,
                        contentDescription = null,
                        tint = HaloTheme.colors.ext.color3,
                    )

                    UiTaskPriority.LOW -> Icon(
                        imageVector = HaloIcons.X16.arrowDown,
                        contentDescription = null,
                        tint = HaloTheme.colors.onSurfaceVariant,
                    )

                    else -> Icon(
                        imageVector = LegacyIcons.X16.tilde,
                        contentDescription = null,
                        tint = HaloTheme.colors.onSurfaceVariant,
                    )
                }
            }
        }

        is UiCommentParentDataTaskProduct -> {
            // The product card is shown for display only: `onClick` is null and no category is
            // given. A missing photo URL is turned into an empty string before it is passed on,
            // and the name and `plu` are passed unchanged.
            LegacyBaseProductCardV2(
                paddingValues = PaddingValues(HaloTheme.spacings.m8),
                onClick = null,
                productPhoto = commentParentData.photoUrl.orEmpty(),
                productName = commentParentData.name,
                productCategory = null,
                productPlu = commentParentData.plu
            )
        }
    }
}
