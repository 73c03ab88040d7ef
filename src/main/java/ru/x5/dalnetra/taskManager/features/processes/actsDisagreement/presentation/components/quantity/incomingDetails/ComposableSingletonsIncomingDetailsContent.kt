/*
 * Holds ready-made no-argument composable lambdas: two icons, three text labels, and sample
 * renderings of TopBar, BottomBar, ScreenContent and PalletWithCounterCard built from
 * mockIncomingDetails with empty callbacks. Each lambda is stored in a val of this object, so it
 * is created once and the same instance is reused on every recomposition.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__add_action
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__complete_action

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcodeRay
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationIncomingDetails

/** Slot and preview lambdas used by IncomingDetailsContent. */
@Suppress("ktlint:standard:property-naming", "ktlint:standard:function-naming", "ktlint:standard:max-line-length")
internal object `ComposableSingletons$IncomingDetailsContentKt` {
    internal val `lambda$-526964541`: @Composable () -> Unit = { Icon(HaloIcons.X24.ArrowLeft) }
    internal val `lambda$-460834799`: @Composable () -> Unit = { Icon(HaloIcons.X24.ScannerBarcodeRay) }
    internal val `lambda$542646112`: @Composable () -> Unit = { Text("") }
    /**
     * The label is looked up through stringResource while composing, so it follows the resources
     * for the current configuration.
     */
    internal val `lambda$-946689198`: @Composable () -> Unit = { Text(stringResource(Res.string.features_processes_acts_disagreement__complete_action)) }
    internal val `lambda$1269370914`: @Composable () -> Unit = { Text(stringResource(Res.string.features_processes_acts_disagreement__add_action)) }
    internal val `lambda$262205402`: @Composable () -> Unit = { TopBar(mockIncomingDetails, {}) }
    /**
     * Renders the same TopBar call as the lambda above, with mockIncomingDetails and an empty
     * handler.
     */
    internal val `lambda$-670135520`: @Composable () -> Unit = { TopBar(mockIncomingDetails, {}) }
    /**
     * Shows the bar for mockIncomingDetails as given, with the flag false and both callbacks doing
     * nothing.
     */
    internal val `lambda$-258009238`: @Composable () -> Unit = { BottomBar(mockIncomingDetails, false, {}, {}) }
    /**
     * copy sets only isEditable to true and leaves mockIncomingDetails itself untouched; that copy
     * is passed along with the flag set to true.
     */
    internal val `lambda$-632738416`: @Composable () -> Unit = { val editableDetails: UnaMigrationIncomingDetails = mockIncomingDetails.copy(isEditable = true); BottomBar(editableDetails, true, {}, {}) }
    /**
     * remember keeps one AuraMessageHostState across recompositions. State is built from its first
     * argument alone, so every other field takes its default, and all six handlers are empty.
     */
    internal val `lambda$630764777`: @Composable () -> Unit = { val messageHostState = remember { AuraMessageHostState() }; val nonClickableState: UnaMigrationIncomingDetailsComponent.State = UnaMigrationIncomingDetailsComponent.State(true); ScreenContent(nonClickableState, {}, {}, {}, {}, {}, {}, messageHostState) }
    internal val `lambda$910929218`: @Composable () -> Unit = { val messageHostState = remember { AuraMessageHostState() }; val defaultState: UnaMigrationIncomingDetailsComponent.State = UnaMigrationIncomingDetailsComponent.State(false, mockIncomingDetails, isCompleting = false); ScreenContent(defaultState, {}, {}, {}, {}, {}, {}, messageHostState) }
    /**
     * Same pallet id and count as the next lambda; the two differ only in the boolean third
     * argument.
     */
    internal val `lambda$866489164`: @Composable () -> Unit = { PalletWithCounterCard("PAL-001", 10, false, {}) }
    internal val `lambda$1538380727`: @Composable () -> Unit = { PalletWithCounterCard("PAL-001", 10, true, {}) }
}
