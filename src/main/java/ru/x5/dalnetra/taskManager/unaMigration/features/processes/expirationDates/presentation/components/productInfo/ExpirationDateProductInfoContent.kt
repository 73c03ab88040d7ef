/*
 * Composes an MVI screen for one product's expiration batches from uiProductInfoState, which
 * drives both the loader and the body. A top bar with back and history actions wraps the body, and
 * messages go to the snackbar host. Clicks are not handled here: each click becomes an Intent
 * posted to the component. A batch button goes through stackIntent, which turns the batch's action
 * into either a write-off intent or a markdown intent carrying navigation data.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.boxArrows
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.ExpirationDateProductInfoComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.components.ShelfLifeBatchComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.model.UiExpirationAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.model.UiExpirationDateProductStack
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.model.UiProductInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.AuraToUnaMarkdownNavigationData

/**
 * The product's shelf-life batches (to write off, to mark down, to discount), each with the button
 * of the action that its date calls for; the top bar leads back and to the product's history.
 */
@Deprecated("")
@Composable
internal fun ExpirationDateProductInfoContent(component: ExpirationDateProductInfoComponent) = ScreenMviComponentContent(component) {
    // The state is read once per composition, and everything below branches on this snapshot.
    val state = uiState.value
    val productInfoState = state.uiProductInfoState
    // This is null until data exists. In that case the title falls back to an empty string, the
    // subtitle to null and the history action is hidden.
    val productInfo = productInfoState.dataOrNull

    // The loader covers the screen both while the product info loads and while a write-off request
    // is running.
    LegacyFullScreenLoader(visible = productInfoState is ProductInfoDataState.Loading || state.isWriteOffLoading) {
        // The top bar is built from productInfo whatever the state, so it shows even in the Error
        // state.
        Scaffold(
            topBar = {
                HaloTopBar(
                    title = productInfo?.name.orEmpty(),
                    subtitle = productInfo?.plu,
                    navigationIcon = {
                        HaloIconButton(onClick = { component.postIntent(Intent.BackClick) }) {
                            // The arrow has no content description.
                            Icon(imageVector = HaloIcons.X24.arrowLeft, contentDescription = null)
                        }
                    },
                    actions = {
                        if (productInfo != null) {
                            // The history button exists only once the product info is present.
                            HaloIconButton(onClick = { component.postIntent(Intent.HistoryButtonClick) }) {
                                // The icon takes the onSurfaceVariant tint; the back arrow gets no
                                // tint here.
                                Icon(
                                    imageVector = HaloIcons.X24.boxArrows,
                                    contentDescription = null,
                                    tint = HaloTheme.colors.onSurfaceVariant,
                                )
                            }
                        }
                    },
                )
            },
            snackbarHost = { AuraMessageHost(messageHostState) },
        ) { paddings ->
            when (productInfoState) {
                is ProductInfoDataState.Success -> LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(paddings),
                    contentPadding = PaddingValues(horizontal = HaloTheme.spacings.m8),
                ) {
                    // The concatenation fixes the display order. For example, one write-off batch
                    // and two markdown batches show the write-off batch on top, then both markdown
                    // batches; three empty lists leave the column empty.
                    val stacks = productInfoState.data.itemsToWriteOff +
                        productInfoState.data.itemsToMarkdown +
                        productInfoState.data.itemsToDiscount
                    // No keys are given, so items are identified by position in the joined list.
                    items(stacks) { stack ->
                        Spacer(Modifier.height(HaloTheme.spacings.m8))
                        // A click maps the stack through stackIntent against the current success
                        // data before posting it.
                        ShelfLifeBatchComponent(
                            uiExpirationDateProductStack = stack,
                            onButtonClick = { component.postIntent(productInfoState.data.stackIntent(it)) },
                        )
                    }
                }

                is ProductInfoDataState.Error -> HaloErrorState(modifier = Modifier.fillMaxSize().padding(paddings)) {
                    // A null error description shows as an empty text inside the error state.
                    Text(text = productInfoState.error.description.orEmpty())
                }

                // No body is drawn in Init or Loading. During Loading the full-screen loader is
                // visible; in Init only the top bar shows over an empty area.
                ProductInfoDataState.Init,
                ProductInfoDataState.Loading -> Unit
            }
        }
    }
}

/**
 * A batch to write off goes to the write-off; the others (markdown and discount) go to the markdown
 * with the batch's date and quantity.
 */
private fun UiProductInfo.stackIntent(stack: UiExpirationDateProductStack): Intent =
    when (stack.uiExpirationAction) {
        // The write-off intent carries the whole product info along with the stack.
        UiExpirationAction.WRITE_OFF -> Intent.ProductStackWriteOffClick(info = this, stack = stack)
        // Markdown and discount batches lead to the same intent. plu and markFlag come from the
        // product; date, quantity and unit come from the batch; dataMatrix is always null here.
        // The when covers every UiExpirationAction, so a new action must be placed in one of these
        // branches.
        UiExpirationAction.MARKDOWN,
        UiExpirationAction.DISCOUNT -> Intent.ProductStackMarkdownClick(
            AuraToUnaMarkdownNavigationData(
                plu = plu,
                markFlag = markFlag,
                expirationDate = stack.expirationDate,
                quantity = stack.quantity,
                productUnit = stack.productUnit,
                dataMatrix = null,
            )
        )
    }
