/*
 * Shows the details of one piece of shop equipment as a scrolling list, driven by a view model
 * through the event, state and route cycle of BaseActivity. User actions such as photo taps,
 * toolbar menu taps, choices in the menu sheet and answers to confirmation dialogs become UI
 * events posted to the view model. The view model answers with UI states, which handleUiData
 * renders, and route events, which handleRouteEvent turns into sheets, toasts, dialogs or the
 * gallery. Loading begins on first show, with the equipment id taken from the intent extras under
 * EQUIPMENT_ID.
 */
package ru.x5.mrm.shopEquipment.detail

import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.emptyDataAdapterDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.spaceAdapterDelegate
import ru.x5.mrm.core.adapter.titleAdapterDelegate
import ru.x5.mrm.core.adapter.titleGroupWithCounterAdapterDelegate
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.bottomSheet.SingleChoiceBottomSheet
import ru.x5.mrm.core.ktx.showConfirmationDialog
import ru.x5.mrm.core.ktx.showToast
import ru.x5.mrm.delegates.shopEquipment.detail.equipmentControlAdapterDelegate
import ru.x5.mrm.delegates.shopEquipment.detail.equipmentInfoItemDelegate
import ru.x5.mrm.delegates.shopEquipment.detail.equipmentProductItemAdapterDelegate
import ru.x5.mrm.printPriceTag.settings.ui.PrintSettingsBottomSheet
import ru.x5.mrm.shopEquipment.R
import ru.x5.mrm.shopEquipment.databinding.ActivityEquipmentDetailBinding
import ru.x5.mrm.shopEquipment.detail.model.DialogButtonType
import ru.x5.mrm.shopEquipment.detail.model.EquipmentDetailRouteEvent
import ru.x5.mrm.shopEquipment.detail.model.EquipmentDetailUIEvent
import ru.x5.mrm.shopEquipment.detail.model.EquipmentDetailUIState
import ru.x5.mrm.shopEquipment.detail.model.EquipmentDetailViewModel

class EquipmentDetailActivity :
    BaseActivity<
            EquipmentDetailUIEvent,
            EquipmentDetailUIState,
            EquipmentDetailRouteEvent,
            ActivityEquipmentDetailBinding
            >() {

    // Injected by Koin and used only to open the photo gallery.
    private val router by inject<AppRouter>()

    // Lazy, so the adapter is built on first use in initViews. Each delegate renders one kind of
    // list item. A photo tap in the control item becomes a PhotoClick event carrying all photo
    // URLs and the tapped position.
    private val equipmentDetailAdapter by lazy {
        DiffAdapter(
            separatorAdapterDelegate(),
            equipmentInfoItemDelegate(),
            titleGroupWithCounterAdapterDelegate(),
            equipmentProductItemAdapterDelegate(),
            emptyDataAdapterDelegate(),
            spaceAdapterDelegate(),
            titleAdapterDelegate(),
            equipmentControlAdapterDelegate { urls, currentPhotoPosition ->
                postEvent(
                    EquipmentDetailUIEvent.PhotoClick(
                        urls,
                        currentPhotoPosition
                    )
                )
            },
            emptyDataAdapterDelegate()
        )
    }

    // Resolved through Koin, so the activity works with whatever instance Koin provides for this
    // owner.
    override fun setViewModel(): BaseViewModel<EquipmentDetailUIEvent, EquipmentDetailUIState, EquipmentDetailRouteEvent, *> =
        getViewModel<EquipmentDetailViewModel>()

    override fun setViewBinding(): ActivityEquipmentDetailBinding =
        ActivityEquipmentDetailBinding.inflate(layoutInflater)

    // Registers the fragment result listener with this activity as lifecycle owner, so the sheet's
    // result is delivered only while the activity is at least started.
    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.listRv.layoutManager = LinearLayoutManager(this)
        binding.listRv.adapter = equipmentDetailAdapter

        // Result of the single choice menu sheet
        supportFragmentManager.setFragmentResultListener("result", this) { _, bundle ->
            when (DialogButtonType.of(bundle.getInt("selected"))) {
                DialogButtonType.PRINT_PASSPORT -> postEvent(EquipmentDetailUIEvent.PrintPassport)
                DialogButtonType.NEW_CHECK_DTO_TASK -> postEvent(EquipmentDetailUIEvent.CreateNewCheckDtoTask)
            }
        }
    }

    // If the extras or the id are missing, no Load event is posted and nothing is loaded.
    override fun onFirstShow() {
        super.onFirstShow()
        intent.extras
            ?.getString(EQUIPMENT_ID)
            ?.let { equipmentId ->
                postEvent(EquipmentDetailUIEvent.Load(equipmentId))
            }
    }

    // A null title or null items leaves the previous value on screen, so a state can update only
    // part of the view.
    override fun handleUiData(data: EquipmentDetailUIState) {
        data.title?.let {
            binding.toolbar.title = it
        }
        data.items?.let {
            equipmentDetailAdapter.setItems(it)
        }
        // A null or false isMenuVisible leaves the toolbar menu as it is; nothing here removes the
        // menu once added, and a true one adds it only once (each state carries the flag).
        if (data.isMenuVisible == true && binding.toolbar.menu.size() == 0) setupMenuButton()
    }

    override fun handleRouteEvent(event: EquipmentDetailRouteEvent) {
        when (event) {
            is EquipmentDetailRouteEvent.OpenMenu -> {
                SingleChoiceBottomSheet
                    .newInstance(event.dialogData)
                    .show(supportFragmentManager)
            }

            is EquipmentDetailRouteEvent.CreateCheckTask -> {
                // The event's content is not read here; only a fixed confirmation toast is shown.
                showToast(getString(ru.x5.mrm.resources.R.string.manual_task_created_and_assigned))
            }

            is EquipmentDetailRouteEvent.OpenPrintSettings -> {
                PrintSettingsBottomSheet
                    .newInstance(event.type)
                    .show(supportFragmentManager)
            }

            is EquipmentDetailRouteEvent.ShowMessage -> showToast(event.message)
            is EquipmentDetailRouteEvent.Gallery -> {
                router.openGallery(
                    this,
                    event.photoPaths,
                    event.currentPosition
                )
            }

            is EquipmentDetailRouteEvent.ShowCreateCheckDtoTask -> {
                // Only the "yes" button posts ConfirmNewCheckDtoTask; no action is passed for
                // "no", so declining posts nothing.
                showConfirmationDialog(
                    getString(ru.x5.mrm.resources.R.string.shop_equipment_new_check_dto_task_time_title),
                    event.message,
                    getString(ru.x5.mrm.resources.R.string.yes),
                    {
                        postEvent(EquipmentDetailUIEvent.ConfirmNewCheckDtoTask)
                    },
                    getString(ru.x5.mrm.resources.R.string.no)
                )
            }
        }
    }

    // Adds the menu and routes taps on action_item to an OpenMenu event. Returning true marks the
    // tap as handled, and false lets other items fall through.
    private fun setupMenuButton() {
        binding.toolbar.inflateMenu(R.menu.equipment_detail_menu)
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_item -> {
                    postEvent(EquipmentDetailUIEvent.OpenMenu)
                    true
                }

                else -> false
            }
        }
    }

    companion object {
        /**
         * Key under which onFirstShow reads the equipment id from the intent extras.
         */
        const val EQUIPMENT_ID: String = "equipment_id"
    }
}
