/*
 * Shows an editor for an InventoryLocalFilter and hands the edited filter back to the previous
 * screen as a navigation result. The screen passes its filter to the view model once through Init,
 * then draws everything from uiState: a reset-all header, a categories button, a group of
 * condition chips and a footer button. Taps become UI events through postEvent, and the view model
 * replies with route events. HandleRouteEvents turns those into a plain pop, a pop that carries
 * the filter as its result, or a push of CategoriesScreen, whose result comes back as
 * SetCategories. Parcelling stores only the filter, and Creator rebuilds the screen from it.
 */
package ru.x5.mrm.inventory.adaptation.ui.filter

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.button.ChosenElementsButtonWrapper
import ru.x5.mrm.composeUiComponents.button.TitleWithTextButton
import ru.x5.mrm.composeUiComponents.chip.AppChip
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.inventory.adaptation.ui.filter.model.FilterFooterButton
import ru.x5.mrm.inventory.adaptation.ui.filter.model.InventoryLocalFilterRouteEvent
import ru.x5.mrm.inventory.adaptation.ui.filter.model.InventoryLocalFilterRouteEvent.Back
import ru.x5.mrm.inventory.adaptation.ui.filter.model.InventoryLocalFilterRouteEvent.Confirm
import ru.x5.mrm.inventory.adaptation.ui.filter.model.InventoryLocalFilterRouteEvent.ShowCategoriesFilter
import ru.x5.mrm.inventory.adaptation.ui.filter.model.InventoryLocalFilterUIEvent
import ru.x5.mrm.inventory.adaptation.ui.filter.model.InventoryLocalFilterUIEvent.BackClick
import ru.x5.mrm.inventory.adaptation.ui.filter.model.InventoryLocalFilterUIEvent.ConfirmClick
import ru.x5.mrm.inventory.adaptation.ui.filter.model.InventoryLocalFilterUIEvent.EmptyCategoriesClick
import ru.x5.mrm.inventory.adaptation.ui.filter.model.InventoryLocalFilterUIEvent.Init
import ru.x5.mrm.inventory.adaptation.ui.filter.model.InventoryLocalFilterUIEvent.ResetAll
import ru.x5.mrm.inventory.adaptation.ui.filter.model.InventoryLocalFilterUIEvent.ResetCategories
import ru.x5.mrm.inventory.adaptation.ui.filter.model.InventoryLocalFilterUIEvent.SetCategories
import ru.x5.mrm.inventory.adaptation.ui.filter.model.InventoryLocalFilterUIEvent.SetCondition
import ru.x5.mrm.inventory.adaptation.ui.filter.model.InventoryLocalFilterUIState
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen

/**
 * The screen is both a view-model screen and a ResultScreen that returns an InventoryLocalFilter.
 * The constructor filter is only read, in Init and writeToParcel, so edits made on screen live in
 * the view model state, not in this field.
 */
class InventoryLocalFilterScreen(
    private val filter: InventoryLocalFilter,
) : VMScreen<InventoryLocalFilterUIEvent, InventoryLocalFilterUIState, InventoryLocalFilterRouteEvent>(),
    ResultScreen<InventoryLocalFilter> {

    /**
     * viewModel<InventoryLocalFilterViewModel>() resolves the instance from the current
     * ViewModelStoreOwner, so recompositions get the same view model rather than a new one.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<InventoryLocalFilterUIEvent, InventoryLocalFilterUIState, InventoryLocalFilterRouteEvent, *> =
        viewModel<InventoryLocalFilterViewModel>()

    @Composable
    override fun ScreenContent() {
        // Init carries the filter the screen was opened with, so the view model state starts from
        // that filter.
        InitEffect { postEvent(Init(filter)) }
        // Clearing uiMessage on dismiss lets the effect below fire again if a message is set
        // later.
        val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
        // The effect is keyed on uiMessage, so it restarts and shows a message each time the
        // property changes to a new value.
        LaunchedEffect(uiMessage) {
            if (uiMessage != null) {
                // The !! is needed because uiMessage is a mutable property, so the null check
                // above does not smart-cast it.
                uiMessageHostState.show(uiMessage!!)
            }
        }
        // The loader wraps the whole scaffold, top and bottom bars included.
        LoaderV2(isLoading) {
            AppScaffold(
                appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                topBar = { TopBar() },
                bottomBar = { FooterBar() },
            ) {
                Box(
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.offset.dp8)
                        .background(AppTheme.colors.surface),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Column(
                        modifier = Modifier
                            .padding(vertical = AppTheme.dimens.offset.side),
                        verticalArrangement = Arrangement.spacedBy(
                            AppTheme.dimens.offset.side
                        ),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // This header row takes its content from uiState, and tapping it posts
                        // ResetAll.
                        TitleWithTextButton(
                            modifier = Modifier
                                .height(48.dp)
                                .padding(horizontal = AppTheme.dimens.offset.side),
                            data = uiState.titleWithTextButtonData,
                            onClick = { postEvent(ResetAll) },
                        )

                        // With no categories chosen, a tap posts EmptyCategoriesClick; once some
                        // are chosen, a tap posts ResetCategories and clears them.
                        ChosenElementsButtonWrapper(
                            modifier = Modifier
                                .height(56.dp)
                                .padding(start = AppTheme.dimens.offset.side),
                            data = uiState.chosenElementsButtonWrapperData,
                            onEmptyClick = { postEvent(EmptyCategoriesClick) },
                            onFilledClick = { postEvent(ResetCategories) },
                        )
                        // Chip taps reach the view model as SetCondition with the chip id and the
                        // wanted new selection.
                        ChipGroup(
                            modifier = Modifier
                                .padding(top = AppTheme.dimens.offset.side),
                            data = uiState.chipGroupData,
                            onSelectedChanged = { id, isSelected ->
                                postEvent(SetCondition(id, isSelected))
                            },
                        )
                    }
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        val stackNavigator = LocalStackNavigator.currentOrThrow

        // This receives the result of the CategoriesScreen pushed below and forwards its category
        // ids as SetCategories.
        ResultEffect<CategoriesScreenResult> { result ->
            postEvent(SetCategories(result.categoryIds))
        }
        // Back and Confirm both leave the screen, but only Confirm delivers a result.
        RouteEventsEffect { event ->
            when (event) {
                is Back -> stackNavigator.pop()

                is Confirm -> pop(
                    stackNavigator,
                    InventoryLocalFilter::class.java.canonicalName as String,
                    event.filter,
                )

                is ShowCategoriesFilter -> stackNavigator.push(
                    CategoriesScreen(event.categories, event.selectedIds)
                        .withTransition(NodeTransition.SlideFromDownToUp),
                )
            }
        }
    }

    @Composable
    private fun TopBar() {
        // The back arrow posts BackClick, the same event as the footer's Close button, so both
        // exits go through the view model.
        AppTopBar(
            navigationIcon = {
                IconButton(onClick = { postEvent(BackClick) }) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = null,
                        tint = AppTheme.colors.iconPrimary,
                    )
                }
            },
            title = stringResource(R.string.filter),
        )
    }

    /**
     * This draws a title and then a vertical list of chips, spaced dp8 apart, with side padding on
     * both edges.
     */
    @Composable
    fun ChipGroup(
        modifier: Modifier = Modifier,
        data: ChipGroupData,
        onSelectedChanged: (Int, Boolean) -> Unit,
    ) {
        Column(
            modifier = modifier
                .padding(
                    start = AppTheme.dimens.offset.side,
                    end = AppTheme.dimens.offset.side,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = data.title,
                style = AppTheme.typography.body1,
            )
            Spacer(
                modifier = Modifier
                    .height(AppTheme.dimens.offset.side)
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                horizontalAlignment = Alignment.Start,
            ) {
                // A chip does not toggle itself; it sends the inverse of its current state. For
                // example, chip id 3 with isSelected false calls onSelectedChanged(3, true), and
                // it looks checked only after uiState supplies new data.
                for (chipData in data.chips) {
                    AppChip(
                        text = chipData.text,
                        checked = chipData.isSelected,
                        onClick = { onSelectedChanged(chipData.id, !chipData.isSelected) }
                    )
                }
            }
        }
    }

    @Composable
    private fun FooterBar() {
        AppFooterBar({
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = AppTheme.dimens.offset.side),
                contentAlignment = Alignment.Center
            ) {
                // The footer offers CLOSE, a secondary button that posts BackClick, or CONFIRM, a
                // primary apply button that posts ConfirmClick.
                when (uiState.footerButton) {
                    FilterFooterButton.CLOSE -> {
                        AppSecondaryButton(
                            onClick = { postEvent(BackClick) },
                            modifier = Modifier
                                .fillMaxWidth(),
                            text = stringResource(R.string.close),
                        )
                    }

                    FilterFooterButton.CONFIRM -> {
                        AppPrimaryButton(
                            onClick = { postEvent(ConfirmClick) },
                            modifier = Modifier
                                .fillMaxWidth(),
                            text = stringResource(R.string.apply_action),
                        )
                    }
                }
            }
        })
    }

    /**
     * This is a plain class, not a data class, so two instances with equal fields are not equal.
     */
    class ChipGroupData(
        val title: String,
        val chips: List<ChipData>,
    )

    /**
     * The id is what SetCondition receives. isSelected defaults to false, so a chip built without
     * it starts unchecked.
     */
    class ChipData(
        val id: Int,
        val text: String,
        val isSelected: Boolean = false,
    )

    /**
     * This names ResultScreen explicitly as the supertype whose pop implementation is used,
     * passing the navigator, key and result unchanged.
     */
    override fun pop(navigator: StackNavigator, key: String, result: InventoryLocalFilter): Boolean {
        return super<ResultScreen>.pop(navigator, key, result)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the filter is written, so Creator.createFromParcel must read exactly one
        // InventoryLocalFilter back. The restored screen gets the filter it was opened with, not
        // on-screen edits.
        filter.writeToParcel(dest, flags)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Mirrors writeToParcel. It reads one InventoryLocalFilter through its parcelable creator and wraps
     * it in a new screen.
     */
    class Creator : Parcelable.Creator<InventoryLocalFilterScreen> {
        override fun createFromParcel(parcel: Parcel): InventoryLocalFilterScreen {
            return InventoryLocalFilterScreen(
                parcelableCreator<InventoryLocalFilter>().createFromParcel(parcel)
            )
        }

        /**
         * The array starts with every slot null, as Parcelable.Creator.newArray expects.
         */
        override fun newArray(size: Int): Array<InventoryLocalFilterScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InventoryLocalFilterScreen> = Creator()
    }
}
