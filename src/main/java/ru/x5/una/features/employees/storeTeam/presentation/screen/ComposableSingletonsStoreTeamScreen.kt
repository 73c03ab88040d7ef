/*
 * Defines three reusable composable lambdas as top-level values: a back-arrow icon, a search icon
 * and a stub bottom bar, each built once rather than re-created inline.
 */
package ru.x5.una.features.employees.storeTeam.presentation.screen

import androidx.compose.runtime.Composable
import ru.x5.una.ui.components.appBar.stub.UnaStubBottomBar
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

/**
 * Composable Singletons
 */
internal val arrowBackIcon: @Composable (() -> Unit) = {
  Icon(
    unaIcon = UnaTheme.icons.x24.arrowBack,
    contentDescription = null
  )
}
/**
 * Draws the 24-size search icon, with no content description, like the back arrow.
 */
internal val searchIcon: @Composable (() -> Unit) = {
  Icon(
    unaIcon = UnaTheme.icons.x24.search,
    contentDescription = null
  )
}
/**
 * Wraps UnaStubBottomBar, called without arguments.
 */
internal val stubBottomBar: @Composable (() -> Unit) = {
  UnaStubBottomBar()
}
