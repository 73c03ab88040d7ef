/*
 * Shows a screen for deleting a scanned write-off position. It posts Init with the passed scan
 * data, then draws a hardware-scanner view on portable terminals and a camera-scanner view
 * elsewhere, each with a hint and product name on top and the counted quantity at the bottom.
 * Barcodes, back clicks, settings clicks and Complete go to the view model as UI events. Its route
 * events come back through HandleRouteEvents, which pops the stack, launches the GK auth contract,
 * opens system settings or pops with a result. Scanning stops while loading or while a UI message
 * is shown; dismissing the message clears uiMessage and turns scanning back on.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.delete

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.UiMessageHost
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.position.scan.delete.model.WriteOffPositionScanDeleteRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.delete.model.WriteOffPositionScanDeleteUIEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.delete.model.WriteOffPositionScanDeleteUIState
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.camera.old.CameraScannerView
import ru.x5.una.features.scan.hardware.old.HardwareScannerView
import ru.x5.una.utils.device.MobileDevice

/**
 * Parcelable so the screen and its screenData survive with the navigation stack; ResultScreen lets
 * it hand a WriteOffPositionScanDeleteScreenResult back to the screen below it.
 */
@Parcelize
class WriteOffPositionScanDeleteScreen(private val screenData: WriteOffPositionScanDeleteScreenData) :
  VMScreen<WriteOffPositionScanDeleteUIEvent, WriteOffPositionScanDeleteUIState, WriteOffPositionScanDeleteRouteEvent>(),
  ResultScreen<WriteOffPositionScanDeleteScreenResult> {

  @Composable
  override fun ScreenContent() {
    // The view model gets the scan data only through this Init event, so uiState.position stays
    // empty until Init has been handled.
    InitEffect { postEvent(WriteOffPositionScanDeleteUIEvent.Init(screenData.positionScanData)) }
    AppTheme(true) {
      SystemUi(AppTheme.colors.transparent) {
        // Device detection sits in remember so it runs once for this screen rather than on every
        // recomposition; the scanner branch below depends on it.
        val isPortableTerminal = remember { MobileDevice.defineDevice().isPortableTerminal() }
        // Clearing uiMessage on dismiss does two jobs: it restarts the LaunchedEffect below and
        // makes showBarcodeListener true again, so scanning resumes once the user has closed the
        // message.
        val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
        // Keyed on uiMessage, so each new message restarts the effect and is shown through the
        // host.
        LaunchedEffect(uiMessage) {
          showUiMessage(uiMessageHostState)
        }
        // Shared by both scanner views; the cross posts the same BackClick as the system back and
        // the navigation button, so the view model handles every way out alike.
        val navigationIcon: @Composable () -> Unit = {
          IconButton(
            onClick = { postEvent(WriteOffPositionScanDeleteUIEvent.BackClick) },
            content = { Icon(icon = AppTheme.icons.x24.cross, tint = AppTheme.colors.iconWhite) }
          )
        }

        Box(
          modifier = Modifier.fillMaxSize().background(color = AppTheme.colors.background5),
          contentAlignment = Alignment.TopStart
        ) {
          // While isLoading is true the loader wraps the whole scanner area; isLoading also turns
          // the scanner off through showBarcodeListener.
          LoaderV2(isLoading) {
            // Puts the message host above the footer so messages appear at the bottom just over
            // the Complete button, clear of the system bars.
            val footerBar: @Composable BoxScope.() -> Unit = {
              Column(
                modifier = Modifier.wrapContentHeight().fillMaxWidth()
                  .align(Alignment.BottomCenter).systemBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
              ) {
                AppTheme {
                  UiMessageHost(uiMessageHostState = uiMessageHostState)
                }
                AppFooterBar(
                  collapsedContent = {
                    Row(
                      modifier = Modifier.fillMaxSize().padding(horizontal = AppTheme.dimens.offset.side),
                      horizontalArrangement = Arrangement.Center,
                      verticalAlignment = Alignment.CenterVertically
                    ) {
                      // Only alcohol and alcohol-set positions show a Complete button; for an
                      // external-marking or any other position the footer row stays empty.
                      when (uiState.position) {
                        is UiWriteOffDocumentTypedPosition.UiAlcoholPosition,
                        is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition -> {
                          // The weighted spacer takes the free width, pushing the button to the
                          // end of the row despite the row's centered arrangement.
                          Spacer(modifier = Modifier.weight(1f))
                          AppPrimaryButton(
                            text = stringResource(R.string.complete),
                            modifier = Modifier,
                            onClick = { postEvent(WriteOffPositionScanDeleteUIEvent.Complete) }
                          )
                        }
                        else -> Unit
                      }
                    }
                  },
                  backgroundColor = AppTheme.colors.transparent,
                  elevation = 0.dp
                )
              }
            }
            // Scanning is on only when nothing is loading and no message is shown. For example,
            // isLoading false with an error on screen gives false, so a new barcode cannot arrive
            // while the user reads the error.
            val showBarcodeListener = !isLoading && uiMessage == null
            // Portable terminals read barcodes through the hardware scanner; other devices use the
            // camera.
            if (isPortableTerminal) {
              val topArea: @Composable BoxScope.() -> Unit = { TopAreaContent(uiState.position, true) }
              val bottomArea: @Composable BoxScope.() -> Unit = { BottomAreaContent(uiState.position, true) }
              HardwareScannerView(
                footerBar = footerBar,
                topArea = topArea,
                bottomArea = bottomArea,
                modifier = Modifier.fillMaxSize().systemBarsPadding(),
                navigationIcon = navigationIcon,
                onNewBarcode = { postEvent(WriteOffPositionScanDeleteUIEvent.NewBarcode(it)) },
                onNavigationButtonClick = { postEvent(WriteOffPositionScanDeleteUIEvent.BackClick) },
                onError = { postError(it) },
                enabled = showBarcodeListener
              )
            } else {
              // Alcohol and alcohol-set positions use a square capture frame; every other position
              // type uses the default frame.
              val isSquareCapture = when (uiState.position) {
                is UiWriteOffDocumentTypedPosition.UiAlcoholPosition,
                is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition -> true
                else -> false
              }
              val topArea: @Composable BoxScope.() -> Unit = { TopAreaContent(uiState.position, false) }
              val bottomArea: @Composable BoxScope.() -> Unit = { BottomAreaContent(uiState.position, false) }
              // Only the first barcode of each detected batch is posted; any other codes read in
              // the same frame are dropped.
              CameraScannerView(
                footerBar = footerBar,
                topArea = topArea,
                bottomArea = bottomArea,
                modifier = Modifier.fillMaxSize(),
                navigationIcon = navigationIcon,
                isSquareCapture = isSquareCapture,
                onNewBarcodes = { postEvent(WriteOffPositionScanDeleteUIEvent.NewBarcode(it.first())) },
                onNavigationButtonClick = { postEvent(WriteOffPositionScanDeleteUIEvent.BackClick) },
                onSystemSettingsClick = { postEvent(WriteOffPositionScanDeleteUIEvent.SettingsClick) },
                onError = { postError(it) },
                scannerEnabled = showBarcodeListener
              )
            }
          }
        }
      }
    }
  }

  /**
   * Draws nothing until a position is set. For position types without a dedicated hint, the hint
   * text is empty but the product name is still shown.
   */
  @Composable
  private fun BoxScope.TopAreaContent(
      data: UiWriteOffDocumentTypedPosition?,
      isPortableTerminal: Boolean
  ) {
    if (data == null) return
    val hint = when (data) {
      is UiWriteOffDocumentTypedPosition.UiAlcoholPosition ->
          stringResource(R.string.to_scan_alcohol_stamp_for_delete)
      is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition ->
          stringResource(R.string.to_scan_alcohol_stamp_from_set_for_delete)
      is UiWriteOffDocumentTypedPosition.UiExternalMarkingPosition ->
          stringResource(R.string.scan_datamatrix_for_deletion)
      else -> ""
    }
    // Product name and PLU on two lines, e.g. a product named Wine with PLU 123 shows "Wine" above
    // "PLU 123".
    val name = "${data.product.name}\nPLU ${data.product.plu}"
    Column(
      modifier = Modifier.align(Alignment.Center).fillMaxWidth().padding(horizontal = AppTheme.dimens.offset.side),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // On portable terminals the hint uses the attention color; on other devices it uses the
      // primary text color.
      Text(
        text = hint,
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        color = if (isPortableTerminal) AppTheme.colors.attention else AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body1
      )
      Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp4))
      Text(
        text = name,
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body1Medium
      )
    }
  }

  /**
   * Shows the counted quantity only for alcohol and alcohol-set positions; for any other type the
   * bottom area stays empty.
   */
  @Composable
  private fun BoxScope.BottomAreaContent(
      data: UiWriteOffDocumentTypedPosition?,
      isPortableTerminal: Boolean
  ) {
    when (data) {
      is UiWriteOffDocumentTypedPosition.UiAlcoholPosition -> {
        // The portable-terminal check comes first, so a portable terminal gets dp40 even when
        // isTablet is also true; other tablets get dp32, phones the side offset.
        val offset = when {
          isPortableTerminal -> AppTheme.dimens.offset.dp40
          AppTheme.dimens.isTablet -> AppTheme.dimens.offset.dp32
          else -> AppTheme.dimens.offset.side
        }
        Column(
          modifier = Modifier.align(Alignment.BottomEnd).padding(start = 0.dp, end = AppTheme.dimens.offset.side, bottom = offset),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.End
        ) {
          // A null countedQuantity is shown as "-" instead of a formatted number.
          Text(
            text = data.countedQuantity?.let { quantityFormatter().format(it) } ?: "-",
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.End,
            style = AppTheme.typography.h4
          )
          Text(
            text = stringResource(R.string.for_write_off),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.End,
            style = AppTheme.typography.body1
          )
        }
      }
      is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition -> {
        // The same bottom-offset choice as for a single alcohol position.
        val offset = when {
          isPortableTerminal -> AppTheme.dimens.offset.dp40
          AppTheme.dimens.isTablet -> AppTheme.dimens.offset.dp32
          else -> AppTheme.dimens.offset.side
        }
        // IntrinsicSize.Max makes the column as wide as its widest child, so the fillMaxWidth row
        // and its weighted spacer spread only across that width and not the whole screen.
        Column(
          modifier = Modifier.width(IntrinsicSize.Max).align(Alignment.BottomEnd).padding(start = AppTheme.dimens.offset.side, end = AppTheme.dimens.offset.side, bottom = offset),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {
          Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))
          Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
          ) {
            // alignByBaseline on both texts lines up the body1 label with the larger h5 number on
            // their text baselines instead of their top edges.
            Text(
              text = stringResource(R.string.alcohol_sets_for_write_off),
              color = AppTheme.colors.textPrimary,
              modifier = Modifier.padding(end = AppTheme.dimens.offset.side).alignByBaseline(),
              textAlign = TextAlign.Start,
              style = AppTheme.typography.body1
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
              text = data.countedQuantity?.let { quantityFormatter().format(it) } ?: "-",
              color = AppTheme.colors.textPrimary,
              modifier = Modifier.alignByBaseline(),
              textAlign = TextAlign.End,
              style = AppTheme.typography.h5
            )
          }
        }
      }
      else -> Unit
    }
  }

  /**
   * The view model instance comes from the Compose viewModel() factory for the current owner.
   */
  @Composable
  override fun getViewModel(): BaseScreenViewModel<WriteOffPositionScanDeleteUIEvent, WriteOffPositionScanDeleteUIState, WriteOffPositionScanDeleteRouteEvent, *> =
    viewModel<WriteOffPositionScanDeleteViewModel>()

  /**
   * Maps each route event to navigation. It also catches system back, so the view model decides
   * what back means.
   */
  @Composable
  override fun HandleRouteEvents() {
    // currentOrThrow fails fast if this screen is composed without a router or stack navigator
    // provided.
    val router = LocalRouter.currentOrThrow
    val navigator = LocalStackNavigator.currentOrThrow
    val errorContext = LocalContext.current
    val activity = errorContext.activity
    // System back does not pop directly; it posts BackClick, and the view model answers with a
    // route event.
    BackHandler { postEvent(WriteOffPositionScanDeleteUIEvent.BackClick) }
    // The launcher is registered during composition, as the activity-result API requires. Only a
    // successful result posts GkAuthSuccess; a false result does nothing and the screen stays as
    // it is.
    val openGkAuth = rememberLauncherForActivityResult(
      router.contractGKAuth()
    ) { isSuccessful ->
      if (isSuccessful) {
        postEvent(WriteOffPositionScanDeleteUIEvent.GkAuthSuccess)
      }
    }
    // Each route event is handled in exactly one branch: Back pops, GkAuthScreen launches the auth
    // contract, OpenAppSettings opens system settings for this activity, and Result pops with the
    // result data.
    RouteEventsEffect { event ->
      when (event) {
        is WriteOffPositionScanDeleteRouteEvent.Back -> navigator.pop()
        is WriteOffPositionScanDeleteRouteEvent.GkAuthScreen -> openGkAuth.launch(Any())
        is WriteOffPositionScanDeleteRouteEvent.OpenAppSettings -> router.openSystemAppSetting(activity)
        // The result is delivered under the canonical name of the result class
        is WriteOffPositionScanDeleteRouteEvent.Result ->
          pop(navigator, WriteOffPositionScanDeleteScreenResult::class.java.canonicalName!!, WriteOffPositionScanDeleteScreenResult(event.data))
      }
    }
  }
}
