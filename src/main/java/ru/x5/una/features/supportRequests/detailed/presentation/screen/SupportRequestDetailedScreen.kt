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

class SupportRequestDetailedScreen(
    private val supportRequestId: Long
) : ScreenMVI<SupportRequestDetailedUiState, SupportRequestDetailedUiEvent, SupportRequestDetailedUiEffect>() {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<SupportRequestDetailedUiState, SupportRequestDetailedUiEvent, SupportRequestDetailedUiEffect> =
        koinViewModel<SupportRequestDetailedViewModel>()

    @Composable
    override fun Content(uiState: State<SupportRequestDetailedUiState>) {
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        val context = LocalContext.current
        val activity = context.getActivity()

        // Init carries the id given at construction, which is how the view model learns which
        // request to load.
        InitEffect { postUiEvent(SupportRequestDetailedUiEvent.Init(supportRequestId)) }

        // A false result from the comments screen leaves the loaded data as it is. Only an added
        // comment triggers a reload of this request.
        ResultEffect<SupportRequestsCommentsScreenResult> { (commentAdded) ->
            if (commentAdded) {
                postUiEvent(SupportRequestDetailedUiEvent.InvalidateData(supportRequestId))
            }
        }

        // Only a sent complaint is reported to the view model. A complaint screen closed without
        // sending changes nothing here.
        ResultEffect<SupportRequestComplaintScreenResult> { (isComplaintSent) ->
            if (isComplaintSent) {
                postUiEvent(SupportRequestDetailedUiEvent.ComplaintSent)
            }
        }

        UiEffect(
            onEffect = { uiEffect ->
                when (uiEffect) {
                    SupportRequestDetailedUiEffect.Back -> {
                        navigator.pop()
                    }

                    is SupportRequestDetailedUiEffect.OpenComments -> {
                        // The id and the canCreateComments flag come from the effect, so the view
                        // model decides whether the comments screen allows writing.
                        navigator.push(
                            supportRequestsCommentsScreen(
                                supportRequestId = uiEffect.supportRequestId,
                                canCreateComments = uiEffect.canCreateComments,
                            )
                        )
                    }

                    is SupportRequestDetailedUiEffect.OpenAttachment -> {
                        router.openFile(
                            activity = activity,
                            path = uiEffect.path,
                            mimeType = uiEffect.mimeType,
                        )
                    }

                    SupportRequestDetailedUiEffect.ReturnToWork -> {
                        // The complaint screen gets this screen's own supportRequestId, not a
                        // value from the effect. It also slides up from the bottom instead of
                        // using the default transition.
                        navigator.push(
                            supportRequestComplaintScreen(
                                supportRequestId = supportRequestId,
                            ).withTransition(NodeTransition.SlideFromDownToUp)
                        )
                    }
                }
            }
        )

        ScreenContent(
            supportRequestId = supportRequestId,
            state = uiState.value,
            unaMessageHostState = rememberUnaDefaultMessageHostState().unaMessageHostState,
            onBackClick = {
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

    private fun onCommentsIconClick() {
        postUiEvent(
            SupportRequestDetailedUiEvent.CommentsIconClick(
                supportRequestId = supportRequestId,
            )
        )
    }

    private fun onSupportRequestAttachmentClick(attachmentId: Int) {
        postUiEvent(
            SupportRequestDetailedUiEvent.SupportRequestAttachmentClick(
                attachmentId = attachmentId,
            )
        )
    }

    private fun onResolutionAttachmentClick(attachmentId: Int) {
        postUiEvent(
            SupportRequestDetailedUiEvent.ResolutionAttachmentClick(
                attachmentId = attachmentId,
            )
        )
    }

    private fun onCommentAttachmentClick(attachmentId: Int) {
        postUiEvent(
            SupportRequestDetailedUiEvent.CommentAttachmentClick(
                attachmentId = attachmentId,
            )
        )
    }

    /**
     * No file descriptors are written, so no special content flags apply.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel holds only supportRequestId as a single Long. createFromParcel must read the
        // same types in the same order, so any new constructor field needs matching changes in
        // both places.
        dest.writeLong(supportRequestId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportRequestDetailedScreen> =
            object : Parcelable.Creator<SupportRequestDetailedScreen> {
                override fun createFromParcel(parcel: Parcel): SupportRequestDetailedScreen {
                    return SupportRequestDetailedScreen(
                        supportRequestId = parcel.readLong(),
                    )
                }

                override fun newArray(size: Int): Array<SupportRequestDetailedScreen?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
