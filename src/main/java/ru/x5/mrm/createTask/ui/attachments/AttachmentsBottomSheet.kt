/*
 * Shows a bottom sheet with photos and file attachments, where each item can be opened or deleted,
 * and a view model drives the screen through UI events, states and route events. The sheet's
 * arguments hold the starting lists, which are posted as an Init event on first show. Each state
 * the view model sends refills both adapters and hides a section title when that section's list is
 * empty. Route events open the gallery or a file, close the sheet, or publish the edited lists as
 * a fragment result under the result key. The show overload first closes any sheet already shown
 * under the same tag.
 */
package ru.x5.mrm.createTask.ui.attachments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.bottomSheet.base.BaseMVIBottomSheetDialog
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.model.ViewFileParameters
import ru.x5.mrm.createTask.databinding.AttachmentsBottomSheetBinding
import ru.x5.mrm.createTask.domain.model.AttachmentWrapper
import ru.x5.mrm.createTask.ui.attachments.model.AttachmentsRouteEvent
import ru.x5.mrm.createTask.ui.attachments.model.AttachmentsUIEvent
import ru.x5.mrm.createTask.ui.attachments.model.AttachmentsUIState
import ru.x5.mrm.delegates.v1.attachment.attachmentDeleteItemDelegate
import ru.x5.mrm.delegates.v1.createTask.photoDeleteItemDelegate
import ru.x5.mrm.resources.R

class AttachmentsBottomSheet : BaseMVIBottomSheetDialog<AttachmentsUIEvent, AttachmentsUIState, AttachmentsRouteEvent, AttachmentsBottomSheetBinding>() {

    companion object {
        const val ATTACHMENTS_BOTTOM_SHEET_TAG = "attachments_bottom_sheet"
        const val ATTACHMENTS_BOTTOM_SHEET_RESULT_KEY = "attachments_result_key"
        const val ATTACHMENTS_BOTTOM_SHEET_PHOTOS_DATA = "photo_data"
        const val ATTACHMENTS_BOTTOM_SHEET_ATTACHMENTS_DATA = "attachments_data"

        /**
         * A null list is left out of the bundle instead of being stored as empty, so onFirstShow
         * can tell a list that was not passed from an empty one.
         */
        fun newInstance(photos: List<String>?, attachments: List<AttachmentWrapper>?) =
            AttachmentsBottomSheet().apply {
                arguments = Bundle().apply {
                    photos?.let { putStringArrayList(ATTACHMENTS_BOTTOM_SHEET_PHOTOS_DATA, photos.toCollection(ArrayList())) }
                    attachments?.let { putParcelableArrayList(ATTACHMENTS_BOTTOM_SHEET_ATTACHMENTS_DATA, attachments.toCollection(ArrayList())) }
                }
            }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogThemeV1

    override fun setViewModel(): BaseViewModel<AttachmentsUIEvent, AttachmentsUIState, AttachmentsRouteEvent, *> {
        return getViewModel<AttachmentsViewModel>()
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): AttachmentsBottomSheetBinding {
        return AttachmentsBottomSheetBinding.inflate(inflater)
    }

    private val router: AppRouter by inject()

    private var dismissListener: (() -> Unit)? = null

    /**
     * The adapter is built once on first use and kept for the life of the sheet. Its click
     * callbacks only post events, and the view model decides what a click does.
     */
    private val adapterPhotos by lazy {
        DiffAdapter(
            photoDeleteItemDelegate(
                photoClick = { data ->
                    postEvent(AttachmentsUIEvent.PhotoClick(data))
                },
                photoDeleteClick = { data ->
                    postEvent(AttachmentsUIEvent.PhotoDeleteClick(data))
                }
            )
        )
    }

    private val adapterAttachments by lazy {
        DiffAdapter(
            attachmentDeleteItemDelegate(
                attachmentClick = { data ->
                    postEvent(AttachmentsUIEvent.AttachmentClick(data))
                },
                attachmentDeleteClick = { data ->
                    postEvent(AttachmentsUIEvent.AttachmentDeleteClick(data))
                },
            )
        )
    }

    /**
     * The adapters are attached to their lists here because the bindings exist only after the view
     * is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.photosRv.adapter = adapterPhotos
        binding.attachmentsRv.adapter = adapterAttachments
    }

    override fun onFirstShow() {
        super.onFirstShow()
        val photos = requireArguments().getStringArrayList(ATTACHMENTS_BOTTOM_SHEET_PHOTOS_DATA)
        val attachments = requireArguments().getParcelableArrayList<AttachmentWrapper>(ATTACHMENTS_BOTTOM_SHEET_ATTACHMENTS_DATA)
        // If neither list was passed, no Init is posted and the view model keeps its starting
        // state. For example, newInstance(null, null) gives an empty bundle, so both reads return
        // null and nothing is sent.
        if (photos != null || attachments != null) {
            postEvent(AttachmentsUIEvent.Init(photos, attachments))
        }
    }

    override fun handleUiData(data: AttachmentsUIState) {
        super.handleUiData(data)
        // The title is hidden for an empty list, but the adapter still gets that empty list, so
        // items deleted from the state also leave the screen.
        binding.photoTitleGroup.isVisible = data.photos.isNotEmpty()
        adapterPhotos.setItems(data.photos)

        binding.attachmentsTitleGroup.isVisible = data.attachments.isNotEmpty()
        adapterAttachments.setItems(data.attachments)
    }

    override fun handleRouteEvent(event: AttachmentsRouteEvent) {
        when (event) {
            is AttachmentsRouteEvent.Gallery -> router.openGallery(requireActivity(), event.photos, event.position)
            is AttachmentsRouteEvent.OpenFile -> router.openFile(requireActivity(), ViewFileParameters(event.path, event.mimeType))
            is AttachmentsRouteEvent.Close -> dismiss()
            is AttachmentsRouteEvent.Result -> {
                // The lists are copied into ArrayLists because Bundle stores only that type. The
                // keys are the same as the argument keys, so a receiver reads the result with the
                // same constants. Publishing a result does not close the sheet, because a separate
                // Close event does that.
                val result = Bundle().apply {
                    putStringArrayList(ATTACHMENTS_BOTTOM_SHEET_PHOTOS_DATA, ArrayList<String>(event.photos))
                    putParcelableArrayList(ATTACHMENTS_BOTTOM_SHEET_ATTACHMENTS_DATA, ArrayList<AttachmentWrapper>(event.attachments))
                }
                setFragmentResult(
                    requestKey = ATTACHMENTS_BOTTOM_SHEET_RESULT_KEY,
                    result = result
                )
            }
        }
    }

    /**
     * Any sheet already shown under this tag is closed first, so at most one is shown through this
     * method. The listener is kept only on this instance.
     */
    fun show(manager: FragmentManager, dismissListener: (() -> Unit)? = null) {
        (manager.findFragmentByTag(ATTACHMENTS_BOTTOM_SHEET_TAG) as? AttachmentsBottomSheet)?.dismiss()
        this.dismissListener = dismissListener
        show(manager, ATTACHMENTS_BOTTOM_SHEET_TAG)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, whether it comes from a Close event, from the user, or
        // from a later show call replacing this sheet.
        dismissListener?.invoke()
    }
}
