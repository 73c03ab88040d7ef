/*
 * Compose screen for confirming one alcohol package position of an arrival, identified by the
 * arrival, position and box ids passed to the constructor. On first composition it posts Init with
 * those ids, then draws the view model's uiState: a banner, the product header, the total count
 * and, when allowed, a tappable expiry-date field. Button and icon taps become UI events for the
 * view model, and the route events it sends back are turned into stack navigation or a GK auth
 * activity launch whose success is posted back as GkLoginSuccess. Messages, the loading flag and
 * the state come from the VMScreen base class.
 */
package ru.x5.mrm.acceptance.ui.alcoholAcceptanceConfirm

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import java.time.LocalDate
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.acceptance.ui.alcoholAcceptance.AlcoholAcceptanceScreen
import ru.x5.mrm.acceptance.ui.alcoholAcceptanceConfirm.model.AlcoholConfirmRouteEvent
import ru.x5.mrm.acceptance.ui.alcoholAcceptanceConfirm.model.AlcoholConfirmUiEvent
import ru.x5.mrm.acceptance.ui.alcoholAcceptanceConfirm.model.AlcoholConfirmUiState
import ru.x5.mrm.acceptance.ui.components.AlcoholAcceptanceHeader
import ru.x5.mrm.acceptance.ui.components.TitleDescriptionRow
import ru.x5.mrm.acceptance.ui.components.UiTitleWithDescriptionData
import ru.x5.mrm.acceptance.ui.orderDetails.OrderDetailsScreen
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.banner.Banner
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.dialog.DatePickerDialog
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getIntOrDummy
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

@Parcelize
class AlcoholConfirmScreen(
    private val arrivalId: Long,
    private val positionId: String,
    private val boxId: Long
) : VMScreen<AlcoholConfirmUiEvent, AlcoholConfirmUiState, AlcoholConfirmRouteEvent>() {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<AlcoholConfirmUiEvent, AlcoholConfirmUiState, AlcoholConfirmRouteEvent, *> {
        // The type argument selects the view model class, which viewModel() gets or creates from
        // the current ViewModelStoreOwner, so recompositions reuse one instance.
        return viewModel<AlcoholConfirmViewModel>()
    }

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        // The launcher is registered during composition, not inside the event handler, because
        // rememberLauncherForActivityResult must be called unconditionally in composition; a false
        // result posts nothing and the screen stays as it is.
        val gkAuthLauncher = rememberLauncherForActivityResult(
            contract = LocalRouter.currentOrThrow.contractGKAuth(),
            onResult = { isGkAuthSuccess ->
                if (isGkAuthSuccess) {
                    postEvent(AlcoholConfirmUiEvent.GkLoginSuccess)
                }
            }
        )
        RouteEventsEffect { event ->
            when (event) {
                AlcoholConfirmRouteEvent.BackClick -> navigator.pop()
                AlcoholConfirmRouteEvent.GkLogin -> {
                    // The contract takes an input of any type, so a plain Any() is passed as the
                    // launch argument.
                    gkAuthLauncher.launch(Any())
                }
                AlcoholConfirmRouteEvent.BackClickToList -> {
                    // пробуем найти экран списка, найден - ок. не найден, то откат назад на 1
                    if (!navigator.popUntil { it is OrderDetailsScreen }) {
                        navigator.pop()
                    }
                }
                AlcoholConfirmRouteEvent.BackAlcoholAcceptance -> {
                    // The Boolean returned by popUntil is not checked here, unlike in
                    // BackClickToList, so there is no extra single-step pop.
                    navigator.popUntil { it is AlcoholAcceptanceScreen }
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // The date from the latest state seeds the local date holders below; a null wrapper or
        // alcoholConfirm gives null.
        val date = uiState.wrapper?.alcoholConfirm?.date
        // Keyed on date, so a new state object, holding the new value, is created whenever the
        // view model sends a different date.
        val dueDateUiState = remember(date) {
            mutableStateOf(date)
        }

        // Keyed on dueDateUiState, so the picked date is reset to the converted state date each
        // time that state object is recreated. The text field shows dueDateUiState, not this
        // variable, so a picked date appears in the field only once the view model's state carries
        // it.
        var dueDate: LocalDate? by remember(dueDateUiState) {
            mutableStateOf(dueDateUiState.value?.toLocalDate())
        }

        // Plain remember keeps the dialog flag across recompositions but not across activity
        // recreation.
        val isDatePickerDialogVisible: MutableState<Boolean> = remember { mutableStateOf(false) }

        // The constant key makes this run once per entry into composition, so Init is posted again
        // only if the screen leaves and re-enters composition.
        LaunchedEffect(key1 = true) {
            postEvent(AlcoholConfirmUiEvent.Init(arrivalId, positionId, boxId))
        }

        // Clearing uiMessage on dismiss lets the effect below show the next message, even one
        // equal to the last.
        val uiMessageHostState = rememberUiMessageHostState(
            onDismiss = { uiMessage = null }
        )

        // Restarts whenever uiMessage changes; the value is re-read with !! because a base-class
        // property cannot be smart-cast after the null check.
        LaunchedEffect(uiMessage) {
            if (uiMessage != null) {
                uiMessageHostState.show(uiMessage!!)
            }
        }

        // The whole screen, the date dialog included, sits inside the loader, which takes
        // isLoading from the base class.
        LoaderV2(isShowLoading = isLoading) {
            val scaffoldState = rememberAppScaffoldState(
                uiMessageHostState = uiMessageHostState
            )
            AppScaffold(
                appScaffoldState = scaffoldState,
                topBar = {
                    AppTopBar(
                        title = stringResource(id = R.string.alcohol_acceptance_confirm_title),
                        navigationIcon = {
                            IconButton(
                                onClick = { postEvent(AlcoholConfirmUiEvent.BackClick) },
                                content = { Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null) }
                            )
                        }
                    )
                },
                bottomBar = {
                    AppFooterBar(collapsedContent = {
                        Row(
                            modifier = Modifier.fillMaxSize().padding(AppTheme.dimens.offset.side),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Shortage is enabled only when isSwitchToViolation is true; while the
                            // wrapper or its confirm data is null the button stays disabled.
                            AppSecondaryButton(
                                enabled = uiState.wrapper?.alcoholConfirm?.isSwitchToViolation ?: false,
                                onClick = {
                                    postEvent(AlcoholConfirmUiEvent.Shortage)
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(end = AppTheme.dimens.offset.dp8)
                                    .weight(1f),
                                text = stringResource(id = R.string.alcohol_package_shortage)
                            )
                            // Confirm follows the same rule with isConfirm, so both buttons are
                            // disabled until the data arrives.
                            AppPrimaryButton(
                                enabled = uiState.wrapper?.alcoholConfirm?.isConfirm ?: false,
                                onClick = { postEvent(AlcoholConfirmUiEvent.Confirm) },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = AppTheme.dimens.offset.dp8)
                                    .weight(1f),
                                text = stringResource(id = R.string.confirm)
                            )
                        }
                    })
                }
            ) { innerPadding ->
                val wrapper = uiState.wrapper
                // Both levels are needed for the content; the bars above are already composed and
                // still show, with disabled buttons.
                val confirmData = wrapper?.alcoholConfirm
                if (wrapper == null || confirmData == null) {
                    // Leaves only the content lambda, so the body is empty until Init's data is in
                    // the state.
                    return@AppScaffold
                }
                LazyColumn(
                    modifier = Modifier.padding(innerPadding).fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                ) {
                    // The first item groups the banner with the header, so they scroll together as
                    // one list entry.
                    item {
                        Column {
                            Banner(
                                message = wrapper.message,
                                leftIcon = AppTheme.icons.x24.info
                            )

                            AlcoholAcceptanceHeader(
                                name = confirmData.name,
                                plu = confirmData.plu,
                                numberPackage = confirmData.number
                            )
                        }
                    }
                    item {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(AppTheme.colors.surface)
                                .padding(AppTheme.dimens.offset.side)
                        ) {
                            // The total count row; its description comes from totalCount through
                            // getIntOrDummy.
                            TitleDescriptionRow(
                                data = UiTitleWithDescriptionData(
                                    title = stringResource(R.string.alcohol_acceptance_confirm_total_count),
                                    description = confirmData.totalCount.getIntOrDummy()
                                ),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = AppTheme.dimens.offset.dp16)
                            )

                            // The date field appears only when isDateEdit is true; with no date it
                            // shows the "__.__.____" mask.
                            if (confirmData.isDateEdit) {
                                // onTextChanged does nothing, so the text cannot be changed by
                                // typing; only a tap that opens the picker changes the date.
                                AppTextField(
                                    text = dueDateUiState.value?.format(DateTimePattern.DD_MM_YYYY) ?: "__.__.____",
                                    onTextChanged = { },
                                    labelText = stringResource(R.string.valid_until),
                                    modifier = Modifier
                                        .clickable {
                                            // Only shows the dialog; the date is changed through
                                            // its onDateSelect callback.
                                            isDatePickerDialogVisible.value = true
                                        }
                                        .padding(top = AppTheme.dimens.offset.dp24)
                                )
                            }
                        }
                    }
                }
            }
            // The dialog is composed outside the scaffold, still inside the loader, and only while
            // the flag is true.
            if (isDatePickerDialogVisible.value) {
                // On selection the date is stored locally, the dialog is hidden and
                // OnDateEditedEvent is posted; the let skips the post if the stored date is null.
                // Dismissing hides the dialog without posting anything.
                DatePickerDialog(
                    onDateSelect = { date ->
                        dueDate = date
                        isDatePickerDialogVisible.value = false
                        dueDate?.let { postEvent(AlcoholConfirmUiEvent.OnDateEditedEvent(date = it)) }
                    },
                    onDismissRequest = {
                        isDatePickerDialogVisible.value = false
                    }
                )
            }
        }
    }
}
