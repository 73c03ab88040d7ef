/*
 * Asks the user to confirm before continuing with selected price tags and calls onApprove only
 * when they press OK. The printer name in the message comes from the first selected tag that has
 * isItemWithScaleButton set. All dialog texts are loaded from Compose resources with the
 * suspending getString before the dialog is shown through the component's showDialog and
 * hideDialog.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__cancel
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__ok
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__scale_layouts
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__warning_title
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTag

internal suspend fun DefaultPrintQueueComponent.continueAfterScaleWarningAction(
    selectedPriceTags: List<PriceTag>,
    onApprove: () -> Unit,
) {
    // If no tag matches, or that tag has no current printer or printer name, orEmpty gives an
    // empty name instead of null.
    val printerName = selectedPriceTags.firstOrNull(PriceTag::isItemWithScaleButton)
        ?.currentPrinter?.name.orEmpty()

    // Dismissing the dialog and pressing Cancel both only hide it. OK hides it first and then
    // calls onApprove, so the caller goes on only after an explicit approval. The Cancel button
    // passes false as its third positional argument, while the OK button leaves that parameter at
    // its default.
    showDialog(
        BaseScreenComponent.DialogConfig.Empty(
            icon = Icons.EXCLAMATION,
            title = getString(Res.string.features_print_v2_price_tags__warning_title),
            description = getString(Res.string.features_print_v2_price_tags__scale_layouts, printerName),
            onDismissRequest = { hideDialog() },
            buttons = listOf(
                BaseScreenComponent.DialogConfig.Button(
                    text = getString(Res.string.features_print_v2_price_tags__cancel),
                    onClick = {
                        hideDialog()
                    },
                    false,
                ),
                BaseScreenComponent.DialogConfig.Button(
                    text = getString(Res.string.features_print_v2_price_tags__ok),
                    onClick = {
                        hideDialog()
                        onApprove()
                    }
                )
            )
        )
    )
}
