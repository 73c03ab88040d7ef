package ru.x5.una.features.processes.home.presentation.screen

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.acceptance.ui.AcceptanceActivity
import ru.x5.mrm.actsDisagreement.ActsDisagreementActivity
import ru.x5.mrm.basketProducts.ui.BasketProductsActivity
import ru.x5.mrm.commonScanner.expirationCalculator.ui.ExpirationCalculatorActivity
import ru.x5.mrm.fivepost.ui.FivePostActivity
import ru.x5.mrm.innerMarking.ui.InnerMarkingActivity
import ru.x5.mrm.inventory.InventoryActivity
import ru.x5.mrm.layout.ui.LayoutActivity
import ru.x5.mrm.mainCashBox.cashBoxChooser.CashBoxChooserActivity
import ru.x5.mrm.manufacture.ui.ManufactureActivity
import ru.x5.mrm.markdown.ui.MarkdownActivity
import ru.x5.mrm.markdownIndigo.ui.list.MarkdownIndigoApplicationListActivity
import ru.x5.mrm.navigation.ResumeEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.planogramList.ui.PlanogramListActivity
import ru.x5.mrm.priceTagVerification.ui.PriceTagVerificationActivity
import ru.x5.mrm.promoCalendar.ui.PromoCalendarActivity
import ru.x5.mrm.qualityHour.ui.QualityHourActivity
import ru.x5.mrm.returnAndRelocation.ReturnAndRelocationActivity
import ru.x5.mrm.rollcages.layout.ui.LayoutRcActivity
import ru.x5.mrm.rollcages.manage.ui.ManageRcActivity
import ru.x5.mrm.rollcages.palletSort.PalletSortingRcActivity
import ru.x5.mrm.sealing.SealControlActivity
import ru.x5.mrm.shopEquipment.list.ui.EquipmentListActivity
import ru.x5.mrm.writeOff.ui.WriteOffActivity
import ru.x5.mrm.writeOffGk.ui.WriteOffGkActivity
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.processes.home.presentation.screen.model.ProcessesHomeUiEffect
import ru.x5.una.features.processes.home.presentation.screen.model.ProcessesHomeUiEvent
import ru.x5.una.features.processes.home.presentation.screen.model.ProcessesHomeUiState
import ru.x5.una.features.processes.personalsales.presentation.personalSalesScreen
import ru.x5.una.ui.theme.UnaTheme

/**
 * Экран "Процессы".
 */
class ProcessesHomeScreen(private val canGoBack: Boolean) : ScreenMVI() {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<ProcessesHomeUiState, ProcessesHomeUiEvent, ProcessesHomeUiEffect> =
        viewModel<ProcessesHomeViewModel>()

    @Composable
    override fun Content(uiState: State<ProcessesHomeUiState>) {
        val navigator = LocalStackNavigator.currentOrThrow
        val context = LocalContext.current
        // Activities are started from the resolved activity rather than the raw context, so the
        // intents need no FLAG_ACTIVITY_NEW_TASK.
        val activity = context.getActivity()

        UiEffect {
            when (it) {
                ProcessesHomeUiEffect.Acceptance -> activity.startActivity(
                    Intent(activity, AcceptanceActivity::class.java)
                )

                ProcessesHomeUiEffect.ActsDisagreement -> activity.startActivity(
                    Intent(
                        activity,
                        ActsDisagreementActivity::class.java
                    )
                )

                ProcessesHomeUiEffect.ExpirationDatesCalculator -> activity.startActivity(
                    Intent(
                        activity,
                        ExpirationCalculatorActivity::class.java
                    )
                )

                ProcessesHomeUiEffect.CheckExpirationDates -> {
                }

                // FivePost builds its intent through the activity's own getLaunchIntent rather
                // than a bare class intent.
                ProcessesHomeUiEffect.FivePost -> {
                    activity.startActivity(
                        FivePostActivity.getLaunchIntent(activity)
                    )
                }

                ProcessesHomeUiEffect.InnerMarking -> activity.startActivity(
                    Intent(activity, InnerMarkingActivity::class.java)
                )

                ProcessesHomeUiEffect.Inventory -> activity.startActivity(
                    Intent(activity, InventoryActivity::class.java)
                )

                ProcessesHomeUiEffect.MainCashBox -> activity.startActivity(
                    Intent(activity, CashBoxChooserActivity::class.java)
                )

                ProcessesHomeUiEffect.BasketProducts -> activity.startActivity(
                    Intent(activity, BasketProductsActivity::class.java)
                )

                ProcessesHomeUiEffect.ManageRc -> activity.startActivity(
                    Intent(activity, ManageRcActivity::class.java)
                )

                ProcessesHomeUiEffect.Manufacture -> activity.startActivity(
                    Intent(activity, ManufactureActivity::class.java)
                )

                ProcessesHomeUiEffect.Markdown -> activity.startActivity(
                    Intent(activity, MarkdownActivity::class.java)
                )

                ProcessesHomeUiEffect.MarkdownIndigo -> activity.startActivity(
                    Intent(
                        activity,
                        MarkdownIndigoApplicationListActivity::class.java
                    )
                )

                ProcessesHomeUiEffect.PalletSortingRc -> activity.startActivity(
                    Intent(activity, PalletSortingRcActivity::class.java)
                )

                ProcessesHomeUiEffect.PlanogramList -> activity.startActivity(
                    Intent(activity, PlanogramListActivity::class.java)
                )

                // PostProducts opens LayoutActivity and PostRc opens LayoutRcActivity. The effect
                // names do not match the activity names.
                ProcessesHomeUiEffect.PostProducts -> activity.startActivity(
                    Intent(activity, LayoutActivity::class.java)
                )

                ProcessesHomeUiEffect.PostRc -> activity.startActivity(
                    Intent(activity, LayoutRcActivity::class.java)
                )

                ProcessesHomeUiEffect.PriceTagsVerification -> activity.startActivity(
                    Intent(
                        activity,
                        PriceTagVerificationActivity::class.java
                    )
                )

                ProcessesHomeUiEffect.PromoList -> activity.startActivity(
                    Intent(activity, PromoCalendarActivity::class.java)
                )

                ProcessesHomeUiEffect.QualityHour -> activity.startActivity(
                    Intent(activity, QualityHourActivity::class.java)
                )
                ProcessesHomeUiEffect.ReturnAndRelocation -> activity.startActivity(
                    Intent(activity, ReturnAndRelocationActivity::class.java)
                )

                ProcessesHomeUiEffect.SealControl -> activity.startActivity(
                    Intent(activity, SealControlActivity::class.java)
                )

                ProcessesHomeUiEffect.ShopEquipmentRegistry -> activity.startActivity(
                    Intent(
                        activity,
                        EquipmentListActivity::class.java
                    )
                )

                ProcessesHomeUiEffect.WriteOffGk -> activity.startActivity(
                    Intent(activity, WriteOffGkActivity::class.java)
                )

                ProcessesHomeUiEffect.WriteOffMrm -> activity.startActivity(
                    Intent(
                        activity,
                        WriteOffActivity::class.java
                    )
                )

                // Personal sales is pushed as a screen on the same stack navigator, unlike the
                // other processes, which each open a separate activity.
                ProcessesHomeUiEffect.PersonalSales -> {
                    navigator.push(personalSalesScreen())
                }

                // Back pops this screen off the compose stack. It does not finish the hosting
                // activity.
                ProcessesHomeUiEffect.Back -> {
                    navigator.pop()
                }
            }
        }

        // Posts Resume every time the screen resumes, including on return from any launched
        // process activity, so the view model can reload its state.
        ResumeEffect {
            postUiEvent(ProcessesHomeUiEvent.Resume)
        }

        UnaTheme {
            ScreenContent(
                canGoBack = canGoBack,
                uiState = uiState,
                onItemClick = { postUiEvent(ProcessesHomeUiEvent.ProcessClick(it)) },
                onSwipedForRefresh = { postUiEvent(ProcessesHomeUiEvent.RefreshChange(it)) },
                onBackClick = { postUiEvent(ProcessesHomeUiEvent.BackClick) }
            )
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * canGoBack is the only state written to the parcel, as an int of 1 or 0. Any new field must
     * be written here and read in createFromParcel in the same order, or restored screens will
     * read the wrong values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (canGoBack) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProcessesHomeScreen> = Creator()
    }

    class Creator : Parcelable.Creator<ProcessesHomeScreen> {
        /**
         * Reads the int written by writeToParcel. Any non-zero value restores as true, so only 0
         * means the screen cannot go back.
         */
        override fun createFromParcel(parcel: Parcel): ProcessesHomeScreen = ProcessesHomeScreen(
            canGoBack = parcel.readInt() != 0
        )

        /**
         * The slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<ProcessesHomeScreen?> = arrayOfNulls(size)
    }
}
