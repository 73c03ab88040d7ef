/*
 * Shows a bottom sheet list of selectable items with a footer button and returns the chosen ids to
 * the caller through the fragment result API. A caller builds it with newInstance(Data), shows it
 * with show(manager), and reads results posted under RESULT_KEY with unpackResult. On first show
 * the Data argument is sent to ChoiceV1ViewModel as an Init event; row taps become Check events
 * and the footer button becomes an Accept event. The view model answers with UI states that refill
 * the adapter and footer, and with a CloseWithResult route event that publishes the checked ids
 * and dismisses the sheet.
 */
package ru.x5.mrm.selectors.single.v1

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.bottomSheet.base.BaseMVIBottomSheetDialog
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.titleAdapterDelegate
import ru.x5.mrm.core.view.ButtonFooterV1
import ru.x5.mrm.delegates.v1.choice.checkboxRightItemDelegate
import ru.x5.mrm.delegates.v1.choice.radioButtonRightItemDelegate
import ru.x5.mrm.resources.R
import ru.x5.mrm.selectors.databinding.FragmentSingleChoiceBottomSheetWithFooterV1Binding
import ru.x5.mrm.selectors.single.v1.model.ChoiceV1RouteEvent
import ru.x5.mrm.selectors.single.v1.model.ChoiceV1UIEvent
import ru.x5.mrm.selectors.single.v1.model.ChoiceV1UIState

class ChoiceBottomSheetWithFooterV1 : BaseMVIBottomSheetDialog<
        ChoiceV1UIEvent,
        ChoiceV1UIState,
        ChoiceV1RouteEvent,
        FragmentSingleChoiceBottomSheetWithFooterV1Binding>() {
    companion object {
        private const val TAG = "SINGLE_CHOICE_BOTTOM_SHEET_V1"

        /**
         * Request key under which the checked ids are published; callers listen on it and pass the
         * received bundle to unpackResult.
         */
        const val RESULT_KEY = "SingleChoiceBottomSheetV1ResultKey"

        private const val ARG_RESULT = "arg_result"
        private const val ARG_DATA = "arg_data"

        /**
         * Data travels as a Parcelable argument so it is kept with the fragment's arguments and
         * read back in onFirstShow.
         */
        fun newInstance(data: Data): ChoiceBottomSheetWithFooterV1 = ChoiceBottomSheetWithFooterV1()
            .apply {
                arguments = bundleOf(ARG_DATA to data)
            }

        fun unpackResult(bundle: Bundle): List<Int> {
            // The literal must stay equal to ARG_RESULT, which handleRouteEvent uses to store the
            // ids; a missing entry yields an empty list rather than null.
            val idList = bundle.getIntegerArrayList("arg_result")
            return idList?.toList() ?: emptyList()
        }
    }
    /**
     * Both the checkbox and the radio delegate post the same Check event, so whether a tap toggles
     * one item or selects exactly one is decided by the view model's isMulti flag, not by which
     * delegate renders the row.
     */
    private val itemsAdapter by lazy {
        DiffAdapter(
            titleAdapterDelegate(),
            separatorAdapterDelegate(),
            checkboxRightItemDelegate {
                postEvent(ChoiceV1UIEvent.Check(it))
            },
            radioButtonRightItemDelegate {
                postEvent(ChoiceV1UIEvent.Check(it))
            }
        )
    }

    override fun setViewModel(): BaseViewModel<ChoiceV1UIEvent, ChoiceV1UIState, ChoiceV1RouteEvent, *> {
        return getViewModel<ChoiceV1ViewModel>()
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentSingleChoiceBottomSheetWithFooterV1Binding {
        return FragmentSingleChoiceBottomSheetWithFooterV1Binding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemsRv.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = itemsAdapter
        }
        binding.footer.setOnBtnClickListener {
            onFooterButtonClick()
        }

    }

    override fun onFirstShow() {
        super.onFirstShow()
        // Init is posted only when ARG_DATA is present, so a sheet created without newInstance
        // never receives items.
        arguments?.getParcelable<Data>(ARG_DATA)?.let { data ->
            postEvent(ChoiceV1UIEvent.Init(data))
        }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogThemeV1

    override fun handleUiData(data: ChoiceV1UIState) {
        super.handleUiData(data)
        // A null field in a state leaves the current list or footer as it is, so one state can
        // update only one of them.
        data.items?.let {
            itemsAdapter.setItems(it)
        }
        data.button?.let {
            setupFooter(it)
        }
    }

    override fun handleRouteEvent(event: ChoiceV1RouteEvent) {
        super.handleRouteEvent(event)
        when (event) {
            is ChoiceV1RouteEvent.CloseWithResult -> {
                // Stores the checked ids at ARG_RESULT under RESULT_KEY, where unpackResult reads
                // them, and then closes the sheet.
                setFragmentResult(
                    RESULT_KEY,
                    bundleOf(ARG_RESULT to event.checkedItemIdList)
                )
                dismiss()
            }
        }
    }

    /**
     * Any sheet of this class already attached under TAG is dismissed first, so repeated calls
     * replace the visible sheet instead of stacking copies.
     */
    fun show(manager: FragmentManager) {
        (manager.findFragmentByTag(TAG) as? ChoiceBottomSheetWithFooterV1)?.dismiss()
        super.show(manager, TAG)
    }

    private fun onFooterButtonClick() {
        postEvent(ChoiceV1UIEvent.Accept)
    }

    private fun setupFooter(button: ButtonFooterV1.Button) {
        binding.footer.setup(listOf(button))
    }

    /**
     * Caller input: items are the rows to show, checkedItemIdList holds the ids meant to start
     * checked, and isMulti makes the view model toggle items instead of keeping a single
     * selection.
     */
    @Parcelize
    data class Data(
        val title: String,
        val items: List<Item>,
        val checkedItemIdList: List<Int>,
        val isMulti: Boolean
    ) : Parcelable {
        @Parcelize
        data class Item(
            val id: Int,
            val title: String,
            @DrawableRes val iconRes: Int
        ) : Parcelable
    }
}
