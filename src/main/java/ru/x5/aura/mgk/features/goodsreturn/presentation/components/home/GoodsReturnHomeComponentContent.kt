/*
 * Renders the goods-return home screen from the component's state: a top bar with a title and back
 * button, then a column listing only the sections whose state flag is true. Every tap is turned
 * into an intent posted to the component, which decides the route, so the view keeps no state of
 * its own. Showing or hiding a section is driven entirely by the two Boolean flags in State.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.home

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_home_title
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_section_shipment_requests
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_section_shipments
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloLinkListButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Getter returning a composable lambda that draws the 24-size arrowLeft icon from the Halo icon
 * set; a new lambda is built on each read.
 */
internal val arrowLeftIcon @Composable get() = @Composable {
        Icon(HaloIcons.X24.arrowLeft)
    }

@Composable
fun GoodsReturnHomeComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        // Read once here and used by both section checks below, so they see the same state.
        val state = uiState.value

        Scaffold(
            modifier = modifier,
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.goods_return_home_title),
                    navigationIcon = {
                        HaloIconButton(onClick = { postIntent(GoodsReturnHomeComponent.Intent.BackClick) }) {
                            // The back button posts BackClick, which the component turns into
                            // Route.Back, the same result as system back.
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                )
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surface
        ) { paddingValues ->
            Column(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Top gap under the bar; each item adds its own m3 vertical padding on top of
                // this.
                Spacer(Modifier.height(HaloTheme.spacings.m3))

                // Shown only when the permission check returned true; while loading the flag is
                // still false and the item is absent.
                if (state.isShipmentRequestsAvailable) {
                    SectionItem(
                        title = stringResource(Res.string.goods_return_section_shipment_requests),
                        onClick = { postIntent(GoodsReturnHomeComponent.Intent.ShipmentRequestsClick) }
                    )
                }

                // Checked independently of the first flag, so either, both or neither item may
                // appear; with neither, the column holds only the spacer.
                if (state.isShipmentsAvailable) {
                    SectionItem(
                        title = stringResource(Res.string.goods_return_section_shipments),
                        onClick = { postIntent(GoodsReturnHomeComponent.Intent.ShipmentsClick) }
                    )
                }
            }
        }
    }
}

/**
 * One full-width link row per section, padded by m8 left and right and m3 above and below; two
 * visible rows are therefore separated by two m3 gaps.
 */
@Composable
private fun SectionItem(title: String, onClick: () -> Unit) {
    HaloLinkListButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(
            PaddingValues(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m3,
            )
        )
    ) {
        Text(text = title)
    }
}
