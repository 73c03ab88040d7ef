/*
 * Renders the bag details screen of a return to the distribution centre and turns the component's
 * one-shot effects into dialogs and snackbars. BagDetailsScreenContent collects the component
 * state, reorders its items for display and passes them, with component::postIntent as the intent
 * sink, to BagContent. It also collects the effect stream and hands the current effect to
 * BagDetailsEffect. BagDetailsEffect resolves string resources during composition, then, inside a
 * LaunchedEffect keyed on that effect, shows the dialog or snackbar and reports the effect as
 * consumed. Dialog buttons send the user's answers back to the component as intents.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.features.fivePost.common.presentation.composables.fivePostBusinessErrorText

@Composable
internal fun BagDetailsScreenContent(
    component: UnaMigrationReturnToDistributionCenterBagDetailsComponent,
    onDismissListener: (() -> Unit)?
) {
    val state = component.state.collectAsState()
    // The sort runs again only when the items list changes, not on every recomposition. compareBy
    // { !it.visible } places visible items first, because false sorts before true, and thenBy
    // orders each group by tagNumber. For example, items (hidden, "1") and (visible, "2") display
    // as "2" then "1". sortedWith is stable, so items with equal keys keep their relative order.
    val sortedItems = remember(state.value.items) {
        state.value.items.sortedWith(
            compareBy<RtdcBagItemState> { !it.visible }
                .thenBy { it.item.tagNumber }
        )
    }
    // Only the copy passed to BagContent carries the sorted list. The component's own state keeps
    // its original item order.
    BagContent(state.value.copy(items = sortedItems), component::postIntent, onDismissListener)
    // The collected value starts as null, so nothing is shown until the first effect arrives. A
    // non-null effect is rendered with consumeEffect as its completion callback.
    component.effects
        .receiveOn(effectScope)
        .collectAsState(null)
        .value?.let { BagDetailsEffect(component, it, component::consumeEffect) }
}


@Composable
private fun BagDetailsEffect(
    component: UnaMigrationReturnToDistributionCenterBagDetailsComponent,
    effect: UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect?,
    onConsumed: () -> Unit
) {
    // Every branch resolves strings before LaunchedEffect. stringResource is composable and cannot
    // be called inside the effect's coroutine.
    when (effect) {
        is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.Error -> {
            val title = stringResource(effect.title)
            val confirm = stringResource(effect.confirm)
            // Error also passes staticMessageRes to the business error text, while the Warning
            // branch passes only the message.
            val description = fivePostBusinessErrorText(effect.message, effect.staticMessageRes)
            // Keying on the effect means recompositions with the same effect do not show the
            // dialog again. A different effect value restarts the block.
            LaunchedEffect(effect) {
                component.showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        title = title,
                        description = description,
                        onDismiss = component::hideDialog,
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                confirm,
                                component::hideDialog
                            ),
                        )
                    )
                )
                // The effect is consumed only after the dialog has been requested, so each effect
                // shows at most one dialog.
                onConsumed()
            }
        }
        is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.Warning -> {
            val title = stringResource(effect.title)
            val confirm = stringResource(effect.confirm)
            val description = fivePostBusinessErrorText(effect.message)
            LaunchedEffect(effect) {
                component.showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = description,
                        onDismiss = component::hideDialog,
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                confirm,
                                component::hideDialog
                            )
                        )
                    )
                )
                onConsumed()
            }
        }
        is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.ConfirmOpen -> {
            val yes = stringResource(effect.yes)
            val no = stringResource(effect.no)
            LaunchedEffect(effect) {
                component.showDialog(
                    BaseScreenComponent.DialogConfig.Empty(
                        title = null,
                        description = effect.message,
                        onDismiss = component::hideDialog,
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                yes,
                                {
                                    component.hideDialog()
                                    // The dialog is hidden before the intent is posted. Choosing
                                    // "no" or dismissing the dialog only hides it and posts
                                    // nothing.
                                    component.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.ConfirmOpen)
                                },
                                true
                            ),
                            BaseScreenComponent.DialogConfig.Button(
                                no,
                                component::hideDialog,
                                false
                            )
                        )
                    )
                )
                onConsumed()
            }
        }
        is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.ConfirmWithdraw -> {
            val title = stringResource(effect.title)
            val withdraw = stringResource(effect.withdraw)
            val cancel = stringResource(effect.cancel)
            LaunchedEffect(effect) {
                component.showDialog(
                    BaseScreenComponent.DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = effect.message,
                        onDismiss = component::hideDialog,
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                withdraw,
                                {
                                    component.hideDialog()
                                    // The component receives ConfirmWithdraw only from this
                                    // button. The cancel button and dismissal leave the component
                                    // unchanged.
                                    component.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.ConfirmWithdraw)
                                },
                                true
                            ),
                            BaseScreenComponent.DialogConfig.Button(
                                cancel,
                                component::hideDialog,
                                false
                            )
                        )
                    )
                )
                onConsumed()
            }
        }
        is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.NeedAct -> {
            val title = stringResource(effect.title)
            // sealTagValue is inserted as the format argument of the message resource.
            val message = stringResource(effect.message, effect.sealTagValue)
            val positive = stringResource(effect.positive)
            // The dialog has a single button. Dismissing it hides the dialog without posting
            // NeedToPrintAct, so the act is requested only when the button is pressed.
            LaunchedEffect(effect) {
                component.showDialog(
                    BaseScreenComponent.DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = message,
                        onDismiss = component::hideDialog,
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                positive,
                                {
                                    component.hideDialog()
                                    component.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.NeedToPrintAct)
                                },
                                true
                            )
                        )
                    )
                )
                onConsumed()
            }
        }
        is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.ConfirmParcelInStore -> {
            val yes = stringResource(effect.yes)
            val no = stringResource(effect.no)
            // The effect is captured in both lambdas, so the answer refers to the barcode and
            // input mode of the scan that raised the question.
            LaunchedEffect(effect) {
                component.showDialog(
                    BaseScreenComponent.DialogConfig.Empty(
                        title = null,
                        description = effect.message,
                        onDismiss = component::hideDialog,
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                yes,
                                {
                                    component.hideDialog()
                                    // Both buttons post ParcelInStoreAnswered with the same
                                    // barcode and isEnteredManually values and differ only in the
                                    // answer, true for yes and false for no. Dismissing the dialog
                                    // posts no answer.
                                    component.postIntent(
                                        UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.ParcelInStoreAnswered(
                                            effect.barcode,
                                            effect.isEnteredManually,
                                            true
                                        )
                                    )
                                },
                                true
                            ),
                            BaseScreenComponent.DialogConfig.Button(
                                no,
                                {
                                    component.hideDialog()
                                    component.postIntent(
                                        UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.ParcelInStoreAnswered(
                                            effect.barcode,
                                            effect.isEnteredManually,
                                            false
                                        )
                                    )
                                },
                                false
                            )
                        )
                    )
                )
                onConsumed()
            }
        }
        is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.WithdrawMessage -> {
            val ok = stringResource(effect.ok)
            // Remembered per component, so recompositions reuse one lambda. Both the OK button and
            // dismissal use it, so every way of closing this dialog hides it and posts Refresh.
            val onWithdrawDismiss = remember(component) {
                {
                    component.hideDialog()
                    component.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.Refresh)
                }
            }
            LaunchedEffect(effect) {
                component.showDialog(
                    BaseScreenComponent.DialogConfig.Empty(
                        title = null,
                        description = effect.message,
                        onDismiss = onWithdrawDismiss,
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(ok, onWithdrawDismiss, true)
                        )
                    )
                )
                onConsumed()
            }
        }
        is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.ServerMessage -> {
            val ok = stringResource(effect.ok)
            // Only ERROR snackbars pass through the business error formatting. Messages of any
            // other type are shown as they arrive.
            val message = if (effect.type == SnackbarProperties.Type.ERROR) {
                fivePostBusinessErrorText(effect.message)
            } else {
                effect.message
            }
            LaunchedEffect(effect) {
                // The OK button and dismissal both only hide the snackbar. No intent is posted for
                // server messages.
                component.showSnackbar(
                    SnackbarProperties(
                        type = effect.type,
                        message = message,
                        buttons = listOf(
                            SnackbarProperties.Button(
                                ok,
                                component::hideSnackbar
                            )
                        ),
                        onDismiss = component::hideSnackbar
                    )
                )
                onConsumed()
            }
        }
        // With no effect there is nothing to show, and onConsumed is not called.
        null -> Unit
    }
}
