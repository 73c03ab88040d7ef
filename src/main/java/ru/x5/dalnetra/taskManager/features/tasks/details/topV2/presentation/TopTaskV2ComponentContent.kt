package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiProductIntents
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState

@Composable
fun TopTaskV2Component.Content(
    modifier: Modifier = Modifier
) {
    // postIntent, uiState and snackbar below come from this scope.
    BaseScreenComponentContent(this) {
        // Each callback only wraps its argument in an Intent and posts it. Handling lives in the
        // component. The object is not remembered, so a new one is built on every recomposition of
        // this block.
        val topTaskIntents = UiProductIntents(
            onPrintClick = { product ->
                postIntent(TopTaskV2Component.Intent.PrintButtonClick(product))
            },
            onNotOnShelfClick = { product ->
                postIntent(TopTaskV2Component.Intent.NotOnShelfButtonClick(product))
            },
            onIsInStockClick = { product ->
                postIntent(TopTaskV2Component.Intent.IsInStockButtonClick(product))
            },
            onPutOnShelfFinishedClick = { product ->
                postIntent(TopTaskV2Component.Intent.PutOnShelfFinishedButtonClick(product))
            },
            onNotInStockClick = { product ->
                postIntent(TopTaskV2Component.Intent.NotInStockButtonClick(product))
            },
            onMovementsClick = { productCode ->
                postIntent(TopTaskV2Component.Intent.MovementsButtonClick(productCode))
            },
            onProductImageClick = { product ->
                postIntent(TopTaskV2Component.Intent.ProductImageClick(product))
            }
        )

        // The bottom bar stays empty until uiTopTask is DataState.Success, so the print queue and
        // scan buttons never appear while the task is loading or has failed. The top bar is always
        // shown, so back and instructions stay reachable.
        Scaffold(
            topBar = {
                TopBar(
                    fullScreenLoader = uiState.value.fullScreenLoader,
                    onInstructionClick = {
                        postIntent(TopTaskV2Component.Intent.InstructionClick)
                    },
                    onBackClick = {
                        postIntent(TopTaskV2Component.Intent.BackClick)
                    }
                )
            },
            bottomBar = {
                if (uiState.value.uiTopTask !is DataState.Success) return@Scaffold
                BottomBar(
                    printQueueCount = uiState.value.printQueue.size,
                    fullScreenLoader = uiState.value.fullScreenLoader,
                    onPrintQueueButtonClick = {
                        postIntent(TopTaskV2Component.Intent.PrintQueueButtonClick)
                    },
                    onScanButtonClick = {
                        postIntent(TopTaskV2Component.Intent.ScannerButtonClick)
                    }
                )
            },
            snackbarHost = snackbar,
            content = { paddingValues ->
                LegacyFullScreenLoader(uiState.value.fullScreenLoader) {
                    // The BaseScreenComponentContent scope is passed explicitly so LoaderContent
                    // can read uiState and post intents outside this lambda.
                    LoaderContent(
                        modifier = modifier,
                        paddingValues = paddingValues,
                        scope = this@BaseScreenComponentContent,
                        topTaskIntents = topTaskIntents
                    )
                }
            }
        )
    }
}
