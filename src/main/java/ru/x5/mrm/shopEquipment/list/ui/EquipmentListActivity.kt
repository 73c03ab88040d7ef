/*
 * Runs the shop equipment list screen: user actions and scan results from the hardware scan
 * delegate become UI events for the view model, each returned state is drawn into a diffing list
 * adapter, and route events open the filter screen, the equipment detail screen or a dialog. Scans
 * are collected only while the activity is at least STARTED. The loading state is also passed to
 * the scan delegate. A successful filter result comes back as an ApplyFilter event, and the
 * toolbar filter icon is tinted from the state's filter flag.
 */
package ru.x5.mrm.shopEquipment.list.ui

import android.app.Activity
import ru.x5.mrm.core.data.Filter
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.emptyDataAdapterDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.textAdapterDelegate
import ru.x5.mrm.core.adapter.titleGroupWithCounterAdapterDelegate
import ru.x5.mrm.core.ktx.showSimpleDialog
import ru.x5.mrm.delegates.shopEquipment.list.equipmentAdapterDelegate
import ru.x5.mrm.resources.R
import ru.x5.mrm.shopEquipment.databinding.ActivityEquipmentListBinding
import ru.x5.mrm.shopEquipment.list.ui.model.EquipmentListRouteEvent
import ru.x5.mrm.shopEquipment.list.ui.model.EquipmentListUIEvent
import ru.x5.mrm.shopEquipment.list.ui.model.EquipmentListUIState
import ru.x5.mrm.shopEquipment.list.ui.model.EquipmentListViewModel
import ru.x5.una.features.scan.hardware.old.delegate.HardwareScanDelegate
import ru.x5.una.features.scan.hardware.old.delegate.HardwareScanDelegateImpl

/**
 * Scan behaviour comes from delegating to a new HardwareScanDelegateImpl created with each
 * activity instance.
 */
class EquipmentListActivity : BaseActivity<
        EquipmentListUIEvent,
        EquipmentListUIState,
        EquipmentListRouteEvent,
        ActivityEquipmentListBinding>(),
    HardwareScanDelegate by HardwareScanDelegateImpl() {

    private val appRouter: AppRouter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection pauses below STARTED and resumes when started again; an error goes to
        // handleError and ends this collection for the rest of the activity's life.
        lifecycleScope.launch {
            subscribeOnBarcode()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .catch { handleError(it) }
                .collect { postEvent(EquipmentListUIEvent.Scan(it)) }
        }
    }

    override fun setViewModel(): BaseViewModel<EquipmentListUIEvent, EquipmentListUIState, EquipmentListRouteEvent, *> {
        return getViewModel<EquipmentListViewModel>()
    }

    override fun setViewBinding(): ActivityEquipmentListBinding {
        return ActivityEquipmentListBinding.inflate(layoutInflater)
    }

    /**
     * Lazy, so the adapter is built on first use in initViews; a click on an equipment row posts
     * OpenEquipmentDetail with the clicked value.
     */
    private val equipmentListAdapter by lazy {
        DiffAdapter(
            separatorAdapterDelegate(),
            textAdapterDelegate(),
            titleGroupWithCounterAdapterDelegate(),
            emptyDataAdapterDelegate(),
            equipmentAdapterDelegate {
                postEvent(EquipmentListUIEvent.OpenEquipmentDetail(it))
            }
        )
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires; results other than RESULT_OK are ignored and the current
     * filter stays.
     */
    private val openFilter = registerForActivityResult(appRouter.contractEquipmentFilter()){
        if (it.responseCode == Activity.RESULT_OK){
            postEvent(EquipmentListUIEvent.ApplyFilter(it.value))
        }
    }

    override fun initViews() {
        super.initViews()
        bindLifecycleForScan(lifecycle)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.listRv.apply {
            layoutManager = LinearLayoutManager(this@EquipmentListActivity)
            adapter = equipmentListAdapter
        }
        binding.toolbar.apply {
            inflateMenu(ru.x5.mrm.shopEquipment.R.menu.equipment_list_menu)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    // Returning true marks the click as handled, while other items return false
                    // and fall through to default handling.
                    R.id.filter_item -> {
                        postEvent(EquipmentListUIEvent.OpenFilter)
                        true
                    }

                    else -> false
                }
            }
        }
    }

    /**
     * Load is posted once, on the first show, while ShowScreen below is posted on every show.
     */
    override fun onFirstShow() {
        super.onFirstShow()
        postEvent(EquipmentListUIEvent.Load)
    }

    override fun onShow() {
        postEvent(EquipmentListUIEvent.ShowScreen)
    }

    override fun handleLoading(show: Boolean) {
        // The scan delegate is told about loading before the base class shows or hides it.
        interceptLoadingForScan(show)
        super.handleLoading(show)
    }

    override fun handleUiData(data: EquipmentListUIState) {
        // A null item list leaves the current list untouched, but the filter highlight is
        // refreshed on every state.
        data.items?.let {
            equipmentListAdapter.setItems(it)
        }
        highlightFilterMenu(data.isFilterApply)
    }

    override fun handleRouteEvent(event: EquipmentListRouteEvent) {
        // A null filter is replaced by a Filter with all five fields null, so the filter screen
        // always gets a value.
        when (event) {
            is EquipmentListRouteEvent.OpenFilter -> openFilter.launch(event.filter ?: Filter(null, null, null, null, null))
            is EquipmentListRouteEvent.OpenEquipmentDetail -> appRouter.openEquipment(
                this,
                event.equipmentId
            )

            is EquipmentListRouteEvent.ShowNoScanPassport -> showSimpleDialog(
                getString(R.string.scan_error),
                event.message
            )

            is EquipmentListRouteEvent.ShowUnknownEquipmentId -> showSimpleDialog(
                getString(R.string.shop_equipment),
                event.message
            )
        }
    }


    private fun highlightFilterMenu(isHighLightPromoTypeFilters: Boolean) {
        // mutate keeps the tint from spreading to other users of the same drawable; if the item or
        // its icon is missing, nothing is tinted.
        binding.toolbar.menu.findItem(R.id.filter_item)?.icon?.mutate()?.setTint(
            getColor(
                if (isHighLightPromoTypeFilters) {
                    R.color.greenLight
                } else {
                    R.color.blackLight
                }
            )
        )
    }
}
