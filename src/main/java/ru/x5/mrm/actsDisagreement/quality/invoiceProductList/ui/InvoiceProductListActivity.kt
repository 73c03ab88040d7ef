/*
 * Shows the products of an invoice as a list and passes user actions to the view model as UI
 * events. On first show, the invoice and act ids from the launch intent go out in a Load event.
 * Each new state replaces the list items and footer buttons. Route events open a defect list
 * bottom sheet or an authorization screen, and a successful authorization is posted back as
 * GkAuthSuccess.
 */
package ru.x5.mrm.actsDisagreement.quality.invoiceProductList.ui

import android.content.Context
import android.content.Intent
import coil3.ImageLoader
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.actsDisagreement.databinding.ActivityInvoiceProductListBinding
import ru.x5.mrm.actsDisagreement.quality.defectList.ui.DefectListBottomSheet
import ru.x5.mrm.actsDisagreement.quality.invoiceProductList.ui.model.InvoiceProductListRouteEvent
import ru.x5.mrm.actsDisagreement.quality.invoiceProductList.ui.model.InvoiceProductListUIEvent
import ru.x5.mrm.actsDisagreement.quality.invoiceProductList.ui.model.InvoiceProductListUIState
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.delegates.v1.actsDisagreement.productWithDefectCounterItemDelegate
import ru.x5.mrm.delegates.v1.dummy.fullScreenDummyMessageAdapterDelegate
import ru.x5.mrm.delegates.v1.invoiceList.invoiceListDelegate
import ru.x5.mrm.delegates.v1.invoiceList.palletListDelegate
import ru.x5.mrm.delegates.v1.invoiceList.productListDelegate
import ru.x5.mrm.delegates.v1.text.simpleHeaderDelegate
import ru.x5.mrm.resources.mainLazy

class InvoiceProductListActivity :
    BaseActivity<InvoiceProductListUIEvent, InvoiceProductListUIState, InvoiceProductListRouteEvent, ActivityInvoiceProductListBinding>() {

    companion object {
        private const val INVOICE_PRODUCT_LIST_INVOICE_ID = "invoice_product_list_invoice_id"
        private const val INVOICE_PRODUCT_LIST_ACT_ID = "invoice_product_list_act_id"
        /**
         * Footer button id checked in initViews; a footer click with this id closes the screen the
         * same way the toolbar's back arrow does.
         */
        const val INVOICE_PRODUCT_LIST_COMPLETE_BUTTON_ID = 1

        /**
         * Puts both ids into the extras under the private keys that onFirstShow reads back, so
         * callers should start this screen only through this method.
         */
        fun getIntent(context: Context, invoiceId: Long, actId: Long): Intent {
            return Intent(context, InvoiceProductListActivity::class.java).apply {
                putExtra(INVOICE_PRODUCT_LIST_INVOICE_ID, invoiceId)
                putExtra(INVOICE_PRODUCT_LIST_ACT_ID, actId)
            }
        }
    }

    private val imageLoader: ImageLoader by inject()
    private val router: AppRouter by inject()

    /**
     * Registered as a property so the launcher exists before the activity starts, as the Activity
     * Result API requires; a false result posts nothing, so a cancelled authorization leaves the
     * state as it was.
     */
    private val openGkAuth = registerForActivityResult(router.contractGKAuth()) { result ->
        if (result) {
            postEvent(InvoiceProductListUIEvent.GkAuthSuccess)
        }
    }

    /**
     * Created on first use in initViews. Pallet rows report their pallet id, and both kinds of
     * product row post the same ProductItemClicked event with product and pallet ids, so the view
     * model handles a click the same way whichever row style showed it.
     */
    private val productRvAdapter: DiffAdapter by mainLazy {
        DiffAdapter(
            fullScreenDummyMessageAdapterDelegate(),
            separatorAdapterDelegate(),
            fullScreenDummyMessageAdapterDelegate(),
            invoiceListDelegate(),
            palletListDelegate { palletId ->
                postEvent(InvoiceProductListUIEvent.PalletSelected(palletId))
            },
            productListDelegate { productId, palletId ->
                postEvent(InvoiceProductListUIEvent.ProductItemClicked(productId, palletId))
            },
            simpleHeaderDelegate(),
            productWithDefectCounterItemDelegate(imageLoader) { productId, palletId ->
                postEvent(
                    InvoiceProductListUIEvent.ProductItemClicked(
                        productId,
                        palletId
                    )
                )
            }
        )
    }

    override fun setViewModel(): BaseViewModel<InvoiceProductListUIEvent, InvoiceProductListUIState, InvoiceProductListRouteEvent, *> {
        return getViewModel<InvoiceProductListViewModel>()
    }

    override fun setViewBinding(): ActivityInvoiceProductListBinding {
        return ActivityInvoiceProductListBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Passes the toolbar's search input to the view model unchanged as a Search event.
        binding.toolbar.setOnSearchListener {
            postEvent(
                InvoiceProductListUIEvent.Search(
                    it
                )
            )
        }
        binding.invoiceProductListRv.adapter = productRvAdapter
        binding.buttonFooter.setOnBtnClickListener {
            when (it) {
                INVOICE_PRODUCT_LIST_COMPLETE_BUTTON_ID -> {
                    onBackPressed()
                }
            }
        }
    }

    /**
     * Runs only on the first show, so the Load event is not posted again on later shows. If the
     * intent has no extras, nothing is posted; a missing key gives 0, since that is
     * Bundle.getLong's default.
     */
    override fun onFirstShow() {
        super.onFirstShow()
        intent.extras?.let {
            postEvent(
                InvoiceProductListUIEvent.Load(
                    it.getLong(INVOICE_PRODUCT_LIST_INVOICE_ID),
                    it.getLong(INVOICE_PRODUCT_LIST_ACT_ID)
                )
            )
        }
    }

    /**
     * A null field keeps what is already on screen, so a state can update the list without
     * touching the footer, or the other way round.
     */
    override fun handleUiData(data: InvoiceProductListUIState) {
        data.items?.let(productRvAdapter::setItems)
        data.footerButtons?.let(binding.buttonFooter::setup)
    }

    override fun handleRouteEvent(event: InvoiceProductListRouteEvent) {
        when (event) {
            is InvoiceProductListRouteEvent.OpenDefectList -> {
                DefectListBottomSheet
                    .newInstance(event.productId, event.actId, event.palletNumber)
                    .show(supportFragmentManager)
            }

            is InvoiceProductListRouteEvent.Login -> {
                // This contract takes no real input, so a plain placeholder object is passed to
                // launch.
                openGkAuth.launch(Any())
            }
        }
    }
}
