/*
 * Renders the reclamation pallets screen from the component's current UI state and turns every
 * user action into an intent posted to the component. Two bottom sheets can open over the screen.
 * The additional menu sheet is driven by a local flag, while the pallet addition sheet and the
 * loading dialog follow fields of the component state. Callbacks are remembered and keyed on the
 * component, so recompositions pass the same lambda instances to child composables.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import org.koin.compose.koinInject
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.ReclamationPalletsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.ReclamationPalletsComponent.State
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.addition.ReclamationPalletAdditionBottomSheetContent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseComponentContentScope
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState

/**
 * Тело компонента
 * Инкапсулирует логику отображения и обработку действий
 *
 * @param component - Компонет с логикой с управлением состоянием и обработкой действий
 * @param modifier - Модификатор для стилизации корневой вьюшки
 *
 * @see ReclamationPalletsComponent
 * @see Modifier
 */
@Composable
internal fun BaseComponentContentScope.contentBody(
    component: ReclamationPalletsComponent,
    modifier: Modifier,
) {
    // The menu flag lives only in this composition through remember, not in the component state,
    // so it resets to false when the composition is recreated.
    var isAdditionalMenuSheetShown by remember { mutableStateOf(false) }
    // The device is resolved through Koin and used only to tell the screen whether it runs on a
    // terminal device.
    val auraDevice: AuraDevice = koinInject()

    // The cast requires uiState to hold a State; any other value makes `as` throw.
    val state = uiState.value as State
    // Keying remember on the component keeps one lambda per component, and a new component yields
    // fresh lambdas that post to it.
    val onBackClick = remember(component) { { component.postIntent(Intent.BackClick) } }
    val onPalletClick = remember(component) { { pallet: ReclamationPallet -> component.postIntent(Intent.PalletClick(pallet)) } }
    val onDeletePalletClick = remember(component) { { pallet: ReclamationPallet -> component.postIntent(Intent.DeletePalletClick(pallet)) } }
    // The key also includes this scope because the scope is passed as baseScope; the trailing Unit
    // fixes the lambda type to () -> Unit whatever reclamationPalletsAction returns.
    val onReclamationPalletsAction = remember(component, this) {
        {
            component.reclamationPalletsAction(baseScope = this)
            Unit
        }
    }
    // No key is needed because the lambda only writes the local delegated flag.
    val onShowAdditionalMenu = remember { { isAdditionalMenuSheetShown = true } }
    val onShowScanner = remember(component) { { component.postIntent(Intent.ShowScanner) } }
    val onAddPallet = remember(component) { { component.postIntent(Intent.AddPallet) } }
    ReclamationPalletsScreen(
        state = state,
        onBackClick = onBackClick,
        onPalletClick = onPalletClick,
        onDeletePalletClick = onDeletePalletClick,
        onFinishReclamation = onReclamationPalletsAction,
        onShowAdditionalMenu = onShowAdditionalMenu,
        onShowScanner = onShowScanner,
        onAddPallet = onAddPallet,
        modifier = modifier,
        snackbar = snackbar,
        isTerminalDevice = isTerminalDevice(auraDevice),
    )

    // The sheet stays composed until its onDismissRequest sets the local flag back to false.
    if (isAdditionalMenuSheetShown) {
        val state = uiState.value as State
        AdditionalMenuBottomSheet(
            entity = state.reclamation,
            onApplyReclamationClick = remember(component) { { component.postIntent(Intent.ApplyReclamation) } },
            onFinishReclamationClick = remember(component) { { component.postIntent(Intent.FinishReclamation) } },
            onOpenReclamationInfo = remember(component) { { component.postIntent(Intent.OpenReclamationInfo) } },
            onOpenAttachments = remember(component) { { component.postIntent(Intent.OpenAttachments) } },
            onDismissRequest = remember { { isAdditionalMenuSheetShown = false } },
        )
    }
    // Visibility comes from component state, so closing this sheet goes through the
    // DismissPalletAddition intent rather than a local flag.
    if (state.isPalletAdditionBottomSheetVisible) {
        // A null reclamation number is shown as an empty string.
        ReclamationPalletAdditionBottomSheetContent(
            reclamationNumber = state.reclamation.reclamationNumber.orEmpty(),
            palletForAddition = state.palletForAddition,
            errorMessage = state.palletAdditionErrorMessage,
            onDismissRequest = remember(component) { { component.postIntent(Intent.DismissPalletAddition) } },
            onPalletSearchClick = remember(component) { { component.postIntent(Intent.OpenPalletSelection) } },
            onClearPallet = remember(component) { { component.postIntent(Intent.ClearPalletForAddition) } },
            onCreatePallet = remember(component) { { number: String, withItems: Boolean -> component.postIntent(Intent.CreatePallet(number, withItems)) } },
        )
    }

    // A blocking loading dialog is shown over the screen for as long as the state reports loading.
    if (state.isLoading) {
        HaloDialog(state = HaloDialogState.loading())
    }
}
