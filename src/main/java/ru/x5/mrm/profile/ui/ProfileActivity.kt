/*
 * Shows the profile screen as a list whose items come from the view model state, and turns taps
 * into ProfileUIEvent values sent with postEvent. Taps on the photo item, the four action buttons
 * and the confirmed logout menu item each become an event, as does a returned camera photo. The
 * view model answers with route events, which this activity maps to the camera, schedule, settings
 * or print settings sheet, or to toasts. One lazy adapter is shared by the list, its layout
 * manager and handleUiData.
 */
package ru.x5.mrm.profile.ui

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.spaceAdapterDelegate
import ru.x5.mrm.core.adapter.titleAdapterDelegate
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.layoutManager.AdapterItemProvider
import ru.x5.mrm.core.adapter.layoutManager.FormComponentLayoutManager
import ru.x5.mrm.core.adapter.localDelegates.info.infoListAdapterDelegate
import ru.x5.mrm.core.adapter.localDelegates.profile.actionButtonAdapterDelegate
import ru.x5.mrm.core.adapter.localDelegates.profile.profileAdapterDelegate
import ru.x5.mrm.core.ktx.showConfirmationDialog
import ru.x5.mrm.core.ktx.showToast
import ru.x5.mrm.core.model.TakePhotoParameters
import ru.x5.mrm.printPriceTag.settings.ui.PrintSettingsBottomSheet
import ru.x5.mrm.profile.R
import ru.x5.mrm.profile.databinding.ActivityProfileBinding
import ru.x5.mrm.profile.ui.model.ActionButtonType
import ru.x5.mrm.profile.ui.model.ProfileRouteEvent
import ru.x5.mrm.profile.ui.model.ProfileUIEvent
import ru.x5.mrm.profile.ui.model.ProfileUIState

/**
 * Экран профиля
 */
class ProfileActivity : BaseActivity<ProfileUIEvent, ProfileUIState, ProfileRouteEvent, ActivityProfileBinding>() {

    private val router by inject<AppRouter>()

    /**
     * Возвращаемый из экрана съёмки фото результат
     */
    private val openTakePhoto =
        registerForActivityResult(router.contractTakePhotoScreen()) {
            // A null or empty result is ignored; otherwise only the first returned photo is sent
            // to the view model.
            if (!it.isNullOrEmpty()) {
                postEvent(ProfileUIEvent.Photo(it.first()))
            }
        }

    /**
     * Created on first use, so initViews and handleUiData work with the same adapter; a tap on the
     * profile item asks for the camera.
     */
    private val profileAdapter: DiffAdapter by lazy {
        DiffAdapter(profileAdapterDelegate {
            postEvent(ProfileUIEvent.StartCamera)
        },
            actionButtonAdapterDelegate { buttonId ->
                when (ActionButtonType.of(buttonId)) {
                    ActionButtonType.EMPLOYEE_PRESENCE -> postEvent(ProfileUIEvent.ActivateClicked)
                    ActionButtonType.WORK_SCHEDULE -> postEvent(ProfileUIEvent.ShowSchedule)
                    ActionButtonType.SETTINGS -> postEvent(ProfileUIEvent.SettingsClicked)
                    ActionButtonType.PRINT_QR -> postEvent(ProfileUIEvent.QRClicked)
                }
            }, spaceAdapterDelegate(), infoListAdapterDelegate(), titleAdapterDelegate())
    }

    override fun setViewModel() = getViewModel<ProfileViewModel>()

    override fun setViewBinding() = ActivityProfileBinding.inflate(layoutInflater)

    override fun onShow() {
        super.onShow()
        postEvent(ProfileUIEvent.ShowScreen)
    }

    override fun onFirstShow() {
        super.onFirstShow()
        postEvent(ProfileUIEvent.InitEvent)
    }

    override fun onResume() {
        super.onResume()
        postEvent(ProfileUIEvent.Resume)
    }

    override fun initViews() {
        binding.personalDataRv.apply {
            // Tells RecyclerView that changes to the items do not change the size of the list
            // itself.
            setHasFixedSize(true)
            // The layout manager looks up each position in the adapter's current items, so it lays
            // out the same list the adapter shows.
            layoutManager =
                FormComponentLayoutManager(object : AdapterItemProvider {
                    override fun getAdapterItem(position: Int): AdapterItem =
                        profileAdapter.items[position]
                }, context)
            adapter = profileAdapter
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.toolbar.inflateMenu(R.menu.logout_menu)
        setupLogoutButton()
    }

    private fun setupLogoutButton() {
        // Returning true marks the logout click as handled, while any other item is left to
        // default handling; Logout is posted only after the user confirms the dialog.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.logout_item) {
                showAlert { postEvent(ProfileUIEvent.Logout) }
                true
            } else {
                false
            }
        }
    }

    override fun handleUiData(data: ProfileUIState) {
        // A state without data leaves the current list unchanged.
        data.data?.let { profileAdapter.setItems(it) }
    }

    override fun handleRouteEvent(event: ProfileRouteEvent) {
        // The base class handles the event first, then the when covers the route events specific
        // to this screen.
        super.handleRouteEvent(event)
        when (event) {
            is ProfileRouteEvent.OpenCamera -> {
                openTakePhoto.launch(TakePhotoParameters(false))
            }
            is ProfileRouteEvent.OpenSchedule -> {
                router.openSchedule(this, event.employeeId)
            }
            is ProfileRouteEvent.ShowConfirmedActivateEmployee -> {
                showToast(getString(ru.x5.mrm.resources.R.string.presentation_sent))
            }
            is ProfileRouteEvent.QRPrintConfirmationMessage -> {
                showToast(event.message)
            }
            is ProfileRouteEvent.OpenSettings -> {
                router.openSettings(this)
            }
            is ProfileRouteEvent.ShowPrintSettings -> {
                // The lambda given to show posts ClosePrinterSettings back to the view model.
                PrintSettingsBottomSheet.newInstance(event.type).show(supportFragmentManager) {
                    postEvent(ProfileUIEvent.ClosePrinterSettings)
                }
            }
        }
    }

    /**
     * Asks the user whether to leave; action is wired only to the positive button.
     */
    private fun showAlert(action: () -> Unit) {
        showConfirmationDialog(
            message = getString(ru.x5.mrm.resources.R.string.question_about_leaving),
            positiveButtonText = getString(ru.x5.mrm.resources.R.string.yes),
            positiveButtonAction = action,
            negativeButtonText = getString(ru.x5.mrm.resources.R.string.no),
        )
    }
}
