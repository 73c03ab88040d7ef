/*
 * A bottom sheet dialog that shows one EquipmentDetail. newInstance puts the detail into the
 * fragment arguments, show attaches the sheet under a fixed tag, and onViewCreated reads the
 * detail back and fills the bound text views. The close icon dismisses the sheet.
 */
package ru.x5.mrm.shopEquipmentTask.ui.detailBottomSheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import ru.x5.mrm.core.bottomSheet.base.BaseBottomSheetDialog
import ru.x5.mrm.task.shopEquipmentTask.databinding.FragmentEquipmentDetailBottomSheetBinding

class EquipmentDetailBottomSheet : BaseBottomSheetDialog() {

    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentEquipmentDetailBottomSheetBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEquipmentDetailBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setupDialog comes from the base class and runs on the dialog before it is returned.
        val dialog = super.onCreateDialog(savedInstanceState)
        setupDialog(dialog)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeIv.setOnClickListener { dismiss() }

        // If the arguments or the parcelable are missing, the views keep their layout defaults and
        // nothing else happens.
        arguments?.getParcelable<EquipmentDetail>(EQUIPMENT_DETAIL_KEY)?.let { equipmentDetail ->
            binding.categoryNameTv.text = equipmentDetail.categoryName
            binding.nameTv.text = equipmentDetail.name
            binding.startDateTv.text = equipmentDetail.startDate
            binding.endDateTv.text = equipmentDetail.endDate
            binding.typeTv.text = equipmentDetail.type
            binding.postActionValueTv.text = equipmentDetail.postAction

        }
    }

    fun show(manager: FragmentManager) {
        (manager.findFragmentByTag(TAG) as? EquipmentDetailBottomSheet)?.dismiss()
        show(manager, TAG)
    }

    companion object {
        private const val TAG = "EquipmentDetailBottomSheet"
        private const val EQUIPMENT_DETAIL_KEY = "EquipmentDetailBottomSheetKey"

        fun newInstance(detail: EquipmentDetail)
            = EquipmentDetailBottomSheet().apply {
            Bundle().apply {
                putParcelable(EQUIPMENT_DETAIL_KEY, detail)
            }.also { this.arguments = it }
        }
    }
}
