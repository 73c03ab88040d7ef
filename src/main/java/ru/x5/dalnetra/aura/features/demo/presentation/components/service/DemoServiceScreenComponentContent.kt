/*
 * Renders the demo service wizard screen in two layers. The component-bound Content collects
 * effects and turns a successful response into the success dialog, and the stateless
 * DemoServiceScreenComponentContent lays out the top bar and the wizard from a plain State and
 * callbacks. User input goes up only as intents, and the screen data comes down only through
 * uiState. Whether the dialog is shown is local saveable UI state: the ResponseSucceeded effect
 * sets it, and dismissal clears it before the dismissal intent is posted.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.service

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import aura.features.demo.presentation.generated.resources.Res
import aura.features.demo.presentation.generated.resources.vacancies_selection
import aura.features.demo.presentation.generated.resources.wizard_success_button_text
import aura.features.demo.presentation.generated.resources.wizard_success_message
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.demo.presentation.components.service.DemoServiceScreenComponent.Effect
import ru.x5.dalnetra.aura.features.demo.presentation.components.service.DemoServiceScreenComponent.FirstStepOption
import ru.x5.dalnetra.aura.features.demo.presentation.components.service.DemoServiceScreenComponent.Intent
import ru.x5.dalnetra.aura.features.demo.presentation.components.service.DemoServiceScreenComponent.SecondStepOption
import ru.x5.dalnetra.aura.features.demo.presentation.components.service.DemoServiceScreenComponent.State
import ru.x5.dalnetra.aura.features.demo.presentation.components.service.DemoServiceScreenComponent.UserInfo
import ru.x5.dalnetra.aura.features.demo.presentation.components.service.elements.ServiceWizard

/**
 * Binds the component to the stateless screen: each callback posts its intent, and a successful
 * response shows the success dialog, whose button or dismissal posts [Intent.ResponseDialogDismissed].
 */
@Composable
fun DemoServiceScreenComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        // Saved with rememberSaveable so the success dialog stays up after the screen is
        // recreated; false means no dialog is shown.
        var isResponseSucceeded by rememberSaveable { mutableStateOf(false) }
        // Effects drive the dialog instead of the state: ResponseSucceeded only flips the local
        // flag. The when is exhaustive over the sealed Effect, so a new effect type must get a
        // branch here before the code compiles.
        UiEffect { effect ->
            when (effect) {
                Effect.ResponseSucceeded -> isResponseSucceeded = true
            }
        }

        // Each callback is remembered with the component as key. The lambdas keep their identity
        // across recompositions, so the stateless screen is not handed new callbacks every time,
        // and only a new component instance replaces them.
        DemoServiceScreenComponentContent(
            state = uiState.value,
            onBackButtonClick = remember(this@Content) { { postIntent(Intent.BackButtonClicked) } },
            onStepClick = remember(this@Content) { { postIntent(Intent.StepClicked(it)) } },
            onFirstStepOptionSelect = remember(this@Content) { { postIntent(Intent.FirstStepOptionSelected(it)) } },
            onSecondStepOptionSelect = remember(this@Content) { { postIntent(Intent.SecondStepOptionSelected(it)) } },
            onFullNameChange = remember(this@Content) { { postIntent(Intent.FullNameChanged(it)) } },
            onBirthDateChange = remember(this@Content) { { postIntent(Intent.BirthDateChanged(it)) } },
            onPhoneChange = remember(this@Content) { { postIntent(Intent.PhoneChanged(it)) } },
            onCitizenshipSelect = remember(this@Content) { { postIntent(Intent.CitizenshipSelected(it)) } },
            onSettlementChange = remember(this@Content) { { postIntent(Intent.SettlementChanged(it)) } },
            onRespondButtonClick = remember(this@Content) { { postIntent(Intent.RespondButtonClicked) } },
            modifier = modifier,
        )

        // Shared by the dialog's button and its dismiss request. The flag is cleared first, so the
        // dialog disappears at once without waiting for the component to react to
        // ResponseDialogDismissed.
        val onResponseDialogDismiss = {
            isResponseSucceeded = false
            postIntent(Intent.ResponseDialogDismissed)
        }
        // A null dialog state hides the dialog, and a success state shows the message with one
        // button, so the flag alone decides visibility.
        HaloDialog(
            state = if (isResponseSucceeded) {
                HaloDialogState.success(
                    onDismissRequest = onResponseDialogDismiss,
                    title = null,
                    description = stringResource(Res.string.wizard_success_message),
                    buttons = listOf(
                        HaloDialogState.Button(
                            text = stringResource(Res.string.wizard_success_button_text),
                            onClick = onResponseDialogDismiss,
                        ),
                    ),
                )
            } else {
                null
            },
        )
    }
}

/**
 * Stateless screen: the top bar with the back button and the service's wizard below it.
 */
@Composable
internal fun DemoServiceScreenComponentContent(
    state: State,
    onBackButtonClick: () -> Unit,
    onStepClick: (index: Int) -> Unit,
    onFirstStepOptionSelect: (FirstStepOption) -> Unit,
    onSecondStepOptionSelect: (SecondStepOption) -> Unit,
    onFullNameChange: (String) -> Unit,
    onBirthDateChange: (HaloDateTextFieldState) -> Unit,
    onPhoneChange: (String) -> Unit,
    onCitizenshipSelect: (UserInfo.Citizenship) -> Unit,
    onSettlementChange: (String) -> Unit,
    onRespondButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Scaffold's inner padding keeps the wizard below the top bar. In the wizard's modifier,
    // the scroll comes after that padding and before the m8 spacing, so the bar area stays fixed
    // while the m8 margin scrolls with the content.
    Scaffold(
        modifier = modifier,
        containerColor = HaloTheme.colors.background,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.vacancies_selection),
                navigationIcon = {
                    HaloIconButton(onClick = onBackButtonClick) {
                        Icon(HaloIcons.X24.arrowLeft, null, tint = HaloTheme.colors.onSurface)
                    }
                },
            )
        },
    ) { paddingValues ->
        ServiceWizard(
            state = state,
            onStepClick = onStepClick,
            onFirstStepOptionSelect = onFirstStepOptionSelect,
            onSecondStepOptionSelect = onSecondStepOptionSelect,
            onFullNameChange = onFullNameChange,
            onBirthDateChange = onBirthDateChange,
            onPhoneChange = onPhoneChange,
            onCitizenshipSelect = onCitizenshipSelect,
            onSettlementChange = onSettlementChange,
            onRespondButtonClick = onRespondButtonClick,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(HaloTheme.spacings.m8)
                .fillMaxWidth(),
        )
    }
}
