/*
 * A bottom-sheet dialog for writing or editing a comment with photos and file attachments, built
 * on an MVI base. User actions become CommentUIEvent values posted to CommentViewModel. State
 * comes back through handleUiData, and navigation comes back through handleRouteEvent. On first
 * show, the sheet reads the argument bundle that one of the newInstance overloads filled and turns
 * it into an initial event. Photo capture and file picking run through activity-result launchers
 * whose results are posted back as add-item events, and a CommentUpdated route publishes a
 * fragment result under UPDATE_KEY before closing the sheet.
 */
@file:OptIn(KoinInternalApi::class)

package ru.x5.mrm.comments.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.bottomSheet.base.BaseMVIBottomSheetDialog
import ru.x5.mrm.comments.databinding.CommentBottomSheetBinding
import ru.x5.mrm.comments.ui.model.CommentRouteEvent
import ru.x5.mrm.comments.ui.model.CommentUIEvent
import ru.x5.mrm.comments.ui.model.CommentUIState
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.attachmentDeleteItemAdapterDelegate
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.decoration.HorizontalDecoration
import ru.x5.mrm.core.adapter.photoDeleteItemAdapterDelegate
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.core.ktx.getFileInfo
import ru.x5.mrm.core.model.TakePhotoParameters
import ru.x5.mrm.core.model.ViewFileParameters
import ru.x5.mrm.resources.R

class CommentBottomSheet : BaseMVIBottomSheetDialog<CommentUIEvent, CommentUIState, CommentRouteEvent, CommentBottomSheetBinding>() {

    /**
     * Resolved from the Koin scope on first access, which happens in onCreate when the take-photo
     * contract is built.
     */
    private val router: AppRouter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    private val commentPhotoListAdapter by lazy {
        DiffAdapter(
            photoDeleteItemAdapterDelegate(
                photoClick = { postEvent(CommentUIEvent.PhotoListItemClick(it)) },
                photoDeleteClick = { postEvent(CommentUIEvent.PhotoListItemDeleteClick(it)) },
            )
        )
    }

    private val attachmentsAdapter by lazy {
        DiffAdapter(
            attachmentDeleteItemAdapterDelegate(
                attachmentClick = { postEvent(CommentUIEvent.AttachmentClick(it)) },
                attachmentDeleteClick = { postEvent(CommentUIEvent.AttachmentDeleteClick(it)) }
            )
        )
    }

    /**
     * Set only by show(manager, dismissListener) and invoked from onDismiss; it is kept in memory
     * only, not in the arguments.
     */
    private var dismissListener: (() -> Unit)? = null

    private lateinit var openTakePhoto: ActivityResultLauncher<TakePhotoParameters>

    private lateinit var openFilePicker: ActivityResultLauncher<String>

    /**
     * The launchers are registered here because registerForActivityResult has to run before the
     * fragment starts; handleRouteEvent launches them later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        openTakePhoto = registerForActivityResult(router.contractTakePhotoScreen()) { result ->
            if (!result.isNullOrEmpty()) {
                // Only the first entry of the returned list is used; a null or empty result posts
                // nothing.
                postEvent(CommentUIEvent.AddPhotoListItem(result.first()))
            }
        }

        openFilePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { result ->
            if (result != null) {
                // If getFileInfo yields null for the picked Uri, no attachment event is posted.
                requireActivity().getFileInfo(result)?.let {
                    postEvent(CommentUIEvent.AddFileListItem(it))
                }
            }
        }
    }

    override fun setViewModel(): BaseViewModel<CommentUIEvent, CommentUIState, CommentRouteEvent, *> =
        getViewModel<CommentViewModel>()

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
        CommentBottomSheetBinding.inflate(inflater)

    /**
     * Each key is checked in turn, but a newInstance overload stores only one key, so normally
     * exactly one of InitData, EditData or Data is posted.
     */
    override fun onFirstShow() {
        super.onFirstShow()
        requireArguments().getParcelable<InitCommentData>(INIT_DATA)?.also {
            postEvent(CommentUIEvent.InitData(it))
        }
        requireArguments().getParcelable<EditCommentData>(EDIT_DATA)?.also {
            postEvent(CommentUIEvent.EditData(it))
        }
        requireArguments().getParcelable<CommentData>(DATA)?.also {
            postEvent(CommentUIEvent.Data(it))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.sendIv.setOnClickListener { postEvent(CommentUIEvent.SendCommentClick) }
        // Every edit posts the full current text as EnterComment; handleUiData compares before
        // calling setText, so state updates don't echo back into a loop.
        binding.commentTiet.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                postEvent(CommentUIEvent.EnterComment(s.toString()))
            }
        })

        with(binding.addPhotoIv) {
            // Photo and file taps bypass the view model and go straight to the route handler.
            setOnClickListener { handleRouteEvent(CommentRouteEvent.TakePhoto) }
        }

        with(binding.commentPhotoListRv) {
            val margin = context.getDimension(R.dimen.default_margin_padding)
            addItemDecoration(HorizontalDecoration(margin))
            adapter = commentPhotoListAdapter
        }

        with(binding.addAttachmentIv) {
            setOnClickListener { handleRouteEvent(CommentRouteEvent.FilePicker) }
        }

        with(binding.attachmentsRv) {
            // Attachment chips fill rows and wrap onto new lines, with leftover space spread
            // between the items in each row.
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP).apply {
                justifyContent = JustifyContent.SPACE_BETWEEN
            }
            adapter = attachmentsAdapter
        }
    }

    override fun handleUiData(data: CommentUIState) {
        with(binding) {
            sendIv.isEnabled = data.sendCommentIsEnabled

            data.commentBottomPadding?.let {
                commentTil.setBottomPadding(it)
            }

            data.comment?.let {
                // setText fires afterTextChanged and resets the cursor, so it is skipped when the
                // field already shows the state's text. Without this check, each keystroke would
                // post EnterComment again.
                if (commentTiet.text.toString() != it) {
                    commentTiet.setText(it)
                }
            }

            // The cursor is moved to the end only while the text still equals the original. For
            // example, editing an existing "Hello" puts the cursor at position 5.
            if (data.comment != null && data.originalCommentText != null) {
                if (data.comment == data.originalCommentText) {
                    commentTiet.setSelection(data.comment.length)
                }
            }

            commentTiet.hint = data.commentHint

            commentTil.helperText = data.commentHelperText

            // A null or empty photo list hides the list view, but the adapter still receives the
            // value.
            commentPhotoListRv.isVisible = !data.commentPhotos.isNullOrEmpty()
            commentPhotoListAdapter.setItems(data.commentPhotos)
            addPhotoIv.isEnabled = data.addPhotoIsEnabled
            // The warning is shown exactly when adding photos is disabled.
            commentPhotoListWarning.isVisible = !data.addPhotoIsEnabled

            attachmentsRv.isVisible = !data.commentAttachments.isNullOrEmpty()
            attachmentsAdapter.setItems(data.commentAttachments)

            // A null value leaves the button's current visibility unchanged.
            data.isAddAttachmentBtnVisible?.also {
                addAttachmentIv.isVisible = it
            }
        }
    }

    override fun handleRouteEvent(event: CommentRouteEvent) {
        when (event) {
            is CommentRouteEvent.TakePhoto -> openTakePhoto.launch(TakePhotoParameters(false))
            is CommentRouteEvent.FilePicker -> openFilePicker.launch("*/*")
            is CommentRouteEvent.Gallery -> router.openGallery(
                requireActivity(),
                event.photoPaths,
                event.currentPosition,
            )
            is CommentRouteEvent.CommentUpdated -> {
                // The result bundle is empty, so a listener on UPDATE_KEY learns only that an
                // update happened. The dismiss that follows also runs dismissListener through
                // onDismiss.
                setFragmentResult(UPDATE_KEY, bundleOf())
                dismiss()
            }
            is CommentRouteEvent.ViewFile -> {
                // ViewFile and OpenFile are handled the same way, passing the event's path and
                // MIME type to the router.
                router.openFile(
                    requireActivity(),
                    ViewFileParameters(event.path, event.mimeType)
                )
            }
            is CommentRouteEvent.OpenFile -> {
                router.openFile(
                    requireActivity(),
                    ViewFileParameters(event.path, event.mimeType)
                )
            }
        }
    }

    /**
     * While loading is shown, the sheet cannot be dismissed by back press or an outside tap.
     */
    override fun handleLoading(show: Boolean) {
        super.handleLoading(show)
        isCancelable = !show
    }

    /**
     * Any sheet already registered under TAG in this manager is dismissed first, so a second call
     * replaces the earlier sheet instead of stacking.
     */
    fun show(manager: FragmentManager, dismissListener: (() -> Unit)? = null) {
        val prev: CommentBottomSheet? = manager.findFragmentByTag(TAG) as? CommentBottomSheet
        prev?.dismiss()

        this.dismissListener = dismissListener
        show(manager, TAG)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    companion object {
        const val TAG = "comment_bottom_sheet"

        const val UPDATE_KEY = "update_key"

        private const val INIT_DATA = "init_data"

        private const val EDIT_DATA = "edit_data"

        private const val DATA = "data"

        /**
         * Each overload stores its data under its own key; onFirstShow picks the event type by
         * which key is present.
         */
        fun newInstance(data: InitCommentData): CommentBottomSheet {
            val fragment = CommentBottomSheet()
            fragment.arguments = bundleOf(INIT_DATA to data)
            return fragment
        }

        fun newInstance(data: EditCommentData): CommentBottomSheet {
            val fragment = CommentBottomSheet()
            fragment.arguments = bundleOf(EDIT_DATA to data)
            return fragment
        }

        fun newInstance(data: CommentData): CommentBottomSheet {
            val fragment = CommentBottomSheet()
            fragment.arguments = bundleOf(DATA to data)
            return fragment
        }
    }
}
