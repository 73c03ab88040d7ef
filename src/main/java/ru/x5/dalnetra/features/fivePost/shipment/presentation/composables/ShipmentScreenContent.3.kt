package ru.x5.dalnetra.features.fivePost.shipment.presentation.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import aura.features.fivepost.shipment.presentation.generated.resources.Res
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__cancel
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__error
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_cancel_delivery
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_finish_delivery
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_success_text
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__ok
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__successfully
import kotlin.collections.listOf
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.common.presentation.composables.fivePostBusinessErrorText
import ru.x5.dalnetra.features.fivePost.shipment.presentation.component.UnaMigrationShipmentComponent

@Composable
private fun UnaMigrationShipmentComponent.DialogEffect(
    dialog: UnaMigrationShipmentComponent.ShipmentDialog?,
) {
    val component = this
    // All texts are resolved here, during composition, because stringResource is composable and
    // cannot be called inside the LaunchedEffect coroutine below.
    val cancel = stringResource(Res.string.shipment__cancel)
    val ok = stringResource(Res.string.shipment__ok)
    val errorTitle = stringResource(Res.string.shipment__error)
    val successTitle = stringResource(Res.string.shipment__successfully)
    val confirmTitle = stringResource(Res.string.shipment__five_post_shipment_finish_delivery)
    val singleConfirmTitle = stringResource(Res.string.shipment__five_post_shipment_cancel_delivery)
    // This is evaluated on every composition whatever the dialog type. Only the SingleConfirmed
    // branch reads it, and other types fall back to an empty barcode.
    val singleConfirmedText = dialog
        ?.let { it as? UnaMigrationShipmentComponent.ShipmentDialog.SingleConfirmed }
        ?.barcode
        .orEmpty()
        .let { barcode -> stringResource(Res.string.shipment__five_post_shipment_success_text, barcode) }
    // This is null unless the dialog is a BusinessError, and only that branch passes it as the
    // dialog text.
    val businessError = dialog
        ?.let { it as? UnaMigrationShipmentComponent.ShipmentDialog.BusinessError }
        ?.let { fivePostBusinessErrorText(it.message, it.staticMessageRes) }

    // Keyed on the dialog value, so the effect restarts only when a different (non-equal) dialog
    // arrives. Re-emitting an equal dialog does not show it again.
    LaunchedEffect(dialog) {
        // A null dialog shows nothing and does not hide a dialog that is already on screen.
        if (dialog == null) return@LaunchedEffect
        when (dialog) {
            is UnaMigrationShipmentComponent.ShipmentDialog.CriticalError -> {
                component.showDialog(
                    DialogConfig.Empty(
                        text = dialog.message,
                        actions = listOf(
                            DialogConfig.Button(
                                text = ok,
                            ) {
                                // The dialog is hidden before the intent is posted, so the
                                // component handles the click with no dialog showing. The same
                                // order is used in every branch.
                                component.hideDialog()
                                component.postIntent(
                                    UnaMigrationShipmentComponent.Intent.DialogPrimaryClicked(dialog)
                                )
                            },
                        ),
                        onDismissRequest = {
                            component.hideDialog()
                            component.postIntent(UnaMigrationShipmentComponent.Intent.DialogDismissed(dialog))
                        },
                    )
                )
                // DialogShown is posted only after the config has been handed to showDialog, once
                // per effect run.
                component.postIntent(UnaMigrationShipmentComponent.Intent.DialogShown(dialog))
            }

            is UnaMigrationShipmentComponent.ShipmentDialog.BusinessError -> {
                component.showDialog(
                    DialogConfig.Error(
                        title = errorTitle,
                        text = businessError,
                        actions = listOf(
                            DialogConfig.Button(
                                text = ok,
                            ) {
                                component.hideDialog()
                                component.postIntent(
                                    UnaMigrationShipmentComponent.Intent.DialogPrimaryClicked(dialog)
                                )
                            },
                        ),
                        onDismissRequest = {
                            component.hideDialog()
                            component.postIntent(UnaMigrationShipmentComponent.Intent.DialogDismissed(dialog))
                        },
                    )
                )
                component.postIntent(UnaMigrationShipmentComponent.Intent.DialogShown(dialog))
            }

            is UnaMigrationShipmentComponent.ShipmentDialog.ConfirmExit -> {
                component.showDialog(
                    DialogConfig.Empty(
                        text = dialog.message,
                        actions = listOf(
                            DialogConfig.Button(
                                if (dialog.isMultiCode) confirmTitle else singleConfirmTitle,
                                {
                                    component.hideDialog()
                                    component.postIntent(
                                        UnaMigrationShipmentComponent.Intent.DialogPrimaryClicked(dialog)
                                    )
                                },
                                true,
                            ),
                            DialogConfig.Button(
                                cancel,
                                {
                                    // Cancel posts DialogDismissed, so to the component it is
                                    // indistinguishable from dismissing the dialog outside its
                                    // buttons.
                                    component.hideDialog()
                                    component.postIntent(UnaMigrationShipmentComponent.Intent.DialogDismissed(dialog))
                                },
                                false,
                            ),
                        ),
                        layout = HaloDialogState.ButtonLayout.Vertical,
                        onDismissRequest = {
                            component.hideDialog()
                            component.postIntent(UnaMigrationShipmentComponent.Intent.DialogDismissed(dialog))
                        },
                    )
                )
                component.postIntent(UnaMigrationShipmentComponent.Intent.DialogShown(dialog))
            }

            is UnaMigrationShipmentComponent.ShipmentDialog.Completed -> {
                component.showDialog(
                    DialogConfig.Empty(
                        title = successTitle,
                        text = dialog.message,
                        actions = listOf(
                            DialogConfig.Button(
                                text = ok,
                            ) {
                                component.hideDialog()
                                component.postIntent(
                                    UnaMigrationShipmentComponent.Intent.DialogPrimaryClicked(dialog)
                                )
                            },
                        ),
                        onDismissRequest = {
                            component.hideDialog()
                            component.postIntent(UnaMigrationShipmentComponent.Intent.DialogDismissed(dialog))
                        },
                    )
                )
                component.postIntent(UnaMigrationShipmentComponent.Intent.DialogShown(dialog))
            }

            is UnaMigrationShipmentComponent.ShipmentDialog.SingleConfirmed -> {
                component.showDialog(
                    DialogConfig.Empty(
                        title = successTitle,
                        text = singleConfirmedText,
                        actions = listOf(
                            DialogConfig.Button(
                                text = ok,
                            ) {
                                component.hideDialog()
                                component.postIntent(
                                    UnaMigrationShipmentComponent.Intent.DialogPrimaryClicked(dialog)
                                )
                            },
                        ),
                        onDismissRequest = {
                            component.hideDialog()
                            component.postIntent(UnaMigrationShipmentComponent.Intent.DialogDismissed(dialog))
                        },
                    )
                )
                component.postIntent(UnaMigrationShipmentComponent.Intent.DialogShown(dialog))
            }
        }
    }
}

@Composable
private fun HeaderBanner(message: String) {
    Surface(
        color = HaloTheme.colors.ext.color1High,
    ) {
        // fillMaxWidth on the text makes the colored surface span the parent's full width instead
        // of wrapping the message.
        Text(
            text = message,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
