/*
 * Holds composable lambdas that draw theme icons from UnaTheme.icons.x24: one back arrow and two
 * add icons whose content is identical but kept as separate values.
 */
package ru.x5.una.features.tasks.home.presentation.screen

import androidx.compose.runtime.Composable
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

internal val arrowBackIconContent: @Composable () -> Unit = @Composable {
  Icon(UnaTheme.icons.x24.arrowBack)
}

internal val addIconContent: @Composable () -> Unit = @Composable {
  Icon(UnaTheme.icons.x24.add)
}

internal val secondAddIconContent: @Composable () -> Unit = @Composable {
  Icon(UnaTheme.icons.x24.add)
}
