/*
 * Keeps three composable lambdas as single shared instances, so they are created once and not on
 * each recomposition. Two of them draw button labels from string resources, coloured from
 * HaloTheme. The third draws the activation sheet inside a padded, full-size box, using fixed
 * sample data. Its sample state has isError set with a custom message, so it shows
 * ActivationBottomSheet in its error case.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.activation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.Res
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__activate_bottom_sheet_create_button
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__activate_bottom_sheet_decline_button

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiActivationInventory
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.utils.DateUtils

@Suppress("unused")
object `ComposableSingletons$ActivationInventoryBottomSheetComponentContentKt` {
    /**
     * Create-button label in the onPrimary colour. Its fixed key must stay distinct from the keys
     * of the other two lambdas.
     */
    internal val `lambda$486712587` = composableLambdaInstance(
        key = 486712587,
        tracked = false,
        block = @Composable {
            Text(
                text = stringResource(
                    resource = Res.string.features_local_inventory_schedule__activate_bottom_sheet_create_button
                ),
                color = HaloTheme.colors.onPrimary
            )
        }
    )

    /**
     * Decline-button label, coloured onPrimaryContainer, unlike the create label.
     */
    internal val `lambda$1522554146` = composableLambdaInstance(
        key = 1522554146,
        tracked = false,
        block = @Composable {
            Text(
                text = stringResource(
                    resource = Res.string.features_local_inventory_schedule__activate_bottom_sheet_decline_button
                ),
                color = HaloTheme.colors.onPrimaryContainer
            )
        }
    )

    internal val `lambda$-2084876337` = composableLambdaInstance(
        key = -2084876337,
        tracked = false,
        block = @Composable {
// createdAt is today's date formatted with the DateUtils dd_MMM_yyyy pattern, so the sample text
// changes from day to day.
val date = DateUtils.dd_MMM_yyyy
val date2 = LocalDate.now().format(date)
// Fills the space with the surfaceContainer colour and 8 dp padding, pinning the sheet to the
// top-left corner.
Box(
    modifier = Modifier
        .fillMaxSize()
        .background(HaloTheme.colors.surfaceContainer)
        .padding(8.dp),
    contentAlignment = Alignment.TopStart
) {
    // Fixed sample values; only createdAt varies between runs.
    val activation = UiActivationInventory(
        id = "1",
        number = 1,
        createdAt = date2,
        note = "Хлеб, хлебобулочные изделия (Food) и длинное название категории, которое не сокращается"
    )
    // Both callbacks are empty, so tapping the sheet's buttons here does nothing. The state shown
    // has isLoading false and isError true, with a custom errorMessage.
    ActivationBottomSheet(
        ActivationInventoryBottomSheetComponent.State(
            activation = activation,
            isLoading = false,
            isError = true,
            errorMessage = "своя собственная ошибка"
        ),
        {  },
        {  }
    )
}
        }
    )
}
