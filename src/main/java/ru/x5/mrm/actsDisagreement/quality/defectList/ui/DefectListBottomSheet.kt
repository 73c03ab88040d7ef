/*
 * Shows a bottom sheet that lists a product's defects within an act, driven by an MVI view model:
 * the sheet posts UI events and renders the states and route events it gets back. newInstance
 * stores product id, act id and pallet number in the arguments, and onFirstShow reads them to post
 * a Load event. Each state fills the recycler adapter and the footer button. Route events either
 * open the defect editor through the router or ask the user to confirm a delete, and a yes answer
 * posts ConfirmDeleteDefect.
 */
@file:OptIn(KoinInternalApi::class)

package ru.x5.mrm.actsDisagreement.quality.defectList.ui

import org.koin.core.annotation.KoinInternalApi
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import coil3.ImageLoader
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.actsDisagreement.databinding.BottomSheetDefectListBinding
import ru.x5.mrm.actsDisagreement.quality.defectList.ui.model.DefectListRouteEvent
import ru.x5.mrm.actsDisagreement.quality.defectList.ui.model.DefectListUIEvent
import ru.x5.mrm.actsDisagreement.quality.defectList.ui.model.DefectListUIState
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.bottomSheet.base.BaseMVIBottomSheetDialog
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.ktx.showConfirmationDialog
import ru.x5.mrm.delegates.v1.actsDisagreement.defectListItemDelegate
import ru.x5.mrm.delegates.v1.product.shortProductAdapterDelegate
import ru.x5.mrm.delegates.v1.separator.titleSeparatorDelegate
import ru.x5.mrm.resources.R

class DefectListBottomSheet :
    BaseMVIBottomSheetDialog<DefectListUIEvent, DefectListUIState, DefectListRouteEvent, BottomSheetDefectListBinding>() {

    /**
     * The image loader and the router are looked up in the Koin scope on first access, not when
     * the fragment is constructed.
     */
    private val imageLoader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ImageLoader>()
    }

    private val router by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<AppRouter>()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogThemeV1
    }

    override fun setViewModel(): BaseViewModel<DefectListUIEvent, DefectListUIState, DefectListRouteEvent, *> =
        getViewModel<DefectListViewModel>()

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = BottomSheetDefectListBinding.inflate(inflater, container, attachToParent)

    /**
     * The adapter is built lazily, so the image loader lookup waits until the list is first
     * attached. The product row gets an empty click handler, so tapping it does nothing. The
     * delete and open clicks on defect rows pass the defect id into their events.
     */
    private val itemListAdapter by lazy {
        DiffAdapter(
            shortProductAdapterDelegate {},
            titleSeparatorDelegate(),
            defectListItemDelegate(
                imageLoader = imageLoader,
                onDefectDeleteClick = { defectId -> postEvent(DefectListUIEvent.DeleteDefect(defectId)) },
                onItemClick = { defectId -> postEvent(DefectListUIEvent.OpenDefect(defectId)) },
            ),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.defectListRv.adapter = itemListAdapter

        binding.footer.setOnBtnClickListener {
            postEvent(DefectListUIEvent.AddDefect)
        }
    }

    /**
     * Load is posted only when arguments exist. A missing id key reads as 0, and a missing pallet
     * number falls back to the default given here.
     */
    override fun onFirstShow() {
        arguments?.let {
            val productId = it.getLong(PRODUCT_ID_KEY)
            val actId = it.getLong(ACT_ID_KEY)
            val palletNumber = it.getString(PALLET_NUMBER_KEY, "")
            postEvent(DefectListUIEvent.Load(productId = productId, actId = actId, palletNumber = palletNumber))
        }
    }

    /**
     * A null field leaves that part of the screen as it was, so a state can update only the list
     * or only the footer.
     */
    override fun handleUiData(data: DefectListUIState) {
        data.items?.let {
            itemListAdapter.setItems(it)
        }
        data.footerButtons?.let {
            binding.footer.setup(footerButtons = listOf(it))
        }
    }

    override fun handleRouteEvent(event: DefectListRouteEvent) {
        when(event){
            is DefectListRouteEvent.OpenCreateDefect -> {
                router.openCreateDefect(
                    activity = requireActivity(),
                    actId = event.actId,
                    defectId = event.defectId,
                    productId = event.productId,
                    palletNumber = event.palletNumber,
                )
            }
            is DefectListRouteEvent.ConfirmDeleteDefect -> {
                // If the sheet is detached from an activity, no dialog is shown and the delete is
                // never confirmed. ConfirmDeleteDefect carries no id, so which defect is removed
                // is decided by the view model from the earlier DeleteDefect event. The negative
                // button has no action.
                activity?.let {
                    it.showConfirmationDialog(
                        title = getString(R.string.defect_delete_question_title),
                        message = getString(R.string.defect_delete_question_message),
                        positiveButtonText = getString(R.string.yes),
                        positiveButtonAction = { postEvent(DefectListUIEvent.ConfirmDeleteDefect) },
                        negativeButtonText = getString(R.string.no),
                    )
                }
            }
        }

    }

    /**
     * An existing sheet under the same tag is dismissed first, so repeated calls replace the sheet
     * instead of stacking a second one.
     */
    fun show(manager: FragmentManager) {
        (manager.findFragmentByTag(TAG) as? DefectListBottomSheet)?.dismiss()
        show(manager, TAG)
    }

    companion object {
        private const val TAG = "DefectListBottomSheet"

        private const val PRODUCT_ID_KEY = "DefectListBottomSheetProductIdKey"
        private const val ACT_ID_KEY = "DefectListBottomSheetActIdKey"
        private const val PALLET_NUMBER_KEY = "DefectListBottomSheetPalletNumberKey"
        const val ADD_DEFECT_BUTTON_ID = 0

        /**
         * The keys here must match the ones onFirstShow reads back.
         */
        fun newInstance(productId: Long, actId: Long, palletNumber: String) =
            DefectListBottomSheet().apply {
                arguments = bundleOf(
                    PRODUCT_ID_KEY to productId,
                    ACT_ID_KEY to actId,
                    PALLET_NUMBER_KEY to palletNumber,
                )
            }
    }

}
