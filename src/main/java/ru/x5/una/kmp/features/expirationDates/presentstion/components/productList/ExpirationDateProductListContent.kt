package ru.x5.una.kmp.features.expirationDates.presentstion.components.productList

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.una.kmp.ui.components.appBar.stub.UnaStubBottomBar
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x16.Chevron1Right
import ru.x5.una.kmp.ui.icons.x24.ArrowLeft

/**
 * These are top-level values, so every use passes the same lambda instance instead of building a
 * new one per call.
 */
private val bottomBarContent: @Composable () -> Unit = {
    UnaStubBottomBar()
}

private val backNavigationIcon: @Composable () -> Unit = {
    Icon(UnaIcons.x24.ArrowLeft)
}

// Trailing content of a product card
private val productCardTrailingIcon: @Composable BoxScope.() -> Unit = {
    Icon(UnaIcons.x16.Chevron1Right)
}
