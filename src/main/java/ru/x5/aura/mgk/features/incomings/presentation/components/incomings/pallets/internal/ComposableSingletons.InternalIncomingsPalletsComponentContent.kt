/*
 * Holds single shared instances of composable lambdas for the incoming pallets screen. These cover
 * the back, trash, add, menu and scanner icons, an attention banner, a lazy list section header,
 * and the apply, save and report labels. Each one is built once as a property of one object
 * through composableLambdaInstance with its own integer key, so every caller reuses the same
 * lambda instead of creating a new one. Two further lambdas render MainContent from remembered
 * mock State with no-op callbacks. They differ only in whether a receipt positions filter is set.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_apply
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_contactless_acceptance_description
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_contactless_acceptance_title
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_pallet_positions
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_report
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_save

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MenuKebab
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PlusSquareOutlined
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.TrashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Silences the property naming inspection, which would otherwise flag the backticked names that
 * contain a dollar sign.
 */
@Suppress("ObjectPropertyName")
internal object `ComposableSingletons$InternalIncomingsPalletsComponentContentKt` {
  /**
   * Every key in this object differs from the others; reusing one key for two lambdas would give
   * the runtime two bodies under the same identity.
   */
  internal val `lambda$2114618926`: @Composable () -> Unit = composableLambdaInstance(
    key = 2114618926,
    tracked = false,
  ) @Composable { ->
    Icon(icon = HaloIcons.X24.ArrowLeft)
  } as @Composable () -> Unit

  /**
   * Same pattern as the back icon: a fixed, stateless slot holding only the trash icon.
   */
  internal val `lambda$1438871232`: @Composable () -> Unit = composableLambdaInstance(
    key = 1438871232,
    tracked = false,
  ) @Composable { ->
    Icon(icon = HaloIcons.X24.TrashBin)
  } as @Composable () -> Unit

  /**
   * Both texts come from stringResource, so the banner follows the current locale; it is padded by
   * spacing m4 and tinted with the theme's color4Lowest extension color.
   */
  internal val `lambda$628880601`: @Composable () -> Unit = composableLambdaInstance(
    key = 628880601,
    tracked = false,
  ) @Composable { ->
    HaloAttentionBanner(title = stringResource(Res.string.incomings_pallets_contactless_acceptance_title),
        message
        =
        stringResource(Res.string.incomings_pallets_contactless_acceptance_description),
        modifier
        =
        Modifier.Companion.padding(HaloTheme.spacings.m4), colors = HaloAttentionBannerDefaults.colors(HaloTheme.colors.ext.color4Lowest))
  } as @Composable () -> Unit

  /**
   * Typed with a LazyItemScope receiver so it can be passed directly as lazy list item content;
   * the scope argument is ignored with an underscore.
   */
  internal val `lambda$795007151`: @Composable LazyItemScope.() -> Unit =
      composableLambdaInstance(key = 795007151, tracked = false) @Composable { _: LazyItemScope ->
    Text(text = stringResource(Res.string.incomings_pallets_pallet_positions),
        modifier = Modifier.Companion.padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4), color = HaloTheme.colors.onSurface, style = HaloTheme.typography.titleMedium)
  } as @Composable LazyItemScope.() -> Unit

  /**
   * Stateless icon slot; each of these icon lambdas reads only theme icon constants, so sharing
   * one instance is harmless.
   */
  internal val `lambda$1557632128`: @Composable () -> Unit = composableLambdaInstance(
    key = 1557632128,
    tracked = false,
  ) @Composable { ->
    Icon(icon = HaloIcons.X24.PlusSquareOutlined)
  } as @Composable () -> Unit

  /**
   * Menu icon slot, built the same way as the other icon lambdas.
   */
  internal val `lambda$-877765015`: @Composable () -> Unit = composableLambdaInstance(
    key = -877765015,
    tracked = false,
  ) @Composable { ->
    Icon(icon = HaloIcons.X24.MenuKebab)
  } as @Composable () -> Unit

  /**
   * Scanner icon slot, built the same way as the other icon lambdas.
   */
  internal val `lambda$1576173667`: @Composable () -> Unit = composableLambdaInstance(
    key = 1576173667,
    tracked = false,
  ) @Composable { ->
    Icon(
      icon = HaloIcons.X24.ScannerBarcode,
    )
  } as @Composable () -> Unit

  /**
   * Button label slots read their text through stringResource at composition time rather than
   * holding a fixed string.
   */
  internal val `lambda$-1447224264`: @Composable () -> Unit = composableLambdaInstance(
    key = -1447224264,
    tracked = false,
  ) @Composable { ->
    Text(text = stringResource(Res.string.incomings_pallets_apply))
  } as @Composable () -> Unit

  /**
   * Save label slot, resolved through stringResource in the same way as the apply label.
   */
  internal val `lambda$-972246111`: @Composable () -> Unit = composableLambdaInstance(
    key = -972246111,
    tracked = false,
  ) @Composable { ->
    Text(text = stringResource(Res.string.incomings_pallets_save))
  } as @Composable () -> Unit

  /**
   * Report label slot, resolved through stringResource in the same way as the apply label.
   */
  internal val `lambda$448544192`: @Composable () -> Unit = composableLambdaInstance(
    key = 448544192,
    tracked = false,
  ) @Composable { ->
    Text(text = stringResource(Res.string.incomings_pallets_report))
  } as @Composable () -> Unit

  // Mock content: receipt with contactless acceptance, no positions filter
  internal val `lambda$-985504397`: @Composable () -> Unit = composableLambdaInstance(
    key = -985504397,
    tracked = false,
  ) @Composable { ->
    val mockState: MutableState<InternalIncomingsPalletsComponent.State> = remember() {
      // Runs only inside remember with no keys, so the mock pallets and receipt are built once and
      // kept across recompositions.
      val pallets = createMockPallets()
      // Passes a ContactlessAcceptanceShort with a mock title and description so the contactless
      // acceptance part of the screen has data to show.
      val receipt: Receipt = createMockReceipt(contactlessAcceptance
          =
          Receipt.ContactlessAcceptanceShort(contactlessAcceptanceCardTitle
          =
          "БКП", contactlessAcceptanceCardDescription = "Информация о бесконтактной приемке"))
      // Wrapping State in mutableStateOf means MainContent re-reads it whenever value is replaced.
      mutableStateOf(
        value = InternalIncomingsPalletsComponent.State(receipt = receipt, isLoading =
          false, pallets = pallets),
      )
    }
    // Every callback is a no-op; onOkActionClicked takes two arguments and ignores both.
    MainContent(state = mockState.value, onOkActionClicked =
        { _, _ -> }, onPalletScanClick
        =
        {}, onPalletBarcodeSearch = {}, onRefresh
        =
        {}, onBackClick = {}, onMoreClick = {})
  } as @Composable () -> Unit

  // Mock content: receipt with contactless acceptance and an applied positions filter
  internal val `lambda$488375494`: @Composable () -> Unit = composableLambdaInstance(
    key = 488375494,
    tracked = false,
  ) @Composable { ->
    val mockState: MutableState<InternalIncomingsPalletsComponent.State> = remember() {
      // Same setup as the previous mock; the only difference is the filter added to State below.
      val pallets = createMockPallets()
      // Uses the same contactless acceptance mock strings as the first variant.
      val receipt: Receipt = createMockReceipt(contactlessAcceptance
          =
          Receipt.ContactlessAcceptanceShort(contactlessAcceptanceCardTitle
          =
          "БКП", contactlessAcceptanceCardDescription = "Информация о бесконтактной приемке"))
      // receiptPositionsFilter is built from two string arguments passed by position, giving
      // MainContent a State with a filter applied.
      mutableStateOf(
        value = InternalIncomingsPalletsComponent.State(receipt = receipt, isLoading = false, pallets = pallets,
          receiptPositionsFilter = ReceiptPosition.Filter(
          "12345", "4601234567890")),
      )
    }
    // The callbacks match the first mock exactly, so any difference in output comes from the
    // filter in State.
    MainContent(state = mockState.value, onOkActionClicked =
        { _, _ -> }, onPalletScanClick
        =
        {}, onPalletBarcodeSearch = {}, onRefresh
        =
        {}, onBackClick = {}, onMoreClick = {})
  } as @Composable () -> Unit
}
