/*
 * Builds a navigation screen where the user picks a complaint reason for a support request, writes
 * a comment, attaches photos or PDF files and sends it. The screen class posts UI events to a
 * Koin-provided view model and renders the state it receives. It reacts to three kinds of effect:
 * finish with a result, open a file, or show a photo gallery. Photos arrive through the stack
 * navigator's result store after TakePhotoScreen closes. The outcome returns to the caller by
 * popping with a SupportRequestComplaintScreenResult. The screen is Parcelable and keeps only the
 * request id across process recreation.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.complaint

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import org.koin.androidx.compose.koinViewModel
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.takePhoto.ui.TakePhotoScreen
import ru.x5.mrm.takePhoto.ui.TakePhotoScreenResult
import ru.x5.mrm.takePhoto.ui.model.TakePhotoScreenParameters
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.supportRequests.detailed.presentation.complaint.model.SupportRequestComplaintUiEffect
import ru.x5.una.features.supportRequests.detailed.presentation.complaint.model.SupportRequestComplaintUiEvent
import ru.x5.una.features.supportRequests.detailed.presentation.complaint.model.SupportRequestComplaintUiState
import ru.x5.una.ui.theme.v2.UnaThemeV2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.una.features.attachments.common.ui.AddAttachments
import ru.x5.una.features.attachments.common.ui.AttachmentItem
import ru.x5.una.features.supportRequests.detailed.presentation.R
import ru.x5.una.features.supportRequests.detailed.presentation.complaint.model.UiSupportRequestComplaintReason
import ru.x5.una.ui.components.message.UnaMessageHost
import ru.x5.una.ui.components.message.UnaMessageHostState
import ru.x5.una.ui.components.message.rememberUnaMessageHostState
import ru.x5.una.ui.components.v2.appBar.UnaBottomAppBar
import ru.x5.una.ui.components.v2.appBar.UnaTopAppBar
import ru.x5.una.ui.components.v2.button.UnaBasicButton
import ru.x5.una.ui.components.v2.button.UnaBasicButtonDefaults
import ru.x5.una.ui.components.v2.button.UnaRadioButton
import ru.x5.una.ui.components.v2.list.UnaListItem
import ru.x5.una.ui.components.v2.progress.UnaFullScreenLoader
import ru.x5.una.ui.components.v2.scaffold.UnaScaffold
import ru.x5.una.ui.components.v2.textField.UnaTextField
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x16.Info
import ru.x5.una.ui.icons.x24.ArrowLeft
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Implements both the MVI screen contract and ResultScreen, so leaving it always goes through pop
 * with an isComplaintSent flag; supportRequestId is the only constructor state and the only value
 * written to the parcel.
 */
internal class SupportRequestComplaintScreen(
    private val supportRequestId: Long
) : ScreenMVI<SupportRequestComplaintUiState, SupportRequestComplaintUiEvent, SupportRequestComplaintUiEffect>(),
    ResultScreen<SupportRequestComplaintScreenResult> {
    /**
     * The view model is resolved from Koin; the typed return keeps Content and postUiEvent bound
     * to this screen's state, event and effect types.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<SupportRequestComplaintUiState, SupportRequestComplaintUiEvent, SupportRequestComplaintUiEffect> =
        koinViewModel<SupportRequestComplaintViewModel>()

    /**
     * Renders the whole screen from uiState. Every user action becomes either a UI event for the
     * view model or a direct navigation call on the stack navigator.
     */
    @Composable
    override fun Content(uiState: State<SupportRequestComplaintUiState>) {
        // Posts Init with the request id so the view model can load data for this specific request
        // before the user interacts.
        InitEffect {
            postUiEvent(SupportRequestComplaintUiEvent.Init(supportRequestId))
        }
        UnaThemeV2 {
            // Launches the system content picker. The uri is null when the user backs out, and in
            // that case no FileAdd event is posted.
            val getContentLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.GetContent()
            ) { uri ->
                uri?.let { postUiEvent(SupportRequestComplaintUiEvent.FileAdd(it)) }
            }
            // Photos returned from TakePhotoScreen are forwarded once, then the result is cleared
            val resultManager = LocalStackNavigator.currentOrThrow
            // The class's canonical name serves as the result key, so reading and clearing here
            // only work with the same string the result was stored under; the double-bang is
            // non-null because the class is named, not local or anonymous.
            val key = TakePhotoScreenResult::class.java.canonicalName!!
            val result = resultManager.getResult(key)
                    as? TakePhotoScreenResult
            // Keyed on the result, so the effect reruns only when a new TakePhotoScreenResult
            // object appears. It clears the key even when result is null, which is harmless.
            LaunchedEffect(result) {
                result?.let { result ->
                    postUiEvent(
                        SupportRequestComplaintUiEvent.PhotoAdd(result.photos)
                    )
                }
                resultManager.clearResult(key)
            }

            // The same stack navigator is read again for pushing screens and popping with a
            // result; it is the instance that stores the photo results above.
            val navigator = LocalStackNavigator.currentOrThrow
            val activity = LocalContext.current.activity
            val router = LocalRouter.currentOrThrow
            // Each effect maps to exactly one navigation action: Complete pops with a sent result,
            // File opens the file through the router, and Gallery pushes a full-screen gallery at
            // the chosen photo index.
            UiEffect(
                collector = { effect ->
                    when (effect) {
                        SupportRequestComplaintUiEffect.Complete -> {
                            // Complete is the only path that reports isComplaintSent = true; both
                            // cancel buttons and the back arrow pop with false, so callers can
                            // tell a sent complaint from an abandoned one.
                            pop(
                                navigator,
                                SupportRequestComplaintScreenResult::class.java.canonicalName!!,
                                SupportRequestComplaintScreenResult(
                                    isComplaintSent = true
                                )
                            )
                        }

                        is SupportRequestComplaintUiEffect.File -> router.openFile(
                            activity = activity,
                            path = effect.path,
                            mimeType = effect.mimeType
                        )

                        is SupportRequestComplaintUiEffect.Gallery -> navigator.push(
                            GalleryScreen(
                                photoUrls = effect.photos,
                                photoIndex = effect.photoIndex
                            ).withTransition(NodeTransition.SlideFromDownToUp)
                        )
                    }
                }
            )
            // Wires the stateless content to this screen. File picking is limited to the PDF mime
            // type, and the photo flow opens TakePhotoScreen in multi-photo mode, whose result
            // comes back through the LaunchedEffect above.
            SupportRequestComplaintBottomSheetContent(
                uiState = uiState,
                messageHostState = rememberUnaDefaultMessageHostState().unaMessageHostState,
                onReasonSelect = {
                    postUiEvent(SupportRequestComplaintUiEvent.ReasonSelect(it))
                },
                attachmentClick = {
                    postUiEvent(SupportRequestComplaintUiEvent.AttachmentClick(it))
                },
                attachmentDeleteClick = {
                    postUiEvent(SupportRequestComplaintUiEvent.AttachmentDeleteClick(it))
                },
                onCommentChange = {
                    postUiEvent(SupportRequestComplaintUiEvent.CommentChange(it))
                },
                onAddFileClick = {
                    getContentLauncher.launch("application/pdf")
                },
                onAddPhotoClick = {
                    navigator.push(
                        TakePhotoScreen(
                            TakePhotoScreenParameters(
                                isMultiPhoto = true
                            )
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                },
                onCancelClick = {
                    pop(
                        navigator,
                        SupportRequestComplaintScreenResult::class.java.canonicalName!!,
                        SupportRequestComplaintScreenResult(
                            isComplaintSent = false
                        )
                    )
                },
                onSendClick = {
                    postUiEvent(SupportRequestComplaintUiEvent.SendClick)
                }
            )
        }
    }

    /**
     * Narrows pop to this screen's result type. The qualified super call explicitly selects the
     * ResultScreen implementation of pop.
     */
    override fun pop(
        navigator: StackNavigator,
        key: String,
        result: SupportRequestComplaintScreenResult
    ): Boolean {
        return super<ResultScreen>.pop(
            navigator = navigator,
            key = key,
            result = result
        )
    }

    /**
     * Only supportRequestId is written, so createFromParcel must read exactly one long; adding a
     * field means writing and reading it in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(supportRequestId)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        /**
         * Android looks up a static CREATOR field on Parcelable classes; JvmField exposes the
         * companion property as that static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SupportRequestComplaintScreen> =
            object : Parcelable.Creator<SupportRequestComplaintScreen> {
                // Rebuilds the screen from the single long written in writeToParcel.
                override fun createFromParcel(parcel: Parcel) =
                    SupportRequestComplaintScreen(
                        supportRequestId = parcel.readLong()
                    )

                // Required by the Parcelable.Creator contract for creating typed arrays; slots
                // start as null.
                override fun newArray(size: Int) =
                    arrayOfNulls<SupportRequestComplaintScreen>(size)
            }
    }
}

/**
 * Нода для отображения текущего экрана
 *
 * @param supportRequestId идентификатор заявки
 */
public fun supportRequestComplaintScreen(
    supportRequestId: Long,
): NavigationNode = SupportRequestComplaintScreen(supportRequestId)

/**
 * Stateless layout driven entirely by uiState and callbacks, which is why the preview can render
 * it with a fixed state and no-op lambdas.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun SupportRequestComplaintBottomSheetContent(
    uiState: State<SupportRequestComplaintUiState>,
    messageHostState: UnaMessageHostState,
    onReasonSelect: (UiSupportRequestComplaintReason) -> Unit,
    attachmentClick: (Int) -> Unit,
    attachmentDeleteClick: (Int) -> Unit,
    onCommentChange: (String) -> Unit,
    onAddFileClick: () -> Unit,
    onAddPhotoClick: () -> Unit,
    onCancelClick: () -> Unit,
    onSendClick: () -> Unit,
) {
    // While isLoading is true the full-screen loader is visible over the scaffold content.
    UnaFullScreenLoader(
        visible = uiState.value.isLoading
    ) {
        // The back arrow in the top bar and the Cancel button share onCancelClick, so both end the
        // screen the same way.
        UnaScaffold(
            topBar = {
                UnaTopAppBar(
                    title = AnnotatedString(
                        stringResource(R.string.feature_support_requests_detailed__complaint_return_to_work)
                    ),
                    navigationIcon = {
                        IconButton(
                            onClick = onCancelClick,
                            content = {
                                UnaIcons.x24.ArrowLeft.Icon()
                            }
                        )
                    },
                )
            },
            bottomBar = {
                BottomBar(
                    isSendButtonEnabled = uiState.value.isSendButtonEnabled,
                    onCancelClick = onCancelClick,
                    onSendClick = onSendClick
                )
            },
            snackbarHost = {
                UnaTheme {
                    // The message host is wrapped in the older UnaTheme, unlike the rest of the
                    // screen, which uses UnaThemeV2.
                    UnaMessageHost(
                        hostState = messageHostState
                    )
                }
            },
            contentColor = UnaThemeV2.colors.surface
        ) { innerPadding ->
            val scrollState = rememberScrollState()
            // The column does not apply innerPadding as a padding modifier; the top and bottom
            // spacers add it instead, so content scrolls under the bars while its first and last
            // items still clear them.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(
                    space = UnaThemeV2.dimens.dp16
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Top spacer height is the scaffold top inset plus 16 dp; for example, a 64 dp app
                // bar gives an 80 dp spacer.
                Spacer(
                    Modifier.fillMaxWidth()
                        .height(
                            height = innerPadding.calculateTopPadding() +
                                    UnaThemeV2.dimens.dp16
                        )
                )
                // Heading above the reason list, inset by the theme's side padding like the other
                // form blocks.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = UnaThemeV2.dimens.side),
                    text = stringResource(
                        id = R.string.feature_support_requests_detailed__select_reason
                    ),
                    color = UnaThemeV2.colors.contentPrimary,
                    style = UnaThemeV2.typography.bodyLarge
                )
                // Groups the reasons with 4 dp spacing, tighter than the 16 dp spacing of the
                // outer column.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = UnaThemeV2.dimens.side),
                    verticalArrangement = Arrangement.spacedBy(
                        space = UnaThemeV2.dimens.dp4
                    ),
                    horizontalAlignment = Alignment.Start
                ) {
                    // One row per enum entry, in declaration order. The row and its radio button
                    // both call onReasonSelect, and the checked state comes from comparing
                    // selectedReason with the entry, so at most one radio is selected.
                    UiSupportRequestComplaintReason.entries.forEach { option ->
                        UnaListItem(
                            title = AnnotatedString(getText(option)),
                            modifier = Modifier.fillMaxWidth(),
                            trailingContent = {
                                UnaRadioButton(
                                    selected = uiState.value.selectedReason == option,
                                    onClick = {
                                        onReasonSelect(option)
                                    }
                                )
                            },
                            onClick = {
                                onReasonSelect(option)
                            },
                            maxLines = 3
                        )
                    }
                }
                // Builds the text shared by the field's label and placeholder: the asterisk in the
                // negative color, then a space, then the comment prompt.
                val labelOrPlaceholder = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = UnaThemeV2.colors.negative
                        )
                    ) {
                        append(
                            stringResource(
                                id = R.string.feature_support_requests_detailed__asterisk
                            )
                        )
                    }
                    append(" ")
                    append(
                        stringResource(
                            id = R.string.feature_support_requests_detailed__comment_reason
                        )
                    )
                }
                // This scope is tied to this composition and is used only to run the suspend
                // scroll animation from the focus callback.
                val coroutineScope = rememberCoroutineScope()
                // The comment field is controlled: it shows uiState.comment, and each edit goes to
                // onCommentChange. It starts at three lines and grows without limit, because the
                // outer column scrolls.
                UnaTextField(
                    text = uiState.value.comment,
                    onTextChanged = onCommentChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = UnaThemeV2.dimens.side),
                    label = labelOrPlaceholder,
                    placeholder = labelOrPlaceholder,
                    lineLimits = TextFieldLineLimits.MultiLine(
                        minHeightInLines = 3,
                        maxHeightInLines = Int.MAX_VALUE
                    ),
                    onFocusChanged = {
                        if (it) {
                            // animateScrollTo is a suspend function, so the focus callback
                            // launches it in the remembered scope rather than calling it directly.
                            coroutineScope.launch {
                                // Scrolls to maxValue, the column's bottom, so the field and the
                                // attachment controls below it stay visible while the keyboard
                                // opens.
                                scrollState.animateScrollTo(scrollState.maxValue)
                            }
                        }
                    }
                )
                // Attachment buttons are skipped in inspection mode, so the preview renders
                // without them.
                if (!LocalInspectionMode.current) {
                    // Hands the photo and file callbacks over positionally: photo first, then
                    // file.
                    AddAttachments(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = UnaThemeV2.dimens.side),
                        onAddPhotoClick,
                        onAddFileClick
                    )
                }
                // The attachment row and its extra 24 dp spacer appear only when at least one
                // attachment exists.
                if (uiState.value.attachments.isNotEmpty()) {
                    Spacer(Modifier.height(UnaThemeV2.dimens.dp24))
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(horizontal = UnaThemeV2.dimens.side),
                        horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp16)
                    ) {
                        // Callbacks pass the item's index in the current list; after a delete,
                        // later items shift down by one, so indices are valid only against the
                        // latest state.
                        itemsIndexed(uiState.value.attachments) { index, attachment ->
                            AttachmentItem(
                                attachment = attachment,
                                onClick = { attachmentClick(index) },
                                onDeleteClick = { attachmentDeleteClick(index) }
                            )
                        }
                    }
                }
                // Info line under the attachments; the icon stays aligned to the top of the text
                // when the text wraps.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = UnaThemeV2.dimens.side),
                    horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp6),
                    verticalAlignment = Alignment.Top
                ) {
                    // Tinted with the same secondary content color as the text beside it.
                    UnaIcons.x16.Info.Icon(
                        tint = UnaThemeV2.colors.contentSecondary
                    )
                    // Fills the rest of the row so a long hint wraps instead of pushing past the
                    // edge.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(
                            id = R.string.feature_support_requests_detailed__max_file_size_no_more_than_20_mb
                        ),
                        color = UnaThemeV2.colors.contentSecondary,
                        style = UnaThemeV2.typography.bodySmall,
                    )
                }
                // Bottom spacer: with the keyboard open it uses the IME inset instead of the
                // scaffold's bottom padding. For example, a 300 dp keyboard gives 316 dp, so the
                // last content can scroll above the keyboard.
                Spacer(
                    Modifier.fillMaxWidth()
                        .height(
                            height = if (WindowInsets.isImeVisible) {
                                WindowInsets.ime.asPaddingValues().calculateBottomPadding() +
                                        UnaThemeV2.dimens.dp16
                            } else {
                                // With no keyboard, the spacer is the bottom bar's inset plus 16
                                // dp, so the info text clears the Cancel and Send buttons.
                                innerPadding.calculateBottomPadding() + UnaThemeV2.dimens.dp16
                            }
                        )
                )
            }
        }
    }
}

/**
 * Two equal-width buttons in the bottom app bar; only Send can be disabled.
 */
@Composable
private fun BottomBar(
    isSendButtonEnabled: Boolean,
    onCancelClick: () -> Unit,
    onSendClick: () -> Unit,
) {
    // Hosts the Cancel and Send buttons below the scrolling content.
    UnaBottomAppBar {
        // Buttons sit 16 dp apart and are centered vertically in the bar.
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                space = UnaThemeV2.dimens.dp16
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Cancel uses secondary colors and the same callback as the top bar back arrow.
            UnaBasicButton(
                text = AnnotatedString(
                    text = stringResource(R.string.feature_support_requests_detailed__cancel),
                ),
                onClick = onCancelClick,
                modifier = Modifier
                    .weight(1f),
                colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
            )
            // Send is enabled only while uiState.isSendButtonEnabled is true; the rule behind that
            // flag lives in the state, not in this layout.
            UnaBasicButton(
                text = AnnotatedString(
                    text = stringResource(R.string.feature_support_requests_detailed__send),
                ),
                onClick = onSendClick,
                modifier = Modifier
                    .weight(1f),
                enabled = isSendButtonEnabled,
                colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors()
            )
        }
    }
}

/**
 * Maps each reason to its string resource. The when is used as an expression over the enum, so
 * adding an entry fails to compile until a branch is added here.
 */
@Composable
private fun getText(reason: UiSupportRequestComplaintReason): String {
    return when (reason) {
        // Label for the problem-not-solved reason.
        UiSupportRequestComplaintReason.PROBLEM_NOT_SOLVED -> {
            stringResource(R.string.feature_support_requests_detailed__reason_problem_not_solved)
        }

        // Label for the text-is-not-clear reason.
        UiSupportRequestComplaintReason.TEXT_IS_NOT_CLEAR -> {
            stringResource(R.string.feature_support_requests_detailed__reason_text_is_not_clear)
        }
    }
}

/**
 * Previews the content with the first reason selected, an empty comment, no attachments and
 * loading off; every callback is a no-op.
 */
@PreviewUiModes
@Composable
private fun SupportRequestComplaintBottomSheetPreview() {
    // The preview wraps the content in UnaThemeV2 itself, as Content does.
    UnaThemeV2 {
        SupportRequestComplaintBottomSheetContent(
            uiState = remember {
                mutableStateOf(
                    SupportRequestComplaintUiState(
                        selectedReason = UiSupportRequestComplaintReason.PROBLEM_NOT_SOLVED,
                        comment = "",
                        isLoading = false,
                        attachments = emptyList()
                    )
                )
            },
            onReasonSelect = {},
            onCommentChange = {},
            onAddPhotoClick = {},
            onAddFileClick = {},
            onCancelClick = {},
            onSendClick = {},
            messageHostState = rememberUnaMessageHostState(rememberCoroutineScope()),
            attachmentClick = {},
            attachmentDeleteClick = {}
        )
    }
}

private const val ANY_MIME_TYPE = "*/*"
private const val PDF_MIME_TYPE = "application/pdf"
/**
 * Declared internal at top level, so other files in this module can read this 80 dp size.
 */
internal val PhotoAttachmentSize = 80.dp
