package ru.x5.mrm.writeOffGk.ui.creation

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOffGk.ui.creation.model.WriteOffDocumentCreationRouteEvent
import ru.x5.mrm.writeOffGk.ui.creation.model.WriteOffDocumentCreationUIEvent
import ru.x5.mrm.writeOffGk.ui.creation.model.WriteOffDocumentCreationUIState
import ru.x5.mrm.writeOffGk.ui.detail.DocumentDetailScreen
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * The screen carries no constructor state, so only its type is parcelled. Form data lives in the
 * view model.
 */
@Parcelize
class WriteOffDocumentCreationScreen : VMScreen<
        WriteOffDocumentCreationUIEvent,
        WriteOffDocumentCreationUIState,
        WriteOffDocumentCreationRouteEvent>() {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<WriteOffDocumentCreationUIEvent, WriteOffDocumentCreationUIState, WriteOffDocumentCreationRouteEvent, *> {
        return viewModel<WriteOffDocumentCreationViewModel>()
    }

    @Composable
    override fun HandleRouteEvents() {
        // Throws if no stack navigator or router is provided in the composition.
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow

        // System back is routed through the view model like the toolbar button, so the view model
        // decides when Back is emitted.
        BackHandler {
            postEvent(WriteOffDocumentCreationUIEvent.BackClick)
        }

        // Only a successful authorization is reported to the view model. A failed or cancelled
        // result posts nothing.
        val openGkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) { isSuccessful ->
            if (isSuccessful) {
                postEvent(WriteOffDocumentCreationUIEvent.GkAuthSuccess)
            }
        }

        RouteEventsEffect { event ->
            when (event) {
                is WriteOffDocumentCreationRouteEvent.Back -> navigator.pop()
                is WriteOffDocumentCreationRouteEvent.GkAuthScreen -> openGkAuth.launch(Any())
                is WriteOffDocumentCreationRouteEvent.DocumentDetail -> {
                    // Uses replace, not push, so going back from the detail screen skips this
                    // creation form.
                    navigator.replace(
                        DocumentDetailScreen(event.documentId, event.typeCode)
                            .withTransition(NodeTransition.SlideFromRightToLeft)
                    )
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Initial loading is requested from the view model via the Init event.
        InitEffect {
            postEvent(WriteOffDocumentCreationUIEvent.Init)
        }

        AppTheme {
            SystemUi {
                val keyboardController = LocalSoftwareKeyboardController.current
                val focusManager = LocalFocusManager.current

                // Dismissing the message sets uiMessage back to null, so the same message can
                // trigger the effect below again later.
                val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })

                // Restarts on each new uiMessage value. The null produced by dismissal is skipped.
                LaunchedEffect(uiMessage) {
                    if (uiMessage != null) {
                        // uiMessage is a mutable property, so it cannot be smart-cast after the
                        // null check.
                        uiMessageHostState.show(uiMessage!!)
                    }
                }

                val reason = uiState.document.reason
                // Keyed on the reason object so the derived state is rebuilt whenever a new reason
                // is selected. Create is enabled only when the selected reason has a non-null,
                // non-empty code, so a reason without a code keeps the button disabled.
                val createButtonEnabled by remember(reason) {
                    derivedStateOf { !uiState.document.reason?.code.isNullOrEmpty() }
                }

                LoaderV2(isLoading) {
                    AppScaffold(
                        modifier = Modifier,
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                        topBar = {
                            AppTopBar(
                                title = stringResource(R.string.create_document),
                                navigationIcon = {
                                    IconButton(onClick = { postEvent(WriteOffDocumentCreationUIEvent.BackClick) }) {
                                        Icon(
                                            imageVector = Icons.Default.ArrowBack,
                                            contentDescription = "Back"
                                        )
                                    }
                                }
                            )
                        },
                        bottomBar = {
                            AppFooterBar({
                                // The keyboard is hidden and focus cleared before Create is
                                // posted.
                                AppPrimaryButton(
                                    text = stringResource(R.string.create),
                                    onClick = {
                                        keyboardController?.hide()
                                        focusManager.clearFocus()
                                        postEvent(WriteOffDocumentCreationUIEvent.Create)
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(AppTheme.dimens.offset.side),
                                    enabled = createButtonEnabled
                                )
                            })
                        }
                    ) { paddingValues ->
                        Box(
                            modifier = Modifier
                                .padding(paddingValues)
                                .fillMaxSize()
                                .background(AppTheme.colors.background5),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // A loading error replaces the whole form. Retry hands reloading back
                            // to the view model.
                            if (uiState.loadingError) {
                                ListEmptyState(
                                    modifier = Modifier.fillMaxSize(),
                                    text = stringResource(R.string.create_write_off_document_data_loading_error),
                                    textColor = AppTheme.colors.negative,
                                    image = AppTheme.icons.x24.crossOutlined,
                                    iconColor = AppTheme.colors.negative,
                                    buttonText = stringResource(R.string.try_again),
                                    onButtonClick = {
                                        postEvent(WriteOffDocumentCreationUIEvent.Retry)
                                    }
                                )
                            } else {
                                // The form keeps no state of its own. Every edit, selection and
                                // field-error change is posted as an event, and the values shown
                                // come back through uiState.
                                CreationForm(
                                    document = uiState.document,
                                    types = uiState.types,
                                    showTypeField = uiState.showTypeField,
                                    onTypeSelected = { postEvent(WriteOffDocumentCreationUIEvent.TypeSelected(it.type)) },
                                    typeFieldError = uiState.typeFieldError,
                                    onTypeFieldErrorChanged = {
                                        postEvent(WriteOffDocumentCreationUIEvent.TypeFieldErrorChanged(it))
                                    },
                                    onNameChanged = { postEvent(WriteOffDocumentCreationUIEvent.NameChanged(it)) },
                                    nameFieldError = uiState.nameFieldError,
                                    onNameFieldErrorChanged = {
                                        postEvent(WriteOffDocumentCreationUIEvent.NameFieldErrorChanged(it))
                                    },
                                    reasons = uiState.reasons,
                                    onReasonSelected = {
                                        postEvent(WriteOffDocumentCreationUIEvent.ReasonSelected(it))
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
