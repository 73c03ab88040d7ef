/*
 * Shows a bottom sheet that sets a product's old planogram placement beside its new one. A caller
 * builds it with newInstance, which stores a DialogData in the fragment arguments. onViewCreated
 * reads that data back and fills the title, the two sets of value views and the footer. A footer
 * click with the CLOSE id just dismisses the sheet. A click with the FIXED id first posts the
 * product id as a fragment result under RESULT_KEY, then dismisses. The show overload keeps a
 * dismiss callback, closes any sheet already shown under the same tag and then shows this one.
 */
package ru.x5.mrm.task.planogram.ui.bottomSheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import ru.x5.mrm.core.bottomSheet.base.BaseBottomSheetDialog
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.toStringOrDummy
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.resources.R
import ru.x5.mrm.task.planogram.databinding.FragmentCheckPlanogramBottomSheetBinding

class CheckPlanogramBottomSheet : BaseBottomSheetDialog() {

    /**
     * Set in onCreateView, which the framework runs before onViewCreated, so onViewCreated can use
     * it without a check.
     */
    private lateinit var binding: FragmentCheckPlanogramBottomSheetBinding

    /**
     * Held only in this field: show sets it, onDismiss calls it, and null means nothing runs on
     * dismiss.
     */
    private var onDismiss: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCheckPlanogramBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passes the dialog built by the base class through setupDialog before returning it.
        return super.onCreateDialog(savedInstanceState).also { setupDialog(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If there are no arguments or no DialogData under DATA, this whole block is skipped and
        // the views keep their layout values.
        arguments?.getParcelable<DialogData>(DATA)?.let { data ->
            with(binding) {
                titleTv.text = data.title
                // The callback gets the id of the clicked button, and the branches compare it with
                // the enum ids.
                footerView.setup(footerData) {
                    when (it) {
                        CheckPlanogramFooterButtonType.CLOSE.id -> {
                            dismiss()
                        }
                        // The result is set before dismiss, so a listener on RESULT_KEY gets the
                        // id even though the sheet then closes; the id may be null because
                        // DialogData.id is nullable.
                        CheckPlanogramFooterButtonType.FIXED.id -> {
                            val resultData = Bundle().apply {
                                putString(RESULT_PRODUCT_ID_KEY, data.id)
                            }
                            setFragmentResult(RESULT_KEY, resultData)
                            dismiss()
                        }
                    }
                }

                with(data) {
                    // Nullable strings go through getOrDummy and nullable Ints through
                    // toStringOrDummy before they are shown.
                    oldValueMerchGroupTv.text = oldPlanogram.merchGroup.getOrDummy()
                    oldValueRackNumberTv.text = oldPlanogram.rackNumber.toStringOrDummy()
                    oldValueShelfNumberTv.text = oldPlanogram.shelfNumber.toStringOrDummy()
                    oldValuePositionNumberTv.text = oldPlanogram.positionNumber.toStringOrDummy()
                    oldValueFaceWidthTv.text = oldPlanogram.faceWidth.toStringOrDummy()
                    oldValueFaceHeightTv.text = oldPlanogram.faceHeight.toStringOrDummy()
                    oldValueNumberOfItemsTv.text = oldPlanogram.numberOfItems.toStringOrDummy()
                    oldValueLayoutStyleTv.text = oldPlanogram.layoutStyle.getOrDummy()

                    newValueMerchGroupTv.text = newPlanogram.merchGroup.getOrDummy()
                    newValueRackNumberTv.text = newPlanogram.rackNumber.toStringOrDummy()
                    newValueShelfNumberTv.text = newPlanogram.shelfNumber.toStringOrDummy()
                    newValuePositionNumberTv.text = newPlanogram.positionNumber.toStringOrDummy()
                    newValueFaceWidthTv.text = newPlanogram.faceWidth.toStringOrDummy()
                    newValueFaceHeightTv.text = newPlanogram.faceHeight.toStringOrDummy()
                    newValueNumberOfItemsTv.text = newPlanogram.numberOfItems.toStringOrDummy()
                    newValueLayoutStyleTv.text = newPlanogram.layoutStyle.getOrDummy()
                }
            }
        }
    }

    /**
     * Payload carried in the fragment arguments: id may be null, title is required, and the two
     * planograms are shown as old and new.
     */
    class DialogData(
        val id: String?,
        val title: String,
        val oldPlanogram: Planogram,
        val newPlanogram: Planogram
    ) : Parcelable {

        // Planograms are written inline, without class name headers
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()!!,
            Planogram.CREATOR.createFromParcel(parcel),
            Planogram.CREATOR.createFromParcel(parcel)
        )

        /**
         * The write order is id, title, old, new, and it must match the read order in the Parcel
         * constructor; swapping the two planograms here would swap the columns on screen.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
            oldPlanogram.writeToParcel(parcel, flags)
            newPlanogram.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android looks
         * up when unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<DialogData> {
            override fun createFromParcel(parcel: Parcel): DialogData {
                return DialogData(parcel)
            }

            override fun newArray(size: Int): Array<DialogData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One placement of a product; every field is nullable, and each null is kept through
     * parcelling.
     */
    class Planogram(
        val merchGroup: String?,
        val rackNumber: Int?,
        val shelfNumber: Int?,
        val positionNumber: Int?,
        val faceWidth: Int?,
        val faceHeight: Int?,
        val numberOfItems: Int?,
        val layoutStyle: String?
    ) : Parcelable {

        /**
         * Fields are read in the same order writeToParcel writes them. Each Int comes after a
         * flag: a 0 flag gives null and no value is read, otherwise the next int is the value. For
         * example, the stream 0, 1, 3 gives rackNumber null and shelfNumber 3.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        /**
         * Each nullable Int is written as a flag followed by the value only when the value is
         * present. So rackNumber null and shelfNumber 3 write 0, then 1, 3, which the Parcel
         * constructor reads back the same way.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(merchGroup)

            if (rackNumber == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(rackNumber)
            }

            if (shelfNumber == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(shelfNumber)
            }

            if (positionNumber == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(positionNumber)
            }

            if (faceWidth == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(faceWidth)
            }

            if (faceHeight == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(faceHeight)
            }

            if (numberOfItems == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(numberOfItems)
            }

            parcel.writeString(layoutStyle)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Planogram> {
            override fun createFromParcel(parcel: Parcel): Planogram {
                return Planogram(parcel)
            }

            override fun newArray(size: Int): Array<Planogram?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Built again on each access; getString needs the fragment attached to a context. The list
     * holds only the CLOSE button.
     */
    private val footerData: FooterData
        get() = FooterData(
            listOf(
                ButtonData(
                    CheckPlanogramFooterButtonType.CLOSE.id,
                    getString(R.string.close)
                )
            )
        )

    /**
     * The listener is stored on this instance before it is shown, and it fires from onDismiss
     * whether the sheet is closed by a button or another way.
     */
    fun show(
        manager: FragmentManager,
        dismissListener: (() -> Unit)? = null
    ) {
        val prevDialog =
            manager.findFragmentByTag(TAG) as? CheckPlanogramBottomSheet

        onDismiss = dismissListener

        // Dismissing the sheet already under TAG runs that sheet's own dismiss callback, not the
        // one just stored here.
        prevDialog?.dismiss()

        show(manager, TAG)
    }

    /**
     * super runs first, then the stored callback, on every dismiss of this dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    companion object {

        private const val TAG = "CheckPlanogramBottomSheet"

        private const val DATA = "data"

        /**
         * Public so that callers can register a fragment result listener on RESULT_KEY and read
         * the product id under RESULT_PRODUCT_ID_KEY.
         */
        const val RESULT_KEY = "result"
        const val RESULT_PRODUCT_ID_KEY = "resultProductId"

        /**
         * Puts the data in the arguments, where onViewCreated reads it back under DATA.
         */
        fun newInstance(dialogData: DialogData): CheckPlanogramBottomSheet {
            val fragment = CheckPlanogramBottomSheet()
            val args = Bundle().apply { putParcelable(DATA, dialogData) }
            fragment.arguments = args
            return fragment
        }
    }
}
