package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.component.BakeryPositionComponent

// Clears focus, hides the add-amount sheet and then tells the component that the sheet was dismissed.
@OptIn(ExperimentalMaterial3Api::class)
private fun contentLambda02OnDismiss(
    focusManager: FocusManager,
    scope: CoroutineScope,
    bottomSheetState: SheetState,
    component: BakeryPositionComponent
) {
    // Focus is cleared before the sheet starts hiding.
    focusManager.clearFocus()
    scope.launch {
        bottomSheetState.hide()
        // This runs only after hide() returns, so the component hears of the dismissal once the
        // sheet is gone; if the coroutine is cancelled during hide(), this intent is never posted.
        component.postIntent(BakeryPositionComponent.Intent.OnDismissBottomSheet)
    }
}

// Content of the add-amount bottom sheet: wires its dismiss, save and change actions to the component
// and requests focus for the amount input once it is shown.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ColumnScope.contentLambda023(
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    scope: CoroutineScope,
    bottomSheetState: SheetState,
    component: BakeryPositionComponent,
    stateDelegate: State<BakeryPositionComponent.State>
) {
    // On save, OnAddAmountSaveClick is posted before the dismiss path, so the component always
    // receives it ahead of OnDismissBottomSheet.
    AddAmountBottomSheetContent(
        999L,
        modifier = Modifier.focusRequester(focusRequester),
        addAmount = contentLambda00(stateDelegate).addAmount,
        onDismiss = {
            contentLambda02OnDismiss(focusManager, scope, bottomSheetState, component)
        },
        onSaveClick = {
            component.postIntent(BakeryPositionComponent.Intent.OnAddAmountSaveClick)
            contentLambda02OnDismiss(focusManager, scope, bottomSheetState, component)
        },
        onAmountChange = {
            component.postIntent(BakeryPositionComponent.Intent.OnChangeAddAmount(it))
        }
    )
    // Keyed on Unit, this runs once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}
