/*
 * Shows a bottom sheet that lists invoices and forwards user actions as UI events to
 * InvoiceListViewModel, then renders each state that comes back. Row taps post InvoiceSelected:
 * null for a plain row, true or false for the FROV or non-FROV choice of a MIXED row. The footer
 * button posts CreateAct, and the first show posts Load. When the view model emits a Result route
 * event, the sheet hands the invoice id and position type to its caller through the fragment
 * result API and then dismisses itself.
 */
package ru.x5.mrm.actsDisagreement.quality.invoiceList.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.actsDisagreement.databinding.BottomSheetInvoiceListBinding
import ru.x5.mrm.actsDisagreement.quality.invoiceList.ui.model.InvoiceListRouteEvent
import ru.x5.mrm.actsDisagreement.quality.invoiceList.ui.model.InvoiceListUIEvent
import ru.x5.mrm.actsDisagreement.quality.invoiceList.ui.model.InvoiceListUIState
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.bottomSheet.base.BaseMVIBottomSheetDialog
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.textAdapterDelegate
import ru.x5.mrm.delegates.v1.dummy.fullScreenDummyMessageAdapterDelegate
import ru.x5.mrm.delegates.v1.invoiceList.invoiceListLoadingDelegate
import ru.x5.mrm.delegates.v1.invoiceList.selectInvoiceListDelegate
import ru.x5.mrm.delegates.v1.invoiceList.selectInvoiceListPositionTypeDelegate
import ru.x5.mrm.resources.R

class InvoiceListBottomSheet : BaseMVIBottomSheetDialog<
        InvoiceListUIEvent,
        InvoiceListUIState,
        InvoiceListRouteEvent,
        BottomSheetInvoiceListBinding>() {

    companion object {
        private const val TAG = "InvoiceListBottomSheet"

        /**
         * Callers listen under RESULT_KEY, then read the invoice id as a Long under INVOICE_ID_KEY
         * and the position type as a Serializable under INVOICE_POSITION_TYPE_KEY.
         */
        const val RESULT_KEY = "InvoiceListBottomSheetResultKey"
        const val INVOICE_ID_KEY = "InvoiceListBottomSheetInvoiceIdKey"
        const val INVOICE_POSITION_TYPE_KEY = "InvoiceListBottomSheetInvoicePositionTypeKey"

        const val CREATE_ACT_BUTTON_ID = 0
        fun newInstance() = InvoiceListBottomSheet()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogThemeV1
    }

    override fun setViewModel(): BaseViewModel<InvoiceListUIEvent, InvoiceListUIState, InvoiceListRouteEvent, *> =
        getViewModel<InvoiceListViewModel>()

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): BottomSheetInvoiceListBinding {
        return BottomSheetInvoiceListBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * Built lazily on first use, which is the adapter assignment in onViewCreated, before any
     * state can reach handleUiData. Each delegate renders one kind of list item.
     */
    private val invoiceListAdapter: DiffAdapter by lazy {
        DiffAdapter(
            textAdapterDelegate(),
            fullScreenDummyMessageAdapterDelegate(),
            separatorAdapterDelegate(),
            selectInvoiceListDelegate {
                postEvent(InvoiceListUIEvent.InvoiceSelected(it, null))
            },
            // A MIXED invoice's row carries the FROV choice made with its radio buttons.
            selectInvoiceListPositionTypeDelegate(
                onFrovItemClicked = { postEvent(InvoiceListUIEvent.InvoiceSelected(it, true)) },
                onNonFrovItemClicked = { postEvent(InvoiceListUIEvent.InvoiceSelected(it, false)) }
            ),
            invoiceListLoadingDelegate()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.invoiceListRv.adapter = invoiceListAdapter
        binding.footer.setOnBtnClickListener {
            postEvent(InvoiceListUIEvent.CreateAct)
        }
    }

    override fun onFirstShow() {
        postEvent(InvoiceListUIEvent.Load)
    }

    /**
     * Dismisses any sheet already registered under TAG before showing this one, so a repeated call
     * replaces the earlier sheet instead of stacking a second one on top.
     */
    fun show(manager: FragmentManager) {
        (manager.findFragmentByTag(TAG) as? InvoiceListBottomSheet)?.dismiss()
        show(manager, TAG)
    }

    override fun handleUiData(data: InvoiceListUIState) {
        data.apply {
            // A null field means no change, so the adapter keeps its previous items and the footer
            // keeps its previous button.
            items?.let { invoiceListAdapter.setItems(it) }
            footerButton?.let { binding.footer.setup(listOf(it)) }
        }
    }

    override fun handleRouteEvent(event: InvoiceListRouteEvent) {
        when (event) {
            is InvoiceListRouteEvent.Result -> {
                val result = Bundle().apply {
                    putLong(INVOICE_ID_KEY, event.invoiceId)
                    // The position type is stored with putSerializable, so the receiver must read
                    // it back with getSerializable and cast it.
                    putSerializable(INVOICE_POSITION_TYPE_KEY, event.positionType)
                }
                setFragmentResult(RESULT_KEY, result)
                dismiss()
            }
        }
    }
}
