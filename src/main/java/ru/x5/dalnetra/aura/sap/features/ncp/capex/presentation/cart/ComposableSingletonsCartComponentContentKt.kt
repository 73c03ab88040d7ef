package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__cart_banner
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__update
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Info
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * [CartComponentContent]
 */
object ComposableSingletonsCartComponentContentKt {
    /** composable lambda @Composable () -> Unit */
    internal val `updateTextLambda`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.features_sap_ncp_capex__update),
        )
    }

    /** composable lambda @Composable () -> Unit */
    internal val `infoIconLambda`: @Composable () -> Unit = {
        Icon(
            image = HaloIcons.X24.Info,
            contentDescription = null,
            tint = HaloTheme.colors.ext.color1High,
        )
    }

    /** Banner item shown in the cart list */
    internal val `bannerItemLambda`: @Composable LazyItemScope.() -> Unit = {
        HaloNegativeBanner(
            title = null,
            text = stringResource(Res.string.features_sap_ncp_capex__cart_banner),
            modifier = Modifier
                .padding(vertical = HaloTheme.spacings.m4)
                .testTag("CartComponentContent_Banner"),
            colors = HaloNegativeBannerDefaults.colors(
                containerColor = HaloTheme.colors.surfaceContainerLow,
                borderColor = Color.Transparent,
            ),
            leadingContent = infoIconLambda,
        )
    }
}
