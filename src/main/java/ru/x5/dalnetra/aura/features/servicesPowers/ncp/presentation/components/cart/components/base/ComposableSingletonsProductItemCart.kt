/*
 * Holds fixed composable lambdas that render ProductItemCart and ProductGroupCartItem with mock
 * goods and callbacks that do nothing. Each content lambda is paired with a surface lambda that
 * fills the available space with a Material3 Surface and hosts that content.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.base

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Provides Composable lambda singleton instances.
 */
object ComposableSingletonsProductItemCart {

    /**
     * Passes a null title and 0 as the third argument; both callbacks ignore their input.
     */
    val `cartItemContent`: @Composable () -> Unit =
        { -> ProductItemCart(mockUiGoods1, null, 0,  {}){ _,_ -> } }

    val `cartItemSurface`: @Composable () -> Unit =
        { -> Surface(modifier = Modifier.fillMaxSize(), content = cartItemContent) }

    /**
     * Same call shape as the first item, but with a non-null title string.
     */
    val `cartItemWithTitleContent`: @Composable () -> Unit =
        { -> ProductItemCart(mockUiGoods2, "РЦ", 0,  {}){ _,_ -> } }

    val `cartItemWithTitleSurface`: @Composable () -> Unit =
        { -> Surface(modifier = Modifier.fillMaxSize(), content = cartItemWithTitleContent) }

    /**
     * Passes 1 instead of 0 as the third argument, with a null title.
     */
    val `cartItemAltContent`: @Composable () -> Unit =
        { -> ProductItemCart(mockUiGoods3, null, 1,  {}){ _,_ -> } }

    val `cartItemAltSurface`: @Composable () -> Unit =
        { -> Surface(modifier = Modifier.fillMaxSize(), content = cartItemAltContent) }

    /**
     * Shows all three mock goods as one group under a single title string.
     */
    val `cartGroupContent`: @Composable () -> Unit =
        { -> ProductGroupCartItem(listOf(mockUiGoods1, mockUiGoods2, mockUiGoods3), "РЦ",  {}) { _,_ -> } }

    val `cartGroupSurface`: @Composable () -> Unit =
        { -> Surface(modifier = Modifier.fillMaxSize(), content = cartGroupContent) }

}
