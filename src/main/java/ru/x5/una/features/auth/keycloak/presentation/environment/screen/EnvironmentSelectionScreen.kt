/*
 * Shows a screen with two radio groups, one row per UiBackendEnvironment and one per
 * UiKeycloakEnvironment constant, and a button that leads on to KeycloakAuthScreen. The screen
 * only draws state and forwards user actions. It posts Init through InitEffect, a select event for
 * each radio tap and AuthorizationClick for the button. EnvironmentSelectionViewModel turns these
 * into provider writes, new state and the Authorization effect. That effect pushes the auth
 * screen, carrying the deeplinkData given to screenEnvironmentSelection, and system back finishes
 * the activity.
 */
package ru.x5.una.features.auth.keycloak.presentation.environment.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.auth.keycloak.presentation.R
import ru.x5.una.features.auth.keycloak.presentation.environment.getText
import ru.x5.una.features.auth.keycloak.presentation.environment.model.UiBackendEnvironment
import ru.x5.una.features.auth.keycloak.presentation.environment.model.UiKeycloakEnvironment
import ru.x5.una.features.auth.keycloak.presentation.environment.screen.model.EnvironmentSelectionUiEffect
import ru.x5.una.features.auth.keycloak.presentation.environment.screen.model.EnvironmentSelectionUiEvent
import ru.x5.una.features.auth.keycloak.presentation.environment.screen.model.EnvironmentSelectionUiState
import ru.x5.una.features.auth.keycloak.presentation.screen.KeycloakAuthScreen
import ru.x5.una.ui.components.appBar.UnaTopAppBar
import ru.x5.una.ui.components.button.UnaPrimaryButton
import ru.x5.una.ui.components.radioButton.UnaRadioButton
import ru.x5.una.ui.components.scaffold.UnaScaffold
import ru.x5.una.ui.theme.UnaTheme


/**
 * Returns the screen typed as NavigationNode. deeplinkData may be null; it is not read on this
 * screen and is only handed to KeycloakAuthScreen when authorization opens.
 */
@Suppress("FunctionName")
public fun screenEnvironmentSelection(deeplinkData: String?): NavigationNode {
    return EnvironmentSelectionScreen(deeplinkData)
}

/**
 * Parcelize generates the Parcelable code from the primary constructor, so deeplinkData, the only
 * property, is what gets written into the parcel.
 */
@Parcelize
class EnvironmentSelectionScreen(
    private val deeplinkData: String?
) : ScreenMVI<EnvironmentSelectionUiState, EnvironmentSelectionUiEvent, EnvironmentSelectionUiEffect>() {

    /**
     * viewModel() returns the instance held by the nearest ViewModelStoreOwner and creates it on
     * the first call, so recompositions reuse the same state. The default factory relies on the
     * no-argument constructor that the view model has.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<EnvironmentSelectionUiState, EnvironmentSelectionUiEvent, EnvironmentSelectionUiEffect> =
        viewModel<EnvironmentSelectionViewModel>()

    /**
     * uiState is read through .value inside the radio rows, so each state change posted by the
     * view model recomposes the groups and moves the marks.
     */
    @Composable
    override fun Content(uiState: State<EnvironmentSelectionUiState>) {
        // The navigator and activity are read here because composition locals are only readable
        // during composition, and the effect and back lambdas run outside it.
        val navigator = LocalStackNavigator.currentOrThrow
        val context = LocalContext.current
        val activity = context.getActivity()

        // Init makes the view model load the saved environments into state, so the marks show the
        // current provider setting rather than the state's initial value.
        InitEffect {
            postUiEvent(EnvironmentSelectionUiEvent.Init)
        }

        // Authorization is the only effect handled, and it opens the auth screen with the same
        // deeplinkData this screen was built with.
        UiEffect {
            when (it) {
                EnvironmentSelectionUiEffect.Authorization -> navigator.push(KeycloakAuthScreen(deeplinkData))
            }
        }

        // BackHandler overrides the default back behaviour while this content is composed, so
        // pressing back finishes the host activity.
        BackHandler { activity.finish() }

        UnaTheme {
            // The scaffold's padding is applied first so the content clears the top bar, and the
            // side and bottom offsets are added inside it. SpaceBetween on the outer column pins
            // the radio groups to the top and the button to the bottom.
            UnaScaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { DefaultTopAppBar() },
                containerColor = UnaTheme.colors.backgroundLevel0
            ) { padding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .padding(horizontal = UnaTheme.dimens.offset.side)
                        .padding(bottom = UnaTheme.dimens.offset.side),
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    // Wraps both headings and both groups so that SpaceBetween treats them as one
                    // top item. Without this wrapper, the headings and groups would be spread down
                    // the height.
                    Column {
                        // Section heading for the backend group. The Keycloak heading below uses
                        // identical padding, colour and style.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = UnaTheme.dimens.offset.dp16)
                                .padding(
                                    top = UnaTheme.dimens.offset.dp24,
                                    bottom = UnaTheme.dimens.offset.dp12,
                                ),
                            text = stringResource(R.string.features_auth_keycloak__env_backend),
                            color = UnaTheme.colors.contentSecondary,
                            style = UnaTheme.typography.titleSmall,
                        )

                        // clip comes before background so the surface colour is drawn inside the
                        // rounded shape. In the reverse order, the background would be drawn as a
                        // plain rectangle.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(shape = UnaTheme.shapes.medium)
                                .background(UnaTheme.colors.surface)
                        ) {
                            // entries follows declaration order, so the rows read TEST, PRE_PROD,
                            // PROD. A row is marked only when it equals
                            // selectedBackendEnvironment, so at most one is marked. Tapping PROD
                            // posts BackendEnvironmentSelect(PROD), and the mark moves when the
                            // view model updates state, not at the tap itself.
                            UiBackendEnvironment.entries.forEach { type ->
                                UnaRadioButton(
                                    modifier = Modifier.fillMaxWidth(),
                                    selected = uiState.value.selectedBackendEnvironment == type,
                                    onSelected = {
                                        postUiEvent(
                                            EnvironmentSelectionUiEvent.BackendEnvironmentSelect(
                                                type
                                            )
                                        )
                                    },
                                    content = {
                                        Text(
                                            text = type.getText(),
                                            style = UnaTheme.typography.bodyLarge,
                                            modifier = Modifier.fillMaxWidth()
                                        )
                                    },
                                    paddings = PaddingValues(UnaTheme.dimens.offset.dp16)
                                )
                            }
                        }

                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = UnaTheme.dimens.offset.dp16)
                                .padding(
                                    top = UnaTheme.dimens.offset.dp24,
                                    bottom = UnaTheme.dimens.offset.dp12,
                                ),
                            text = stringResource(R.string.features_auth_keycloak__env_keycloak),
                            color = UnaTheme.colors.contentSecondary,
                            style = UnaTheme.typography.titleSmall,
                        )

                        // Same rounded surface block as the backend group, so both groups look
                        // alike.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(shape = UnaTheme.shapes.medium)
                                .background(UnaTheme.colors.surface)
                        ) {
                            // Same pattern as the backend rows: STAGE then PROD, marked by
                            // selectedKeycloakEnvironment, with each tap posting
                            // KeycloakEnvironmentSelect for that constant.
                            UiKeycloakEnvironment.entries.forEach { env ->
                                UnaRadioButton(
                                    modifier = Modifier.fillMaxWidth(),
                                    selected = uiState.value.selectedKeycloakEnvironment == env,
                                    onSelected = {
                                        postUiEvent(
                                            EnvironmentSelectionUiEvent.KeycloakEnvironmentSelect(
                                                env
                                            )
                                        )
                                    },
                                    content = {
                                        Text(
                                            text = env.getText(),
                                            style = UnaTheme.typography.bodyLarge,
                                            modifier = Modifier.fillMaxWidth()
                                        )
                                    },
                                    paddings = PaddingValues(UnaTheme.dimens.offset.dp16)
                                )
                            }
                        }
                    }

                    // The button only posts AuthorizationClick, and navigation waits for the view
                    // model's Authorization effect. Each radio tap has already written its choice
                    // to the provider, so the click itself saves nothing.
                    UnaPrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = AnnotatedString(stringResource(R.string.features_auth_keycloak__env_go_to_auth)),
                        onClick = { postUiEvent(EnvironmentSelectionUiEvent.AuthorizationClick) }
                    )
                }
            }
        }
    }

}

/** The debug build's title over the environment choice. */
@Composable
private fun DefaultTopAppBar() {
    // Plain top app bar with the debug title and an extra subtitle line. The scaffold places it in
    // its topBar slot.
    UnaTopAppBar(
        title = AnnotatedString(stringResource(R.string.features_auth_keycloak__env_una_debug_title)),
        subtitle = AnnotatedString(stringResource(R.string.features_auth_keycloak__env_subtitle)),
    )
}
