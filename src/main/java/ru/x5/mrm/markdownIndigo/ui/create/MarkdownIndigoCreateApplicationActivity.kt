/*
 * Runs the screen for building a markdown application. User actions reach the view model as UI
 * events; they come from the product list, the footer buttons, both barcode scanners and two
 * bottom sheets. The view model comes from Koin. Each state update can replace the list items and
 * the footer setup. Route events open the camera scanner, show a bottom sheet or error dialog, or
 * end the screen with RESULT_OK. Barcodes from the hardware delegate and from the camera scanner
 * both become ScannedBarcodeList events. The PLU for the comment type sheet is held in a field
 * from opening the sheet until its result arrives.
 */
package ru.x5.mrm.markdownIndigo.ui.create

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.headerAdapterDelegate
import ru.x5.mrm.core.adapter.spaceAdapterDelegate
import ru.x5.mrm.core.adapter.textAdapterDelegate
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.bottomSheet.ExpirationDateBottomSheet
import ru.x5.mrm.core.bottomSheet.SingleChoiceBottomSheet
import ru.x5.mrm.core.ktx.showSimpleDialog
import ru.x5.mrm.core.ktx.showToast
import ru.x5.mrm.core.ktx.ofTimeStamp
import ru.x5.mrm.delegates.markdownIndigo.markdownApplicationEditProductAdapterDelegate
import ru.x5.mrm.markdownIndigo.databinding.ActivityMarkdownIndigoCreateApplicationBinding
import ru.x5.mrm.markdownIndigo.ui.create.model.FooterButtonType
import ru.x5.mrm.markdownIndigo.ui.create.model.MarkdownIndigoCreateApplicationRouteEvent
import ru.x5.mrm.markdownIndigo.ui.create.model.MarkdownIndigoCreateApplicationUIEvent
import ru.x5.mrm.markdownIndigo.ui.create.model.MarkdownIndigoCreateApplicationUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.mainLazy
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.old.delegate.HardwareScanDelegate
import ru.x5.una.features.scan.hardware.old.delegate.HardwareScanDelegateImpl

/**
 * Hardware scanning is delegated to HardwareScanDelegateImpl, which supplies the
 * subscribeOnBarcode, interceptLoadingForScan and bindLifecycleForScan calls used below.
 */
class MarkdownIndigoCreateApplicationActivity :
    BaseActivity<
        MarkdownIndigoCreateApplicationUIEvent,
        MarkdownIndigoCreateApplicationUIState,
        MarkdownIndigoCreateApplicationRouteEvent,
        ActivityMarkdownIndigoCreateApplicationBinding>(),
    HardwareScanDelegate by HardwareScanDelegateImpl() {

    private val router by inject<AppRouter>()
    /**
     * The product row callbacks only post events and never change the list locally, so any edit or
     * deletion shows on screen only after the view model emits new items.
     */
    private val adapter by mainLazy {
        DiffAdapter(
            headerAdapterDelegate(),
            textAdapterDelegate(),
            spaceAdapterDelegate(),
            markdownApplicationEditProductAdapterDelegate(
                deleteClick = {
                    postEvent(MarkdownIndigoCreateApplicationUIEvent.DeleteProduct(it))
                },
                expirationDateClick = {
                    postEvent(MarkdownIndigoCreateApplicationUIEvent.ExpirationDateClick(it))
                },
                commentTypeClick = {
                    postEvent(MarkdownIndigoCreateApplicationUIEvent.CommentTypeClick(it))
                },
                priceAndPercentChange = { plu, newPriceTextField, markdownPercentTextField ->
                    postEvent(
                        event = MarkdownIndigoCreateApplicationUIEvent.ChangeNewPriceAndMarkdownPercent(
                            plu = plu,
                            newPrice = newPriceTextField,
                            markdownPercent = markdownPercentTextField
                        )
                    )
                },
                quantityChange = { plu, markdownQuantity ->
                    postEvent(
                        MarkdownIndigoCreateApplicationUIEvent.ChangeMarkdownQuantity(
                            plu = plu,
                            markdownQuantity = markdownQuantity
                        )
                    )
                },
                commentChange = { plu, comment ->
                    postEvent(
                        MarkdownIndigoCreateApplicationUIEvent.ChangeComment(
                            plu = plu,
                            comment = comment
                        )
                    )
                }
            )
        )
    }
    /**
     * Registered as a property initializer, so the launcher exists before the activity is created,
     * as the result API requires. A null or empty scan result posts nothing, and the list is
     * turned into an array to fit the event.
     */
    private val openScanner = registerForActivityResult(router.contractScan()) { result ->
        if (!result.isNullOrEmpty()) {
            postEvent(MarkdownIndigoCreateApplicationUIEvent.ScannedBarcodeList(result.toTypedArray()))
        }
    }
    /**
     * Written when the comment type sheet opens and read when its result arrives. It lives only in
     * this instance's memory, and a result that comes while it is null is dropped.
     */
    private var pluForCommentTypeDialog: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hardware scanner barcodes are forwarded to the view model while the screen is started
        lifecycleScope.launch {
            // flowWithLifecycle collects only while the activity is at least STARTED and restarts
            // collection on each return to that state. Once catch passes an error to handleError,
            // the flow ends.
            subscribeOnBarcode()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .catch { handleError(it) }
                .collect {
                    postEvent(MarkdownIndigoCreateApplicationUIEvent.ScannedBarcodeList(arrayOf(it)))
                }
        }
    }

    override fun setViewModel(): BaseViewModel<MarkdownIndigoCreateApplicationUIEvent, MarkdownIndigoCreateApplicationUIState, MarkdownIndigoCreateApplicationRouteEvent, *> {
        return getViewModel<MarkdownIndigoCreateApplicationViewModel>()
    }

    override fun setViewBinding(): ActivityMarkdownIndigoCreateApplicationBinding {
        return ActivityMarkdownIndigoCreateApplicationBinding.inflate(layoutInflater)
    }

    override fun handleLoading(show: Boolean) {
        // The scan delegate learns of the loading change before the base class shows or hides its
        // loader.
        interceptLoadingForScan(show)
        super.handleLoading(show)
    }

    override fun initViews() {
        super.initViews()
        // Gives the scan delegate the activity lifecycle so its scanning follows the screen's
        // state.
        bindLifecycleForScan(lifecycle)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.itemsRv.adapter = adapter
        binding.footerView.setOnBtnClickListener { id ->
            binding.mainContainer.requestFocus()
            when (id) {
                FooterButtonType.CREATE.id -> postEvent(MarkdownIndigoCreateApplicationUIEvent.Create)
                FooterButtonType.SCAN.id -> postEvent(MarkdownIndigoCreateApplicationUIEvent.Scan)
                FooterButtonType.SEND.id -> postEvent(MarkdownIndigoCreateApplicationUIEvent.Send)
            }
        }

        // The key and the bundle keys must match what ExpirationDateBottomSheet puts in its
        // result. A result without "resultId" posts no event.
        supportFragmentManager.setFragmentResultListener(
            "expirationDateBottomSheetResult",
            this
        ) { _, bundle ->
            val plu = bundle.getString("resultId")
            // getLong returns 0 when the key is absent, so a missing date becomes the zero
            // timestamp.
            val timestamp = bundle.getLong("resultDate")
            val shelfLifeData =
                bundle.getParcelable<ExpirationDateBottomSheet.ShelfLifeData>(
                    "resultShelfLifeData"
                )
            if (plu != null) {
                postEvent(
                    event = MarkdownIndigoCreateApplicationUIEvent.ExpirationDateSelected(
                        plu = plu,
                        date = ofTimeStamp(timestamp),
                        shelfLife = shelfLifeData?.let {
                            // Converts the sheet's shelf life type to the core model. With no
                            // shelf life in the bundle, the event carries null.
                            ru.x5.mrm.core.model.ShelfLife(
                                it.unit,
                                it.value
                            )
                        }
                    )
                )
            }
        }

        // The comment type sheet result carries no PLU, so the one saved on opening it is used
        supportFragmentManager.setFragmentResultListener(
            "result",
            this
        ) { _, b ->
            val plu = pluForCommentTypeDialog
            if (plu != null) {
                // getInt falls back to 0 if "selected" is absent.
                val selectedBtnId: Int = b.getInt("selected")
                postEvent(
                    event = MarkdownIndigoCreateApplicationUIEvent.CommentTypeSelected(
                        plu = plu,
                        buttonId = selectedBtnId
                    )
                )

            }
        }
    }

    override fun onFirstShow() {
        // The parameters come from the intent under PARAMETERS_KEY and are null if the caller
        // supplied none.
        postEvent(MarkdownIndigoCreateApplicationUIEvent.Load(intent.getParcelableExtra(PARAMETERS_KEY)))
    }

    override fun handleUiData(data: MarkdownIndigoCreateApplicationUIState) {
        // A null field leaves that part of the screen as it was, so a state can update the list or
        // the footer alone.
        data.items?.let { adapter.setItems(it) }
        data.footerData?.let { binding.footerView.setup(it) }
    }

    override fun handleRouteEvent(event: MarkdownIndigoCreateApplicationRouteEvent) {
        when (event) {
            is MarkdownIndigoCreateApplicationRouteEvent.ShowError -> {
                showSimpleDialog(message = event.message)
            }

            is MarkdownIndigoCreateApplicationRouteEvent.Scan -> {
                // Multi-scan lets the camera screen return several codes at once; they come back
                // through openScanner.
                openScanner.launch(
                    DefaultScannerActivityParameters(
                        isMultiScan = true,
                        barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                        title = getString(R.string.scan_product_barcode_or_mark)
                    )
                )
            }

            is MarkdownIndigoCreateApplicationRouteEvent.Created -> {
                // Created and Send differ only in the toast text. The list screen is launched from
                // this activity before finish() closes it, and the caller receives RESULT_OK
                // either way.
                showToast(getString(R.string.application_created))
                setResult(Activity.RESULT_OK)
                if (event.openApplicationList) {
                    router.openMarkdownIndigo(this)
                }
                finish()
            }

            is MarkdownIndigoCreateApplicationRouteEvent.Send -> {
                showToast(getString(R.string.application_send_rd))
                setResult(Activity.RESULT_OK)
                if (event.openApplicationList) {
                    router.openMarkdownIndigo(this)
                }
                finish()
            }

            is MarkdownIndigoCreateApplicationRouteEvent.ShowExpirationDate -> {
                // The triple fills the sheet's dialog data. first and second go into the first and
                // third slots, and the second slot is null. The optional third element is
                // converted to the sheet's own shelf life type.
                val data = event.data
                val shelfLifeData = data.third?.let {
                    ExpirationDateBottomSheet.ShelfLifeData(it.unit, it.value)
                }
                ExpirationDateBottomSheet
                    .newInstance(
                        ExpirationDateBottomSheet.DialogData(
                            data.first,
                            null,
                            data.second,
                            shelfLifeData
                        )
                    )
                    .show(supportFragmentManager)
            }

            is MarkdownIndigoCreateApplicationRouteEvent.ShowCommentType -> {
                // Saved before the sheet is shown, so the "result" listener can pair the chosen
                // button with this PLU.
                pluForCommentTypeDialog = event.data.first
                SingleChoiceBottomSheet
                    .newInstance(event.data.second)
                    .show(supportFragmentManager)
            }
        }
    }

    companion object {
        /**
         * Intent extra key that callers must use to pass the parcelable parameters read in
         * onFirstShow.
         */
        const val PARAMETERS_KEY = "parameters"
    }
}
