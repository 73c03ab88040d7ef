/*
 * Shows the release-warning dialogs for the external incoming positions screen, with all text
 * taken from string resources. There are three kinds: a confirmation for a weak VSD warning, an
 * error for a hard VSD warning, and a confirmation for the first individual warning. Each dialog
 * is opened inside a launched coroutine because getString is a suspend call. Confirming the
 * weak-VSD dialog sends ApplyWithVSDWarning to the credential controller held in state, saves the
 * controller it returns, and then calls handleApplyConfirmed.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.external_incoming_release_warning_markable_partly_categories_title
import brilerel.features.incomings.presentation.generated.resources.external_incoming_release_warning_message
import brilerel.features.incomings.presentation.generated.resources.receipt_external_hard_vsd_release
import brilerel.features.incomings.presentation.generated.resources.receipt_external_weak_vsd_release
import brilerel.features.incomings.presentation.generated.resources.txt_attention
import brilerel.features.incomings.presentation.generated.resources.txt_cancel
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptIndividualWarning
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptReleaseWarning

@Suppress("unused")
class DefaultExternalIncomingsPositionsComponent(
    componentContext: ComponentContext,
    override val selectedTn: String,
    override val creator: ExternalIncomingsPositionsComponent.Creator,
    private val creatorRoute: ExternalIncomingsContainerComponent.PositionsRoute,
    private val externalIncomingsContainer: ExternalIncomingsContainerComponent,
) : MgkDefaultBaseScreenComponent<
    ExternalIncomingsPositionsComponent.Intent,
    ExternalIncomingsPositionsComponent.State,
    ExternalIncomingsPositionsComponent.Effect,
    ExternalIncomingsPositionsComponent.Route,
    >(componentContext),
    ExternalIncomingsPositionsComponent {

    /**
     * The format arguments are the plus items joined by joinToString's default ", " separator,
     * then tn. For example, ["A", "B"] with tn "T1" passes "A, B" and "T1".
     */
    private fun showWeakVSDReleaseDialog(plus: List<String>, tn: String) {
        launch {
            showConfirmationDialog(
                getString(Res.string.receipt_external_weak_vsd_release, plus.joinToString(), tn),
                cancelText = getString(Res.string.txt_cancel),
                onConfirmed = { handleYesWeakVSDReleaseDialog() }
            )
        }
    }

    private fun handleYesWeakVSDReleaseDialog() {
        launch {
            // The event goes to the controller in the current state. The returned controller
            // replaces it before handleApplyConfirmed runs, so the apply step sees the controller
            // after ApplyWithVSDWarning.
            val newController = state.value.credentialController.handleEvent(
                ExternalIncomingsCredentialController.Event.ApplyWithVSDWarning
            )
            updateState {
                it.copy(credentialController = newController)
            }
            handleApplyConfirmed()
        }
    }

    /**
     * This dialog has no onConfirmed callback, so it offers no way to continue the release.
     */
    private fun showHardVSDReleaseDialog(plus: List<String>) {
        launch {
            showErrorDialog(
                errorMessage = getString(Res.string.receipt_external_hard_vsd_release, plus.joinToString()),
            )
        }
    }

    private fun showConfirmIndividualWarningDialog(releaseWarning: ReceiptReleaseWarning) {
        // Only the first individual warning is shown. If there is none, the method returns without
        // launching anything.
        val individualWarning = releaseWarning.firstIndividualWarning
            ?: return

        // The default confirm text is used here. On confirmation, the whole releaseWarning is
        // passed on, not only the warning that was displayed.
        launch {
            showConfirmationDialog(
                title = getConfirmDialogTitle(individualWarning.type),
                text = getString(
                    Res.string.external_incoming_release_warning_message,
                    individualWarning.message
                ),
                onConfirmed = { handleYesConfirmIndividualWarningDialog(releaseWarning) },
            )
        }
    }

    /**
     * The when has no else branch, so any new WarningType value needs a branch here.
     */
    private suspend fun getConfirmDialogTitle(
        type: ReceiptIndividualWarning.WarningType
    ): String = when (type) {
        // Both partly-markable divergence types share the more specific title.
        ReceiptIndividualWarning.WarningType.MARKABLE_PARTLY_CATEGORIES_QUANTITY_DIVERGENCE,
        ReceiptIndividualWarning.WarningType.MARKABLE_PARTLY_CATEGORIES_QUANTITY_DIVERGENCE_SHORT,
        -> getString(
            Res.string.external_incoming_release_warning_markable_partly_categories_title
        )

        // Non-partly divergence and UNKNOWN fall back to the generic attention title.
        ReceiptIndividualWarning.WarningType.MARKABLE_NOT_PARTLY_CATEGORIES_QUANTITY_DIVERGENCE,
        ReceiptIndividualWarning.WarningType.UNKNOWN,
        -> getString(Res.string.txt_attention)
    }
}
