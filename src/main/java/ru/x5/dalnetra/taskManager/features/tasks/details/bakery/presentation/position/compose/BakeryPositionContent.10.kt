package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPositionAddedMethod
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPositionDetails
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.BakeryPositionFactSessionState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.ConfirmedFact
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.PendingFact
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.component.BakeryPositionComponent

@Composable
private fun AlertDialog(
    title: String,
    description: String,
    primaryButtonText: String,
    onCloseDialogClick: () -> Unit,
    onPrimaryButtonClick: () -> Unit,
) {
    // This always uses the error style with one button; closing and the button click go to
    // separate callbacks.
    HaloDialog(
        state = HaloDialogState.error(
            onCloseClick = onCloseDialogClick,
            title = title,
            description = description,
            buttons = listOf(
                HaloDialogState.Button(
                    text = primaryButtonText,
                    onClick = onPrimaryButtonClick,
                ),
            ),
        ),
    )
}

@Preview
@Composable
private fun PreviewContent() {
    // Every field except details keeps its State() default, so no fact session is shown.
    PreviewScaffold(
        state = BakeryPositionComponent.State().copy(
            details = getDetails(),
        ),
    )
}

@Preview
@Composable
private fun PreviewContentWithFactLoading() {
    // The fact is 5 here while the pending fact below expects 6, so the preview shows a change
    // from a confirmed 5 waiting to become 6.
    val details = getDetails().copy(
        factQty = 5,
    )
    PreviewScaffold(
        state = BakeryPositionComponent.State().copy(
            details = details,
            factQtyText = details.factQty?.toString().orEmpty(),
            factQty = details.factQty,
            factSessionState = details.toFactLoadingSessionState(),
        ),
    )
}

@Composable
private fun PreviewScaffold(
    state: BakeryPositionComponent.State,
) {
    // Only status bar insets are passed, so paddingValues cover the top bar and status bar but not
    // the navigation bar.
    Scaffold(
        topBar = {
            MesTopBar(
                backButtonClick = {},
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) { paddingValues ->
        ContentLayout(
            onIntent = {},
            state = state,
            modifier = Modifier.padding(paddingValues),
        )
    }
}

@Preview
@Composable
private fun AddAmountBottomSheetContentPreview() {
    // A three-digit amount next to a shorter value tests how the sheet lays out wide numbers.
    AddAmountBottomSheetContent(
        amount = 999,
        value = "100",
        modifier = Modifier.background(Color.White),
    )
}

/**
 * The line break only keeps the source readable; replace() removes it, so the preview gets one
 * long name to test wrapping.
 */
fun getDetails(): BakeryPositionDetails = BakeryPositionDetails(
    "",
    "4477031",
    "78035589",
    (
        "Слойка с малиной замороженная, 90г,\n" +
            "максимальная длина наименования — 3 строки, далее обрезается многоточием"
        ).replace("\n", ""),
    "https://media.example/photos/sample_photo.jpeg",
    null,
    "Дефрост",
    null,
    10,
    "",
    90,
    null,
)

// Session state with a pending fact, used to preview the fact loading state.
private fun BakeryPositionDetails.toFactLoadingSessionState(): BakeryPositionFactSessionState =
    BakeryPositionFactSessionState(
        pendingFact = PendingFact(
            token = 1,
            expectedQuantity = 6,
        ),
        confirmedFact = ConfirmedFact(
            0L,
            position = BakeryPosition(
                "11 минут",
                10,
                id,
                plu,
                rawMaterialPlu,
                name,
                thumbnailPhotoUrl,
                planQty,
                factQty,
                null,
                bakingProgram,
                false,
                BakeryPositionAddedMethod.AUTO,
            ),
            source = ConfirmedFact.Source.INITIAL,
        ),
    )
