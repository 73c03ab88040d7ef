package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.counting

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.counting.CountingBottomSheetComponent.Intent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private const val QUANTITY_INPUT_MAX_VALUE = 999999.999

// Shows the counting bottom sheet inside the base screen and posts its callbacks as intents.
@Composable
fun CountingBottomSheetComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        // Skipping the partially expanded state makes the sheet open at full height and hide
        // without stopping halfway.
        val sheetState =
            rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // Dismissal only posts Intent.Back and expanded is fixed to true, so closing the sheet is
        // left to whatever handles that intent.
        HaloModalBottomSheet(
            sheetState = sheetState,
            expanded = true,
            onDismissRequest = remember(this@Content) { { this@Content.postIntent(Intent.Back) } },
            modifier = modifier.padding(top = HaloTheme.spacings.m16),
        ) {
            val state = uiState.value
            // Callbacks are remembered per component instance, so recompositions pass the same
            // lambdas; a new component gets new ones.
            CountingBottomSheetContent(
                state,
                change = remember(this@Content) { { this@Content.postIntent(Intent.Change) } },
                sumOrApply = remember(this@Content) { { this@Content.postIntent(Intent.SumOrApply) } },
                updateCount = remember(this@Content) { { count: Double -> this@Content.postIntent(Intent.UpdateCount(count)) } },
                showSearchEvsdFilter = remember(this@Content) { { this@Content.postIntent(Intent.ShowSearchEvsdFilter) } },
            )
        }
    }
}
