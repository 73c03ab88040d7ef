/*
 * Renders the violations screen for an external incoming: a scaffold with a back top bar, an apply
 * button bar and a pull-to-refresh body. The body shows placeholder fields while loading, an empty
 * state when there are no positions, or one numeric input per violation. State flows one way:
 * uiState.value is read in the scaffold and passed down to the private composables. User actions
 * go back up as component intents through postIntent: back, apply, refresh, and a value change
 * that carries a copied Violation with the parsed count. Each input field keeps its own text
 * locally, reports every edit upward, and asks to be scrolled into view when it gains focus.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.violations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.common_screen_action_apply
import brilerel.features.incomings.presentation.generated.resources.external_incomings_violations_description
import brilerel.features.incomings.presentation.generated.resources.external_incomings_violations_no_data_caption
import brilerel.features.incomings.presentation.generated.resources.external_incomings_violations_no_data_description
import brilerel.features.incomings.presentation.generated.resources.external_incomings_violations_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import ru.x5.aura.mgk.features.incomings.domain.model.Violation
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.violations.ExternalIncomingViolationsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.violations.ExternalIncomingViolationsComponent.State
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.nonFloatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Arrow
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.SearchCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch

/**
 * Each callback is remembered with the component instance as key, so children get the same lambda
 * object on every recomposition until the component itself changes.
 */
@Composable
fun ExternalIncomingViolationsComponent.Content(
  modifier: Modifier = Modifier
) = BaseScreenComponentContent {
  val pullToRefreshState = rememberPullToRefreshState()

  // isRefreshing is fixed to false, so the container's indicator is not tied to loading; progress
  // is shown by the placeholder content that MainContent picks from uiState.isLoading.
  Scaffold(
    modifier = modifier,
    topBar = { TopBar(remember(this@Content) { { postIntent(Intent.BackClick) } }) },
    bottomBar = { BottomBar(uiState.value, remember(this@Content) { { postIntent(Intent.Apply) } }) },
    containerColor = HaloTheme.colors.surface,
    snackbarHost = snackbar,
  ) { paddings ->
    PullToRefreshContainer(
      modifier = Modifier.padding(paddings),
      onRefresh = remember(this@Content) { { postIntent(Intent.GetViolations) } },
      state = pullToRefreshState,
      isRefreshing = false,
    ) {
      // Every edit posts the whole updated Violation, not just the typed string, so the component
      // receives both the name and the new count.
      MainContent(uiState.value, remember(this@Content) { { postIntent(Intent.ValueChange(it)) } })
    }
  }
}

/**
 * The back icon has no content description, so only the button's click is exposed for it.
 */
@Composable
private fun TopBar(onBackClick: () -> Unit) = HaloTopBar(
  title = stringResource(Res.string.external_incomings_violations_title),
  navigationIcon = {
    HaloIconButton(onClick = onBackClick) {
      Icon(imageVector = HaloIcons.X24.Arrow, contentDescription = null)
    }
  },
)

/**
 * The bar is always drawn, but it holds the apply button only when there are positions. While
 * loading, the button is disabled and shows a spinner. For example, isLoading true with three
 * positions gives a disabled button with a loader, and an empty position list gives a bar with no
 * button.
 */
@Composable
private fun BottomBar(
  uiState: State,
  onSaveClick: () -> Unit
) = HaloFixedButtonBar(
  containerColor = HaloTheme.colors.onPrimary,
) {
  // Loading does not hide the button, so a reload that keeps earlier positions shows a disabled
  // button rather than removing it.
  if (uiState.positions.isNotEmpty()) {
    HaloPrimaryLargeButton(
      modifier = Modifier.weight(1f),
      onClick = onSaveClick,
      enabled = !uiState.isLoading,
      leadingContent = {
        if (uiState.isLoading) {
          // The spinner uses onPrimary so it matches the button's content colour.
          HaloLoader(
            modifier = Modifier.size(HaloTheme.spacings.m10),
            color = HaloTheme.colors.onPrimary,
            strokeWidth = HaloTheme.spacings.m1,
          )
        }
      },
    ) {
      Text(text = stringResource(Res.string.common_screen_action_apply))
    }
  }
}

/**
 * The scroll state is created here and passed down, so the focus-clearing effect in LoadedContent
 * watches this one state across its recompositions.
 */
@Composable
private fun MainContent(uiState: State, onChangeCount: (violation: Violation) -> Unit = {}) {
  val scrollState = rememberScrollState()

  Column(
    modifier = Modifier
      .fillMaxSize()
      .removeKeyboardFocusOnTouch(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // Loading takes precedence: placeholders are shown even when positions from an earlier load
    // are still in the state.
    if (uiState.isLoading) {
      LoadingContent()
    } else {
      LoadedContent(uiState, scrollState, onChangeCount)
    }
  }
}

@Composable
private fun LoadedContent(
  uiState: State,
  scrollState: ScrollState,
  onChangeCount: (violation: Violation) -> Unit
) {
  val focusManager = LocalFocusManager.current
  // collectIsDraggedAsState turns the interaction source into a Boolean that is true while a drag
  // is in progress.
  val scrollInteractionSource = scrollState.interactionSource.collectIsDraggedAsState()
  // The effect restarts on each change of the drag flag. It clears focus only when a drag starts,
  // not when it ends.
  LaunchedEffect(scrollInteractionSource.value) {
    if (scrollInteractionSource.value) {
      focusManager.clearFocus()
    }
  }

  // An empty list shows the empty state instead of the description and the inputs.
  if (uiState.positions.isEmpty()) {
    NoDataContent()
  } else {
    Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
    Text(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = HaloTheme.spacings.m8),
      text = stringResource(Res.string.external_incomings_violations_description),
      style = HaloTheme.typography.titleMedium,
      color = HaloTheme.colors.onSurface,
      textAlign = TextAlign.Start,
    )
    LazyColumn(
      modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = HaloTheme.spacings.m8)
        .padding(top = HaloTheme.spacings.m8),
      verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
      // Keys come from the violation name, so names must be unique in the list; LazyColumn rejects
      // duplicate keys. The key also keeps each field's remembered text attached to its violation.
      // toIntOrNull maps an empty field to a null count and "12" to 12.
      items(uiState.positions, key = { it.name }) { violation ->
        ViolationInputField(
          scrollState = scrollState,
          violation = violation,
          onValueChange = { onChangeCount(violation.copy(count = it.toIntOrNull())) },
        )
      }
    }
  }
}

/**
 * verticalScroll lets the centred empty state scroll when it is taller than the space available.
 */
@Composable
private fun NoDataContent() {
  Column(
    modifier = Modifier
      .fillMaxSize()
      .verticalScroll(rememberScrollState())
      .padding(horizontal = HaloTheme.spacings.m20),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The icon sits in an m20 square, clipped to the xLarge shape and filled with
    // surfaceContainer.
    Box(
      modifier = Modifier
        .size(HaloTheme.spacings.m20)
        .clip(HaloTheme.shapes.xLarge)
        .background(HaloTheme.colors.surfaceContainer),
      contentAlignment = Alignment.Center,
    ) {
      Icon(
        imageVector = HaloIcons.X24.SearchCrossed,
        contentDescription = null,
        tint = HaloTheme.colors.outlineVariant,
      )
    }
    Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
    Text(
      text = stringResource(Res.string.external_incomings_violations_no_data_caption),
      style = HaloTheme.typography.titleLarge,
      color = HaloTheme.colors.onSurface,
    )
    Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))
    Text(
      text = stringResource(Res.string.external_incomings_violations_no_data_description),
      style = HaloTheme.typography.bodyLarge,
      color = HaloTheme.colors.outlineVariant,
    )
  }
}

/**
 * Uses the same spacer, paddings and item spacing as LoadedContent. The description text is masked
 * by placeholder(true) and the list holds disabled fields.
 */
@Composable
private fun LoadingContent() {
  Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
    Text(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = HaloTheme.spacings.m8)
        .placeholder(true),
      text = stringResource(Res.string.external_incomings_violations_description),
      style = HaloTheme.typography.titleMedium,
      color = HaloTheme.colors.onSurface,
      textAlign = TextAlign.Start,
    )
    LazyColumn(
      modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = HaloTheme.spacings.m8)
        .padding(top = HaloTheme.spacings.m8),
      verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
      // The number of placeholder rows is fixed and does not depend on how many positions will
      // load.
      items(count = 4) {
        ViolationPlaceholder()
      }
    }
  }
}

/**
 * A disabled, empty field with a no-op change handler and an empty label, used only as a loading
 * skeleton.
 */
@Composable
internal fun ViolationPlaceholder() {
  HaloTextField(
    modifier = Modifier.fillMaxWidth(),
    state = HaloTextFieldState.DISABLED,
    value = "",
    onValueChange = {},
    label = {},
  )
}

/**
 * Holds the typed text locally and forwards each change. It tracks the field's focus and placement
 * so that a focused field can request to be brought into view.
 */
@Composable
private fun ViolationInputField(
  scrollState: ScrollState,
  violation: Violation,
  onValueChange: (String) -> Unit
) {
  // Seeded once from the count, so 5 gives "5" and null gives "". Because remember has no key,
  // later count changes from uiState do not reset the text while this item stays composed.
  var countByViolation by remember { mutableStateOf(violation.count?.toString() ?: "") }

  val focusManager = LocalFocusManager.current
  // Null until the first placement; the focus effect treats null as not yet laid out.
  val layoutCoordinates: MutableState<LayoutCoordinates?> = remember { mutableStateOf(null) }
  val focusState: MutableState<Boolean> = remember { mutableStateOf(false) }
  val bringIntoViewRequester = remember { BringIntoViewRequester() }

  // Reading the value here keys the effect below, so it reruns on each gain or loss of focus.
  val focused = focusState.value
  // Brings the field into view in the list once it gains focus.
  LaunchedEffect(focused) {
    // Losing focus also restarts the effect, and this return makes that case do nothing.
    if (!focusState.value) return@LaunchedEffect

    // Relies on the last placement stored below. Nothing happens before the first layout.
    layoutCoordinates.value?.let {
      bringIntoViewRequester.bringIntoView()
    }
  }
  // The name is shown as a hint under the field only once it has text, in addition to the label.
  HintWrapper(violation.name, countByViolation.isNotEmpty()) {
    // The local text is updated before the callback is called, so the field shows the edit without
    // waiting for the state to come back.
    HaloTextField(
      modifier = Modifier
        .fillMaxWidth()
        .bringIntoViewRequester(bringIntoViewRequester)
        .onGloballyPositioned {
          // Stored on every placement so the focus effect knows the field has been laid out.
          layoutCoordinates.value = it
        }
        .onFocusChanged {
          // Writing here changes focused on the next recomposition, which restarts the
          // bring-into-view effect.
          focusState.value = it.isFocused
        },
      state = HaloTextFieldState.DEFAULT,
      value = countByViolation,
      inputTransformation = InputTransformation.nonFloatingNumber(0L, 999999L),
      onValueChange = {
        countByViolation = it
        onValueChange(it)
      },
      keyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done
      ),
      onKeyboardAction = remember(focusManager) { KeyboardActionHandler { focusManager.clearFocus() } },
      label = {
        Text(
          text = violation.name,
        )
      },
    )
  }
}

/**
 * Places a spacer of height m2, then the content, then the optional hint, with m2 spacing between
 * children. For example, when showHint is false only the spacer and the content are drawn.
 */
@Composable
private fun HintWrapper(
  hint: String,
  showHint: Boolean,
  content: @Composable () -> Unit
) = Column(
  verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
  horizontalAlignment = Alignment.Start,
) {
  Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
  content()
  // The hint text is styled as bodySmall with outlineVariant, so it reads as secondary to the
  // field.
  if (showHint) {
    Text(
      text = hint,
      style = HaloTheme.typography.bodySmall,
      color = HaloTheme.colors.outlineVariant,
    )
  }
}
