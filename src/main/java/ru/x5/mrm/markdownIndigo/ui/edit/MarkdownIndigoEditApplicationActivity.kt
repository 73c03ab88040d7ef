/*
 * Screen for editing one markdown application. It turns user actions into UI events sent through
 * postEvent: list item callbacks, toolbar and footer buttons, bottom-sheet results, and barcodes
 * from both the camera scanner and the hardware scan flow. The events it gets back are handled in
 * two ways: handleUiData renders state into the toolbar, list and footer, and handleRouteEvent
 * opens the scanner, dialogs and bottom sheets or closes the screen. The only mutable state is
 * pluForCommentTypeDialog. It is set when the comment-type sheet opens and read when that sheet
 * returns its result, so the sheet must be opened through handleRouteEvent.
 */
package ru.x5.mrm.markdownIndigo.ui.edit

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.headerAdapterDelegate
import ru.x5.mrm.core.adapter.spaceAdapterDelegate
import ru.x5.mrm.core.adapter.textAdapterDelegate
import ru.x5.mrm.core.bottomSheet.ExpirationDateBottomSheet
import ru.x5.mrm.core.bottomSheet.SingleChoiceBottomSheet
import ru.x5.mrm.core.ktx.showConfirmationDialog
import ru.x5.mrm.core.ktx.showSimpleDialog
import ru.x5.mrm.core.ktx.showToast
import ru.x5.mrm.core.ktx.ofTimeStamp
import ru.x5.mrm.core.model.ShelfLife
import ru.x5.mrm.delegates.markdownIndigo.approvalStepsAdapterDelegate
import ru.x5.mrm.delegates.markdownIndigo.markdownApplicationEditProductAdapterDelegate
import ru.x5.mrm.markdownIndigo.databinding.ActivityMarkdownIndigoEditApplicationBinding
import ru.x5.mrm.markdownIndigo.ui.edit.model.FooterButtonType
import ru.x5.mrm.markdownIndigo.ui.edit.model.MarkdownIndigoEditApplicationRouteEvent
import ru.x5.mrm.markdownIndigo.ui.edit.model.MarkdownIndigoEditApplicationUIEvent
import ru.x5.mrm.markdownIndigo.ui.edit.model.MarkdownIndigoEditApplicationUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.mainLazy
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.old.delegate.HardwareScanDelegate
import ru.x5.una.features.scan.hardware.old.delegate.HardwareScanDelegateImpl

/**
 * Hardware scanning comes from HardwareScanDelegateImpl by delegation. It is wired in through
 * interceptLoadingForScan, bindLifecycleForScan and subscribeOnBarcode.
 */
class MarkdownIndigoEditApplicationActivity :
    BaseActivity<MarkdownIndigoEditApplicationUIEvent, MarkdownIndigoEditApplicationUIState, MarkdownIndigoEditApplicationRouteEvent, ActivityMarkdownIndigoEditApplicationBinding>(),
    HardwareScanDelegate by HardwareScanDelegateImpl() {

    companion object {
        /**
         * Intent extra key for the application id. If the extra is absent, onFirstShow loads with
         * -1.
         */
        const val APPLICATION_ID_KEY = "applicationId"
    }

    private val router: AppRouter by inject()

    /**
     * Created lazily and first used when initViews attaches it to the list. Each delegate callback
     * only forwards its arguments, such as a PLU with the new price and percent, quantity or
     * comment, inside a matching UI event, so every edit logic decision stays outside the
     * activity.
     */
    private val adapter by mainLazy {
        DiffAdapter(
            approvalStepsAdapterDelegate {
                postEvent(MarkdownIndigoEditApplicationUIEvent.StepsClick)
            },
            headerAdapterDelegate(),
            textAdapterDelegate(),
            spaceAdapterDelegate(),
            markdownApplicationEditProductAdapterDelegate(
                deleteClick = { postEvent(MarkdownIndigoEditApplicationUIEvent.DeleteProduct(it)) },
                expirationDateClick = { postEvent(MarkdownIndigoEditApplicationUIEvent.ExpirationDateClick(it)) },
                commentTypeClick = { postEvent(MarkdownIndigoEditApplicationUIEvent.CommentTypeClick(it)) },
                priceAndPercentChange = { plu, newPrice, markdownPercent ->
                    postEvent(MarkdownIndigoEditApplicationUIEvent.ChangeNewPriceAndMarkdownPercent(plu, newPrice, markdownPercent))
                },
                quantityChange = { plu, markdownQuantity -> postEvent(MarkdownIndigoEditApplicationUIEvent.ChangeMarkdownQuantity(plu, markdownQuantity)) },
                commentChange = { plu, comment -> postEvent(MarkdownIndigoEditApplicationUIEvent.ChangeComment(plu, comment)) }
            )
        )
    }

    // PLU of the product whose comment type is being chosen in the bottom sheet
    private var pluForCommentTypeDialog: String? = null

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity is started, as the Activity Result API requires. Reading router here resolves
     * the injected instance at that point.
     */
    private val openScanner = registerForActivityResult(
        router.contractScan()
    ) { barcodes ->
        if (!barcodes.isNullOrEmpty()) {
            // A null or empty scan result posts nothing. Otherwise all scanned codes are sent
            // together as one array.
            postEvent(MarkdownIndigoEditApplicationUIEvent.ScannedBarcodeList(barcodes.toTypedArray()))
        }
    }

    override fun setViewModel() = getViewModel<MarkdownIndigoEditApplicationViewModel>()

    override fun setViewBinding() = ActivityMarkdownIndigoEditApplicationBinding.inflate(layoutInflater)

    override fun handleLoading(show: Boolean) {
        // The scan delegate is given the loading flag before the base class handles it.
        interceptLoadingForScan(show)
        super.handleLoading(show)
    }

    override fun initViews() {
        super.initViews()
        // Ties hardware scanning to this activity's lifecycle. It runs after super.initViews and
        // before any views are set up.
        bindLifecycleForScan(lifecycle)

        binding.apply {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            itemsRv.adapter = adapter
            // The trash item starts hidden. While it is visible, its click only asks for the
            // confirmation dialog, and actual deletion is posted from that dialog's positive
            // button.
            toolbar.menu.findItem(R.id.trash_item)?.isVisible = false
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.trash_item -> {
                        postEvent(MarkdownIndigoEditApplicationUIEvent.ShowDeleteDialog)
                        true
                    }
                    else -> false
                }
            }
        }

        supportFragmentManager.apply {
            // Result of ExpirationDateBottomSheet. resultId is the PLU passed in as the sheet's
            // id. A missing id drops the result. A missing resultDate reads as 0 and is still
            // converted. A missing shelf-life parcel becomes a null ShelfLife.
            setFragmentResultListener("expirationDateBottomSheetResult", this@MarkdownIndigoEditApplicationActivity) { _, result ->
                val id = result.getString("resultId")
                val date = ofTimeStamp(result.getLong("resultDate"))
                val shelfLifeData = result.getParcelable<ExpirationDateBottomSheet.ShelfLifeData>("resultShelfLifeData")
                id?.let {
                    postEvent(MarkdownIndigoEditApplicationUIEvent.ExpirationDateSelected(it, date, shelfLife = shelfLifeData?.let { shelfLife ->
                        ShelfLife(
                            unit = shelfLife.unit,
                            value = shelfLife.value
                        )
                    }))
                }
            }
            // Result of SingleChoiceBottomSheet under the generic "result" key. It is ignored
            // unless a PLU was stored when the sheet was opened. A missing "selected" value reads
            // as 0.
            setFragmentResultListener("result", this@MarkdownIndigoEditApplicationActivity) { _, result ->
                pluForCommentTypeDialog?.let {
                    val selectedId = result.getInt("selected")
                    postEvent(MarkdownIndigoEditApplicationUIEvent.CommentTypeSelected(it, selectedId))
                }
            }
        }
    }

    override fun onFirstShow() {
        postEvent(
            MarkdownIndigoEditApplicationUIEvent.Load(
                applicationId = intent.getIntExtra(APPLICATION_ID_KEY, -1)
            )
        )
    }

    override fun handleUiData(data: MarkdownIndigoEditApplicationUIState) {
        // Each field is applied only when non-null, so a state with null fields leaves the
        // previous subtitle, list or footer untouched.
        data.creationDate?.let {
            binding.toolbar.subtitle = it
        }

        data.items?.let { adapter.setItems(it) }

        data.footerData?.let {
            binding.footerView.apply {
                setup(data = it)
                // The click listener is replaced every time footer data arrives.
                setOnBtnClickListener { buttonId ->
                    binding.mainContainer.requestFocus()

                    when (buttonId) {
                        FooterButtonType.APPROVE.id -> postEvent(MarkdownIndigoEditApplicationUIEvent.Approve)
                        FooterButtonType.SCAN.id -> postEvent(MarkdownIndigoEditApplicationUIEvent.Scan)
                        FooterButtonType.REJECT.id -> postEvent(MarkdownIndigoEditApplicationUIEvent.Reject)
                        FooterButtonType.SAVE.id -> postEvent(MarkdownIndigoEditApplicationUIEvent.Save)
                        FooterButtonType.CANCEL.id -> postEvent(MarkdownIndigoEditApplicationUIEvent.Cancel)
                    }
                }
            }
        }
    }

    override fun handleRouteEvent(event: MarkdownIndigoEditApplicationRouteEvent) {
        when (event) {
            is MarkdownIndigoEditApplicationRouteEvent.Scan -> {
                // Opens the camera scanner in multi-scan mode with manual entry enabled, limited
                // to product or price-tag formats. Results come back through openScanner.
                openScanner.launch(
                    DefaultScannerActivityParameters(
                        isMultiScan = true,
                        barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                        title = getString(R.string.scan_product_barcode_or_mark),
                        isAvailableManualEnter = true,
                    )
                )
            }

            is MarkdownIndigoEditApplicationRouteEvent.StateHistory -> {
                router.openMarkdownIndigoStateHistory(activity = this, applicationId = event.applicationId)
            }
            is MarkdownIndigoEditApplicationRouteEvent.ShowError -> showSimpleDialog(message = event.messsage)
            is MarkdownIndigoEditApplicationRouteEvent.ShowDeleteDialog -> showConfirmationDialog(
                message = getString(R.string.are_you_sure_you_want_to_delete_application),
                positiveButtonText = getString(R.string.yes),
                positiveButtonAction = { postEvent(MarkdownIndigoEditApplicationUIEvent.Delete) },
                negativeButtonText = getString(R.string.no)
            )
            is MarkdownIndigoEditApplicationRouteEvent.ShowExpirationDate -> {
                // Destructured by position into PLU, expiration date and shelf life.
                val (plu, date, shelfLife) = event.data

                // The PLU is sent as the sheet id so it comes back as resultId. productShelfLife
                // is always null here, and the shelf life is converted to the sheet's own data
                // type.
                ExpirationDateBottomSheet.newInstance(
                    dialogData = ExpirationDateBottomSheet.DialogData(
                        id = plu,
                        productShelfLife = null,
                        expirationDate = date,
                        shelfLife = shelfLife?.let {
                            ExpirationDateBottomSheet.ShelfLifeData(
                                unit = it.unit,
                                value = it.value
                            )
                        },
                    )
                ).show(supportFragmentManager)
            }
            is MarkdownIndigoEditApplicationRouteEvent.ShowComment -> {
                val (plu, data) = event.data
                // Stored before showing the sheet because the sheet's result carries only the
                // selected id, not the product.
                pluForCommentTypeDialog = plu
                SingleChoiceBottomSheet.newInstance(data).show(supportFragmentManager)
            }
            is MarkdownIndigoEditApplicationRouteEvent.Approved -> {
                // Approved, Deleted and Rejected each show their own toast, return RESULT_OK to
                // the caller and close the screen.
                showToast(getString(R.string.application_send_rd))
                setResult(RESULT_OK)
                finish()
            }
            is MarkdownIndigoEditApplicationRouteEvent.Deleted -> {
                showToast(getString(R.string.application_deleted))
                setResult(RESULT_OK)
                finish()
            }
            is MarkdownIndigoEditApplicationRouteEvent.Rejected -> {
                showToast(getString(R.string.application_rejected))
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hardware barcodes are collected only while the activity is at least STARTED. Each one is
        // sent alone as a one-element array. An error in the flow goes to handleError and ends
        // collection, because catch terminates the upstream flow.
        lifecycleScope.launch {
            subscribeOnBarcode()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .catch { handleError(it) }
                .collect {
                    postEvent(MarkdownIndigoEditApplicationUIEvent.ScannedBarcodeList(arrayOf(it)))
                }
        }
    }
}
