package ru.x5.dalnetra.features.fivePost.status.presentation.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import ru.x5.dalnetra.features.fivePost.status.domain.model.FivePostPrinter
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.Effect
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.Intent
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.State.Mode.PrintBarcode

private fun stateValue(state: State<UnaMigrationStatusComponent.State>) = state.value
private fun pendingEffectValue(pendingEffect: MutableState<Effect?>) = pendingEffect.value
/**
 * Writing this snapshot state makes every composable that read pendingEffect recompose.
 */
private fun setPendingEffect(pendingEffect: MutableState<Effect?>, effect: Effect?) {
    pendingEffect.value = effect
}
private fun onPrinterSelected(
    component: UnaMigrationStatusComponent,
    mode: UnaMigrationStatusComponent.State.Mode,
    printer: FivePostPrinter
) {
    // Callers must pass a PrintBarcode mode; any other mode makes this cast throw
    // ClassCastException.
    component.postIntent(Intent.PrinterSelected((mode as PrintBarcode).barcodeGeneratorInfo, printer))
}

// Bottom bar whose actions are forwarded to the component as intents.
@Composable
private fun bottomBarContent(
    component: UnaMigrationStatusComponent,
    state: State<UnaMigrationStatusComponent.State>
) {
    // Reading state.value during composition subscribes this bar, so it recomposes whenever the
    // component state changes.
    val currentState = stateValue(state)
    val status = currentState.status
    val barcodeLinkEnabled = currentState.isBarcodeLinkEnabled
    // Keyed on component, so each handler keeps the same instance across recompositions and is
    // rebuilt only when the component changes.
    val onScan: () -> Unit = remember(component) { { component.postIntent(Intent.Scan) } }
    val onObtain: () -> Unit = remember(component) { { component.postIntent(Intent.ObtainClicked) } }
    val onReturn: () -> Unit = remember(component) { { component.postIntent(Intent.ReturnClicked) } }
    val onPrint: () -> Unit = remember(component) { { component.postIntent(Intent.PrintClicked) } }
    val onChangeShelf: () -> Unit = remember(component) {
        { component.postIntent(Intent.ChangeShelfClicked) }
    }
    StatusBottomBar(
        status = status,
        barcodeLinkEnabled = barcodeLinkEnabled,
        onScan = onScan,
        onObtain = onObtain,
        onReturn = onReturn,
        onPrint = onPrint,
        onChangeShelf = onChangeShelf
    )
}
