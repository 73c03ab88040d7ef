/*
 * Shows a bottom sheet where categories can be checked, wired to a Koin-provided view model
 * through the MVI base dialog. When shown, it reads the preselected category ids from its
 * arguments and posts a Load event. Each new state refills the list and rebuilds the footer, whose
 * buttons either post SaveCategory or close the sheet. A Finish route event publishes the chosen
 * ids and a filter title as a fragment result under RESULT_KEY, then dismisses. Callers should
 * build the sheet with newInstance so the arguments bundle exists.
 */
package ru.x5.mrm.shopEquipment.filter.bottomSheet.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.bottomSheet.base.BaseMVIBottomSheetDialog
import ru.x5.mrm.core.adapter.checkableCategoryItemDelegate
import ru.x5.mrm.core.adapter.emptyDataAdapterDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.titleAdapterDelegate
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.shopEquipment.databinding.CategoriesBottomSheetBinding
import ru.x5.mrm.shopEquipment.filter.bottomSheet.categories.model.CategoriesBottomSheetRouteEvent
import ru.x5.mrm.shopEquipment.filter.bottomSheet.categories.model.CategoriesBottomSheetUIEvent
import ru.x5.mrm.shopEquipment.filter.bottomSheet.categories.model.CategoriesBottomSheetUIState
import ru.x5.mrm.shopEquipment.filter.bottomSheet.categories.model.CategoriesBottomSheetViewModel

class CategoriesBottomSheet : BaseMVIBottomSheetDialog<
        CategoriesBottomSheetUIEvent,
        CategoriesBottomSheetUIState,
        CategoriesBottomSheetRouteEvent,
        CategoriesBottomSheetBinding
>() {

    // Resolves the view model from Koin, which supplies the event and state stream the base dialog
    // drives.
    override fun setViewModel() = getViewModel<CategoriesBottomSheetViewModel>()

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = CategoriesBottomSheetBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemsRv.apply {
            layoutManager = LinearLayoutManager(context)
            // First access here creates the lazy adapter, so the list is bound before any state
            // arrives.
            adapter = filterAdapter
        }
    }

    // Lazy so that one adapter instance serves every state update; checking or unchecking a row
    // posts CategoryClick with that row's id and new checked value.
    private val filterAdapter by lazy {
        DiffAdapter(
                separatorAdapterDelegate(),
                checkableCategoryItemDelegate { id, isChecked ->
                    postEvent(CategoriesBottomSheetUIEvent.CategoryClick(id, isChecked))
                },
                titleAdapterDelegate(),
                emptyDataAdapterDelegate()
        )
    }

    override fun onShow() {
        super.onShow()
        // onShow runs on every showing, so Load is posted again each time; a missing id array
        // becomes an empty list and Load still fires.
        arguments?.let {
            val choseCategoryIdsIntArray = it.getIntArray(FILTER_ITEMS_KEY)

            val ids =
                choseCategoryIdsIntArray?.toList() ?: emptyList()
            postEvent(CategoriesBottomSheetUIEvent.Load(ids))
        }
    }

    override fun handleUiData(data: CategoriesBottomSheetUIState) {
        super.handleUiData(data)
        // A null item list leaves the current rows in place.
        data.items?.let { filterAdapter.setItems(it) }
        // Re-registers the footer buttons on every state, so the click handler always belongs to
        // the latest footer data.
        binding.footerView.setup(data.footerData) { buttonId ->
            // 0 saves the chosen categories, 1 closes the sheet
            when(buttonId) {
                0 -> postEvent(CategoriesBottomSheetUIEvent.SaveCategory)
                1 -> dismiss()
            }
        }
    }

    override fun handleRouteEvent(event: CategoriesBottomSheetRouteEvent) {
        when(event) {
            is CategoriesBottomSheetRouteEvent.Finish -> {
                val result = Bundle().apply {
                    // Chosen ids such as [3, 7] are stored as an IntArray under the items key,
                    // next to the title string.
                    putIntArray(CATEGORIES_FILTER_ITEMS_RESULT_KEY, event.chosenCategories.toIntArray())
                    putString(CATEGORIES_FILTER_TITLE_RESULT_KEY, event.categoryFilterTitle)
                }
                // The result is set before dismissing so that a listener registered for RESULT_KEY
                // receives it.
                setFragmentResult(RESULT_KEY, result)
                dismiss()
            }
        }
    }

    //<editor-fold desc="Companion">
    companion object {
        const val TAG = "categories_bottom_sheet"

        const val RESULT_KEY = "CategoriesFilterBottomSheetDialogResultKey"
        const val CATEGORIES_FILTER_ITEMS_RESULT_KEY = "CategoriesFilterItemsResultKey"
        const val CATEGORIES_FILTER_TITLE_RESULT_KEY = "CategoriesFilterTitleResultKey"

        private const val FILTER_ITEMS_KEY = "filter_items_key"

        /**
         * A null list stores no array, so the sheet later loads with no preselected ids; the
         * arguments bundle is always created.
         */
        fun newInstance(choseCategoryItems: List<Int>? = null): CategoriesBottomSheet {
            return CategoriesBottomSheet().apply {
                arguments = Bundle().apply {
                    choseCategoryItems?.let { ids ->
                        putIntArray(FILTER_ITEMS_KEY, ids.toIntArray())
                    }
                }
            }
        }

        /**
         * Builds the same sheet as newInstance with the same arguments.
         */
        fun newInstanceForResult(choseCategoryItems: List<Int>? = null): CategoriesBottomSheet {
            return newInstance(choseCategoryItems)
        }
    }
    //</editor-fold>
}
