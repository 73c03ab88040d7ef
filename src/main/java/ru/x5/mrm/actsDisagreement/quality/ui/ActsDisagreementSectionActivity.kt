/*
 * Hosts a two-tab screen, with "opened" and "closed" list pages, and connects user input and
 * fragment results to the view model as UI events. It also carries out the route events that the
 * view model sends back. The add-act menu item posts CreateAct. The invoice bottom sheet's result,
 * holding an invoice id and a position type, becomes CreateNewAct, and OpenNewAct opens the act
 * editor. A Login route launches the GK auth contract, and a successful result posts
 * GkAuthSuccess.
 */
package ru.x5.mrm.actsDisagreement.quality.ui

import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.actsDisagreement.R
import ru.x5.mrm.actsDisagreement.databinding.ActivityActsDisagreementSectionBinding
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.adapter.ActsDisagreementPageAdapter
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActPositionType
import ru.x5.mrm.actsDisagreement.quality.invoiceList.ui.InvoiceListBottomSheet
import ru.x5.mrm.actsDisagreement.quality.ui.model.ActsDisagreementSectionRouteEvent
import ru.x5.mrm.actsDisagreement.quality.ui.model.ActsDisagreementSectionUIEvent
import ru.x5.mrm.actsDisagreement.quality.ui.model.ActsDisagreementSectionUIState
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.core.AppRouter

class ActsDisagreementSectionActivity :
    BaseActivity<ActsDisagreementSectionUIEvent, ActsDisagreementSectionUIState, ActsDisagreementSectionRouteEvent, ActivityActsDisagreementSectionBinding>() {

    companion object {
        /**
         * Default read when the result bundle has no invoice id; a result that comes back with
         * this value is ignored.
         */
        private const val INVALID_INVOICE_ID = -1L
    }

    private val router: AppRouter by inject()

    override fun setViewModel() =
        getViewModel<ActsDisagreementSectionViewModel>()

    override fun setViewBinding() =
        ActivityActsDisagreementSectionBinding.inflate(layoutInflater)

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. Only a true result posts GkAuthSuccess; a false result posts
     * nothing.
     */
    private val openGkAuth = registerForActivityResult(router.contractGKAuth()) {
        if (it)
            postEvent(ActsDisagreementSectionUIEvent.GkAuthSuccess)
    }

    override fun initViews() {
        super.initViews()
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.tabsVp.adapter = ActsDisagreementPageAdapter(this@ActsDisagreementSectionActivity)
        // Only positions 0 and 1 get titles, so this mapping has to stay in step with the page
        // count of ActsDisagreementPageAdapter.
        TabLayoutMediator(binding.tabsHeaderTl, binding.tabsVp) { tab, position ->
            when (position) {
                0 -> tab.setText(getString(ru.x5.mrm.resources.R.string.opened_list))
                1 -> tab.setText(getString(ru.x5.mrm.resources.R.string.closed_list))
            }
        }.attach()
        // Returning true consumes the add-act click; any other item returns false and falls
        // through.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.add_act) {
                postEvent(ActsDisagreementSectionUIEvent.CreateAct)
                true
            } else
                false
        }
        // Both values must be present, and the type must cast to ActPositionType, or the result is
        // dropped. For example, a bundle with id 42 but no position type posts nothing.
        supportFragmentManager.setFragmentResultListener(
            "InvoiceListBottomSheetResultKey",
            this
        ) { _, result ->
            val invoiceId =
                result.getLong("InvoiceListBottomSheetInvoiceIdKey", INVALID_INVOICE_ID)
            val positionType =
                result.getSerializable("InvoiceListBottomSheetInvoicePositionTypeKey") as? ActPositionType
            if (invoiceId != INVALID_INVOICE_ID && positionType != null) {
                postEvent(
                    ActsDisagreementSectionUIEvent.CreateNewAct(
                        invoiceId = invoiceId,
                        positionType = positionType
                    )
                )
            }
        }
        // Any result under this key triggers a reload; the bundle contents are not read.
        supportFragmentManager.setFragmentResultListener(
            "ActDisagreementListFragmentResultKey",
            this
        ) { _, _ ->
            postEvent(ActsDisagreementSectionUIEvent.Load)
        }
    }

    override fun onShow() {
        super.onShow()
        postEvent(ActsDisagreementSectionUIEvent.ShowScreen)
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // Load is posted here on first show and again on list fragment results, but never from
        // onShow.
        postEvent(ActsDisagreementSectionUIEvent.Load)
    }

    override fun handleRouteEvent(event: ActsDisagreementSectionRouteEvent) {
        super.handleRouteEvent(event)
        when (event) {
            is ActsDisagreementSectionRouteEvent.Login -> {
                openGkAuth.launch(Any())
            }

            is ActsDisagreementSectionRouteEvent.OpenNewAct -> {
                router.openActDisagreementDetailsEdit(this, actId = event.actId, invoiceId = event.invoiceId)
            }

            is ActsDisagreementSectionRouteEvent.OpenInvoiceList -> {
                InvoiceListBottomSheet.newInstance().show(supportFragmentManager)
            }
        }
    }
}
