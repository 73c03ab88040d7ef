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

/**
 * Screen for filing a complaint on one support request. Only supportRequestId is written to the
 * parcel, so everything else must come back from the view model after Init.
 */
internal class SupportRequestComplaintScreen(
    private val supportRequestId: Long
) : ScreenMVI(),
    ResultScreen<SupportRequestComplaintScreenResult> {
    @Composable
    override fun getViewModel(): BaseScreenViewModel<SupportRequestComplaintUiState, SupportRequestComplaintUiEvent, SupportRequestComplaintUiEffect> =
        koinViewModel<SupportRequestComplaintViewModel>()

    @Composable
    override fun Content(uiState: State<SupportRequestComplaintUiState>) {
        InitEffect {
            postUiEvent(SupportRequestComplaintUiEvent.Init(supportRequestId))
        }
        UnaThemeV2 {
            // GetContent gives a null uri when the picker is dismissed, and that case posts
            // nothing.
            val getContentLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.GetContent()
            ) { uri ->
                uri?.let { postUiEvent(SupportRequestComplaintUiEvent.FileAdd(it)) }
            }
            // Photos returned from TakePhotoScreen are forwarded once, then the result is cleared
            val resultManager = LocalStackNavigator.currentOrThrow
            // getResult and clearResult must use this same string, the canonical name of
            // TakePhotoScreenResult. A different key would find no result and clear nothing.
            val key = TakePhotoScreenResult::class.java.canonicalName!!
            val result = resultManager.getResult(key)
                    as? TakePhotoScreenResult
            // Keyed on result, so photos are posted only when a new result appears. The result is
            // then cleared so later recompositions don't add the same images again. On a null
            // result the clear still runs.
            LaunchedEffect(result) {
                result?.let { result ->
                    postUiEvent(
                        SupportRequestComplaintUiEvent.PhotoAdd(result.images)
                    )
                }
                resultManager.clearResult(key)
            }

            // The same LocalStackNavigator as resultManager. currentOrThrow throws when no
            // navigator is provided.
            val navigator = LocalStackNavigator.currentOrThrow
            val activity = LocalContext.current.activity
            val router = LocalRouter.currentOrThrow
            UiEffect(
                onEffect = { effect ->
                    when (effect) {
                        // Both Complete and Cancel pop under the canonical name of
                        // SupportRequestComplaintScreenResult. Complete sends isSuccess true and
                        // Cancel sends false.
                        SupportRequestComplaintUiEffect.Complete -> {
                            pop(
                                navigator,
                                SupportRequestComplaintScreenResult::class.java.canonicalName!!,
                                SupportRequestComplaintScreenResult(
                                    isSuccess = true
                                )
                            )
                        }

                        is SupportRequestComplaintUiEffect.File -> router.openFile(
                            activity = activity,
                            path = effect.path,
                            mime = effect.mimeType
                        )

                        is SupportRequestComplaintUiEffect.Gallery -> navigator.push(
                            GalleryScreen(
                                photos = effect.photos,
                                initialSelectIndex = effect.photoIndex
                            ).withTransition(NodeTransition.SlideFromDownToUp)
                        )
                    }
                }
            )
            // onFileAddClick limits the picker to "application/pdf". onPhotoAddClick asks
            // TakePhotoScreen for multiple photos, which come back through the result handling
            // above.
            SupportRequestComplaintBottomSheetContent(
                uiState = uiState,
                unaMessageHostState = rememberUnaDefaultMessageHostState().unaMessageHostState,
                onReasonSelect = {
                    postUiEvent(SupportRequestComplaintUiEvent.ReasonSelect(it))
                },
                onAttachmentClick = {
                    postUiEvent(SupportRequestComplaintUiEvent.AttachmentClick(it))
                },
                onAttachmentDeleteClick = {
                    postUiEvent(SupportRequestComplaintUiEvent.AttachmentDeleteClick(it))
                },
                onCommentChange = {
                    postUiEvent(SupportRequestComplaintUiEvent.CommentChange(it))
                },
                onFileAddClick = {
                    getContentLauncher.launch("application/pdf")
                },
                onPhotoAddClick = {
                    navigator.push(
                        TakePhotoScreen(
                            TakePhotoScreenParameters(
                                expectMultiplePhotos = true
                            )
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                },
                onCancelClick = {
                    pop(
                        navigator,
                        SupportRequestComplaintScreenResult::class.java.canonicalName!!,
                        SupportRequestComplaintScreenResult(
                            isSuccess = false
                        )
                    )
                },
                onSendClick = {
                    postUiEvent(SupportRequestComplaintUiEvent.SendClick)
                }
            )
        }
    }

    override fun pop(
        navigator: StackNavigator,
        key: String,
        result: SupportRequestComplaintScreenResult
    ): Boolean {
        // The qualifier calls ResultScreen's pop explicitly, since this class also extends
        // ScreenMVI.
        return super<ResultScreen>.pop(
            navigator = navigator,
            key = key,
            result = result
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match createFromParcel, which reads a single Long back. Any added
        // field needs the same position on both sides.
        dest.writeLong(supportRequestId)
    }

    /**
     * Returns 0 because nothing is flagged as a special object such as a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportRequestComplaintScreen> =
            object : Parcelable.Creator<SupportRequestComplaintScreen> {
                override fun createFromParcel(parcel: Parcel) =
                    SupportRequestComplaintScreen(
                        supportRequestId = parcel.readLong()
                    )

                override fun newArray(size: Int) =
                    arrayOfNulls<SupportRequestComplaintScreen>(size)
            }
    }
}
