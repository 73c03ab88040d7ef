/*
 * Holds reusable composable lambdas for the planogram task content: three theme-tinted icons and a
 * fallback text for an impossible state.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__impossible_state

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.priceTag
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printer
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Each lambda is stored once in an object val, so every use passes the same instance instead of
 * building a new lambda on each composition.
 */
internal object ComposableSingletonsPlanogramTaskContentKt {
  /**
   * A null contentDescription marks the icon as decorative for accessibility services. The tint
   * follows the theme's primary colour.
   */
  internal val priceTagIcon: @Composable () -> Unit = { Icon( imageVector = HaloIcons.X24.priceTag, contentDescription = null, tint = HaloTheme.colors.primary ) }

  internal val scannerIcon: @Composable () -> Unit = { Icon( imageVector = HaloIcons.X24.scannerBarcodeRay, contentDescription = null, tint = HaloTheme.colors.primary ) }

  /**
   * The BoxScope receiver lets this lambda fill slots typed as BoxScope content, unlike the plain
   * icons above.
   */
  internal val printerIcon: @Composable BoxScope.() -> Unit = { Icon( imageVector = HaloIcons.X24.printer, contentDescription = null, tint = HaloTheme.colors.primary ) }

  internal val impossibleStateText: @Composable () -> Unit = { Text( text = stringResource(Res.string.features_task_planogram__impossible_state) ) }
}
