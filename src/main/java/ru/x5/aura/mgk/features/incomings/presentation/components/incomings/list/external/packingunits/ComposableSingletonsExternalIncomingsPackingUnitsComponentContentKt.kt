/*
 * Provides reusable composable lambdas: four small slot pieces (a label, two tinted icons and an
 * apply label) and six fixed screen states rendered with mock data. Each state lambda builds a
 * State around createMockReceipt(), holds it with remember and mutableStateOf, and passes it to
 * ExternalIncomingsPackingUnitsContent or BottomBar together with an empty events lambda, so user
 * actions change nothing. Together the states cover the DEFAULT, APPLY and VIOLATIONS enter
 * points, an error with a count, and the bottom bar both loading and idle.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.packingunits

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.receipt_etrn_packing_unit_count
import brilerel.features.incomings.presentation.generated.resources.txt_apply
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.closeCircled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info2
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Shared slot content and preview states for the packing units screen.
@Suppress("all")
object ComposableSingletonsExternalIncomingsPackingUnitsComponentContentKt {
  /**
   * The label is resolved through stringResource, so it follows the current resource locale, and
   * it is drawn with the theme's bodyMedium style.
   */
  internal val lambda1940649206: @Composable () -> Unit = {
    Text(stringResource(Res.string.receipt_etrn_packing_unit_count), style =
        HaloTheme.typography.bodyMedium)
  }

  /**
   * A null contentDescription marks the icon as decorative for accessibility, and its tint comes
   * from the theme's ext.color1High.
   */
  internal val lambda455153568: @Composable () -> Unit = {
    Icon(icon = HaloIcons.X24.info2, contentDescription = null, color =
        HaloTheme.colors.ext.color1High)
  }

  /**
   * The same decorative icon pattern, tinted with the theme's error color.
   */
  internal val lambda954095398: @Composable () -> Unit = {
    Icon(icon = HaloIcons.X24.closeCircled, contentDescription = null, color =
        HaloTheme.colors.error)
  }

  /**
   * Only the button label text, drawn with the default text style.
   */
  internal val lambda2092228651: @Composable () -> Unit = {
    Text(stringResource(Res.string.txt_apply))
  }

  /**
   * remember keeps one State across recompositions, and with an empty events lambda that State
   * never changes after creation; this one uses the DEFAULT enter point.
   */
  internal val lambda1387425639: @Composable () -> Unit = {
    val state = remember { mutableStateOf(value = ExternalIncomingsPackingUnitsComponent.State(isLoading = false, receipt = createMockReceipt(), enterPoint = ExternalIncomingsPackingUnitsComponent.State.EnterPoint.DEFAULT)) }
    ExternalIncomingsPackingUnitsContent(state = state.value, events = {})
  }

  /**
   * The same setup as the DEFAULT case, but with the APPLY enter point.
   */
  internal val lambda994166369: @Composable () -> Unit = {
    val state = remember { mutableStateOf(value = ExternalIncomingsPackingUnitsComponent.State(isLoading = false, receipt = createMockReceipt(), enterPoint = ExternalIncomingsPackingUnitsComponent.State.EnterPoint.APPLY)) }
    ExternalIncomingsPackingUnitsContent(state = state.value, events = {})
  }

  /**
   * The same setup again, with the VIOLATIONS enter point.
   */
  internal val lambda1373004391: @Composable () -> Unit = {
    val state = remember { mutableStateOf(value = ExternalIncomingsPackingUnitsComponent.State(isLoading = false, receipt = createMockReceipt(), enterPoint = ExternalIncomingsPackingUnitsComponent.State.EnterPoint.VIOLATIONS)) }
    ExternalIncomingsPackingUnitsContent(state = state.value, events = {})
  }

  /**
   * Pairs count = 2 with a sample errorMessage to show the content in its error state; enterPoint
   * is not passed here, so State's own default applies.
   */
  internal val lambda475640187: @Composable () -> Unit = {
    val state = remember { mutableStateOf(value = ExternalIncomingsPackingUnitsComponent.State(isLoading = false, receipt = createMockReceipt(), count = 2, errorMessage = "Фактическое количество грузомест не может быть больше нуля, при нулевом количестве принимаемых товаров.")) }
    ExternalIncomingsPackingUnitsContent(state = state.value, events = {})
  }

  /**
   * Only the bottom bar is rendered here, with isLoading = true to show its loading form.
   */
  internal val lambda1942595911: @Composable () -> Unit = {
    val state = remember { mutableStateOf(value = ExternalIncomingsPackingUnitsComponent.State(isLoading = true, receipt =
        createMockReceipt())) }
    BottomBar(state = state.value, events = {})
  }

  /**
   * The bottom bar with loading off and count = 2, for comparison with the loading case.
   */
  internal val lambda804246727: @Composable () -> Unit = {
    val state = remember { mutableStateOf(value = ExternalIncomingsPackingUnitsComponent.State(isLoading = false, receipt = createMockReceipt(), count = 2)) }
    BottomBar(state = state.value, events = {})
  }
}
