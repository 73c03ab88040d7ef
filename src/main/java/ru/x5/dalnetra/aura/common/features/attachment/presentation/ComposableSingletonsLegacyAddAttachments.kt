/*
 * Keeps seven composable lambdas as properties of one object, each created once when the object is
 * initialized and then passed around as ready-made content. Each property is built by
 * composableLambdaInstance with the integer from its own name as the key and tracking turned off,
 * then cast to a plain Function2 or Function3 over Composer and Int. Four lambdas draw an icon
 * from HaloIcons.X24 with no content description. Two draw a localized label from the generated
 * string resources. The last calls LegacyAddAttachments with remembered no-op click handlers.
 */
package ru.x5.dalnetra.aura.common.features.attachment.presentation

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.attachment.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.attachment.presentation.generated.resources.features_attachments_common__file
import ru.x5.dalnetra.aura.common.features.attachment.presentation.generated.resources.features_attachments_common__photo
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.attach
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.cameraAdd
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Shared composable lambdas used by LegacyAddAttachments and its preview.
@Suppress("SpellCheckingInspection", "ktlint", "UNCHECKED_CAST")
internal object `ComposableSingletons$LegacyAddAttachmentsKt` {
  /**
   * Camera-add icon tinted with onSurfaceVariant; a null contentDescription marks it as
   * decorative, so the icon adds no accessibility label of its own.
   */
  internal var `lambda$-201821578`: Function2<Composer, Int, Unit> = composableLambdaInstance(-201821578, false, @Composable {
    Icon(
      icon = HaloIcons.X24.cameraAdd,
      contentDescription = null,
      tint = HaloTheme.colors.onSurfaceVariant,
    )
  }) as Function2<Composer, Int, Unit>

  /**
   * Plus icon in ext.color2Highest, a different tint from the main icons; it is identical to the
   * plus icon further down but kept as its own instance under its own key.
   */
  internal var `lambda$-673818987`: Function2<Composer, Int, Unit> = composableLambdaInstance(-673818987, false, @Composable {
    Icon(
      icon = HaloIcons.X24.plus,
      contentDescription = null,
      tint = HaloTheme.colors.ext.color2Highest,
    )
  }) as Function2<Composer, Int, Unit>

  /**
   * The photo string is wrapped in an AnnotatedString, which selects the Text overload for
   * annotated text; stringResource resolves it for the current locale during composition.
   */
  internal var `lambda$-1145816396`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1145816396, false, @Composable {
    Text(
      text = AnnotatedString(stringResource(Res.string.features_attachments_common__photo)),
    )
  }) as Function2<Composer, Int, Unit>

  /**
   * Attach icon, using the same onSurfaceVariant tint as the camera-add icon so the two main icons
   * match.
   */
  internal var `lambda$973671071`: Function2<Composer, Int, Unit> = composableLambdaInstance(973671071, false, @Composable {
    Icon(
      icon = HaloIcons.X24.attach,
      contentDescription = null,
      tint = HaloTheme.colors.onSurfaceVariant,
    )
  }) as Function2<Composer, Int, Unit>

  /**
   * Second plus icon, with the same icon and tint as the earlier one.
   */
  internal var `lambda$-1644272898`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1644272898, false, @Composable {
    Icon(
      icon = HaloIcons.X24.plus,
      contentDescription = null,
      tint = HaloTheme.colors.ext.color2Highest,
    )
  }) as Function2<Composer, Int, Unit>

  /**
   * File label, built the same way as the photo label but from the file string resource.
   */
  internal var `lambda$32750429`: Function2<Composer, Int, Unit> = composableLambdaInstance(32750429, false, @Composable {
    Text(
      text = AnnotatedString(stringResource(Res.string.features_attachments_common__file)),
    )
  }) as Function2<Composer, Int, Unit>

  /**
   * The extra FlowColumnScope parameter is why this property is a Function3 rather than a
   * Function2 like the others.
   */
  internal var `lambda$437672138`: Function3<FlowColumnScope, Composer, Int, Unit> = composableLambdaInstance(437672138, false, @Composable { colummn: FlowColumnScope ->
    val emptyLambda = remember { { } }
    // remember keeps each empty lambda as the same instance across recompositions, so the handlers
    // passed down do not change identity on every frame.
    val emptyLambda2 = remember { { } }
    LegacyAddAttachments(
      onPhotoClick = emptyLambda,
      onFileClick = emptyLambda2,
    )
  }) as Function3<FlowColumnScope, Composer, Int, Unit>
}
