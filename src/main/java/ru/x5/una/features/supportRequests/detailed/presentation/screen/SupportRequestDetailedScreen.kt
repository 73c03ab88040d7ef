/*
 * Shows one support request in full, reached by its numeric id, and turns taps into events for a
 * Koin-supplied view model. Content posts Init with the id, collects the view model's effects into
 * navigation or file opening, and renders ScreenContent from the current state. ScreenContent
 * works out the loading flag, comment count and comment permission from the LoadableState and
 * shows a placeholder, an error view or the scrollable SuccessContent. Results from the comments
 * screen and the complaint screen come back through ResultEffect and turn into more events. The
 * screen is Parcelable and stores nothing but the id.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.screen

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import org.koin.compose.viewmodel.koinViewModel
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.supportRequests.comments.presentation.screen.supportRequestsCommentsScreen
import ru.x5.una.features.supportRequests.comments.presentation.screen.SupportRequestsCommentsScreenResult
import ru.x5.una.features.supportRequests.detailed.presentation.complaint.supportRequestComplaintScreen
import ru.x5.una.features.supportRequests.detailed.presentation.complaint.SupportRequestComplaintScreenResult
import ru.x5.una.features.supportRequests.detailed.presentation.screen.model.SupportRequestDetailedUiEffect
import ru.x5.una.features.supportRequests.detailed.presentation.screen.model.SupportRequestDetailedUiEvent
import ru.x5.una.features.supportRequests.detailed.presentation.screen.model.SupportRequestDetailedUiState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.LocalDateTime
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.una.features.attachments.common.ui.model.UiAttachmentFile
import ru.x5.una.features.comments.common.ui.model.UiCommentData
import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus
import ru.x5.una.features.supportRequests.common.ui.StatusAndAdditionalInfoFlowRow
import ru.x5.una.features.supportRequests.common.ui.UiSupportRequestPersonInfo
import ru.x5.una.features.supportRequests.detailed.presentation.R
import ru.x5.una.features.supportRequests.detailed.presentation.components.CommentSectionComponent
import ru.x5.una.features.supportRequests.detailed.presentation.components.PersonInfoSectionComponent
import ru.x5.una.features.supportRequests.detailed.presentation.components.SupportRequestDetailedPlaceholder
import ru.x5.una.features.supportRequests.detailed.presentation.components.PlaceholderBox
import ru.x5.una.features.supportRequests.detailed.presentation.model.UiSupportRequestDetailed
import ru.x5.una.features.supportRequests.detailed.presentation.model.UiSupportRequestDetailedFull
import ru.x5.una.features.supportRequests.detailed.presentation.screen.model.LoadableState
import ru.x5.una.ui.components.message.UnaMessageHost
import ru.x5.una.ui.components.message.UnaMessageHostState
import ru.x5.una.ui.components.v2.alert.UnaAlert
import ru.x5.una.ui.components.v2.appBar.UnaBottomAppBar
import ru.x5.una.ui.components.v2.appBar.UnaTopAppBar
import ru.x5.una.ui.components.v2.badge.UnaBadge
import ru.x5.una.ui.components.v2.button.UnaBasicButton
import ru.x5.una.ui.components.v2.button.UnaBasicButtonDefaults
import ru.x5.una.ui.components.v2.emptyState.UnaEmptyState
import ru.x5.una.ui.components.v2.scaffold.UnaScaffold
import ru.x5.una.ui.components.v2.text.HorizontalField
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.Error
import ru.x5.una.features.attachments.common.ui.AttachmentFile
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.error.UiError

/**
 * Navigation node for the detail screen. Its only state is supportRequestId, which goes into the
 * Init, InvalidateData and CommentsIconClick events, the top bar title and the complaint screen.
 */
internal class SupportRequestDetailedScreen(
    private val supportRequestId: Long
) : ScreenMVI<SupportRequestDetailedUiState, SupportRequestDetailedUiEvent, SupportRequestDetailedUiEffect>() {

    /**
     * The view model comes from Koin through koinViewModel instead of being built here.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<SupportRequestDetailedUiState, SupportRequestDetailedUiEvent, SupportRequestDetailedUiEffect> =
        koinViewModel<SupportRequestDetailedViewModel>()

    /**
     * Wires side effects, results and UI callbacks around ScreenContent. The effect collector
     * needs the navigator, router and activity read just below.
     */
    @Composable
    override fun Content(uiState: State<SupportRequestDetailedUiState>) {
        // currentOrThrow fails at once if the screen is composed without a stack navigator or
        // router in the composition locals.
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        val context = LocalContext.current
        // The activity is resolved here, in composition, so the OpenAttachment branch can pass it
        // to router.openFile later.
        val activity = context.getActivity()

        // The Init event carries the id from the constructor, so the view model learns which
        // request to load from this screen.
        InitEffect { postUiEvent(SupportRequestDetailedUiEvent.Init(supportRequestId)) }

        // The comments screen returns a flag. Data is invalidated only when a comment was actually
        // added, so returning without a change does not trigger a reload.
        ResultEffect<SupportRequestsCommentsScreenResult> { (commentAdded) ->
            if (commentAdded) {
                postUiEvent(SupportRequestDetailedUiEvent.InvalidateData(supportRequestId))
            }
        }

        // The complaint screen returns whether a complaint was sent. Only a positive result is
        // forwarded, as ComplaintSent.
        ResultEffect<SupportRequestComplaintScreenResult> { (isComplaintSent) ->
            if (isComplaintSent) {
                postUiEvent(SupportRequestDetailedUiEvent.ComplaintSent)
            }
        }

        // Each effect kind maps to one outcome: pop the screen, push comments, open a file or push
        // the complaint screen.
        UiEffect(
            collector = { uiEffect ->
                when (uiEffect) {
                    SupportRequestDetailedUiEffect.Back -> {
                        navigator.pop()
                    }

                    is SupportRequestDetailedUiEffect.OpenComments -> {
                        // Both the request id and the comment permission come from the effect
                        // itself, not from this screen's state.
                        navigator.push(
                            supportRequestsCommentsScreen(
                                supportRequestId = uiEffect.supportRequestId,
                                canCreateComments = uiEffect.canCreateComments,
                            )
                        )
                    }

                    is SupportRequestDetailedUiEffect.OpenAttachment -> {
                        // The effect supplies the file path and MIME type. The router is given the
                        // activity captured during composition.
                        router.openFile(
                            activity = activity,
                            path = uiEffect.path,
                            mimeType = uiEffect.mimeType,
                        )
                    }

                    // This branch uses the screen's own supportRequestId, because the ReturnToWork
                    // effect carries no data. The complaint screen slides up from the bottom.
                    SupportRequestDetailedUiEffect.ReturnToWork -> {
                        navigator.push(
                            supportRequestComplaintScreen(
                                supportRequestId = supportRequestId,
                            ).withTransition(NodeTransition.SlideFromDownToUp)
                        )
                    }
                }
            }
        )

        // The message host state is remembered through rememberUnaDefaultMessageHostState, and its
        // unaMessageHostState is passed down to the scaffold's snackbar host.
        ScreenContent(
            supportRequestId = supportRequestId,
            uiState = uiState.value,
            messageHostState = rememberUnaDefaultMessageHostState().unaMessageHostState,
            onBackIconClick = {
                postUiEvent(SupportRequestDetailedUiEvent.BackClick)
            },
            onCommentsIconClick = ::onCommentsIconClick,
            onSupportRequestAttachmentClick = ::onSupportRequestAttachmentClick,
            onResolutionAttachmentClick = ::onResolutionAttachmentClick,
            onCommentAttachmentClick = ::onCommentAttachmentClick,
            onReturnToWorkClick = {
                postUiEvent(
                    SupportRequestDetailedUiEvent.ReturnToWorkClick
                )
            },
        )
    }

    /**
     * Posts the comments tap with this screen's id. The view model decides whether to answer it
     * with OpenComments.
     */
    private fun onCommentsIconClick() {
        postUiEvent(
            SupportRequestDetailedUiEvent.CommentsIconClick(
                supportRequestId = supportRequestId,
            )
        )
    }

    /**
     * The Int received here is what AttachmentRow sends, which is the item's position in the
     * request attachment list.
     */
    private fun onSupportRequestAttachmentClick(attachmentId: Int) {
        postUiEvent(
            SupportRequestDetailedUiEvent.SupportRequestAttachmentClick(
                id = attachmentId,
            )
        )
    }

    /**
     * Receives the position of the tapped file in the resolution attachment row and posts it as
     * the event id.
     */
    private fun onResolutionAttachmentClick(attachmentId: Int) {
        postUiEvent(
            SupportRequestDetailedUiEvent.ResolutionAttachmentClick(
                id = attachmentId,
            )
        )
    }

    /**
     * Forwards the file value from CommentSectionComponent's onFileClick as the comment attachment
     * id.
     */
    private fun onCommentAttachmentClick(attachmentId: Int) {
        postUiEvent(
            SupportRequestDetailedUiEvent.CommentAttachmentClick(
                id = attachmentId,
            )
        )
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes exactly one long. createFromParcel must read the same single long, in the same order,
     * to rebuild the screen.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(supportRequestId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportRequestDetailedScreen> =
            object : Parcelable.Creator<SupportRequestDetailedScreen> {
                // Reads back the single long that writeToParcel wrote, giving a screen with the
                // same id.
                override fun createFromParcel(parcel: Parcel): SupportRequestDetailedScreen {
                    return SupportRequestDetailedScreen(
                        supportRequestId = parcel.readLong(),
                    )
                }

                // Platform contract for typed arrays. The slots start out null.
                override fun newArray(size: Int): Array<SupportRequestDetailedScreen?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

/**
 * Public factory that builds the internal screen class and hands it back typed as a
 * NavigationNode.
 */
fun supportRequestDetailedScreen(
    supportRequestId: Long
): NavigationNode = SupportRequestDetailedScreen(supportRequestId)

/**
 * Stateless layout for the whole screen. Every callback defaults to a no-op so previews can call
 * it with state alone. All three derived values below are re-computed only when
 * uiSupportRequestDetailedFull changes.
 */
@Composable
private fun ScreenContent(
    supportRequestId: Long,
    uiState: SupportRequestDetailedUiState,
    messageHostState: UnaMessageHostState,
    onBackIconClick: () -> Unit = {},
    onCommentsIconClick: () -> Unit = {},
    onSupportRequestAttachmentClick: (Int) -> Unit = {},
    onResolutionAttachmentClick: (Int) -> Unit = {},
    onCommentAttachmentClick: (Int) -> Unit = {},
    onReturnToWorkClick: () -> Unit = {},
) = UnaThemeV2 {
    // True only in the Loading state. It drives the top bar's placeholder row.
    val loading = remember(uiState.uiSupportRequestDetailedFull) {
        uiState.uiSupportRequestDetailedFull is LoadableState.Loading
    }
    // Success gives the request's commentCount. Loading and Error give 0, which hides the badge
    // and makes canCreateComments false further down.
    val commentCountForTopBar = remember(uiState.uiSupportRequestDetailedFull) {
        (uiState.uiSupportRequestDetailedFull as? LoadableState.Success)
            ?.data
            ?.uiSupportRequestDetailed
            ?.commentCount ?: 0L
    }
    // Comments can be created while the request is open, or when it already has comments
    val canCreateComments = remember(uiState.uiSupportRequestDetailedFull) {
        (uiState.uiSupportRequestDetailedFull as? LoadableState.Success)?.let { successState ->
            val status = successState.data.uiSupportRequestDetailed.status
            (status != SupportRequestStatus.Done && status != SupportRequestStatus.Closed) ||
                    commentCountForTopBar != 0L
        } ?: false
    }

    // The scaffold hosts the top bar, an optional bottom button, the message host and the
    // state-dependent body.
    UnaScaffold(
        topBar = {
            TopBar(
                supportRequestId = supportRequestId,
                loading = loading,
                commentCount = commentCountForTopBar,
                canCreateComments = canCreateComments,
                onBackIconClick = onBackIconClick,
                onCommentsIconClick = onCommentsIconClick,
            )
        },
        bottomBar = {
            (uiState.uiSupportRequestDetailedFull as? LoadableState.Success)
                ?.data
                ?.uiSupportRequestDetailed
                ?.showComplaintAndReturnToWorkButton
                ?.takeIf { it }
                ?.let {
                    // The bottom bar is drawn only when the state is Success and
                    // showComplaintAndReturnToWorkButton is true. takeIf turns false into null, so
                    // let is skipped and the bar is left empty.
                    UnaBottomAppBar {
                        UnaBasicButton(
                            text = AnnotatedString(stringResource(R.string.feature_support_requests_detailed__complaint_return_to_work_action)),
                            onClick = onReturnToWorkClick,
                            modifier = Modifier.fillMaxWidth(),
                            colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors(
                                contentColor = UnaThemeV2.colors.negative,
                            ),
                        )
                    }
                }
        },
        snackbarHost = {
            UnaTheme {
                // The message host is wrapped in the older UnaTheme while the rest of the screen
                // uses UnaThemeV2.
                UnaMessageHost(messageHostState)
            }
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .background(UnaThemeV2.colors.surface)
                    .fillMaxSize()
                    .padding(top = paddingValues.calculateTopPadding())
                    .padding(bottom = paddingValues.calculateBottomPadding() + UnaThemeV2.dimens.dp16),
                contentAlignment = Alignment.TopStart,
            ) {
                // One branch per LoadableState: a skeleton placeholder, an error empty state, or
                // the loaded content. The body's bottom padding is the scaffold inset plus dp16.
                when (val state = uiState.uiSupportRequestDetailedFull) {
                    is LoadableState.Loading -> {
                        SupportRequestDetailedPlaceholder(
                            modifier = Modifier.padding(horizontal = UnaThemeV2.dimens.side),
                        )
                    }

                    is LoadableState.Error -> {
                        ErrorContent()
                    }

                    is LoadableState.Success -> {
                        SuccessContent(
                            uiSupportRequestDetailedFull = state.data,
                            canCreateComments = canCreateComments,
                            onSupportRequestAttachmentClick = onSupportRequestAttachmentClick,
                            onResolutionAttachmentClick = onResolutionAttachmentClick,
                            onCommentsButtonClick = onCommentsIconClick,
                            onCommentAttachmentClick = onCommentAttachmentClick,
                        )
                    }
                }
            }
        },
    )
}

/**
 * Lays out the loaded request as one vertical scroll: subject and status, an optional resolution,
 * dates and description with attachments, the comment section, and the people involved.
 */
@Composable
private fun SuccessContent(
    uiSupportRequestDetailedFull: UiSupportRequestDetailedFull,
    canCreateComments: Boolean,
    onSupportRequestAttachmentClick: (Int) -> Unit,
    onResolutionAttachmentClick: (Int) -> Unit,
    onCommentsButtonClick: () -> Unit,
    onCommentAttachmentClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val uiSupportRequestDetailed = uiSupportRequestDetailedFull.uiSupportRequestDetailed
    val uiSupportRequestLastComment = uiSupportRequestDetailedFull.uiSupportRequestLastComment
    val uiSupportRequestAttachmentList = uiSupportRequestDetailedFull.uiSupportRequestAttachmentList
    val uiResolutionAttachmentList = uiSupportRequestDetailedFull.uiResolutionAttachmentList
    val scrollState = rememberScrollState()
    // verticalScroll is applied before the horizontal padding, so the side padding is inside the
    // scrolling area.
    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .padding(horizontal = UnaThemeV2.dimens.side),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(UnaThemeV2.dimens.dp16))
        SubjectAndStatus(uiSupportRequestDetailed)
        val resolution = uiSupportRequestDetailed.resolution
        // The resolution is shown only for Done or Closed requests that have resolution text. An
        // open request that has a resolution, or a Done one with null text, shows no alert.
        if (
            (uiSupportRequestDetailed.status == SupportRequestStatus.Done ||
                    uiSupportRequestDetailed.status == SupportRequestStatus.Closed) &&
            resolution != null
        ) {
            Spacer(modifier = Modifier.height(UnaThemeV2.dimens.dp16))
            ResolutionComponent(
                resolution = resolution,
                uiResolutionAttachmentList = uiResolutionAttachmentList,
                onAttachmentClick = onResolutionAttachmentClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        Spacer(modifier = Modifier.height(UnaThemeV2.dimens.dp16))
        AboutRequest(
            uiSupportRequestDetailed = uiSupportRequestDetailed,
            uiAttachmentList = uiSupportRequestAttachmentList,
            onAttachmentClick = onSupportRequestAttachmentClick,
        )
        Spacer(modifier = Modifier.height(UnaThemeV2.dimens.dp24))
        // This section receives the same canCreateComments value as the top bar icon, and its
        // button posts the same comments tap.
        CommentSectionComponent(
            uiCommentData = uiSupportRequestLastComment,
            canCreateComments = canCreateComments,
            commentsCount = uiSupportRequestDetailed.commentCount,
            onButtonClick = onCommentsButtonClick,
            onFileClick = onCommentAttachmentClick,
        )
        Spacer(modifier = Modifier.height(UnaThemeV2.dimens.dp16))
        HorizontalDivider(
            thickness = 1.dp,
            color = UnaThemeV2.colors.divider,
        )
        Spacer(modifier = Modifier.height(UnaThemeV2.dimens.dp24))
        // Contact, creator, client and subscribers are passed as they are, and the component
        // decides how to show each one.
        PersonInfoSectionComponent(
            contact = uiSupportRequestDetailed.contact,
            creator = uiSupportRequestDetailed.creator,
            client = uiSupportRequestDetailed.client,
            subscribers = uiSupportRequestDetailed.subscribers,
        )
        Spacer(modifier = Modifier.height(UnaThemeV2.dimens.dp16))
    }
}

/**
 * The brief description is optional. The status row below is always drawn.
 */
@Composable
private fun SubjectAndStatus(
    uiSupportRequestDetailed: UiSupportRequestDetailed,
) {
    // When briefDescription is null the title Text is skipped, but the dp8 spacer still comes
    // before the status row.
    uiSupportRequestDetailed.briefDescription?.let {
        Text(
            text = it,
            style = UnaThemeV2.typography.titleLarge,
            color = UnaThemeV2.colors.contentPrimary,
            overflow = TextOverflow.Ellipsis,
        )
    }
    Spacer(modifier = Modifier.height(UnaThemeV2.dimens.dp8))
    StatusAndAdditionalInfoFlowRow(
        status = uiSupportRequestDetailed.status,
        closureCode = uiSupportRequestDetailed.closureCode,
        suspendReason = uiSupportRequestDetailed.suspendReason,
        answerRequired = uiSupportRequestDetailed.answerRequired,
    )
}

/**
 * Shows the resolution text in an info-colored alert, with the resolution attachments in a
 * horizontal row under it.
 */
@Composable
private fun ResolutionComponent(
    resolution: String,
    uiResolutionAttachmentList: List<UiAttachmentFile>,
    onAttachmentClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val color = UnaThemeV2.colors.info
    UnaAlert(
        modifier = modifier,
        label = AnnotatedString(stringResource(R.string.feature_support_requests_detailed__label_resolution)),
        additionalContent = {
            Text(
                text = AnnotatedString(resolution),
                style = UnaThemeV2.typography.bodyMedium,
                color = UnaThemeV2.colors.contentSecondary,
            )
        },
        color = color,
        bottomContent = {
            AttachmentRow(
                uiAttachmentList = uiResolutionAttachmentList,
                onAttachmentClick = onAttachmentClick,
            )
        },
    )
}

/**
 * Shows the registration and SLA times in DD_MM_YYYY_HH_MM format. A null time leaves its field
 * out, but the spacer before it is still drawn.
 */
@Composable
private fun Dates(
    uiSupportRequestDetailed: UiSupportRequestDetailed,
) {
    Spacer(modifier = Modifier.height(UnaThemeV2.dimens.dp16))

    // This remember has no keys, so the formatted text is computed when Dates first enters
    // composition.
    val createdDateString = remember {
        uiSupportRequestDetailed.registrationTime?.format(DateTimePattern.DD_MM_YYYY_HH_MM)
    }
    createdDateString?.let {
        HorizontalField(
            title = stringResource(R.string.feature_support_requests_detailed__created_date),
            text = it,
        )
    }

    Spacer(modifier = Modifier.height(UnaThemeV2.dimens.dp16))

    val slaDateString = remember {
        uiSupportRequestDetailed.slaDate?.format(DateTimePattern.DD_MM_YYYY_HH_MM)
    }
    slaDateString?.let {
        HorizontalField(
            title = stringResource(R.string.feature_support_requests_detailed__sla_date),
            text = it,
        )
    }
}

/**
 * Horizontal, lazily built row of attachment chips spaced dp8 apart. An empty list draws nothing.
 */
@Composable
private fun AttachmentRow(
    uiAttachmentList: List<UiAttachmentFile>,
    onAttachmentClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
    ) {
        // The callback gets the item's index, not a field of the file. With three files, a tap on
        // the third sends 2.
        itemsIndexed(uiAttachmentList) { position, uiAttachmentFile ->
            AttachmentFile(
                data = uiAttachmentFile,
                onClick = { onAttachmentClick(position) },
            )
        }
    }
}

/**
 * The description label is always shown. The description text, its spacer, the attachment row and
 * the closing divider follow in that order.
 */
@Composable
private fun AboutRequest(
    uiSupportRequestDetailed: UiSupportRequestDetailed,
    uiAttachmentList: List<UiAttachmentFile>,
    onAttachmentClick: (Int) -> Unit,
) {
    Dates(uiSupportRequestDetailed)

    Spacer(modifier = Modifier.height(UnaThemeV2.dimens.dp24))

    Text(
        text = stringResource(R.string.feature_support_requests_detailed__label_description),
        style = UnaThemeV2.typography.titleSmall,
        color = UnaThemeV2.colors.contentPrimary,
        overflow = TextOverflow.Ellipsis,
    )
    // The dp8 spacer sits inside let, so a null description leaves no gap under the label.
    uiSupportRequestDetailed.description?.let {
        Spacer(modifier = Modifier.height(UnaThemeV2.dimens.dp8))
        Text(
            text = it,
            style = UnaThemeV2.typography.bodyMedium,
            color = UnaThemeV2.colors.contentSecondary,
            overflow = TextOverflow.Ellipsis,
        )
    }

    Spacer(modifier = Modifier.height(UnaThemeV2.dimens.dp24))

    AttachmentRow(
        uiAttachmentList = uiAttachmentList,
        onAttachmentClick = onAttachmentClick,
    )

    Spacer(modifier = Modifier.height(UnaThemeV2.dimens.dp16))
    HorizontalDivider(
        thickness = 1.dp,
        color = UnaThemeV2.colors.divider,
    )
}

/**
 * Error view for a failed load. The error carried by LoadableState.Error is not read here, so the
 * same title is shown for every failure.
 */
@Composable
private fun ErrorContent(modifier: Modifier = Modifier) {
    UnaEmptyState(
        true,
        modifier = modifier,
        title = AnnotatedString(stringResource(R.string.feature_support_requests_detailed__label_loading_error)),
        icon = UnaIcons.x24.Error,
    )
}

/**
 * Weight given to the spacer between the two top bar placeholders. As the only weighted child it
 * takes all leftover width, pushing the boxes to opposite ends.
 */
private const val HEADER_PLACEHOLDER_FULL_WIDTH = 1f
/**
 * Width in dp of each top bar placeholder box.
 */
private const val HEADER_PLACEHOLDER_WIDTH = 50

/**
 * Top app bar with a back button, a comments icon with a count badge, and a placeholder row while
 * loading.
 */
@Composable
private fun TopBar(
    supportRequestId: Long,
    loading: Boolean,
    commentCount: Long,
    canCreateComments: Boolean,
    onBackIconClick: () -> Unit,
    onCommentsIconClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The title is the string resource with the raw id appended. For example, id 3882662 is added
    // as "3882662" right after the resource text, with no separator added here.
    val title = stringResource(R.string.feature_support_requests_detailed__screen_title) + supportRequestId
    UnaTopAppBar(
        modifier = modifier,
        title = AnnotatedString(title),
        navigationIcon = {
            IconButton(onClick = onBackIconClick) {
                Icon(
                    painter = painterResource(R.drawable.core_ui__ic_24_arrow_left),
                    contentDescription = null,
                )
            }
        },
        actions = {
            val onClick = if (canCreateComments) onCommentsIconClick else { {} }
            TopBarActionButtonBadge(
                badgeText = AnnotatedString(commentCount.toString()),
                enabled = commentCount > 0,
            ) {
                // When canCreateComments is false the icon still shows, but its onClick is an
                // empty lambda, so taps do nothing. The badge only shows when commentCount is
                // above 0, so a request with 0 comments shows no badge.
                IconButton(onClick = onClick) {
                    Icon(
                        painter = painterResource(R.drawable.core_ui__ic_24_comment),
                        contentDescription = null,
                    )
                }
            }
        },
        extendedContent = {
            if (loading) {
                // The extended area under the title holds the placeholder row only while the
                // request is loading.
                LoadingRowForTopBar()
            }
        }
    )
}

/**
 * The badge is shifted 6 dp right and 6 dp down from the top center of the wrapped content.
 */
private const val BadgeOffsetX = 6
private const val BadgeOffsetY = 6

/**
 * Wraps any content with a count badge that sits above the content's top center. With enabled
 * false, only the content is drawn.
 */
@Composable
fun TopBarActionButtonBadge(
    badgeText: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The content is placed first so that the badge, drawn later in the same Box, appears on
        // top of it.
        content()

        // The shadow comes after offset in the modifier chain, so the circular shadow follows the
        // shifted badge.
        if (enabled) {
            UnaBadge(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(BadgeOffsetX.dp, BadgeOffsetY.dp)
                    .shadow(
                        elevation = UnaThemeV2.elevations.raised,
                        shape = CircleShape,
                    ),
                text = badgeText,
                containerColor = UnaThemeV2.colors.contentWhite,
                contentColor = UnaThemeV2.colors.contentSecondary,
            )
        }
    }
}

/**
 * Skeleton row for the top bar: two boxes, each 50 dp wide and dp18 high, one at each edge.
 */
@Composable
private fun LoadingRowForTopBar() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = UnaThemeV2.dimens.dp8)
            .padding(horizontal = UnaThemeV2.dimens.side),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        PlaceholderBox(
            Modifier
                .width(HEADER_PLACEHOLDER_WIDTH.dp)
                .height(UnaThemeV2.dimens.dp18)
        )
        // Weight only works because this Spacer is inside a Row. It fills the space left between
        // the two fixed-width boxes.
        Spacer(
            modifier = Modifier.weight(HEADER_PLACEHOLDER_FULL_WIDTH)
        )
        PlaceholderBox(
            Modifier
                .width(HEADER_PLACEHOLDER_WIDTH.dp)
                .height(UnaThemeV2.dimens.dp18)
        )
    }
}

@Preview(
    device = "spec:width=380dp,height=840dp,dpi=480,orientation=portrait"
)
@Composable
private fun Preview() {
    UnaThemeV2 {
    }
}

/**
 * Preview of the loaded state. The status is Done and the resolution text is set, so the
 * resolution alert is drawn.
 */
@Preview(
    device = "spec:width=380dp,height=840dp,dpi=480,orientation=portrait"
)
@Composable
private fun PreviewSuccessful() {
    val contact = UiSupportRequestPersonInfo(
        null,
        "Анна",
        "Петрова",
        "petrova.anna",
        null,
        null,
        "petrova.anna@mail.example",
        "8 (999) 000-00-00",
        null,
    )
    val creator = UiSupportRequestPersonInfo(
        null,
        "Анна",
        "Петрова",
        "petrova.anna",
        null,
        null,
        null,
        null,
        null,
    )
    val subscribers = listOf(
        UiSupportRequestPersonInfo(
            null,
            "Анна",
            "Петрова",
            "petrova.anna",
            null,
            "Example Group / БЕ Тех / Ветвь / Ветвь / Ветвь / Ветвь / " +
                    "и так далее ",
            null,
            null,
            null,
        ),
    )
    val resolution = "Добрый день! " +
            "01.04.2024 г. в ЛК наблюдались технические ошибки при попытке заказа справок." +
            "На данный момент ошибка устранена, попробуйте заказать ее снова.\n" +
            "С уважением, " +
            "Сервисная функция HR «Пример Сервис»."
    val uiSupportRequestDetailed = UiSupportRequestDetailed(
        PREVIEW_SUPPORT_REQUEST_ID,
        "Получение справки 2НДФЛ",
        SupportRequestStatus.Done,
        null,
        LocalDateTime.of(2024, 2, 24, 15, 56),
        LocalDateTime.of(2024, 2, 24, 15, 56),
        "Пожалуйста объясните мне, почему при подключении монитора к моему ноутбуку я ничего не вижу на мониторе",
        2L,
        "долгое ожидание",
        resolution,
        contact,
        creator,
        null,
        subscribers,
        false,
        true,
        false,
    )

    val pdfAttachment = UiAttachmentFile(
        "файл с длинным именем вот такой",
        null,
        "application/pdf",
        ".pdf",
        4096L,
    )
    val xlsAttachment = UiAttachmentFile(
        "Наименование документа",
        null,
        "application/vnd.ms-excel",
        ".xls",
        4L,
    )
    // Builds 11 items for 0 through 10. Even indices give the PDF and odd ones the XLS, so there
    // are 6 PDFs and 5 XLS files. The same list is used for both the request and the resolution
    // attachments.
    val uiAttachmentList = (0..10).map {
        if (it % 2 == 0) {
            pdfAttachment
        } else {
            xlsAttachment
        }
    }
    // The comment's two attachments are kept in a remembered snapshot state list, so they survive
    // recomposition of the preview.
    val commentAttachments = remember {
        mutableStateListOf(
            pdfAttachment,
            xlsAttachment,
        )
    }
    val uiSupportRequestLastComment = UiCommentData(
        -1,
        LocalDateTime.of(2024, 9, 12, 15, 56),
        "Приложите пожалуйста заявления по бланкам",
        commentAttachments,
        null,
        null,
        null,
        false,
    )

    // Puts the request, the last comment and both attachment lists into the object that
    // LoadableState.Success wraps.
    val uiSupportRequestDetailedFull = UiSupportRequestDetailedFull(
        uiSupportRequestDetailed = uiSupportRequestDetailed,
        uiSupportRequestLastComment = uiSupportRequestLastComment,
        uiSupportRequestAttachmentList = uiAttachmentList,
        uiResolutionAttachmentList = uiAttachmentList,
    )

    // No callbacks are given, so the default no-op lambdas apply and taps in the preview do
    // nothing.
    ScreenContent(
        supportRequestId = PREVIEW_SUPPORT_REQUEST_ID,
        uiState = SupportRequestDetailedUiState(
            uiSupportRequestDetailedFull = LoadableState.Success(
                uiSupportRequestDetailedFull,
            )
        ),
        messageHostState = remember { UnaMessageHostState() },
    )
}

@Preview(
    device = "spec:width=380dp,height=840dp,dpi=480,orientation=portrait"
)
@Composable
private fun PreviewLoading() {
    // With the Loading state, the body shows the skeleton, the top bar shows its placeholder row,
    // and the comment count falls back to 0, so there is no badge.
    ScreenContent(
        supportRequestId = PREVIEW_SUPPORT_REQUEST_ID,
        uiState = SupportRequestDetailedUiState(
            uiSupportRequestDetailedFull = LoadableState.Loading,
        ),
        messageHostState = remember { UnaMessageHostState() },
    )
}

@Preview(
    device = "spec:width=380dp,height=840dp,dpi=480,orientation=portrait"
)
@Composable
private fun PreviewError() {
    // The description in this UiError is never shown, because ErrorContent draws a fixed title.
    ScreenContent(
        supportRequestId = PREVIEW_SUPPORT_REQUEST_ID,
        uiState = SupportRequestDetailedUiState(
            uiSupportRequestDetailedFull = LoadableState.Error(UiError(
                description = "какая-то ошибка чего-то там",
            )),
        ),
        messageHostState = remember { UnaMessageHostState() },
    )
}

/**
 * Request id used by all previews. It is appended to the top bar title.
 */
private const val PREVIEW_SUPPORT_REQUEST_ID = 3882662L
