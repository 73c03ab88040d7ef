package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar

// Builds the fixed button bar of the screen: cancel and solve, or return-to-work.
@Composable
private fun ScreenContentButtonBar(
    state: SupportRequestsDetailsComponent.State,
    onCancelClick: () -> Unit,
    onSolveClick: () -> Unit,
    onReturnToWorkClick: () -> Unit,
) {
    // The safe cast gives null unless the details have loaded successfully, so the return-to-work
    // branch never shows while loading or after an error.
    val requestDetailed = state.uiSupportRequestDetailedFull as? SupportRequestsDetailsComponent.LoadableState.Success

    // Branch order matters: the cancel and solve bar wins whenever either flag is set. With no
    // else branch, nothing is drawn when neither flag is set and the return-to-work flag is not
    // true.
    when {
        state.canSolve || state.canCancel -> {
            HaloFixedButtonBar {
                if (state.canCancel) {
                    // Both buttons take weight 1F, so they split the bar's space equally.
                    HaloSecondaryLargeButton(
                        modifier = Modifier
                            .weight(1F)
                            .testTag("SupportRequestsDetailsContent_CancelButton"),
                        onClick = onCancelClick,
                    ) {
                        Text(text = CoreMR.strings.cancel.resolve())
                    }
                }

                if (state.canSolve) {
                    HaloPrimaryLargeButton(
                        modifier = Modifier
                            .weight(1F)
                            .testTag("SupportRequestsDetailsContent_SolveButton"),
                        onClick = onSolveClick,
                    ) {
                        Text(text = ServicesPowersMR.strings.supportRequestDetailsSolveButtonLabel.resolve())
                    }
                }
            }
        }

        // Кнопка возврата в работу показывается, только если заявку нельзя ни решить, ни отменить
        requestDetailed?.data?.uiSupportRequestDetailed?.showComplaintAndReturnToWorkButton == true -> {
            HaloFixedButtonBar {
                HaloSecondarySmallButton(
                    modifier = Modifier.fillMaxWidth().testTag("SupportRequestsDetailsContent_ReturnToWorkButton"),
                    onClick = onReturnToWorkClick,
                ) {
                    Text(text = ServicesPowersMR.strings.supportRequestDetailsReturnToWorkButtonLabel.resolve())
                }
            }
        }
    }
}
