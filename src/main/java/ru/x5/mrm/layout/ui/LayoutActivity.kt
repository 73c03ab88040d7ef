/*
 * Shows a list of layout products and turns every user action into a LayoutUIEvent sent through
 * postEvent: toolbar menu taps, footer buttons, item callbacks, hardware and camera scans, and
 * bottom-sheet results. LayoutViewModel answers in two ways. handleUiData draws the new
 * LayoutUIState, and handleRouteEvent opens screens, dialogs or sheets for a LayoutRouteEvent. The
 * three result launchers are registered as property initializers so they exist before the activity
 * starts, as the Activity Result API requires. Hardware scanning is delegated to
 * HardwareScanDelegateImpl, whose lifecycle is bound in initViews while its barcode flow is
 * collected from onCreate.
 */
package ru.x5.mrm.layout.ui

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.decoration.BetweenItemDecoration
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.diff.DiffRecyclerWrapper
import ru.x5.mrm.core.bottomSheet.ProductV1BottomSheet
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.showConfirmationDialog
import ru.x5.mrm.core.ktx.showSimpleDialog
import ru.x5.mrm.core.model.LayoutFilterParameters
import ru.x5.mrm.core.model.PrintPriceTagParameters
import ru.x5.mrm.delegates.v1.dummy.fullScreenDummyMessageAdapterDelegate
import ru.x5.mrm.delegates.v1.product.layout.LayoutProductViewItem
import ru.x5.mrm.delegates.v1.product.layout.layoutProductItemDelegate
import ru.x5.mrm.layout.databinding.ActivityLayoutBinding
import ru.x5.mrm.layout.ui.model.FooterButtonType
import ru.x5.mrm.layout.ui.model.LayoutRouteEvent
import ru.x5.mrm.layout.ui.model.LayoutUIEvent
import ru.x5.mrm.layout.ui.model.LayoutUIState
import ru.x5.mrm.printPriceTag.settings.ui.PrintSettingsBottomSheet
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.printPriceTag.settings.ui.model.PrintSettingsType
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.mainLazy
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.old.delegate.HardwareScanDelegate
import ru.x5.una.features.scan.hardware.old.delegate.HardwareScanDelegateImpl

class LayoutActivity :
    BaseActivity<LayoutUIEvent, LayoutUIState, LayoutRouteEvent, ActivityLayoutBinding>(),
    HardwareScanDelegate by HardwareScanDelegateImpl() {

    /**
     * Koin resolves this lazily on first access, which happens while the launcher properties below
     * are being initialized.
     */
    private val appRouter: AppRouter by inject()

    override fun setViewModel() = getViewModel<LayoutViewModel>()

    override fun setViewBinding() = ActivityLayoutBinding.inflate(layoutInflater)

    /**
     * Assigned only in initViews; handleUiData reads it, so state must not be rendered before
     * initViews runs or this throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerWrapper: DiffRecyclerWrapper

    /**
     * Built on first access in initViews. The first delegate renders the full-screen dummy message
     * item; the product delegate forwards photo, delete, state-change and highlight callbacks to
     * the view model as events.
     */
    private val layoutAdapter: DiffAdapter by mainLazy {
        DiffAdapter(
            fullScreenDummyMessageAdapterDelegate(),
            layoutProductItemDelegate(
                onPhotoClick = { postEvent(LayoutUIEvent.ClickPhoto(it)) },
                onDeleteClick = { postEvent(LayoutUIEvent.Remove(it)) },
                onStateChanged = { id, state ->
                    postEvent(LayoutUIEvent.ProductStateChanged(id, state))
                },
                highlighted = { postEvent(LayoutUIEvent.Highlighted(it)) }
            )
        )
    }

    // The print screen result is not used here
    private val openPrintPriceTag = registerForActivityResult(
        contract = appRouter.contractPrintPriceTag()
    ) {
    }

    /**
     * A null result, for example when the filter screen is closed without applying, posts nothing;
     * only the chosen categories are forwarded.
     */
    private val openFilter = registerForActivityResult(
        contract = appRouter.contractLayoutFilter()
    ) {
        it?.let { parameters -> postEvent(LayoutUIEvent.ApplyFilter(parameters.categories)) }
    }

    private val openScan = registerForActivityResult(
        contract = appRouter.contractScan()
    ) {
        // Only the first scanned value is used. A null or empty result is ignored, so cancelling
        // the scanner changes nothing.
        if (!it.isNullOrEmpty()) {
            postEvent(LayoutUIEvent.ScanResult(it.first()))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // flowWithLifecycle collects only while the activity is at least STARTED and resubscribes
        // after each restart. An error reaching catch is passed to handleError and then ends the
        // flow, so later hardware barcodes are no longer collected for this instance.
        lifecycleScope.launch {
            subscribeOnBarcode()
                .flowWithLifecycle(
                    lifecycle = lifecycle,
                    minActiveState = Lifecycle.State.STARTED
                )
                .catch { e -> handleError(e) }
                .collect { barcode -> postEvent(LayoutUIEvent.ScanResult(barcode)) }
        }
    }

    override fun onShow() {
        postEvent(LayoutUIEvent.ShowScreen)
    }

    override fun handleLoading(show: Boolean) {
        // The scan delegate learns the loading state before the base class shows or hides its own
        // loading UI.
        interceptLoadingForScan(show)
        super.handleLoading(show)
    }

    override fun initViews() {
        bindLifecycleForScan(lifecycle)

        binding.toolbar.apply {
            setNavigationOnClickListener {
                onBackEvent()
            }

            // Returning true marks the tap as handled; any other menu id returns false and is left
            // to the default handling.
            setOnMenuItemClickListener { menuItem ->
                return@setOnMenuItemClickListener when (menuItem.itemId) {
                    R.id.filter_item -> {
                        postEvent(LayoutUIEvent.FilterClick)
                        true
                    }

                    R.id.clear_list -> {
                        postEvent(LayoutUIEvent.Clear)
                        true
                    }

                    else -> false
                }
            }
        }

        // This callback consumes system back presses, so back works like the toolbar arrow. The
        // activity closes only when the view model replies with LayoutRouteEvent.Finish.
        onBackPressedDispatcher.addCallback(this) {
            onBackEvent()
        }

        binding.itemsRv.apply {
            adapter = layoutAdapter
            // The wrapper is created after the adapter is attached; init returns the wrapper,
            // which handleUiData later uses to push item lists.
            recyclerWrapper = DiffRecyclerWrapper(this).init()
            addItemDecoration(
                BetweenItemDecoration(
                    resources.getDimensionPixelOffset(R.dimen.item_margin_v1)
                )
            )
        }

        // Footer ids that match none of these FooterButtonType values are silently ignored.
        binding.footer.setOnBtnClickListener {
            when (it) {
                FooterButtonType.SCAN.id -> {
                    postEvent(LayoutUIEvent.Scan)
                }

                FooterButtonType.PRINT.id -> {
                    postEvent(LayoutUIEvent.Print)
                }

                FooterButtonType.PRINT_SETTINGS.id -> {
                    postEvent(LayoutUIEvent.OpenLayoutSettings)
                }

                FooterButtonType.TO_STORAGE.id -> {
                    postEvent(LayoutUIEvent.ToStorage)
                }

                FooterButtonType.CONFIRM.id -> {
                    postEvent(LayoutUIEvent.Confirm)
                }
            }
        }

        setFragmentResults()
    }

    /**
     * Both listeners use the activity as lifecycle owner, so results are delivered only while it
     * is at least STARTED. The request keys and bundle keys must match exactly the ones the bottom
     * sheets use when they set their results.
     */
    private fun setFragmentResults() {
        supportFragmentManager.setFragmentResultListener(
            "ProductV1BottomSheetResult", this
        ) { _, bundle ->
            val resultButtonId = bundle.getInt("buttonId")
            // Only the add button produces an event; CANCEL_BUTTON_ID and any unknown id just
            // close the sheet.
            when (resultButtonId) {
                ADD_PRODUCT_BUTTON_ID -> {
                    postEvent(LayoutUIEvent.AddProductAfterConfirmation)
                }
            }
        }

        // getParcelable returns null when the key is missing, so SelectedLayout may carry null.
        supportFragmentManager.setFragmentResultListener(
            "PrintSettingsBottomSheetResult", this
        ) { _, bundle ->
            postEvent(LayoutUIEvent.SelectedLayout(bundle.getParcelable<Layout>("SelectedLayoutPrintSettingsBottomSheetResult")))
        }
    }

    private fun onBackEvent() {
        postEvent(LayoutUIEvent.OnBackPressed)
    }

    override fun onFirstShow() {
        postEvent(LayoutUIEvent.Load)
    }

    /**
     * A null field means "leave this view as it is", so a state can update just one part of the
     * screen.
     */
    override fun handleUiData(data: LayoutUIState) {

        data.title?.let { binding.toolbar.title = it }
        data.subtitle?.let {
            // An empty subtitle is turned into null, which removes the subtitle line instead of
            // leaving a blank one.
            binding.toolbar.subtitle = it.ifEmpty {
                null
            }
        }

        data.items?.let { list ->
            binding.itemsRv.invalidateItemDecorations()
            // Example: items [dummy, product "a", product "b"] with scrollToProductId "b" gives
            // position 2. The completion callback then posts Highlight("b"). Highlight is posted
            // whenever the id is set, even if no matching item was found and the position is null.
            recyclerWrapper.updateItems(list, getProductPositionForScroll(list, data.scrollToProductId)) {
                data.scrollToProductId?.let { postEvent(LayoutUIEvent.Highlight(it)) }
            }
        }

        data.footerButtons?.let { binding.footer.setup(it) }

        data.activeFiltersCount?.let {
            highlightFilterMenuItemAndFab(it)
        }
    }

    private fun highlightFilterMenuItemAndFab(activeFiltersCount: Int) {
        // A count above zero shows the active icon, while zero or less shows the plain one. If the
        // menu has no filter item, nothing changes.
        binding.toolbar.menu.findItem(R.id.filter_item)?.icon =
            ContextCompat.getDrawable(
                baseContext, if (activeFiltersCount > 0) {
                    R.drawable.ic_filter_active_24
                } else {
                    R.drawable.ic_filter_24
                }
            )
    }

    override fun handleRouteEvent(event: LayoutRouteEvent) {
        when (event) {
            is LayoutRouteEvent.Print -> {
                // The printing screen's result callback is empty, so nothing is refreshed after
                // printing.
                openPrintPriceTag.launch(PrintPriceTagParameters(event.priceTags))
            }

            is LayoutRouteEvent.Filter -> {
                openFilter.launch(LayoutFilterParameters(event.categories))
            }

            is LayoutRouteEvent.OpenLayoutSettings -> {
                PrintSettingsBottomSheet.newInstance(
                    type = PrintSettingsType.LAYOUTS,
                    selectedLayout = event.selectedLayout
                )
                    .show(supportFragmentManager)
            }

            is LayoutRouteEvent.ShowMessage -> {
                showSimpleDialog(message = event.message)
            }

            is LayoutRouteEvent.Gallery -> {
                appRouter.openGallery(this, event.photos, event.currentPosition)
            }

            is LayoutRouteEvent.Scan -> openScan.launch(
                DefaultScannerActivityParameters(
                    false,
                    ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                    description = getString(R.string.scan_product_barcode_or_mark),
                    isAvailableManualEnter = true
                )
            )

            // The question-mark string is appended to the title. Only the positive button posts
            // Cleared; cancelling leaves the list untouched.
            LayoutRouteEvent.ShowClearDialog -> {
                showConfirmationDialog(
                    title = getString(R.string.clear_list) + getString(ru.x5.mrm.resources.R.string.sign_question),
                    message = getString(R.string.this_action_cannot_be_undone),
                    positiveButtonText = getString(R.string.clear),
                    positiveButtonAction = { postEvent(LayoutUIEvent.Cleared) },
                    negativeButtonText = getString(R.string.cancel)
                )
            }

            LayoutRouteEvent.Finish -> finish()
            is LayoutRouteEvent.ShowAddProductConfirmationDialog -> {
                // Missing product fields are replaced through getOrDummy, while the photo
                // thumbnail may stay null. The button ids must match the companion constants,
                // because the choice comes back through the "ProductV1BottomSheetResult" listener
                // and is matched against ADD_PRODUCT_BUTTON_ID.
                ProductV1BottomSheet.newInstance(
                    ProductV1BottomSheet.DialogData(
                        title = getString(R.string.this_product_not_in_list_add),
                        productData = ProductV1BottomSheet.DialogData.ProductData(
                            getString(R.string.plu, event.product.plu.getOrDummy()),
                            event.product.name.getOrDummy(),
                            event.product.categoryName.getOrDummy(),
                            event.product.photos?.thumbnail
                        ),
                        buttons = arrayListOf(
                            ProductV1BottomSheet.DialogData.ButtonData(
                                ADD_PRODUCT_BUTTON_ID,
                                getString(R.string.add_action)
                            ),
                            ProductV1BottomSheet.DialogData.ButtonData(
                                CANCEL_BUTTON_ID,
                                getString(R.string.cancel_action)
                            )
                        )
                    )
                ).show(supportFragmentManager)
            }

            // Confirming posts LeaveStorage; the stay button posts nothing, so the screen stays
            // open with its unsaved changes.
            LayoutRouteEvent.ShowExitsUnsavedActions -> {
                showConfirmationDialog(
                    title = getString(R.string.question_leave_storage),
                    message = getString(R.string.actions_with_product_not_saved),
                    positiveButtonText = getString(R.string.logout),
                    positiveButtonAction = { postEvent(LayoutUIEvent.LeaveStorage) },
                    negativeButtonText = getString(R.string.stay)
                )
            }
        }
    }

    /**
     * Counts every item, including non-product ones, when computing the index, so the position
     * matches the adapter. It returns null when items is null or no LayoutProductViewItem has the
     * given id.
     */
    private fun getProductPositionForScroll(items: List<AdapterItem>?, productId: String?): Int? {
        return items?.indexOfFirst { it is LayoutProductViewItem && it.id == productId }
            ?.takeIf { it != -1 }
    }

    companion object {
        /**
         * These ids are sent to ProductV1BottomSheet and read back from its "buttonId" result, so
         * both sides must use the same values.
         */
        private const val CANCEL_BUTTON_ID = 0
        private const val ADD_PRODUCT_BUTTON_ID = 1
    }
}
