/*
 * A bottom sheet that lets the user tick employees in a list, filter it with a search field and
 * confirm with a footer button, in an MVI style around a Koin-provided view model. User actions
 * leave through postEvent as UI events: Init with the preset ids on first show, Check from the
 * checkbox delegate, Search from the text field, and Apply from the footer. States coming back
 * fill the list, search hint and footer. An Apply route event hands the checked ids to the caller
 * as a fragment result under RESULT_KEY and closes the sheet. Callers create the sheet with
 * newInstance and read the reply with unpackResult.
 */
package ru.x5.mrm.selectors.employee.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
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
import ru.x5.mrm.selectors.employee.ui.model.EmployeeSelectorRouteEvent
import ru.x5.mrm.selectors.employee.ui.model.EmployeeSelectorUIEvent
import ru.x5.mrm.selectors.employee.ui.model.EmployeeSelectorUIState

class EmployeeSelectorBottomSheet :
    BaseMVIBottomSheetDialog<
        EmployeeSelectorUIEvent,
        EmployeeSelectorUIState,
        EmployeeSelectorRouteEvent,
        FragmentSelectorBottomSheetV1Binding
        >() {

    // Built lazily on first access in onViewCreated. The delegate's item id is converted with
    // toInt before it is posted as a Check event.
    private val itemsAdapter: DiffAdapter by lazy {
        DiffAdapter(
            separatorAdapterDelegate(),
            checkboxRightItemDelegate { id ->
                postEvent(EmployeeSelectorUIEvent.Check(id.toInt()))
            },
        )
    }

    @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun setViewModel(): BaseViewModel<
        EmployeeSelectorUIEvent, EmployeeSelectorUIState,
        EmployeeSelectorRouteEvent, *> = getViewModel<EmployeeSelectorViewModel>()

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentSelectorBottomSheetV1Binding {
        return FragmentSelectorBottomSheetV1Binding.inflate(inflater, container, attachToRoot)
    }

    // Wires every user action to a UI event and sizes the sheet. Rendering then happens only
    // through handleUiData.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with (binding) {
            itemsRv.adapter = itemsAdapter
            footer.setOnBtnClickListener {
                postEvent(EmployeeSelectorUIEvent.Apply)
            }
            searchTiet.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        // An empty field maps to null, so clearing by typing and clearing with the
                        // end icon look the same to the view model.
                        val query = if (!s.isNullOrEmpty()) s.toString() else null
                        postEvent(EmployeeSelectorUIEvent.Search(query))
                    }
                }
            )
            searchTil.setEndIconOnClickListener {
                closeSearch()
                searchTiet.text = null
                postEvent(EmployeeSelectorUIEvent.Search(null))
            }
        }
        // The content's bottom margin tracks the keyboard height, so the list and footer stay
        // above it. For example, an 800 px keyboard gives an 800 margin, and a hidden one gives 0.
        // The insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            updateContentLayoutMarginBottom(imeInsets.bottom)
            insets
        }
        (activity?.getScreenHeightWithoutNavigationAndStatusBar())?.let {
            updateRootLayoutHeight(it)
        }
    }

    @Suppress("DEPRECATION")
    override fun onFirstShow() {
        super.onFirstShow()
        // The preset ids come from the arguments set in newInstance. If the arguments or Data are
        // absent, no Init is posted and the view model gets no starting selection.
        arguments?.getParcelable<Data>(ARG_DATA)?.let {
            postEvent(EmployeeSelectorUIEvent.Init(it.checkedItemIds))
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogThemeV1
    }

    // Null parts of the state mean "leave as is". A state carrying only items does not reset the
    // hint or the footer.
    override fun handleUiData(data: EmployeeSelectorUIState) {
        super.handleUiData(data)
        data.items?.let {
            itemsAdapter.setItems(it)
        }
        data.searchHint?.let {
            binding.searchTiet.hint = it
        }
        data.footerButtons?.let {
            initFooter(it)
        }
    }

    override fun handleRouteEvent(event: EmployeeSelectorRouteEvent) {
        super.handleRouteEvent(event)
        when (event) {
            is EmployeeSelectorRouteEvent.Apply -> {
                // The result is set before dismiss so the caller's listener gets it while this
                // fragment is still registered.
                setFragmentResult(
                    RESULT_KEY,
                    bundleOf(ARG_RESULT to Result(checkedItemIds = event.checkedItemIds)),
                )
                dismiss()
            }
        }
    }

    @Suppress("DEPRECATION")
    fun show(manager: FragmentManager) {
        (manager.findFragmentByTag(TAG) as? EmployeeSelectorBottomSheet)?.let {
            it.dismiss()
        }
        show(manager, TAG)
    }

    private fun closeSearch() {
        binding.searchTiet.clearFocus()
        binding.searchTiet.hideKeyboard()
    }

    private fun updateRootLayoutHeight(height: Int) {
        binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
            this.height = height
        }
    }

    private fun updateContentLayoutMarginBottom(bottomMargin: Int) {
        binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.bottomMargin = bottomMargin
        }
    }

    private fun initFooter(buttons: List<ButtonFooterV1.Button>) {
        binding.footer.setup(buttons)
    }

    // Parcel layout is the count followed by each id; for example, [3, 7] is written as 2, 3, 7.
    // createFromParcel must read in exactly this order.
    data class Data(
        val checkedItemIds: List<Int>,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(checkedItemIds.size)
            checkedItemIds.forEach {
                dest.writeInt(it)
            }
        }

        companion object CREATOR : Parcelable.Creator<Data> {

            override fun createFromParcel(parcel: Parcel): Data {
                // The count is read first, then that many ints. A count of 0 gives an empty list.
                val checkedItemIdsSize = parcel.readInt()
                val checkedItemIds = ArrayList<Int>(checkedItemIdsSize)
                repeat(checkedItemIdsSize) {
                    checkedItemIds.add(parcel.readInt())
                }
                return Data(
                    checkedItemIds = checkedItemIds,
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Uses the same count-then-ids parcel format as Data. It carries the ids confirmed by Apply
    // back to the caller.
    data class Result(
        val checkedItemIds: List<Int>,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(checkedItemIds.size)
            checkedItemIds.forEach {
                dest.writeInt(it)
            }
        }

        companion object CREATOR : Parcelable.Creator<Result> {

            override fun createFromParcel(parcel: Parcel): Result {
                val checkedItemIdsSize = parcel.readInt()
                val checkedItemIds = ArrayList<Int>(checkedItemIdsSize)
                repeat(checkedItemIdsSize) {
                    checkedItemIds.add(parcel.readInt())
                }
                return Result(
                    checkedItemIds = checkedItemIds,
                )
            }

            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {

        private const val TAG = "EmployeeSelectorBottomSheetTag"

        const val APPLY_BUTTON_ID = 0
        const val ALL_CHECK_ID = -1

        /**
         * The argument keys stay private because only newInstance and unpackResult read or write
         * them. RESULT_KEY is public so callers can register a listener for it.
         */
        private const val ARG_DATA = "arg_data"
        private const val ARG_RESULT = "arg_result"
        const val RESULT_KEY = "EmployeeSelectorResultKey"

        /**
         * The ids travel in the fragment arguments, so they survive recreation and are read back
         * in onFirstShow.
         */
        fun newInstance(checkedItemIds: List<Int>): EmployeeSelectorBottomSheet {
            val bundle = bundleOf(
                ARG_DATA to Data(
                    checkedItemIds = checkedItemIds,
                ),
            )
            val fragment = EmployeeSelectorBottomSheet()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Returns null when the bundle holds no entry under ARG_RESULT.
         */
        fun unpackResult(bundle: Bundle): Result? {
            return bundle.getParcelable(ARG_RESULT)
        }
    }
}
