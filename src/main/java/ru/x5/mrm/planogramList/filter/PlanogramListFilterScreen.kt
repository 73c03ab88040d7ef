/*
 * Builds the planogram list filter screen in Compose and wires it to its view model through three
 * channels: widgets send UI events through postEvent, the drawn form reads uiState, and route
 * events come back out to drive the navigator. The constructor's screenData reaches the view model
 * as an Init event, because the view model is created without arguments. HandleRouteEvents draws
 * the form, while ScreenContent turns route events into navigation. Categories are picked on a
 * pushed selector screen whose result is read back by a class-name key and forwarded as an event.
 * Applying pops this screen and hands back the filter as its own result.
 */
package ru.x5.mrm.planogramList.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.button.ChosenElementsButtonWrapper
import ru.x5.mrm.composeUiComponents.button.TitleWithTextButton
import ru.x5.mrm.composeUiComponents.button.TitleWithTextButtonData
import ru.x5.mrm.composeUiComponents.chip.AppChip
import ru.x5.mrm.composeUiComponents.date.DateTextField
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.planogramList.filter.model.FooterButton
import ru.x5.mrm.planogramList.filter.model.PlanogramListFilterRouteEvent
import ru.x5.mrm.planogramList.filter.model.PlanogramListFilterUIEvent
import ru.x5.mrm.planogramList.filter.model.PlanogramListFilterUIState
import ru.x5.mrm.productCategories.ui.selector.CategoriesSelectorScreen
import ru.x5.mrm.productCategories.ui.selector.CategoriesSelectorScreenResult
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen

/**
 * Parcelize makes the screen Parcelable, so screenData must be a type Parcelize can write into a
 * Parcel.
 */
@Parcelize
class PlanogramListFilterScreen(
    private val screenData: PlanogramListFilterScreenData
) : VMScreen<PlanogramListFilterUIEvent, PlanogramListFilterUIState, PlanogramListFilterRouteEvent>(),
    ResultScreen<PlanogramListFilterScreenResult> {

    /**
     * The view model is obtained through the default viewModel() lookup, which passes no
     * constructor arguments, so the screen arguments are delivered later by the Init event.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<PlanogramListFilterUIEvent, PlanogramListFilterUIState, PlanogramListFilterRouteEvent, *> {
        // Scoped to the current ViewModelStoreOwner, so recompositions reuse the same instance and
        // its state instead of building a new one.
        return viewModel<PlanogramListFilterViewModel>()
    }

    /**
     * Despite its name, this method draws no UI: it consumes the categories selector result and
     * maps route events onto navigation.
     */
    @Composable
    override fun ScreenContent() {
        // The stack navigator is the target of every push and pop in the route handler below.
        val currNavigator = LocalStackNavigator.currentOrThrow
        // The same navigator is read again and used as the store of screen results, keyed by the
        // canonical class name of each result type.
        val currResultManager = LocalStackNavigator.currentOrThrow
        // The safe cast gives null when nothing is stored under the key or the stored value has
        // another type, and in both cases nothing is forwarded.
        val categoriesSelectResult =
            currResultManager.getResult(CategoriesSelectorScreenResult::class.java.canonicalName!!) as? CategoriesSelectorScreenResult

        // Keyed on the result, so the block runs on first composition and again whenever a
        // different result object appears under the key.
        LaunchedEffect(
            categoriesSelectResult
        ) {
            // Destructuring takes the first component of the result, the category ids, and
            // forwards it to the view model as a CategoriesSelectorResult event.
            categoriesSelectResult?.let { (categoryIds) ->
                postEvent(
                    PlanogramListFilterUIEvent.CategoriesSelectorResult(
                    categoryIds = categoryIds
                ))
            }
            // The stored result is cleared after it is forwarded, and also when it was null, so a
            // later read of this key does not hand the same category ids over again.
            currResultManager.clearResult(CategoriesSelectorScreenResult::class.java.canonicalName!!)
        }

        // remember keyed on the navigator keeps one handler across recompositions and builds a new
        // one only when the navigator instance changes.
        val onRouteEvent: (PlanogramListFilterRouteEvent) -> Unit = remember(currNavigator) {
            { currEvent: PlanogramListFilterRouteEvent ->
                when (currEvent) {
                    is PlanogramListFilterRouteEvent.ApplyFilter -> {
                        // Closes this screen and stores the chosen filter under the canonical name
                        // of PlanogramListFilterScreenResult, the same key scheme used above to
                        // read the categories result.
                        pop(
                            navigator = currNavigator,
                            key = PlanogramListFilterScreenResult::class.java.canonicalName!!,
                            result = PlanogramListFilterScreenResult(
                                filter = currEvent.filter
                            )
                        )
                    }

                    is PlanogramListFilterRouteEvent.Back -> {
                        // Plain pop with no result, so the previous screen receives no filter when
                        // the user backs out.
                        currNavigator.pop()
                    }

                    is PlanogramListFilterRouteEvent.Categories -> {
                        // Opens the selector with the full category list and the currently
                        // selected ids; whatever it returns comes back through the result read
                        // near the top of this method.
                        currNavigator.push(
                            CategoriesSelectorScreen(
                                categoryIds = currEvent.categories,
                                selectedCategoryIds = currEvent.selectedCategoryIds
                            ).withTransition(
                                transition = NodeTransition.SlideFromDownToUp
                            )
                        )
                    }
                }
            }
        }
        // Route events reach the navigator only through the handler passed here.
        RouteEventsEffect(onRouteEvent)
    }

    /**
     * Despite its name, this method draws the whole filter form; every interaction in it only
     * posts a UI event, and the view model decides the state and navigation that follow.
     */
    @Composable
    override fun HandleRouteEvents() {
        // Everything below is inside AppTheme, so the AppTheme.dimens and AppTheme.colors values
        // it reads come from this theme.
        AppTheme {

            SystemUi {

                // Posts the constructor's screenData so the view model can fill its state from the
                // screen arguments.
                InitEffect {
                    postEvent(PlanogramListFilterUIEvent.Init(
                        screenData = screenData
                    ))
                }

                // The top bar back arrow and the Close footer button both post BackClick rather
                // than popping directly, so the view model handles every way out.
                AppScaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = { TopBar { postEvent(PlanogramListFilterUIEvent.BackClick) } },
                    bottomBar = {
                        AppFooterBar {
                            // Fills the footer height and centres the single button vertically,
                            // keeping the side offset used across the form.
                            Row(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(horizontal = AppTheme.dimens.offset.side),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The footer shows exactly one button, picked by the state's
                                // footerButton value.
                                when (uiState.footerButton) {
                                    // CLOSE gives a secondary button that leaves the screen the
                                    // same way as the back arrow.
                                    FooterButton.CLOSE -> {
                                        AppSecondaryButton(
                                            modifier = Modifier.weight(1f),
                                            text = stringResource(R.string.close),
                                            onClick = {
                                                postEvent(PlanogramListFilterUIEvent.BackClick)
                                            },
                                        )
                                    }

                                    // APPLY gives a primary button whose ConfirmClick leads the
                                    // view model to the ApplyFilter route, which pops with the
                                    // filter result.
                                    FooterButton.APPLY -> {
                                        AppPrimaryButton(
                                            modifier = Modifier.weight(1f),
                                            text = stringResource(R.string.apply_action),
                                            onClick = {
                                                postEvent(PlanogramListFilterUIEvent.ConfirmClick)
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    },
                    backgroundColor = AppTheme.colors.surface
                ) { contentPadding ->

                    Column(
                        modifier = Modifier
                            .padding(contentPadding)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The header shows how many filters are active, for example a count of 2
                        // put into the filter_selected_count string, and its text button posts
                        // ResetAll.
                        TitleWithTextButton(
                            modifier = Modifier
                                .padding(top = AppTheme.dimens.offset.side)
                                .padding(horizontal = AppTheme.dimens.offset.side),
                            data = TitleWithTextButtonData(
                                title = stringResource(
                                    R.string.filter_selected_count,
                                    uiState.activeFiltersCount
                                ),
                                textButton = stringResource(R.string.reset_all)
                            ),
                            onClick = { postEvent(PlanogramListFilterUIEvent.ResetAll) }
                        )


                        // Статусы
                        Text(
                            text = stringResource(R.string.state),
                            modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side),
                        )
                        // Status chips sit in a single non-wrapping, non-scrolling row spaced by
                        // the dp8 offset.
                        Row(
                            modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side),
                            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Each chip posts only its id; the checked flags come back from the
                            // view model through uiState.
                            uiState.statusChips.forEach { chip ->
                                AppChip(
                                    text = chip.title,
                                    checked = chip.isChecked,
                                    onClick = { postEvent(PlanogramListFilterUIEvent.StatusChipClick(chip.id)) }
                                )
                            }
                        }

                        // Категории
                        ChosenElementsButtonWrapper(
                            modifier = Modifier
                                .height(56.dp)
                                .padding(horizontal = AppTheme.dimens.offset.side),
                            data = uiState.chosenCategoriesButtonWrapperData,
                            onEmptyClick = {
                                postEvent(
                                    PlanogramListFilterUIEvent.CategoriesClick
                                )
                            },
                            onFilledClick = {
                                postEvent(
                                    PlanogramListFilterUIEvent.ResetCategories
                                )
                            })

                        // Период обновления планограмм
                        val updateDate = uiState.updateDate
                        // Resource strings are read into locals before the DateTextField call and
                        // passed in as its label.
                        val updateDateTitle = stringResource(R.string.planogram_update_date_title)
                        // The picked date is not kept locally; it is posted as UpdateDateSelect
                        // and is shown again only after uiState.updateDate changes.
                        DateTextField(
                            modifier = Modifier
                                .padding(horizontal = AppTheme.dimens.offset.side),
                            date = updateDate,
                            labelText = updateDateTitle,
                            onDateChange = { currDate ->
                                postEvent(
                                    PlanogramListFilterUIEvent.UpdateDateSelect(
                                        date = currDate
                                    )
                                )
                            }
                        )
                        // Quick-pick chips for the update date period, laid out like the status
                        // chips.
                        Row(
                            modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side),
                            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                            verticalAlignment = Alignment.Top
                        ) {
                            // A chip click posts only its id as UpdateDateChipClick; working out
                            // the chosen period and its checked state is up to the view model.
                            uiState.dateChips.forEach { chip ->
                                AppChip(
                                    text = chip.title,
                                    checked = chip.isChecked,
                                    onClick = {
                                        postEvent(
                                            PlanogramListFilterUIEvent.UpdateDateChipClick(
                                                chipId = chip.id
                                            )
                                        )
                                    }
                                )
                            }
                        }

                        // Период затверждения заданий
                        val completionDate = uiState.completionDate
                        // The completion date field is built the same way as the update date
                        // field, with its own resource title.
                        val completionDateTitle = stringResource(R.string.task_completion_date_title)
                        // The extra bottom padding keeps the last field clear of the end of the
                        // scrolling column, and the picked value is posted as
                        // CompletionDateSelect.
                        DateTextField(
                            modifier = Modifier
                                .padding(horizontal = AppTheme.dimens.offset.side)
                                .padding(bottom = AppTheme.dimens.offset.side),
                            date = completionDate,
                            labelText = completionDateTitle,
                            onDateChange = { currDate ->
                                postEvent(
                                    PlanogramListFilterUIEvent.CompletionDateSelect(
                                        date = currDate
                                    )
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Private top bar with the filter title and a back arrow that runs the given callback.
     */
    @Composable
    private fun TopBar(
        onBackClick: () -> Unit
    ) {
        // The arrow does not navigate itself; the caller passes a lambda that posts BackClick.
        AppTopBar(
            navigationIcon = {
                IconButton(
                    onClick = onBackClick
                ) {
                    // The content description names the arrow for accessibility services, and the
                    // tint comes from the theme's primary icon colour.
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_left),
                        contentDescription = stringResource(R.string.content_description_arrow_left),
                        tint = AppTheme.colors.iconPrimary

                    )
                }
            },
            title = stringResource(R.string.filter)
        )
    }
}
