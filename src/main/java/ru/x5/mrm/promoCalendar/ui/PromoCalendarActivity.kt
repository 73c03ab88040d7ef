/*
 * Displays the promo calendar as a list and turns each user action into a PromoCalendarUIEvent
 * sent to the view model through postEvent. The view model answers in two ways: state, which
 * handleUiData pushes into the adapter and footer, and route events, which handleRouteEvent turns
 * into the print and filter screens, the layout bottom sheet, the gallery, toasts and dialogs.
 * Results from the filter screen and the layout bottom sheet become events again, closing the
 * loop. Expand and collapse is handled locally by flipping a flag on the adapter's item, with no
 * event sent.
 */
package ru.x5.mrm.promoCalendar.ui

import androidx.recyclerview.widget.SimpleItemAnimator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.emptyDataAdapterDelegate
import ru.x5.mrm.core.adapter.headerAdapterDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.localDelegates.promo.PromoProductViewItem
import ru.x5.mrm.core.adapter.localDelegates.promo.promoProductAdapterDelegate
import ru.x5.mrm.core.ktx.showConfirmationDialog
import ru.x5.mrm.core.ktx.showSimpleDialog
import ru.x5.mrm.core.ktx.showToast
import ru.x5.mrm.core.model.PrintPriceTagParameters
import ru.x5.mrm.core.model.PromoCalendarFilterParameters
import ru.x5.mrm.printPriceTag.settings.ui.PrintSettingsBottomSheet
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.printPriceTag.settings.ui.model.PrintSettingsType
import ru.x5.mrm.promoCalendar.databinding.ActivityPromoCalendarBinding
import ru.x5.mrm.promoCalendar.ui.model.FooterButtonType
import ru.x5.mrm.promoCalendar.ui.model.PromoCalendarRouteEvent
import ru.x5.mrm.promoCalendar.ui.model.PromoCalendarUIEvent
import ru.x5.mrm.promoCalendar.ui.model.PromoCalendarUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.mainLazy

class PromoCalendarActivity :
    BaseActivity<PromoCalendarUIEvent, PromoCalendarUIState, PromoCalendarRouteEvent, ActivityPromoCalendarBinding>() {

    private val appRouter: AppRouter by inject()

    /**
     * Built lazily on first access, in initViews, with one delegate per row kind; product rows
     * route their print, photo and expand clicks back through this activity.
     */
    private val adapter by mainLazy {
        DiffAdapter(
            headerAdapterDelegate(),
            separatorAdapterDelegate(),
            emptyDataAdapterDelegate(),
            promoProductAdapterDelegate(
                printClick = { plu ->
                    postEvent(PromoCalendarUIEvent.PrintProduct(plu))
                },
                expandOrCollapseItem = { position, isExpand ->
                    expandOrCollapseItem(position, isExpand)
                },
                clickPhoto = { plu ->
                    postEvent(PromoCalendarUIEvent.ClickPhoto(plu))
                }
            )
        )
    }

    /**
     * The print screen's result is ignored; nothing is posted when it returns.
     */
    private val openPrintPriceTag = registerForActivityResult(appRouter.contractPrintPriceTag()) {}

    /**
     * A null result closes this activity. A result reporting isEmpty posts nothing and keeps the
     * current filter. Any other result posts ApplyFilter with its values.
     */
    private val openFilter = registerForActivityResult(appRouter.contractPromoCalendarFilter()) {
        if (it == null) finish()
        else if (!it.isEmpty()) {
            postEvent(
                PromoCalendarUIEvent.ApplyFilter(
                    it.dateFrom,
                    it.dateEnd,
                    it.categories,
                    it.promoTypes,
                    it.showChildPrice
                )
            )
        }
    }

    /**
     * The position must hold a PromoProductViewItem, or the cast throws. The flag is set on the
     * existing item in place, so notifyItemChanged is what makes that single row rebind.
     */
    private fun expandOrCollapseItem(position: Int, isExpand: Boolean) {
        (adapter.items[position] as PromoProductViewItem).isExpand = isExpand
        adapter.notifyItemChanged(position)
    }

    override fun setViewModel(): BaseViewModel<PromoCalendarUIEvent, PromoCalendarUIState, PromoCalendarRouteEvent, *> =
        getViewModel<PromoCalendarViewModel>()

    override fun setViewBinding() = ActivityPromoCalendarBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.itemsRv.adapter = adapter
        (binding.itemsRv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Clicks are matched against FooterButtonType ids; any other id is ignored.
        binding.footerView.setOnBtnClickListener {
            when (it) {
                FooterButtonType.PRINTER_SETTINGS.id -> postEvent(PromoCalendarUIEvent.OpenLayoutSettings)
                FooterButtonType.PRINT.id -> postEvent(PromoCalendarUIEvent.Print)
            }
        }
        // Returning true marks the filter item as handled; other menu items fall through as
        // unhandled.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.filter_item -> {
                    postEvent(PromoCalendarUIEvent.PromoFilterClick)
                    true
                }
                else -> false
            }
        }
        // The request and bundle keys must match the ones the bottom sheet uses for its result. If
        // the layout is missing from the bundle, getParcelable returns null and SelectedLayout
        // receives null.
        supportFragmentManager.setFragmentResultListener(
            "PrintSettingsBottomSheetResult",
            this
        ) { _, bundle ->
            postEvent(
                PromoCalendarUIEvent.SelectedLayout(
                    bundle.getParcelable<Layout>(
                        "SelectedLayoutPrintSettingsBottomSheetResult"
                    )
                )
            )
        }
        highlightPromoFilterMenu()
    }

    override fun onShow() {
        super.onShow()
        // ShowScreen is posted on every onShow, while Load is posted only from onFirstShow.
        postEvent(PromoCalendarUIEvent.ShowScreen)
    }

    override fun onFirstShow() {
        postEvent(PromoCalendarUIEvent.Load)
    }

    override fun handleUiData(data: PromoCalendarUIState) {
        // A null field in the state leaves that part of the screen unchanged, so a state may
        // update the list and the footer independently.
        data.items?.let { adapter.setItems(it) }
        data.footerData?.let { binding.footerView.setup(it) }
    }

    private fun highlightPromoFilterMenu() {
        // mutate gives this icon its own drawable state, so the tint does not spread to other
        // users of the same drawable. If the item or its icon is absent, the safe calls skip
        // tinting.
        binding.toolbar.menu.findItem(R.id.filter_item)?.icon?.mutate()
            ?.setTint(getColor(R.color.greenLight))
    }

    override fun handleRouteEvent(event: PromoCalendarRouteEvent) {
        when (event) {
            is PromoCalendarRouteEvent.Print -> {
                openPrintPriceTag.launch(PrintPriceTagParameters(event.priceTags))
            }
            is PromoCalendarRouteEvent.Filter -> {
                openFilter.launch(
                    PromoCalendarFilterParameters(
                        event.isFirstScreen,
                        event.dateFrom,
                        event.dateEnd,
                        event.categories,
                        event.promoTypes,
                        event.showChildPrice
                    )
                )
            }
            is PromoCalendarRouteEvent.OpenLayoutSettings -> {
                // The layout chosen in this sheet comes back through the fragment result listener
                // set in initViews.
                PrintSettingsBottomSheet.newInstance(
                    type = PrintSettingsType.LAYOUTS,
                    selectedLayout = event.selectedLayout
                ).show(supportFragmentManager)
            }
            is PromoCalendarRouteEvent.ShowMessage -> showToast(event.message)
            is PromoCalendarRouteEvent.Gallery -> {
                appRouter.openGallery(this, event.photos, event.currentPosition)
            }
            is PromoCalendarRouteEvent.ShowDialogMessage -> showSimpleDialog(message = event.message)
            is PromoCalendarRouteEvent.ShowPrintAirInvalidLayoutDialogMessage -> {
                // Only the yes button posts AddPrintQueue for the event's plu; no is given no
                // action.
                showConfirmationDialog(
                    event.title,
                    event.message,
                    getString(R.string.yes),
                    { postEvent(PromoCalendarUIEvent.AddPrintQueue(event.plu)) },
                    getString(R.string.no)
                )
            }
        }
    }
}
