/*
 * Shows a bottom sheet where the user ticks departments in a searchable checkbox list and confirms
 * with a footer button. It follows the MVI pattern of its base dialog. Clicks, search text and the
 * apply button are posted as events to a view model obtained from Koin. The resulting state comes
 * back through handleUiData and navigation through handleRouteEvent. The preselected ids travel in
 * the arguments as Data and are sent as an Init event. On the Apply route event the chosen ids are
 * set as a fragment result under RESULT_KEY, which callers read with unpackResult, and then the
 * sheet dismisses itself.
 */
package ru.x5.mrm.selectors.department.ui

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.bottomSheet.base.BaseMVIBottomSheetDialog
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.ktx.getScreenHeightWithoutNavigationAndStatusBar
import ru.x5.mrm.core.ktx.hideKeyboard
import ru.x5.mrm.core.view.ButtonFooterV1
import ru.x5.mrm.delegates.v1.choice.checkboxRightItemDelegate
import ru.x5.mrm.resources.R
import ru.x5.mrm.selectors.databinding.FragmentSelectorBottomSheetV1Binding
import ru.x5.mrm.selectors.department.ui.model.DepartmentSelectorRouteEvent
import ru.x5.mrm.selectors.department.ui.model.DepartmentSelectorUIEvent
import ru.x5.mrm.selectors.department.ui.model.DepartmentSelectorUIState

class DepartmentSelectorBottomSheet : BaseMVIBottomSheetDialog<
    DepartmentSelectorUIEvent,
    DepartmentSelectorUIState,
    DepartmentSelectorRouteEvent,
    FragmentSelectorBottomSheetV1Binding,
>() {
    /**
     * Parcelable so it can sit in the arguments Bundle; Result below is the matching Parcelable
     * wrapper for the ids handed back.
     */
    @Parcelize
    data class Data(val checkedItemIds: List<Int>) : Parcelable

    @Parcelize
    data class Result(val checkedItemIds: List<Int>) : Parcelable

    companion object {
        private const val ARG_DATA = "arg_data"
        private const val ARG_RESULT = "arg_result"
        private const val TAG = "DepartmentSelectorBottomSheetTag"

        const val APPLY_BUTTON_ID = 0

        const val ALL_CHECK_ID = -1
        const val RESULT_KEY = "DepartmentSelectorResultKey"

        fun newInstance(checkedItemIds: List<Int>) = DepartmentSelectorBottomSheet().apply {
            arguments = bundleOf(ARG_DATA to Data(checkedItemIds))
        }

        /**
         * Reads the same key the Apply branch writes; returns null when the bundle holds nothing
         * under that key.
         */
        fun unpackResult(bundle: Bundle): Result? = bundle.getParcelable(ARG_RESULT)
    }


    /**
     * Lazy so it is built on first use, after the fragment exists; each checkbox click posts a
     * Check event with whatever the delegate passes, and the view model decides the new selection
     * while the adapter only renders the returned items.
     */
    private val itemsAdapter by lazy {
        DiffAdapter(
            separatorAdapterDelegate(),
            checkboxRightItemDelegate {
                postEvent(DepartmentSelectorUIEvent.Check(it))
            }
        )
    }

    override fun setViewModel(): BaseViewModel<
        DepartmentSelectorUIEvent,
        DepartmentSelectorUIState,
        DepartmentSelectorRouteEvent,
        *,
        > = getViewModel<DepartmentSelectorViewModel>()

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentSelectorBottomSheetV1Binding {
        return FragmentSelectorBottomSheetV1Binding.inflate(inflater, container, attachToRoot)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.itemsRv.adapter = itemsAdapter

        binding.footer.setOnBtnClickListener {
            postEvent(DepartmentSelectorUIEvent.Apply)
        }

        binding.searchTiet.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // An empty field is sent as null, so a cleared field and the end-icon reset
                    // reach the view model as the same Search(null).
                    val text = s?.takeIf { it.isNotEmpty() }?.toString()
                    postEvent(DepartmentSelectorUIEvent.Search(text))
                }
            }
        )
        // Drops focus and hides the keyboard first, then empties the field and resets the search.
        binding.searchTil.setEndIconOnClickListener {
            closeSearch()
            binding.searchTiet.text = null
            postEvent(DepartmentSelectorUIEvent.Search(null))
        }

        // The keyboard's bottom inset becomes the content's bottom margin, lifting the list and
        // footer above it; the insets are returned unchanged so other handlers still see them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            updateContentLayoutMarginBottom(bottomInset)
            insets
        }

        // Fixes the sheet to the screen height minus the system bars; without an attached activity
        // the height is left as is.
        getActivity()?.getScreenHeightWithoutNavigationAndStatusBar()?.let {
            updateRootLayoutHeight(it)
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()

        // No Init is posted when the arguments or the Data entry are missing.
        arguments?.getParcelable<Data>(ARG_DATA)?.let {
            postEvent(
                DepartmentSelectorUIEvent.Init(
                    checkedItemIds = it.checkedItemIds
                )
            )
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogThemeV1
    }

    override fun handleUiData(data: DepartmentSelectorUIState) {
        super.handleUiData(data)
        // Each state field is applied only when non-null, so a state without items keeps the
        // current list and hint.
        data.run {
            items?.let {
                itemsAdapter.setItems(it)
            }
            searchHint?.let { binding.searchTiet.hint = it }
            footerButtons?.let { initFooter(it) }
        }
    }

    override fun handleRouteEvent(event: DepartmentSelectorRouteEvent) {
        super.handleRouteEvent(event)
        when (event) {
            is DepartmentSelectorRouteEvent.Apply -> {
                // Пакуем результат в FragmentResult
                setFragmentResult(
                    requestKey = RESULT_KEY,
                    result = bundleOf(ARG_RESULT to Result(event.checkedItemIds))
                )
                dismiss()
            }
        }
    }


    /**
     * Метод, с удалением старого диалога по TAG для того, чтобы предотвратить множество диалогов
     */
    fun show(manager: FragmentManager) {
        (manager.findFragmentByTag(TAG) as? DepartmentSelectorBottomSheet)?.dismiss()
        show(manager, TAG)
    }

    private fun closeSearch() {
        with(binding) {
            searchTiet.clearFocus()
            searchTiet.hideKeyboard()
        }
    }
    private fun updateRootLayoutHeight(height: Int) {
        val rootViewLayoutParams = binding.root.layoutParams
        // Reassigning layoutParams makes the view request a new layout; changing the object alone
        // would not.
        rootViewLayoutParams.height = height
        binding.root.layoutParams = rootViewLayoutParams
    }

    private fun updateContentLayoutMarginBottom(marginBottom: Int) {
        // The cast requires content's parent to give it margin layout params, otherwise it throws
        // ClassCastException.
        val contentLayoutParams = binding.content.layoutParams as ViewGroup.MarginLayoutParams
        contentLayoutParams.bottomMargin = marginBottom
        binding.content.layoutParams = contentLayoutParams
    }
    private fun initFooter(buttons: List<ButtonFooterV1.Button>){
        binding.footer.setup(buttons)
    }

}
