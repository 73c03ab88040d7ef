/*
 * Shows a bottom sheet with an optional title, one product card (name, category, PLU, photo) and a
 * footer of buttons. newInstance puts a Parcelable DialogData into the fragment arguments, and
 * onViewCreated reads it back and passes it to setup, which binds it to the inflated views.
 * Tapping a footer button publishes its id through setFragmentResult under RESULT_KEY and then
 * dismisses the sheet. show dismisses any sheet already shown under TAG and keeps a listener that
 * onDismiss calls.
 */
package ru.x5.mrm.core.bottomSheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import coil3.request.crossfade
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.core.bottomSheet.base.BaseBottomSheetDialog
import ru.x5.mrm.core.databinding.FragmentProductV1BottomSheetBinding
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.listener.CoilPlaceholdersImageListener
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.resources.R

class ProductV1BottomSheet : BaseBottomSheetDialog() {

    companion object {
        const val RESULT_KEY = "ProductV1BottomSheetResult"
        const val RESULT_BUTTON_ID_KEY = "buttonId"
        const val TAG = "ProductV1BottomSheet"
        private const val DATA_KEY = "data"

        /**
         * The data goes into the arguments Bundle rather than a field, so the fragment framework
         * keeps it when it recreates the fragment.
         */
        fun newInstance(dialogData: DialogData) =
            ProductV1BottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(DATA_KEY, dialogData)
                }
            }
    }

    private lateinit var binding: FragmentProductV1BottomSheetBinding

    /**
     * Kept only in memory and set by show; an instance recreated by the framework starts with null
     * here.
     */
    private var dismissListener: (() -> Unit)? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogThemeV1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductV1BottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            setupDialog(dialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments or the data are missing, setup is skipped and the views keep their
        // layout defaults.
        val dialogData = arguments?.getParcelable<DialogData>(DATA_KEY)

        if (dialogData != null) setup(dialogData)
    }

    private fun setup(dialogData: DialogData) {
        binding.apply {

            title.text = dialogData.title
            // A null title hides the view instead of showing an empty line.
            title.isVisible = dialogData.title != null

            productView.rightIconIv.isVisible = false

            productView.photo.root.layoutParams.apply {
                // Falls back to 0 when the fragment has no context; height copies width, so the
                // photo box is always square.
                val size = context?.getDimension(R.dimen.thumbnail_big_width_height_v1) ?: 0

                width = size
                height = width
            }

            productView.nameTv.text = dialogData.productData.name
            productView.categoryTv.text = dialogData.productData.categoryName
            productView.pluTv.text = dialogData.productData.plu

            productView.photo.photoIv.loadImage(
                path = dialogData.productData.photoUrl,
            ) {
                // Without a context the crossfade duration is 0.
                crossfade(context?.resources?.getInteger(R.integer.crossfade_duration) ?: 0)

                // The loading, no-photo and error placeholder views are handed to the listener so
                // it can switch them as the request progresses.
                listener(
                    CoilPlaceholdersImageListener(
                        productView.photo.placeholderLoadIv,
                        productView.photo.placeholderNoPhotoTv,
                        productView.photo.placeholderErrorIv,
                    )
                )
            }

            footerView.setup(
                FooterData(
                    buttons = dialogData.buttons.map {
                        // Fully qualified because the nested DialogData.ButtonData shadows the
                        // core model ButtonData that FooterData expects.
                        ru.x5.mrm.core.model.ButtonData(buttonId = it.id, title = it.title)
                    },
                ),
            ) { buttonId ->
                setFragmentResult(RESULT_KEY, Bundle().apply {
                    // Callers listening on RESULT_KEY read the tapped button's id as an Int under
                    // RESULT_BUTTON_ID_KEY.
                    putInt(RESULT_BUTTON_ID_KEY, buttonId)
                })

                // Dismissing here also runs onDismiss, so the dismiss listener fires after a
                // button tap too.
                dismiss()
            }
        }
    }

    fun show(manager: FragmentManager, dismissListener: (() -> Unit)? = null) {
        // Dismisses a sheet already registered under the same TAG before this one is shown under
        // that tag.
        val prev = manager.findFragmentByTag(TAG) as? ProductV1BottomSheet
        prev?.dismiss()

        this.dismissListener = dismissListener

        show(manager, TAG)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, whether from a button, a swipe or an outside tap.
        dismissListener?.invoke()
    }

    /**
     * Parcelize generates the Parcelable code that lets the data, its product and its button list
     * travel in the arguments Bundle.
     */
    @Parcelize
    class DialogData(
        val title: String? = null,
        val productData: ProductData,
        val buttons: ArrayList<ButtonData>
    ): Parcelable {

        @Parcelize
        class ButtonData(
            val id: Int,
            val title: String
        ): Parcelable

        @Parcelize
        class ProductData(
            val plu: String?,
            val name: String?,
            val categoryName: String?,
            val photoUrl: String?
        ): Parcelable
    }
}
