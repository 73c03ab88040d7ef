package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.alcohol

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.checkWithCircle
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.errorX
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info2

@Suppress("ktlint:standard:property-naming")
internal val bannerErrorIcon: @Composable () -> Unit = @Composable {
    Icon(HaloIcons.X24.errorX)
}

@Suppress("ktlint:standard:property-naming")
internal val bannerSuccessIcon: @Composable () -> Unit = @Composable {
    Icon(HaloIcons.X24.checkWithCircle)
}

@Suppress("ktlint:standard:property-naming")
internal val bannerInfoIcon: @Composable () -> Unit = @Composable {
    Icon(HaloIcons.X24.info2)
}
