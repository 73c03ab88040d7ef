/*
 * A full-height bottom sheet that shows a searchable list of checkable categories, a select-all
 * checkbox and an Apply/Cancel footer. It forwards every user action as a UI event to a view model
 * obtained through Koin, and redraws itself from the state passed to handleUiData. Route events
 * from the view model either just dismiss the sheet, or publish the selection as a fragment result
 * under RESULT_KEY and then dismiss. The sheet should be created with newInstance, because onShow
 * reads the initial ids from the arguments that newInstance writes, and it should be shown through
 * the two-argument show so that the dismiss callback is registered.
 */
package ru.x5.mrm.categoryChooser.view.bottomSheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.bottomSheet.base.BaseMVIBottomSheetDialog
import ru.x5.mrm.categoryChooser.databinding.FragmentCategorySelectorBottomSheetBinding
import ru.x5.mrm.categoryChooser.view.bottomSheet.model.CategorySelectorRouteEvent
import ru.x5.mrm.categoryChooser.view.bottomSheet.model.CategorySelectorUIEvent
import ru.x5.mrm.categoryChooser.view.bottomSheet.model.CategorySelectorUIState
import ru.x5.mrm.categoryChooser.view.bottomSheet.model.FooterButtonType
import ru.x5.mrm.core.adapter.checkableItemAdapterDelegate
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.ktx.getScreenHeightWithoutNavigationAndStatusBar
import ru.x5.mrm.core.ktx.hideKeyboard
import java.util.ArrayList

class CategorySelectorBottomSheet :
    BaseMVIBottomSheetDialog<
        CategorySelectorUIEvent,
        CategorySelectorUIState,
        CategorySelectorRouteEvent,
        FragmentCategorySelectorBottomSheetBinding
    >() {

    // Built lazily so that one adapter instance lives for the whole fragment. The checkable-row
    // callback hides the keyboard before posting Check, and converts the row id to Int to match
    // the ids passed in through newInstance.
    private val adapter: DiffAdapter by lazy {
        DiffAdapter(
            separatorAdapterDelegate(),
            checkableItemAdapterDelegate {
                closeSearch()
                postEvent(CategorySelectorUIEvent.Check(it.toInt()))
            }
        )
    }

    // Set only by show(manager, dismissListener), and called on every dismissal, including the
    // ones triggered by Close and Result route events.
    private var dismissListener: (() -> Unit)? = null

    override fun setViewModel(): BaseViewModel<CategorySelectorUIEvent, CategorySelectorUIState, CategorySelectorRouteEvent, *> {
        return getViewModel<CategorySelectorViewModel>()
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentCategorySelectorBottomSheetBinding {
        return FragmentCategorySelectorBottomSheetBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the root height to the screen height minus the status and navigation bars. If there
        // is no activity, or the helper returns null, the inflated height is kept.
        activity?.getScreenHeightWithoutNavigationAndStatusBar()?.toInt()?.let { windowHeight ->
            binding.root.updateLayoutParams {
                height = windowHeight
            }
        }
        with(binding) {
            itemsRv.adapter = adapter

            selectAllCb.setOnClickListener {
                postEvent(CategorySelectorUIEvent.CheckAll)
                closeSearch()
            }

            // Posts Search on every text change, including when the field is cleared, so the view
            // model filters as the user types; a null Editable is passed through as null.
            val searchTextChangeListener = searchTiet.doAfterTextChanged {
                postEvent(CategorySelectorUIEvent.Search(it?.toString()))
            }

            // setText(null) already fires the text-change listener with an empty string, so the
            // view model receives Search("") and then this explicit Search(null).
            searchTil.setEndIconOnClickListener {
                searchTiet.setText(null)
                closeSearch()
                postEvent(CategorySelectorUIEvent.Search(null))
            }
        }

    }

    // The initial load happens each time the dialog is shown, not when the view is created. With
    // no arguments nothing is loaded, and with arguments that lack the ids list this throws.
    override fun onShow() {
        super.onShow()
        arguments?.let { args ->
            val categories = args.getIntegerArrayList(CATEGORIES_KEY)
                ?: throw NullPointerException("CATEGORIES_KEY is null")
            postEvent(CategorySelectorUIEvent.Load(categories))
        }
    }

    private fun closeSearch() {
        binding.searchTiet.clearFocus()
        binding.searchTiet.hideKeyboard()
    }

    // A null items list or null footerData leaves that part of the screen as it was. isCheckedAll
    // is applied on every state, so the select-all box always mirrors the state.
    override fun handleUiData(data: CategorySelectorUIState) {
        data.items?.let {
            adapter.setItems(it)
        }

        data.footerData?.let { buttonsData ->
            binding.footerView.setup(buttonsData) {
                // Footer ids other than APPLY and CANCEL are ignored.
                when (it) {
                    FooterButtonType.APPLY.id -> {
                        postEvent(CategorySelectorUIEvent.Apply)
                    }

                    FooterButtonType.CANCEL.id -> {
                        postEvent(CategorySelectorUIEvent.Cancel)
                    }
                }
            }
        }

        binding.selectAllCb.isChecked = data.isCheckedAll
    }

    // For Result, the selection is copied into an ArrayList stored as parcelables under
    // RESULT_CATEGORIES_KEY, so the listener for RESULT_KEY has to read it back as a parcelable
    // list. Dismissal happens only after the result is set.
    override fun handleRouteEvent(event: CategorySelectorRouteEvent) {
        when (event) {
            is CategorySelectorRouteEvent.Close -> dismiss()

            is CategorySelectorRouteEvent.Result -> {
                setFragmentResult(
                    RESULT_KEY,
                    Bundle().apply {
                        putParcelableArrayList(RESULT_CATEGORIES_KEY, ArrayList(event.selectedCategories))
                    }
                )
                dismiss()
            }
        }
    }

    fun show(manager: FragmentManager, dismissListener: (() -> Unit)? = null) {
        // Looks up an already-shown sheet by the same string as TAG and dismisses it, so at most
        // one copy of this sheet is added through this method.
        val prev = manager.findFragmentByTag("CategorySelectorBottomSheet") as? CategorySelectorBottomSheet
        prev?.dismiss()

        this.dismissListener = dismissListener
        show(manager, TAG)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    companion object {
        const val TAG = "CategorySelectorBottomSheet"
        const val RESULT_KEY = "CategorySelectorBottomSheetResult"
        const val RESULT_CATEGORIES_KEY = "resultCategories"
        private const val CATEGORIES_KEY = "categories"

        /**
         * Stores the preselected ids in the arguments bundle, which is where onShow reads them
         * from to post Load.
         */
        fun newInstance(selectedCategories: List<Int>): CategorySelectorBottomSheet {
            return CategorySelectorBottomSheet().apply {
                arguments = Bundle().apply {
                    putIntegerArrayList(CATEGORIES_KEY, ArrayList(selectedCategories))
                }
            }
        }
    }
}
