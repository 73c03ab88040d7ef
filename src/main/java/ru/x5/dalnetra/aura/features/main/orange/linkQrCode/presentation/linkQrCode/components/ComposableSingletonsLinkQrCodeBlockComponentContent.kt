/*
 * Holds composable lambdas kept as top-level values: four that each draw ScanOrangeIcon, and one
 * preview body. That preview body runs in a FlowColumnScope and renders the block template four
 * times, covering zero and two linked codes, then loading and error.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.components

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

/**
 * Lambdas 1 to 4 have identical bodies, and each draws only ScanOrangeIcon with no arguments.
 */
@Suppress("ktlint:standard:function-naming")
val `lambda-1`: @Composable () -> Unit = {
    ScanOrangeIcon()
}

@Suppress("ktlint:standard:function-naming")
val `lambda-2`: @Composable () -> Unit = {
    ScanOrangeIcon()
}

@Suppress("ktlint:standard:function-naming")
val `lambda-3`: @Composable () -> Unit = {
    ScanOrangeIcon()
}

@Suppress("ktlint:standard:function-naming")
val `lambda-4`: @Composable () -> Unit = {
    ScanOrangeIcon()
}

// Preview content: one block per state
@Suppress("ktlint:standard:function-naming")
val `lambda-5`: @Composable FlowColumnScope.() -> Unit = {
    LinkQrCodeBlockPreviewTemplate(LinkQrCodeBlockComponent.State.Success(linkedQrCodesCount = 0))
    LinkQrCodeBlockPreviewTemplate(LinkQrCodeBlockComponent.State.Success(linkedQrCodesCount = 2))
    LinkQrCodeBlockPreviewTemplate(LinkQrCodeBlockComponent.State.Loading)
    LinkQrCodeBlockPreviewTemplate(LinkQrCodeBlockComponent.State.Error)
}
