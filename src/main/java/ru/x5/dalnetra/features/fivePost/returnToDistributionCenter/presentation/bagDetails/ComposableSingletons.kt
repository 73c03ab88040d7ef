/*
 * Holds reusable composable lambdas for the bag-details screen: two icons and three button labels,
 * each taking its text from generated string resources. Each is a top-level val, so it is created
 * once and the same lambda object can be passed as a slot on every recomposition, instead of a new
 * lambda at each call site. The three labels share the theme's labelLarge style, so the action
 * buttons look the same.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.Res
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_open_button
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_seal_button
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_withdraw_button
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__cd_back
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__cd_scan

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Слоты экрана деталей сумки: иконки «назад» и «сканировать», подписи кнопок действий.
 */
internal val backIcon: @Composable
() -> Unit = {
    Icon(
        icon = HaloIcons.X24.arrowLeft,
        contentDescription = stringResource(Res.string.returnToDistributionCenter__cd_back),
    )
}

/**
 * Unlike backIcon, which passes no tint, this icon sets the theme's primary colour explicitly.
 */
internal val scanIcon: @Composable
() -> Unit = {
    Icon(
        icon = HaloIcons.X24.scannerBarcodeRay,
        contentDescription = stringResource(Res.string.returnToDistributionCenter__cd_scan),
        tint = HaloTheme.colors.primary,
    )
}

/**
 * Label for the seal action. Its string is resolved during composition, so it follows the current
 * resource configuration.
 */
internal val sealButtonText: @Composable
() -> Unit = {
    Text(
        text = stringResource(Res.string.returnToDistributionCenter__bag_details_seal_button),
        style = HaloTheme.typography.labelLarge,
    )
}

/**
 * Label for the open action, with the same style as the seal label.
 */
internal val openButtonText: @Composable
() -> Unit = {
    Text(
        text = stringResource(Res.string.returnToDistributionCenter__bag_details_open_button),
        style = HaloTheme.typography.labelLarge,
    )
}

/**
 * Label for the withdraw action. The slot renders text only, and any click handling belongs to the
 * button that hosts it.
 */
internal val withdrawButtonText: @Composable
() -> Unit = {
    Text(
        text = stringResource(Res.string.returnToDistributionCenter__bag_details_withdraw_button),
        style = HaloTheme.typography.labelLarge,
    )
}
