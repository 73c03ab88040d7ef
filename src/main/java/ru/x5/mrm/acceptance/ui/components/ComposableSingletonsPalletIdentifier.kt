/*
 * Keeps one reusable composable lambda as a static field; it renders PalletIdentifier with a fixed
 * sample identifier and fromTtn set to true.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsPalletIdentifierKt {
    @JvmField
    val lambda1: @Composable () -> Unit =
        @Composable {
            PalletIdentifier(
                data = PalletIdentifierData(identifier = "100000000000029990", fromTtn = true),
            )
        }
}
