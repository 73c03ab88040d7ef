/*
 * Holds five composable lambdas that are each built once and reused by the incomings home screen:
 * two 24-size icons (ArrowLeft and Sorting), the archive and scan button labels read from string
 * resources, and a pager page body. Each is made with composableLambdaInstance with a fixed key
 * and tracked = false.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_home_btn_archive
import brilerel.features.incomings.presentation.generated.resources.incomings_home_btn_scan

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.DefaultExternalIncomingsListComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.Content as ExternalIncomingsListContent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.internal.DefaultInternalIncomingsListComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.internal.Content as InternalIncomingsListContent
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Sorting

/** Shared composable lambdas used by the incomings home screen content. */
internal object `ComposableSingletons$IncomingsHomeComponentContentKt` {

  /**
   * Created once when the object initializes, so every use shares this one instance instead of
   * building a new lambda on each recomposition.
   */
  internal val `lambda$-501241107` = composableLambdaInstance(
    key = -501241107,
    tracked = false,
    block = @Composable {
      Icon(icon = HaloIcons.X24.ArrowLeft)
    }
  )

  internal val `lambda$315871128` = composableLambdaInstance(
    key = 315871128,
    tracked = false,
    block = @Composable {
      Icon(icon = HaloIcons.X24.Sorting)
    }
  )

  internal val `lambda$-1349314237` = composableLambdaInstance(
    key = -1349314237,
    tracked = false,
    block = @Composable {
      // The label is resolved through stringResource during composition, so it follows the current
      // resource configuration.
      Text(text = stringResource(Res.string.incomings_home_btn_archive))
    }
  )

  internal val `lambda$1404585868` = composableLambdaInstance(
    key = 1404585868,
    tracked = false,
    block = @Composable {
      // The scan label is limited to one line and cut with an ellipsis when too long, while the
      // archive label has no such limit and may wrap.
      Text(
        text = stringResource(Res.string.incomings_home_btn_scan),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
      )
    }
  )

  // Page content: renders the list matching the concrete page component, nothing otherwise.
  internal val `lambda$-398462015` = composableLambdaInstance(
    key = -398462015,
    tracked = false,
    block = @Composable fun PagerScope.(page: Int, component: Any) {
      // Only the runtime type of component is checked and page is never read. Subclasses of either
      // default component also match their branch, and a new page component type needs its own
      // branch here.
      when (component) {
        is DefaultExternalIncomingsListComponent -> ExternalIncomingsListContent(component)
        is DefaultInternalIncomingsListComponent -> InternalIncomingsListContent(component)
      }
    }
  )
}
