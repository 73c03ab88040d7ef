/*
 * Renders the form for requesting a mark for one product: a product header, fields for mark kind,
 * mark type, rank and number, a sample picture of the chosen kind, a bottom button bar and two
 * modal sheets for choosing a kind and a type. Every displayed value comes from the component's
 * State, read once at the top of RequestMarkScreen. Every user action goes back as an Intent
 * through component.postIntent, so the screen keeps no form data of its own apart from the choices
 * made inside the sheets. Opening a sheet follows a fixed path: the read-only field gains focus,
 * drops it and posts an open intent, and the sheet appears only once State sets its visibility
 * flag. Kind pictures are fetched as raw bytes through the component's loader and shown as a
 * spinner, an error icon or a decoded image. The public functions at the end call the private
 * composables with the arguments they are given.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.creation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldColors
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import brilerel.features.processes.requestmark.presentation.generated.resources.Res
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_hint_scan_data_matrix
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_mark_kind
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_number_label
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_rank_label
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_title
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_type
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkKind
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkType
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseComponentContentScope
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_goods_group_code_title
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_goods_group_name_title
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_stock_title
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_list_item_article
import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkCreator
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.ui.focus.onFocusEvent
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import kotlin.coroutines.cancellation.CancellationException
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.error
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.text.HaloText
import androidx.compose.runtime.MutableState
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_confirm
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_camera
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_send
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_mark_type
import brilerel.features.processes.requestmark.presentation.generated.resources.excise_mark_kind_new
import brilerel.features.processes.requestmark.presentation.generated.resources.excise_mark_kind_old

/**
 * Shared height for the mark picture box and for the spinner box in the type sheet, so both
 * loading views take the same space.
 */
private val EXCISE_IMAGE_HEIGHT = 100.dp

// Marks a failed load; compared by reference to tell it apart from real picture bytes
private val NULL_SENTINEL = byteArrayOf()

// Colours for the read-only fields of the creation form: no border, low surface background.
@Composable
private fun creationTextFieldColors(): HaloTextFieldColors = HaloTextFieldDefaults.colors(
    disabledContainer = HaloTheme.colors.surfaceContainerLow,
    containerBorder = Color.Transparent,
)

// Colours for the editable fields of the creation form.
@Composable
private fun editableTextFieldColors(): HaloTextFieldColors = HaloTextFieldDefaults.colors(
    container = HaloTheme.colors.surfaceContainerLow,
    input = HaloTheme.colors.onSurface,
)

/**
 * Screen entry point. It hands the component to BaseScreenComponentContent, whose block runs in a
 * scope that exposes uiState, and draws RequestMarkScreen inside it. The caller's modifier goes to
 * the Scaffold, not to the base wrapper.
 */
@Composable
fun RequestMarkCreationComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(this) {
        RequestMarkScreen(
            component = this@Content,
            modifier = modifier,
        )
    }
}

/**
 * Builds the whole form from one State value. Each callback is wrapped in remember, keyed on
 * component and on focusManager where it is used, so the same lambda instance is passed on every
 * recomposition while those keys stay the same, which lets child composables skip. The two sheets
 * are drawn after the Scaffold, outside its content, and only while their visibility flags are
 * set.
 */
@Composable
fun BaseComponentContentScope<RequestMarkCreationComponent.State, RequestMarkCreationComponent.Effect>.RequestMarkScreen(
    modifier: Modifier,
    component: RequestMarkCreationComponent,
) {
    // Every value below is taken from this single read, so all fields drawn in one pass come from
    // the same State.
    val state = uiState.value
    // Used by the two selection fields to drop focus before they open a sheet.
    val focusManager = LocalFocusManager.current

    state.creator.markKind?.let { it.descriptionText() }

    // A null rank or number is shown as an empty field.
    val rank = state.creator.markRank.orEmpty()
    val number = state.creator.markNumber.orEmpty()

    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.rm_creation_title),
                navigationIcon = {
                    HaloIconButton(
                        onClick = remember(component) { { component.postIntent(RequestMarkCreationComponent.Intent.BackClick) } },
                        content = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) },
                    )
                },
            )
        },
        bottomBar = {
            val onScanClick =
                remember(component) {
                    {
                        // Posted only from the camera button, which BottomBar shows only while
                        // state.isOldExciseMarkType is true.
                        component.postIntent(RequestMarkCreationComponent.Intent.ScanClick)
                    }
                }
            val onSendRequestClick = remember(component) {
                {
                    // The send button is enabled by state.sendEnabled; this lambda makes no check
                    // of its own.
                    component.postIntent(RequestMarkCreationComponent.Intent.SendRequest)
                }
            }
            BottomBar(
                showCamera = state.isOldExciseMarkType,
                sendEnabled = state.sendEnabled,
                onScan = onScanClick,
                onSend = onSendRequestClick,
            )
        },
        containerColor = HaloTheme.colors.onPrimary,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The product summary sits above the padded form and scrolls with it, because both are
            // inside the same scrollable Column.
            HeaderSection(creator = state.creator)

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = HaloTheme.spacings.m4,
                        vertical = HaloTheme.spacings.m4,
                    ),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                horizontalAlignment = Alignment.Start,
            ) {
                // Вид метки — сначала
                SelectableField(
                    value = state.creator.markKind?.name.orEmpty(),
                    hint = stringResource(Res.string.rm_creation_mark_kind),
                    hasValue = state.creator.markKind != null,
                    onClear = remember(component) { { component.postIntent(RequestMarkCreationComponent.Intent.SetMarkKind(null)) } },
                    onClick = remember(focusManager, component) {
                        {
                            // SelectableField calls this from a focus event, so focus is dropped
                            // first. Otherwise the field would stay focused after the sheet
                            // closes, a tap on an already focused field brings no new focus gain,
                            // and the sheet would not open again.
                            focusManager.clearFocus()
                            component.postIntent(RequestMarkCreationComponent.Intent.OpenSelectKindDialog)
                        }
                    },
                )

                // Подсказка сканирования Data Matrix
                HintText(text = stringResource(Res.string.rm_creation_hint_scan_data_matrix))

                // Тип марки — disabled, пока не выбран вид марки
                SelectableField(
                    value = state.creator.markType?.name.orEmpty(),
                    hint = stringResource(Res.string.rm_creation_type),
                    hasValue = state.creator.markType != null,
                    onClear = remember(component) { { component.postIntent(RequestMarkCreationComponent.Intent.SetMarkType(null)) } },
                    onClick = remember(focusManager, component) {
                        {
                            focusManager.clearFocus()
                            // Same focus handling as the kind field. This field is enabled only
                            // once a kind is chosen, so the type sheet cannot be opened before
                            // then.
                            component.postIntent(RequestMarkCreationComponent.Intent.OpenSelectTypeDialog)
                        }
                    },
                    enabled = state.creator.markKind != null,
                )

                // Accepts digits only: pasting "12a-3" posts SetMarkRank("123"). The field shows
                // the rank from State, so it displays whatever the component stores after this
                // intent.
                HaloTextField(
                    value = rank,
                    onValueChange = remember(component) {
                        { value: String ->
                            val filtered = value.filter { it.isDigit() }
                            component.postIntent(RequestMarkCreationComponent.Intent.SetMarkRank(filtered))
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    state = HaloTextFieldState.DEFAULT,
                    label = { Text(stringResource(Res.string.rm_creation_rank_label)) },
                    colors = editableTextFieldColors(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )

                // Same digit filtering as the rank field, sent as SetMarkNumber; for example, "0
                // 45" becomes "045".
                HaloTextField(
                    value = number,
                    onValueChange = remember(component) {
                        { value: String ->
                            val filtered = value.filter { it.isDigit() }
                            component.postIntent(RequestMarkCreationComponent.Intent.SetMarkNumber(filtered))
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    state = HaloTextFieldState.DEFAULT,
                    label = { Text(stringResource(Res.string.rm_creation_number_label)) },
                    colors = editableTextFieldColors(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )

                // Пример внешнего вида марки выбранного вида
                val markPictureLoader = remember<suspend (String) -> ByteArray?>(component) {
                    { name -> component.loadExciseStampPicture(name) }
                }
                // Draws nothing when no kind is chosen or its pictureUri is null or blank.
                // Otherwise it loads the picture through the remembered loader, which stays the
                // same lambda while the component is unchanged.
                ExciseImageSection(
                    markKind = state.creator.markKind,
                    loadPicture = markPictureLoader,
                )
            }
        }
    }

    // The kind sheet stays on screen only while State keeps isKindSheetVisible set. Choosing a
    // kind or dismissing the sheet only posts intents, so whether it closes depends on the next
    // State.
    if (state.isKindSheetVisible) {
        KindBottomSheet(
            kinds = state.markKinds,
            selectedKind = state.creator.markKind,
            loadPicture = remember<suspend (String) -> ByteArray?>(component) { { uri -> component.loadExciseStampPicture(uri) } },
            onSelect = remember(component) { { kind: ExciseMarkKind -> component.postIntent(RequestMarkCreationComponent.Intent.SetMarkKind(kind)) } },
            onDismiss = remember(component) { { component.postIntent(RequestMarkCreationComponent.Intent.DismissKindSheet) } },
        )
    }

    // While isTypeSheetLoading is true, the type sheet shows a spinner instead of the list of
    // types.
    if (state.isTypeSheetVisible) {
        TypeBottomSheet(
            types = state.markTypes,
            selectedType = state.creator.markType,
            isLoading = state.isTypeSheetLoading,
            onSelect = remember(component) { { type: ExciseMarkType -> component.postIntent(RequestMarkCreationComponent.Intent.SetMarkType(type)) } },
            onDismiss = remember(component) { { component.postIntent(RequestMarkCreationComponent.Intent.DismissTypeSheet) } },
        )
    }
}

/** Верхний блок: название товара и строки Артикул/Остаток/Код/Наименование группы. */
@Composable
private fun HeaderSection(creator: RequestMarkCreator) {
    // The header's background and text colours come from CreationColors rather than from the
    // form's colours.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(CreationColors.headerContainer())
            .padding(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        // The product name is cut to two lines with an ellipsis, so a long name cannot push the
        // rows below it further down.
        Text(
            text = creator.itemName,
            color = CreationColors.headerText(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = HaloTheme.typography.titleMedium
        )
        // Each row splits its width equally: both cells use weight(1f) inside a Row, with m6
        // spacing between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            verticalAlignment = Alignment.Top
        ) {
            HeaderValueRow(
                label = stringResource(Res.string.rm_list_item_article),
                value = creator.plu,
                valueColor = HaloTheme.colors.primary,
                modifier = Modifier.weight(1f)
            )
            // The label takes the unit code's name as a format argument, and the same unit code
            // formats the stock number, so the label and the value agree on the unit.
            HeaderValueRow(
                label = stringResource(Res.string.rm_creation_stock_title, creator.uomCode.name),
                value = creator.uomCode.formatValue(creator.stock),
                valueColor = CreationColors.headerText(),
                modifier = Modifier.weight(1f)
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            verticalAlignment = Alignment.Top
        ) {
            HeaderValueRow(
                label = stringResource(Res.string.rm_creation_goods_group_code_title),
                value = creator.groupId,
                valueColor = CreationColors.headerText(),
                modifier = Modifier.weight(1f)
            )
            HeaderValueRow(
                label = stringResource(Res.string.rm_creation_goods_group_name_title),
                value = creator.groupName,
                valueColor = CreationColors.headerText(),
                modifier = Modifier.weight(1f)
            )
        }
    }
}

// A small label above a single-line value.
@Composable
private fun HeaderValueRow(
    label: String,
    value: String,
    valueColor: Color,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = label, color = HaloTheme.colors.outline, style = HaloTheme.typography.bodySmall)
        // The value is kept to one line with an ellipsis, so each cell is at most one label line
        // plus one value line.
        Text(
            text = value,
            color = valueColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}

// Hint text placed inside a tinted rounded box.
@Composable
private fun HintText(text: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = CreationColors.hintTextContainer(),
                shape = RoundedCornerShape(HaloTheme.spacings.m2),
            )
            .padding(HaloTheme.spacings.m3),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(text = text, color = CreationColors.hintText(), style = HaloTheme.typography.bodyMedium)
    }
}

/**
 * A read-only field that works as a button for opening a selection sheet. When enabled, it shows
 * the value in the NON_MODIFIABLE state with a trailing icon. When disabled, it shows empty text
 * in the DISABLED state, has no icon and ignores focus. For example, while markKind is null the
 * type field is disabled, so even a stored markType name is hidden.
 */
@Composable
private fun SelectableField(
    value: String,
    hint: String,
    hasValue: Boolean,
    onClear: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Hides any value while the field is disabled.
    val text = if (enabled) value else ""
    val state = if (enabled) HaloTextFieldState.NON_MODIFIABLE else HaloTextFieldState.DISABLED
    HaloTextField(
        value = text,
        // The field is not editable; text changes are ignored.
        onValueChange = {},
        // Gaining focus acts as a click on the field.
        modifier = modifier
            .fillMaxWidth()
            .onFocusEvent {
                // Losing focus also fires this callback; the isFocused check keeps that from
                // opening the sheet again.
                if (enabled && it.isFocused) onClick()
            },
        state = state,
        placeholder = {
            Text(hint)
        },
        trailingIcon = if (enabled) {
            {
                // With a value, the trailing icon clears it through onClear. Without one, it is a
                // plain arrow, and taps go to the field's focus handling instead.
                if (hasValue) {
                    Icon(
                        imageVector = HaloIcons.X24.close,
                        contentDescription = null,
                        modifier = Modifier.clickable { onClear() },
                    )
                } else {
                    Icon(
                        imageVector = HaloIcons.X24.arrowDown,
                        contentDescription = null,
                    )
                }
            }
        } else {
            null
        },
        lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = 2),
        colors = creationTextFieldColors(),
    )
}

/**
 * Shows the sample picture of the chosen kind. A null kind, or a pictureUri that is null or blank,
 * draws nothing at all.
 */
@Composable
private fun ExciseImageSection(
    markKind: ExciseMarkKind?,
    loadPicture: suspend (String) -> ByteArray?,
) {
    val pictureUri = markKind?.pictureUri
    if (pictureUri.isNullOrBlank()) return

    ExcisePicture(
        pictureUri = pictureUri,
        loadPicture = loadPicture,
    )
}

/**
 * Loads and shows one picture by URI. produceState, keyed on pictureUri, runs the loader in a
 * coroutine tied to this composable. The state holds null while loading, NULL_SENTINEL after a
 * failure or a null result, and otherwise the picture bytes.
 */
@Composable
private fun ExcisePicture(
    pictureUri: String,
    loadPicture: suspend (pictureUri: String) -> ByteArray?,
) {
    // Needed by Coil's ImageRequest.Builder to build the request.
    val context = LocalContext.current

    @Suppress("UPPER_BOUND_VIOLATED_BASED_ON_JAVA_ANNOTATIONS")
    val bytes by produceState<ByteArray?>(null, pictureUri) {
        // The state outlives a key change, so a new kind starts again from the spinner.
        value = null
        // Cancellation is rethrown, so leaving the screen or changing pictureUri stops the
        // coroutine as usual. Any other exception, or a null from the loader, becomes
        // NULL_SENTINEL, which shows the error icon instead of an endless spinner.
        value = runCatching { loadPicture(pictureUri) }
            .onFailure { if (it is CancellationException) throw it }
            .getOrNull()
            ?: NULL_SENTINEL
    }

    // The fixed 100 dp box keeps the layout from jumping as it switches between spinner, error
    // icon and image.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(EXCISE_IMAGE_HEIGHT),
        contentAlignment = Alignment.Center,
    ) {
        @Suppress("USELESS_CAST")
        when (val pictureBytes = bytes) {
            null -> CircularProgressIndicator()
            NULL_SENTINEL -> HaloIcons.X24.error.Icon()
            else -> {
                // Coil decodes the raw bytes and fades the image in; the painter is remembered
                // across recompositions of this branch.
                val painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(context)
                        .data(pictureBytes)
                        .crossfade(true)
                        .build(),
                )
                // ContentScale.Fit keeps the whole picture inside the box and preserves its aspect
                // ratio.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

/**
 * The fixed bar at the bottom of the Scaffold; its RowScope content is handed on to
 * bottomBarContent.
 */
@Composable
private fun BottomBar(
    showCamera: Boolean,
    sendEnabled: Boolean,
    onScan: () -> Unit,
    onSend: () -> Unit,
) {
    HaloFixedButtonBar(
        modifier = Modifier.fillMaxWidth(),
        containerColor = HaloTheme.colors.surface,
        content = {
            bottomBarContent(showCamera, onScan, onSend, sendEnabled, this)
        },
    )
}

/**
 * Receives the bar's RowScope as a plain parameter and enters it with with(), so the Column below
 * is laid out as the bar's row child. The buttons stack vertically: the camera button first when
 * it is shown, then send.
 */
@Composable
private fun bottomBarContent(
    showCamera: Boolean,
    onScan: () -> Unit,
    onSend: () -> Unit,
    sendEnabled: Boolean,
    fixedButtonBarScope: RowScope,
) {
    with(fixedButtonBarScope) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            if (showCamera) {
                HaloPrimaryLargeButton(
                    onClick = onScan,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    HaloText(text = stringResource(Res.string.rm_creation_camera))
                }
            }
            // The send button is always present but stays disabled until State reports
            // sendEnabled.
            HaloPrimaryLargeButton(
                onClick = onSend,
                modifier = Modifier.fillMaxWidth(),
                enabled = sendEnabled,
            ) {
                HaloText(text = stringResource(Res.string.rm_creation_send))
            }
        }
    }
}

/**
 * Modal sheet for picking a kind in two steps: a radio tap only changes a local choice, and
 * onSelect runs when the confirm button is pressed. The local state is keyed on selectedKind, so a
 * new selection arriving from State replaces anything the user had tapped but not confirmed.
 */
@Composable
private fun KindBottomSheet(
    kinds: List<ExciseMarkKind>,
    selectedKind: ExciseMarkKind?,
    loadPicture: suspend (String) -> ByteArray?,
    onSelect: (ExciseMarkKind) -> Unit,
    onDismiss: () -> Unit,
) {
    // Opens straight to full height, with no half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Local choice inside the sheet, reset whenever the incoming selection changes
    val selected = remember(selectedKind) { mutableStateOf(selectedKind) }
    // Dismissal is reported through onDismiss; the caller keeps showing the sheet until State
    // hides it.
    HaloModalBottomSheet(
        sheetState,
        true,
        onDismiss,
    ) {
        // The content receives the MutableState itself, so the radio taps and the confirm button
        // read and write the same local choice.
        KindBottomSheetContent(
            loadPicture = loadPicture,
            kinds = kinds,
            selected = selected,
            onSelect = onSelect,
        )
    }
}

// Content of the excise mark kind bottom sheet: title, picture preview, kind list and confirm button.
@Composable
private fun KindBottomSheetContent(
    loadPicture: suspend (String) -> ByteArray?,
    kinds: List<ExciseMarkKind>,
    selected: MutableState<ExciseMarkKind?>,
    onSelect: (ExciseMarkKind) -> Unit,
) {
    // Scrollable, so a long list of kinds plus the picture and the confirm button stay reachable
    // on short screens.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
                // Title
                Text(
                    text = stringResource(Res.string.rm_creation_mark_kind),
                    style = HaloTheme.typography.titleLarge,
                    color = HaloTheme.colors.onSurface,
                )

                // Image preview for selected kind
                KindSheetImagePreview(
                    selectedKind = selected.value,
                    loadPicture = loadPicture,
                )

                // Kind radio list
                kinds.forEach { kind ->
                    val descriptionText = kind.descriptionText()
                    // A tap only records the choice locally. The preview above reads
                    // selected.value, so it follows the tap at once, before anything is confirmed.
                    HaloRadioButtonListSelect(
                        onClick = remember(selected, kind) { { selected.selectKind(kind) } },
                        selected = selected.value == kind,
                        titleContent = {
                            Text(
                                kind.name,
                                color = HaloTheme.colors.onSurface,
                                style = HaloTheme.typography.titleMedium,
                            )
                        },
                        subtitleContent = {
                            descriptionText?.let {
                                // A subtitle is drawn only for kinds flagged as new or old; other
                                // kinds have no description.
                                Text(
                                    it,
                                    color = HaloTheme.colors.outline,
                                    style = HaloTheme.typography.bodyMedium,
                                )
                            }
                        },
                    )
                }

                // Confirm button
                HaloPrimaryLargeButton(
                    onClick = remember(selected, onSelect) { { selected.confirmSelection(onSelect) } },
                    modifier = Modifier.fillMaxWidth().padding(top = HaloTheme.spacings.m4),
                    enabled = selected.value != null,
                ) {
                    Text(stringResource(Res.string.rm_creation_confirm))
                }
    }
}

/**
 * Writes the local choice only; nothing is posted to the component here.
 */
private fun MutableState<ExciseMarkKind?>.selectKind(kind: ExciseMarkKind) {
    value = kind
}

/**
 * Passes the chosen kind to onSelect, or does nothing when no kind is chosen; the confirm button
 * is disabled in that case as well.
 */
private fun MutableState<ExciseMarkKind?>.confirmSelection(onSelect: (ExciseMarkKind) -> Unit) {
    value?.let(onSelect)
}

/**
 * Preview inside the kind sheet for the locally chosen kind. It follows the same rule as
 * ExciseImageSection: no kind, or a null or blank pictureUri, draws nothing.
 */
@Composable
private fun KindSheetImagePreview(
    selectedKind: ExciseMarkKind?,
    loadPicture: suspend (String) -> ByteArray?,
) {
    val uri = selectedKind?.pictureUri
    if (uri.isNullOrBlank()) return
    ExcisePicture(uri, loadPicture)
}

/**
 * Modal sheet for the mark type. Unlike the kind sheet, it has no confirm step: a tap marks the
 * row locally and reports it through onSelect at once. While isLoading is true, a spinner replaces
 * the list.
 */
@Composable
private fun TypeBottomSheet(
    types: List<ExciseMarkType>,
    selectedType: ExciseMarkType?,
    isLoading: Boolean,
    onSelect: (ExciseMarkType) -> Unit,
    onDismiss: () -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Remembered without a key, so the local choice is taken from selectedType once, when the
    // sheet enters composition. Later changes to selectedType do not reset it while the sheet
    // stays open.
    var selected by remember { mutableStateOf(selectedType) }
    HaloModalBottomSheet(
        sheetState,
        true,
        onDismiss,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m4),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            Text(
                text = stringResource(Res.string.rm_creation_mark_type),
                style = HaloTheme.typography.titleLarge,
                color = HaloTheme.colors.onSurface,
            )
            // The spinner box uses the same fixed height as the mark picture.
            if (isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(EXCISE_IMAGE_HEIGHT),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            } else {
                for (type in types) {
                    HaloRadioButtonListSelect(
                        remember(type, onSelect) {
                            {
                                // The local choice is set first, so the radio shows as checked
                                // even before State brings the new markType back.
                                selected = type
                                onSelect(type)
                            }
                        },
                        selected == type,
                    ) {
                        Text(
                            text = type.name,
                            style = HaloTheme.typography.titleMedium,
                            color = HaloTheme.colors.onSurface,
                        )
                    }
                }
            }
        }
    }
}

/**
 * A kind flagged isNew gets the new-kind text; otherwise isOld gives the old-kind text; a kind
 * with neither flag gets null. isNew is checked first, so a kind with both flags reads as new.
 */
@Composable
private fun ExciseMarkKind.descriptionText(): String? {
    if (isNew) {
        return stringResource(Res.string.excise_mark_kind_new)
    }
    if (isOld) {
        return stringResource(Res.string.excise_mark_kind_old)
    }
    return null
}

/**
 * Public composable that calls BottomBar with the same arguments.
 */
@Composable
fun bottomBarLambda1(showCamera: Boolean, sendEnabled: Boolean, onScan: () -> Unit, onSend: () -> Unit) {
    BottomBar(
        showCamera = showCamera,
        sendEnabled = sendEnabled,
        onScan = onScan,
        onSend = onSend,
    )
}

/**
 * Calls Content on the given component with the given modifier.
 */
@Composable
fun contentLambda1(component: RequestMarkCreationComponent, modifier: Modifier) {
    component.Content(
        modifier = modifier,
    )
}

/**
 * Calls ExciseImageSection with a non-null kind; nothing is drawn when that kind's pictureUri is
 * null or blank.
 */
@Composable
fun exciseImageSectionLambda0(
    markKind: ExciseMarkKind,
    loadPicture: suspend (pictureUri: String) -> ByteArray?,
) {
    ExciseImageSection(
        markKind = markKind,
        loadPicture = loadPicture,
    )
}

/**
 * Makes the same call as exciseImageSectionLambda0.
 */
@Composable
fun exciseImageSectionLambda1(
    markKind: ExciseMarkKind,
    loadPicture: suspend (pictureUri: String) -> ByteArray?,
) {
    ExciseImageSection(
        markKind = markKind,
        loadPicture = loadPicture,
    )
}

/**
 * Calls ExcisePicture directly, without the blank-URI check, so pictureUri goes to the loader as
 * it is.
 */
@Composable
fun excisePictureLambda3(pictureUri: String, loadPicture: suspend (pictureUri: String) -> ByteArray?) {
    ExcisePicture(pictureUri, loadPicture)
}

/**
 * Calls HeaderSection for the given creator.
 */
@Composable
fun headerSectionLambda1(creator: RequestMarkCreator) {
    HeaderSection(
        creator = creator,
    )
}

/**
 * Calls HeaderValueRow; here the modifier has no default, so callers must pass one.
 */
@Composable
fun headerValueRowLambda1(
    label: String,
    value: String,
    valueColor: Color,
    modifier: Modifier,
) {
    HeaderValueRow(
        label = label,
        value = value,
        valueColor = valueColor,
        modifier = modifier,
    )
}

/**
 * Calls HintText with the given text.
 */
@Composable
fun hintTextLambda1(text: String) {
    HintText(text)
}

/**
 * Forwards excluded as the list of kinds shown in the sheet, and selectedInitial as the starting
 * local choice.
 */
@Composable
fun kindBottomSheetLambda4(
    excluded: List<ExciseMarkKind>,
    selectedInitial: ExciseMarkKind?,
    loadPicture: suspend (pictureUri: String) -> ByteArray?,
    onSelect: (kind: ExciseMarkKind) -> Unit,
    onDismiss: () -> Unit,
) {
    KindBottomSheet(
        kinds = excluded,
        selectedKind = selectedInitial,
        loadPicture = loadPicture,
        onSelect = onSelect,
        onDismiss = onDismiss,
    )
}

/**
 * Calls KindSheetImagePreview with the same arguments.
 */
@Composable
fun kindSheetImagePreviewLambda0(
    selectedKind: ExciseMarkKind?,
    loadPicture: suspend (pictureUri: String) -> ByteArray?,
) {
    KindSheetImagePreview(
        selectedKind = selectedKind,
        loadPicture = loadPicture,
    )
}

/**
 * Makes the same call as kindSheetImagePreviewLambda0.
 */
@Composable
fun kindSheetImagePreviewLambda1(
    selectedKind: ExciseMarkKind?,
    loadPicture: suspend (pictureUri: String) -> ByteArray?,
) {
    KindSheetImagePreview(
        selectedKind = selectedKind,
        loadPicture = loadPicture,
    )
}

/**
 * Calls SelectableField; enabled and modifier have no defaults here, so callers must pass them.
 */
@Composable
fun selectableFieldLambda4(
    value: String,
    hint: String,
    hasValue: Boolean,
    onClear: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
) {
    SelectableField(
        modifier = modifier,
        value = value,
        hint = hint,
        hasValue = hasValue,
        enabled = enabled,
        onClear = onClear,
        onClick = onClick,
    )
}

/**
 * Calls TypeBottomSheet with isLoading fixed to false, so the list is shown at once.
 * selectedInitial is non-null, so a type starts checked when it equals one of the listed types.
 */
@Composable
fun typeBottomSheetLambda4(
    excluded: List<ExciseMarkType>,
    selectedInitial: ExciseMarkType,
    hasOldExcise: Boolean,
    onSelect: (ExciseMarkType) -> Unit,
    onDismiss: () -> Unit,
) {
    TypeBottomSheet(
        types = excluded,
        selectedType = selectedInitial,
        isLoading = false,
        onSelect = onSelect,
        onDismiss = onDismiss,
    )
}

// Stores the picked type in the sheet's state, then reports it.
private fun typeBottomSheetLambda3(
    type: ExciseMarkType,
    onSelect: (ExciseMarkType) -> Unit,
    selectedDelegate: MutableState<ExciseMarkType>,
) {
    // Same order as the tap handler inside TypeBottomSheet: local state first, then the callback.
    selectedDelegate.value = type
    onSelect(type)
}
