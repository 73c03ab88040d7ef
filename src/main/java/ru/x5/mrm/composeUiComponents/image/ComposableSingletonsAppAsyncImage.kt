/*
 * Holds six fixed composable BoxScope lambdas, each built once when the object initializes: three
 * draw a 24-size themed icon tinted with the additional icon color, and three draw nothing.
 */
package ru.x5.mrm.composeUiComponents.image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * Shared composable lambdas used by AppAsyncImage: state icons and empty slot contents.
 */
internal object `ComposableSingletons$AppAsyncImageKt` {
  /**
   * AppTheme icon and tint are read each time the lambda runs inside composition, not when the
   * object is created.
   */
  internal val `lambda$1898432057`: @Composable() BoxScope.() -> Unit = {
    Icon(
      icon = AppTheme.icons.x24.imageNotFound,
      tint = AppTheme.colors.iconAdditional
    )
  }

  internal val `lambda$2060552919`: @Composable() BoxScope.() -> Unit = {
    Icon(
      icon = AppTheme.icons.x24.image,
      tint = AppTheme.colors.iconAdditional
    )
  }

  internal val `lambda$1057764875`: @Composable() BoxScope.() -> Unit = {
    Icon(
      icon = AppTheme.icons.x24.imageBroken,
      tint = AppTheme.colors.iconAdditional
    )
  }

  /**
   * Empty content, so a slot given this lambda renders nothing in its box.
   */
  internal val `lambda$-741656391`: @Composable() BoxScope.() -> Unit = {
    /*no-op*/
  }

  internal val `lambda$1384341287`: @Composable() BoxScope.() -> Unit = {
    /*no-op*/
  }

  internal val `lambda$-539980837`: @Composable() BoxScope.() -> Unit = {
    /*no-op*/
  }
}
