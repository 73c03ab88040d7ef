/*
 * Draws the placeholder screen as a Scaffold inside BaseScreenComponentContent, where uiState,
 * snackbar and postIntent are used. The top bar title comes from the state's section through
 * titleRes. Its back chevron posts BackClick, which the component turns into the Back route. Apart
 * from the bar, the screen has only the snackbar host, the theme's surface color and an empty
 * body.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.placeholder

import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.accessibility_go_back
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_section_shipment_requests
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_section_shipments
import brilerel.features.goodsreturn.presentation.generated.resources.ic_chevron_left
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.section.GoodsReturnSection
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun GoodsReturnPlaceholderComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        val state = uiState.value
        val snackbarHostState = snackbar
        Scaffold(
            modifier = modifier,
            topBar = {
                HaloTopBar(
                    title = stringResource(state.section.titleRes()),
                    navigationIcon = {
                        HaloIconButton(
                            onClick = { this@Content.postIntent(GoodsReturnPlaceholderComponent.Intent.BackClick) },
                        ) {
                            Icon(
                                painter = painterResource(Res.drawable.ic_chevron_left),
                                contentDescription = stringResource(Res.string.accessibility_go_back),
                            )
                        }
                    },
                )
            },
            snackbarHost = snackbarHostState,
            containerColor = HaloTheme.colors.surface,
            content = {},
        )
    }
}

/**
 * Maps each section to its title string. The when covers the enum exhaustively, so a new section
 * cannot compile without a title resource.
 */
private fun GoodsReturnSection.titleRes() =
    when (this) {
        GoodsReturnSection.SHIPMENT_REQUESTS -> Res.string.goods_return_section_shipment_requests
        GoodsReturnSection.SHIPMENTS -> Res.string.goods_return_section_shipments
    }
