package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.orderCard.detail

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Typed as a composable slot; it reads HaloTheme.colors, so it must be invoked inside HaloTheme.
 */
val lambdaHeaderPlaceholder: (@Composable () -> Unit) =
    { // Пример для блока "Ожидается создания заказа"
        OrderDetailsCardHeader(
            icon = null,
            description = "Ожидается создания заказа",
            color = HaloTheme.colors.ext.color6
        )
    }
