/*
 * Shows the form for creating a shipment request: an optional type dropdown, a recipient field
 * that opens a selector, and an editable name field. Every user action becomes a UI event sent
 * through postEvent. The view model answers in two ways. It changes uiState, isLoading and
 * uiMessage, which the content reads while composing. It also sends route events, which
 * HandleRouteEvents turns into navigation: leaving, starting the GK auth activity, pushing the
 * recipient selector, or swapping in the detail screen. ShipmentConfig decides whether the type
 * field appears, and uiState.creationEnabled controls the Create button.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.creation

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Text
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import org.koin.compose.koinInject
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.ShipmentConfig
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.creation.model.ShipmentRequestCreationRouteEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.creation.model.ShipmentRequestCreationUIEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.creation.model.ShipmentRequestCreationUIState
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail.ShipmentRequestDetailScreen
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentType
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector.ShipmentRecipientSelectorScreen
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector.ShipmentRecipientSelectorScreenResult
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.base.navigation.LocalRouter

/**
 * The name field's counter uses this limit, and so does its error check. This screen never cuts
 * the text: 43 typed characters are kept and only make the field show an error.
 */
private const val NAME_MAX_SYMBOLS = 42

/**
 * The class has no constructor properties, so Parcelize has no fields to write, and the screen can
 * be parcelled as part of navigation state.
 */
@Parcelize
class ShipmentRequestCreationScreen :
    VMScreen<ShipmentRequestCreationUIEvent, ShipmentRequestCreationUIState, ShipmentRequestCreationRouteEvent>() {

    /**
     * Takes the view model from the owner in LocalViewModelStoreOwner, and fails with
     * IllegalStateException when none is provided.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<ShipmentRequestCreationUIEvent, ShipmentRequestCreationUIState, ShipmentRequestCreationRouteEvent, *> =
        LocalViewModelStoreOwner.current?.let {
            // viewModel with an explicit owner returns the instance that owner already stores for
            // this class, so recompositions share one view model.
            viewModel<ShipmentRequestCreationViewModel>(it)
        } ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    /**
     * Sets up everything that leaves or reacts to other screens. The launcher and both Local
     * lookups must be made during composition, before any route event can use them.
     */
    @Composable
    override fun HandleRouteEvents() {
        // Both lookups fail at once when the composition has no router or stack navigator, instead
        // of failing later when an event arrives.
        val router = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow

        // System back does not pop directly. It posts BackClick, and the screen only pops when the
        // view model answers with a Back route event.
        BackHandler {
            postEvent(ShipmentRequestCreationUIEvent.BackClick)
        }

        // The router supplies the GK auth activity contract. Its result is treated as a Boolean
        // below.
        val gkAuthResult = router.contractGKAuth()
        // The launcher has to be registered here during composition; the GkAuthScreen route event
        // only calls launch on it later.
        val openGkAuth = rememberLauncherForActivityResult(gkAuthResult) {
            // Only a successful authorization is reported. A false result posts nothing, so the
            // view model stays where it was.
            if (it) {
                postEvent(ShipmentRequestCreationUIEvent.GkAuthSuccess)
            }
        }

        ResultEffect<ShipmentRecipientSelectorScreenResult> {
        }

        // Maps each route event to one navigator call. Back pops this screen. GkAuthScreen starts
        // the auth activity with a placeholder Any input. RecipientSelector pushes the selector
        // for the given id, sliding up. Detail uses replace rather than push, so the created
        // request's detail screen takes this form's place and the form does not stay beneath it.
        RouteEventsEffect { event ->
            when (event) {
                is ShipmentRequestCreationRouteEvent.Back -> navigator.pop()
                is ShipmentRequestCreationRouteEvent.GkAuthScreen -> openGkAuth.launch(Any())
                is ShipmentRequestCreationRouteEvent.RecipientSelector -> navigator.push(
                    ShipmentRecipientSelectorScreen(event.id).withTransition(NodeTransition.SlideFromDownToUp)
                )

                is ShipmentRequestCreationRouteEvent.Detail -> navigator.replace(
                    ShipmentRequestDetailScreen(
                        event.shipmentRequestId,
                        true
                    ).withTransition(NodeTransition.SlideFromRightToLeft)
                )
            }
        }
    }

    /**
     * Draws the form. It reads uiState, isLoading and uiMessage from the base screen, so any
     * change to them recomposes the affected parts.
     */
    @Composable
    override fun ScreenContent() {
        // Init is the first event this screen sends, letting the view model prepare the state the
        // form shows.
        InitEffect {
            postEvent(ShipmentRequestCreationUIEvent.Init)
        }

        // The provider is resolved from Koin; config reads go through it.
        val configProvider = koinInject<RetailConfigProvider>()
        // remember has no keys, so the config flag is read once for as long as this content stays
        // in composition. A later config change is not picked up.
        val isVisibleFieldTypeRequest = remember {
            configProvider.getConfig(ShipmentConfig::class).isVisibleFieldTypeRequest
        }

        AppTheme {
            SystemUi {
                // When the host dismisses a message, uiMessage is set to null. The effect below
                // then runs again and its null branch calls dismiss.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null }
                )
                // uiMessage is a mutable property, so it is copied into a local value. The effect
                // key and the let then see the same message.
                val uiMessage = uiMessage
                // Re-runs whenever the message changes. A new message is shown, and null dismisses
                // whatever the host is showing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) } ?: uiMessageHostState.dismiss()
                }

                // One focus manager is shared by Create, the recipient click and the name field's
                // Done action, so each of them can drop focus first.
                val focusManager = LocalFocusManager.current

                // While isLoading is true, LoaderV2 wraps the whole scaffold, including the Create
                // button.
                LoaderV2(isLoading) {
                    // The top bar's back icon posts the same BackClick as the system back handler,
                    // so both paths go through the view model.
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                        topBar = {
                            AppTopBar(
                                title = stringResource(R.string.create_application),
                                navigationIcon = {
                                    IconButton(onClick = {
                                        postEvent(ShipmentRequestCreationUIEvent.BackClick)
                                    }) { Icon(AppTheme.icons.x24.arrowBack) }
                                }
                            )
                        },
                        bottomBar = {
                            AppFooterBar {
                                // A local copy keeps one snapshot of the state for the button's
                                // enabled flag.
                                val uiState = uiState
                                // Focus is cleared before Create is posted, so the keyboard closes
                                // and no field stays focused while creation runs. The state
                                // manager sets creationEnabled only when a recipient is chosen,
                                // and also a type when its flag asks for one.
                                AppPrimaryButton(
                                    modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.offset.side),
                                    text = stringResource(R.string.create),
                                    onClick = {
                                        focusManager.clearFocus()
                                        postEvent(ShipmentRequestCreationUIEvent.Create)
                                    },
                                    enabled = uiState.creationEnabled,
                                )
                            }
                        },
                        content = { paddingValues ->

                            Box(
                                modifier = Modifier
                                    .padding(paddingValues)
                                    .fillMaxSize()
                                    .background(AppTheme.colors.background5)
                            ) {
                                // The list holds a single item, the whole form. The lazy list
                                // state is remembered, so the scroll position survives
                                // recomposition.
                                LazyColumn(
                                    modifier = Modifier.fillMaxSize(),
                                    state = rememberLazyListState()
                                ) {
                                    // The form sits on a surface-coloured block, set 8 units below
                                    // the grey background.
                                    item {
                                        Column(
                                            modifier = Modifier
                                                .padding(top = AppTheme.dimens.offset.dp8)
                                                .background(AppTheme.colors.surface)
                                                .padding(
                                                    horizontal = AppTheme.dimens.offset.side,
                                                    vertical = AppTheme.dimens.offset.dp16
                                                ),
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.Start
                                        ) {

                                            // The state manager's update takes a flag with the
                                            // same name to decide whether a type is required
                                            // before Create turns on.
                                            if (isVisibleFieldTypeRequest) {
                                                ShipmentTypeField()
                                            }

                                            // Each field keeps its own interaction source so its
                                            // focus can be watched on its own.
                                            val recipientFieldInteractionSource =
                                                remember { MutableInteractionSource() }
                                            val recipientFieldFocusedState =
                                                recipientFieldInteractionSource.collectIsFocusedAsState()
                                            // While the recipient field reports focus, each
                                            // composition of this block posts an event that clears
                                            // the recipient error.
                                            if (recipientFieldFocusedState.value) {
                                                postEvent(
                                                    ShipmentRequestCreationUIEvent.RecipientFieldErrorChanged(
                                                        false
                                                    )
                                                )
                                            }

                                            // Another local snapshot; the recipient and name
                                            // fields below both read from it.
                                            val uiState = uiState

                                            // The field cannot be typed into. It shows the
                                            // recipient's name, or an empty string when none is
                                            // chosen, and a tap drops focus and posts
                                            // RecipientClick.
                                            AppTextFieldNonEditable(
                                                modifier = Modifier.fillMaxWidth(),
                                                labelText = stringResource(R.string.recepient),
                                                text = uiState.recipient?.name.orEmpty(),
                                                error = uiState.recipientFieldError,
                                                maxLines = 2,
                                                decorationType = AppTextFieldDefaults.DecorationType.FILLED,
                                                dimensions = AppTextFieldDefaults.run { AppTextFieldDefaults.DecorationType.FILLED.dimensions() },
                                                colors = AppTextFieldDefaults.run { AppTextFieldDefaults.DecorationType.FILLED.textFieldColors() },
                                                interactionSource = recipientFieldInteractionSource,
                                                onClick = {
                                                    focusManager.clearFocus()
                                                    postEvent(ShipmentRequestCreationUIEvent.RecipientClick)
                                                }
                                            )

                                            // The name field gets its own interaction source,
                                            // separate from the recipient field.
                                            val nameFieldInteractionSource =
                                                remember { MutableInteractionSource() }
                                            val nameFieldFocusedState =
                                                nameFieldInteractionSource.collectIsFocusedAsState()
                                            // The name field works the same way: while it is
                                            // focused, the name error is cleared.
                                            if (nameFieldFocusedState.value) {
                                                postEvent(ShipmentRequestCreationUIEvent.NameFieldErrorChanged(false))
                                            }

                                            // Holds the typed text so the length check reacts at
                                            // once, without waiting for the state to come back.
                                            // The key is uiState.name, so a new name from the
                                            // state replaces it, and null becomes an empty string.
                                            var documentName by remember(uiState.name) {
                                                mutableStateOf(uiState.name ?: "")
                                            }
                                            // The shown text comes from uiState.name, not
                                            // documentName, so what the field displays is whatever
                                            // the view model stores after NameChanged.
                                            AppTextField(
                                                modifier = Modifier.padding(top = AppTheme.dimens.offset.dp16)
                                                    .fillMaxWidth(),
                                                labelText = stringResource(R.string.application_name),
                                                text = uiState.name,
                                                // Flags the field once the typed text exceeds the length limit
                                                error = uiState.nameFieldError || documentName.length > NAME_MAX_SYMBOLS,
                                                counterMaxSymbols = NAME_MAX_SYMBOLS,
                                                maxLines = 2,
                                                keyboardOptions = KeyboardOptions(
                                                    capitalization = KeyboardCapitalization.Sentences,
                                                    imeAction = ImeAction.Done
                                                ),
                                                keyboardActions = KeyboardActions(
                                                    onDone = {
                                                        focusManager.clearFocus()
                                                    }
                                                ),
                                                interactionSource = nameFieldInteractionSource,
                                                onTextChanged = {
                                                    documentName = it
                                                    postEvent(ShipmentRequestCreationUIEvent.NameChanged(it))
                                                })
                                        }
                                    }
                                }
                            }

                        },
                    )
                }
            }
        }
    }

    /**
     * ExposedDropdownMenuBox is an experimental Material API, so this function opts in.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun ShipmentTypeField() {
        // Whether the menu is open is local UI state, and the view model never sees it.
        var typeRequestFieldExpanded = remember { mutableStateOf(false) }
        // The first value is taken once from the state. Afterwards only a pick from the menu
        // changes it, even if currentTypeShipmentField changes later.
        val selectedTypeRequest = remember { mutableStateOf(uiState.currentTypeShipmentField) }

        // onExpandedChange ignores the value it is passed and flips the current flag, so each tap
        // on the box opens or closes the menu.
        ExposedDropdownMenuBox(
            expanded = typeRequestFieldExpanded.value,
            onExpandedChange = { typeRequestFieldExpanded.value = !typeRequestFieldExpanded.value },
            modifier = Modifier.fillMaxWidth()
        ) {
            // An interaction source owned by the type field.
            val typeFieldInteractionSource = remember { MutableInteractionSource() }

            // Shows the chosen type's label, or an empty string when nothing is chosen yet. The
            // trailing chevron points up while the menu is open.
            AppTextFieldNonEditable(
                modifier = Modifier.fillMaxWidth(),
                labelText = stringResource(R.string.application_type),
                text = selectedTypeRequest.value?.let {
                    // This when has no else branch. A new UiShipmentType value therefore needs a
                    // branch here and at the menu labels, or the code will not compile.
                    when (it) {
                        UiShipmentType.RL -> stringResource(R.string.real_refund)
                        UiShipmentType.FK -> stringResource(R.string.fictitious_refund)
                    }
                }.orEmpty(),
                maxLines = 2,
                decorationType = AppTextFieldDefaults.DecorationType.FILLED,
                dimensions = AppTextFieldDefaults.run { AppTextFieldDefaults.DecorationType.FILLED.dimensions() },
                colors = AppTextFieldDefaults.run { AppTextFieldDefaults.DecorationType.FILLED.textFieldColors() },
                interactionSource = typeFieldInteractionSource,
                trailingBox = {
                    Icon(
                        if (typeRequestFieldExpanded.value) AppTheme.icons.x24.chevronUp else AppTheme.icons.x24.chevronDown,
                        tint = AppTheme.colors.iconSecondary
                    )
                }
            )
            // Tapping outside the menu closes it without changing the selection.
            ExposedDropdownMenu(
                modifier = Modifier.background(AppTheme.colors.modal),
                expanded = typeRequestFieldExpanded.value,
                onDismissRequest = {
                    typeRequestFieldExpanded.value = false
                },
            ) {
                // The options come from uiState on every composition. An empty list opens an empty
                // menu. A pick updates the local selection, closes the menu and posts
                // TypeSelected.
                uiState.listTypeShipmentFields.forEach { selectionType ->
                    DropdownMenuItem(
                        onClick = {
                            selectedTypeRequest.value = selectionType
                            typeRequestFieldExpanded.value = false
                            postEvent(ShipmentRequestCreationUIEvent.TypeSelected(selectionType))
                        }
                    ) {
                        // Uses the same type-to-label mapping as the field text, so the menu and
                        // the field always match.
                        val text = when (selectionType) {
                            UiShipmentType.RL -> stringResource(R.string.real_refund)
                            UiShipmentType.FK -> stringResource(R.string.fictitious_refund)
                        }
                        Text(
                            text = text,
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body1
                        )
                    }
                }
            }
        }
        // Puts a 12-unit gap between the type field and the recipient field.
        Spacer(Modifier.height(AppTheme.dimens.offset.dp12))
    }

}
