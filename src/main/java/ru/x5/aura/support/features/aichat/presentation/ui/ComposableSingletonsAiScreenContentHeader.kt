/*
 * Holds composable lambdas as object properties, so each is built once and reused: two draw
 * 24-size icons with no content description, one is an empty row-scope block, and one renders
 * AiChatContentHeader with a fixed title and no-op callbacks.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.sortingDescending

object ComposableSingletonsAiScreenContentHeader {

  internal val closeIconLambda: @Composable () -> Unit =
    @Composable {
      Icon(icon = HaloIcons.X24.close, contentDescription = null)
    }

  internal val sortingIconLambda: @Composable () -> Unit =
    @Composable {
      Icon(icon = HaloIcons.X24.sortingDescending, contentDescription = null)
    }

  /**
   * The body is empty, so invoking it in a row adds nothing.
   */
  internal val rowScopeLambda: @Composable RowScope.() -> Unit =
    @Composable {
    }

  internal val headerLambda: @Composable () -> Unit =
    @Composable {
      // remember keeps the same no-op lambda instance across recompositions, giving the header
      // stable callbacks.
      val onBackClick = remember { {} }
      val onActionClick = remember { {} }
      AiChatContentHeader("Title", onBackClick, onActionClick)
    }
}
