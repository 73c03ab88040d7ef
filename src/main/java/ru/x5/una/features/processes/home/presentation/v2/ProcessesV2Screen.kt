package ru.x5.una.features.processes.home.presentation.v2

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import kotlinx.parcelize.Parcelize
import org.koin.compose.viewmodel.koinViewModel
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
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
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
import ru.x5.una.features.expirationDates.presentation.ExpirationDatesProductListScreen
import ru.x5.una.features.processes.home.presentation.screen.model.ProcessesHomeUiEffect as ProcessesV2UiEffect
import ru.x5.una.features.processes.home.presentation.v2.model.ProcessesV2UiEvent
import ru.x5.una.features.processes.home.presentation.v2.model.ProcessesV2UiState
import ru.x5.una.features.processes.personalsales.presentation.personalSalesScreen
import ru.x5.una.ui.theme.UnaTheme

/**
 * Parcelize generates the Parcelable implementation. The class has no constructor properties, so
 * the parcel carries no data and a restored instance is equivalent to a new one.
 */
@Parcelize
class ProcessesV2Screen : ScreenMVI() {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<ProcessesV2UiState, ProcessesV2UiEvent, ProcessesV2UiEffect> {
        // Koin resolves the view model from the current ViewModelStoreOwner, so the same instance
        // and its state outlive recomposition.
        return koinViewModel<ProcessesV2ViewModel>()
    }

    @Composable
    override fun Content(uiState: State<ProcessesV2UiState>) {
        // Throws unless this screen is hosted under a stack navigator.
        val navigator = LocalStackNavigator.currentOrThrow
        // Activities are started from this activity rather than a plain context, so the intents
        // need no FLAG_ACTIVITY_NEW_TASK.
        val activity = LocalContext.current.getActivity()
        InitEffect { postUiEvent(ProcessesV2UiEvent.Init) }
        UiEffect { effect ->
            when (effect) {
                // Only this effect pops the screen. System back and the back button post BackClick
                // instead of popping directly, so the view model decides whether Back is emitted.
                ProcessesV2UiEffect.Back -> navigator.pop()

                ProcessesV2UiEffect.Acceptance -> {
                    activity.startActivity(Intent(activity, AcceptanceActivity::class.java))
                }

                ProcessesV2UiEffect.ActsDisagreement -> {
                    activity.startActivity(Intent(activity, ActsDisagreementActivity::class.java))
                }

                ProcessesV2UiEffect.ExpirationDatesCalculator -> {
                    activity.startActivity(Intent(activity, ExpirationCalculatorActivity::class.java))
                }

                ProcessesV2UiEffect.FivePost -> {
                    // FivePost is the one activity built through its own launch-intent factory
                    // instead of a bare class intent, so anything that intent carries is defined
                    // next to that activity.
                    activity.startActivity(FivePostActivity.getLaunchIntent(activity))
                }

                ProcessesV2UiEffect.InnerMarking -> {
                    activity.startActivity(Intent(activity, InnerMarkingActivity::class.java))
                }

                ProcessesV2UiEffect.Inventory -> {
                    activity.startActivity(Intent(activity, InventoryActivity::class.java))
                }

                // Several effect names differ from the activity they open (MainCashBox,
                // PostProducts, PostRc, PromoList, ShopEquipmentRegistry, WriteOffMrm). Trace a
                // process by its target class, not by its name.
                ProcessesV2UiEffect.MainCashBox -> {
                    activity.startActivity(Intent(activity, CashBoxChooserActivity::class.java))
                }

                ProcessesV2UiEffect.ManageRc -> {
                    activity.startActivity(Intent(activity, ManageRcActivity::class.java))
                }

                ProcessesV2UiEffect.Manufacture -> {
                    activity.startActivity(Intent(activity, ManufactureActivity::class.java))
                }

                ProcessesV2UiEffect.Markdown -> {
                    activity.startActivity(Intent(activity, MarkdownActivity::class.java))
                }

                ProcessesV2UiEffect.MarkdownIndigo -> {
                    activity.startActivity(Intent(activity, MarkdownIndigoApplicationListActivity::class.java))
                }

                ProcessesV2UiEffect.PalletSortingRc -> {
                    activity.startActivity(Intent(activity, PalletSortingRcActivity::class.java))
                }

                ProcessesV2UiEffect.PlanogramList -> {
                    activity.startActivity(Intent(activity, PlanogramListActivity::class.java))
                }

                ProcessesV2UiEffect.PostProducts -> {
                    activity.startActivity(Intent(activity, LayoutActivity::class.java))
                }

                ProcessesV2UiEffect.PostRc -> {
                    activity.startActivity(Intent(activity, LayoutRcActivity::class.java))
                }

                ProcessesV2UiEffect.PriceTagsVerification -> {
                    activity.startActivity(Intent(activity, PriceTagVerificationActivity::class.java))
                }

                ProcessesV2UiEffect.PromoList -> {
                    activity.startActivity(Intent(activity, PromoCalendarActivity::class.java))
                }

                ProcessesV2UiEffect.QualityHour -> {
                    activity.startActivity(Intent(activity, QualityHourActivity::class.java))
                }

                ProcessesV2UiEffect.ReturnAndRelocation -> {
                    activity.startActivity(Intent(activity, ReturnAndRelocationActivity::class.java))
                }

                ProcessesV2UiEffect.SealControl -> {
                    activity.startActivity(Intent(activity, SealControlActivity::class.java))
                }

                ProcessesV2UiEffect.ShopEquipmentRegistry -> {
                    activity.startActivity(Intent(activity, EquipmentListActivity::class.java))
                }

                ProcessesV2UiEffect.WriteOffGk -> {
                    activity.startActivity(Intent(activity, WriteOffGkActivity::class.java))
                }

                ProcessesV2UiEffect.WriteOffMrm -> {
                    activity.startActivity(Intent(activity, WriteOffActivity::class.java))
                }

                // This process and CheckExpirationDates are pushed onto the stack navigator inside
                // the current activity rather than started as activities. Their back navigation
                // therefore returns here through the navigator.
                ProcessesV2UiEffect.PersonalSales -> {
                    navigator.push(personalSalesScreen())
                }

                ProcessesV2UiEffect.BasketProducts -> {
                    activity.startActivity(Intent(activity, BasketProductsActivity::class.java))
                }

                ProcessesV2UiEffect.CheckExpirationDates -> {
                    navigator.push(ExpirationDatesProductListScreen())
                }
            }
        }

        val messageHostState = rememberUnaDefaultMessageHostState()
        // System back and onBackClick below post the same event, so both follow one path through
        // the view model.
        BackHandler { postUiEvent(ProcessesV2UiEvent.BackClick) }
        UnaTheme {
            // Every interaction is forwarded as an event, and nothing here changes state directly.
            // Navigation happens only in response to effects handled above.
            ProcessesV2ScreenContent(
                uiState = uiState,
                messageHostState = messageHostState.unaMessageHostState,
                onEditModeClick = { postUiEvent(ProcessesV2UiEvent.EditModeClick) },
                onApplyClick = { postUiEvent(ProcessesV2UiEvent.ApplyClick) },
                onProcessClick = { postUiEvent(ProcessesV2UiEvent.ProcessClick(it)) },
                onAddProcessToFavoriteClick = { postUiEvent(ProcessesV2UiEvent.AddProcessToFavoriteClick(it)) },
                onRemoveProcessFromFavoriteClick = { postUiEvent(ProcessesV2UiEvent.RemoveProcessFromFavoriteClick(it)) },
                onProcessReorder = { start, finish -> postUiEvent(ProcessesV2UiEvent.ProcessReorder(start, finish)) },
                onRetryClick = { postUiEvent(ProcessesV2UiEvent.RetryClick) },
                onBackClick = { postUiEvent(ProcessesV2UiEvent.BackClick) }
            )
        }
    }
}
