package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__print
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PriceTag
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PrinterSettings

/**
 * Price tag print screen. It reads the component's model and sends every user action back to the
 * component, keeping no state of its own.
 */
@Composable
internal fun PrintPriceTagContent(
    component: PrintPriceTagComponent,
    modifier: Modifier = Modifier
) {
    // Recomposes whenever the component's model value changes. The value read here is the current
    // snapshot.
    val model = component.model.subscribeAsState().value

    // The top-right actions wrap their handlers in remember, so one handler instance is kept
    // across recompositions. Changing tab runs the same handler as the clear button.
    BasePageContent(
        modifier = modifier
            .fillMaxSize(),
        navigationIcon = { onClick ->
            IconButton(onClick) {
                Icon(HaloIcons.X24.ArrowLeft)
            }
        },
        title = {
            Text(stringResource(Res.string.features_print_price_tag__print))
        },
        topRightActionContent = {
            IconButton(onClick = remember { component::onPrintSettingsClicked }) {
                Icon(HaloIcons.X24.PrinterSettings)
            }
            IconButton(onClick = remember { component::onStorageCounter }) {
                Icon(HaloIcons.X24.PriceTag)
            }
        },
        bottomContent = {
            PrintPageBottomContent(
                isPrintButtonAvailable = model.isPrintButtonAvailable,
                selectedTagsCount = model.selectedTagsCount,
                onPrint = component::onPrintClicked,
                onClear = component::onClearClicked,
                onSelectAll = component::onSelectAllClicked
            )
        },
        content = {
            PagerUtilContainer(
                pagerUiState = model.tabs,
                onIndexChanged = { index, topButton, _ ->
                    topButton?.let { it(index) }
                },
                onSelectedTabChanged = component::onClearClicked,
                tabTitle = { uiModel ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Banner(
                            title = uiModel.title,
                            iconPainter = uiModel.icon
                        )
                    }
                },
                emptyState = {
                    PrintPageEmptyContent()
                },
                loadingState = {
                    PriceTagsContentLoadingState()
                }
            ) {
                // Page for the selected tab. Selection toggles and load-more requests go straight
                // to the component.
                PriceTagsContent(
                    pagerState = model.tabs,
                    onSelectedClicked = component::onSelectedClicked,
                    onToSelectClicked = component::onToSelectClicked,
                    onLoadMore = component::onLoadMore,
                )
            }
        },
    )
}

// List of placeholder cards shown while the price tags are loading
@Composable
private fun PriceTagsContentLoadingState(
    modifier: Modifier = Modifier
) {
    // While loading, three placeholder cards are shown, each as wide as the list.
    LazyColumn(modifier = modifier) {
        items(3) {
            PrintPriceTagCardPlaceholder(Modifier.fillParentMaxWidth())
        }
    }
}
