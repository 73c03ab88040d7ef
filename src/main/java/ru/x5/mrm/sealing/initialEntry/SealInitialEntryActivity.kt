/*
 * Shows the issued seals in a list and turns its clicks and lifecycle callbacks into UI events for
 * the view model. It carries out the view model's route events by launching the filter and
 * scanner, showing dialogs or opening other screens through the router. The sheet scan and the
 * seal scan share one launcher. ScanFinished therefore does not say which scan its barcodes came
 * from, and the view model's own state must tell them apart. The UI state fills the list, the
 * footer and the toolbar's filter icon.
 */
package ru.x5.mrm.sealing.initialEntry

import android.graphics.drawable.Drawable
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.ktx.showSimpleDialog
import ru.x5.mrm.core.model.SealControlFilterParameters
import ru.x5.mrm.delegates.v1.dummy.fullScreenDummyMessageAdapterDelegate
import ru.x5.mrm.delegates.v1.sealControl.sealActionIssueAdapterDelegate
import ru.x5.mrm.delegates.v1.text.simpleHeaderDelegate
import ru.x5.mrm.resources.R
import ru.x5.mrm.sealing.databinding.ActivitySealInitialEntryBinding
import ru.x5.mrm.sealing.initialEntry.model.SealInitialEntryRouteEvent
import ru.x5.mrm.sealing.initialEntry.model.SealInitialEntryUIEvent
import ru.x5.mrm.sealing.initialEntry.model.SealInitialEntryUIState
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase

/**
 * Initial entry of seals: the list of issued seals by day, with the footer button that issues new
 * ones (scan the accompanying sheet, then the seals) and the filter in the toolbar.
 */
class SealInitialEntryActivity :
    BaseActivity<SealInitialEntryUIEvent, SealInitialEntryUIState, SealInitialEntryRouteEvent, ActivitySealInitialEntryBinding>() {

    /**
     * Koin resolves the router lazily, on first access. The launchers below are field
     * initialisers, so that first access happens while the activity is being created.
     */
    private val router by inject<AppRouter>()

    /**
     * The adapter draws headers, a full-screen placeholder message and issued-seal rows. Tapping a
     * row posts that row's item.
     */
    private val itemsAdapter: DiffAdapter by lazy {
        DiffAdapter(
            simpleHeaderDelegate(),
            fullScreenDummyMessageAdapterDelegate(),
            sealActionIssueAdapterDelegate { postEvent(SealInitialEntryUIEvent.SealActionClicked(it)) },
        )
    }

    /**
     * registerForActivityResult must run before the activity starts, which is why both launchers
     * are registered as fields.
     */
    private val openFilter = registerForActivityResult(router.contractFilterSealFilter()) { parameters ->
        // Leaving the filter without applying it gives no parameters and changes nothing.
        parameters?.let { postEvent(SealInitialEntryUIEvent.ApplyFilter(it)) }
    }

    /**
     * A cancelled or empty scan gives null or an empty list and posts nothing, so the flow stops
     * where it was.
     */
    private val openScan: ActivityResultLauncher<DefaultScannerActivityParameters> =
        registerForActivityResult(router.contractScan()) { barcodes ->
            if (!barcodes.isNullOrEmpty()) postEvent(SealInitialEntryUIEvent.ScanFinished(barcodes))
        }

    override fun setViewModel(): BaseViewModel<SealInitialEntryUIEvent, SealInitialEntryUIState, SealInitialEntryRouteEvent, *> =
        getViewModel<SealInitialEntryViewModel>()

    override fun setViewBinding(): ActivitySealInitialEntryBinding =
        ActivitySealInitialEntryBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        binding.apply {
            // The toolbar's navigation button closes the activity without asking the view model.
            toolbar.setNavigationOnClickListener { finish() }
            // Returning true marks the click as handled. showFilterIcon leaves exactly one menu
            // item, so any item click means the filter.
            toolbar.setOnMenuItemClickListener {
                postEvent(SealInitialEntryUIEvent.FilterClicked)
                true
            }
            // The footer button starts the issue flow. Its buttons come from the UI state through
            // setup.
            footer.setOnBtnClickListener { postEvent(SealInitialEntryUIEvent.IssueSealButtonClicked) }
            itemsRv.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = itemsAdapter
            }
        }
    }

    /**
     * Load is posted from onFirstShow, and ShowScreen from onShow. When each of them is called is
     * up to the base activity.
     */
    override fun onFirstShow() {
        postEvent(SealInitialEntryUIEvent.Load)
    }

    override fun onShow() {
        postEvent(SealInitialEntryUIEvent.ShowScreen)
    }

    override fun handleUiData(data: SealInitialEntryUIState) {
        // Null fields keep what is shown.
        data.items?.let { itemsAdapter.items = it }
        data.footerButtons?.let { binding.footer.setup(it) }
        data.filterIcon?.let { showFilterIcon(it) }
    }

    private fun showFilterIcon(icon: Drawable) {
        // Clearing first means repeated states replace the filter item instead of adding another
        // one with each new icon.
        binding.toolbar.menu.clear()
        binding.toolbar.menu.add(getString(R.string.filter)).apply {
            setIcon(icon)
            setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    override fun handleRouteEvent(event: SealInitialEntryRouteEvent) {
        // The sheet scan takes one barcode, while the seal scan sets isMultiScan so several seals
        // can be scanned in one go. Both scans allow manual entry, and both use the issue title.
        when (event) {
            is SealInitialEntryRouteEvent.OpenFilter -> openFilter.launch(event.filterParameters)
            is SealInitialEntryRouteEvent.OpenAccompanyingSheetScan -> openScan.launch(
                DefaultScannerActivityParameters(
                    barcodeFormats = ScanUseCase.ACCOMPANYING_SHEET.barcodeFormats,
                    topBarTitle = getString(R.string.seal_control_type_issue),
                    description = getString(R.string.seal_control_scan_accompanying_sheet_hint),
                    isAvailableManualEnter = true,
                    manualEnterTitle = getString(R.string.enter_accompanying_sheet_number),
                    invalidBarcodeMessage = getString(R.string.invalid_barcode_accompanying_sheet),
                )
            )
            is SealInitialEntryRouteEvent.OpenSealsScan -> openScan.launch(
                DefaultScannerActivityParameters(
                    isMultiScan = true,
                    barcodeFormats = ScanUseCase.SEAL.barcodeFormats,
                    topBarTitle = getString(R.string.seal_control_type_issue),
                    description = getString(R.string.seal_control_scan_seals_hint),
                    isAvailableManualEnter = true,
                    manualEnterTitle = getString(R.string.enter_seal_number),
                    invalidBarcodeMessage = getString(R.string.invalid_barcode_seal),
                )
            )
            is SealInitialEntryRouteEvent.ShowAccompanyingSheetScanFinishedDialog -> showSimpleDialog(
                message = getString(R.string.seal_control_accompanying_sheet_scanned_title, event.accompanyingSheetNumber),
                positiveButtonAction = { postEvent(SealInitialEntryUIEvent.AccompanyingSheetScanDialogActionClicked) },
            )
            is SealInitialEntryRouteEvent.ShowSealsIssuedErrorMessage -> showSimpleDialog(
                message = getString(R.string.seal_cover_letter_number, event.accompanyingSheetNumber),
                positiveButtonAction = {
                    postEvent(SealInitialEntryUIEvent.SealIssuedErrorProceedClicked(event.accompanyingSheetNumber))
                },
            )
            is SealInitialEntryRouteEvent.OpenSealCreateOperation ->
                router.openSealControlCreateOperation(this, event.parameters)
            is SealInitialEntryRouteEvent.ShowErrorMessage -> showSimpleDialog(message = event.message)
            is SealInitialEntryRouteEvent.OpenDetails -> router.openSealControlDetails(this, event.sealActionId)
        }
    }
}
