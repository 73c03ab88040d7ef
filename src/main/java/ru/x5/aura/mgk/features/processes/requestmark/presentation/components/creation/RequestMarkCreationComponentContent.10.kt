package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.creation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import brilerel.features.processes.requestmark.presentation.generated.resources.Res
import brilerel.features.processes.requestmark.presentation.generated.resources.excise_mark_kind_new
import brilerel.features.processes.requestmark.presentation.generated.resources.excise_mark_kind_old
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkKind
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkType
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkCreator

/**
 * This is composable only because stringResource is, so it can be called only during composition.
 */
@Composable
private fun ExciseMarkKind.descriptionText(): String? {
    // isNew is checked first, so a kind flagged both new and old shows the "new" text.
    if (isNew) {
        return stringResource(Res.string.excise_mark_kind_new)
    }
    if (isOld) {
        return stringResource(Res.string.excise_mark_kind_old)
    }
    // A kind with neither flag has no description, so callers must handle null.
    return null
}

@Composable
fun bottomBarLambda1(showCamera: Boolean, sendEnabled: Boolean, onScan: () -> Unit, onSend: () -> Unit) {
    BottomBar(
        showCamera = showCamera,
        sendEnabled = sendEnabled,
        onScan = onScan,
        onSend = onSend,
    )
}

@Composable
fun contentLambda1(component: RequestMarkCreationComponent, modifier: Modifier) {
    component.Content(
        modifier = modifier,
    )
}

@Composable
fun exciseImageSectionLambda0(
    markKind: ExciseMarkKind,
    loadPicture: suspend (pictureUri: String) -> ByteArray?,
) {
    // This is the same call as exciseImageSectionLambda1. Both forward their arguments unchanged.
    ExciseImageSection(
        markKind = markKind,
        loadPicture = loadPicture,
    )
}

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

@Composable
fun excisePictureLambda3(pictureUri: String, loadPicture: suspend (pictureUri: String) -> ByteArray?) {
    ExcisePicture(pictureUri, loadPicture)
}

@Composable
fun headerSectionLambda1(creator: RequestMarkCreator) {
    HeaderSection(
        creator = creator,
    )
}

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

@Composable
fun hintTextLambda1(text: String) {
    HintText(text)
}

@Composable
fun kindBottomSheetLambda4(
    excluded: List<ExciseMarkKind>,
    selectedInitial: ExciseMarkKind?,
    loadPicture: suspend (pictureUri: String) -> ByteArray?,
    onSelect: (kind: ExciseMarkKind) -> Unit,
    onDismiss: () -> Unit,
) {
    // selectedInitial may be null, so the kind sheet can open with nothing chosen. The type sheet
    // always starts with a type.
    KindBottomSheet(
        excluded = excluded,
        selectedInitial = selectedInitial,
        loadPicture = loadPicture,
        onSelect = onSelect,
        onDismiss = onDismiss,
    )
}

@Composable
fun kindSheetImagePreviewLambda0(
    selectedKind: ExciseMarkKind?,
    loadPicture: suspend (pictureUri: String) -> ByteArray?,
) {
    // This is the same call as kindSheetImagePreviewLambda1. A null selectedKind is passed through
    // as is.
    KindSheetImagePreview(
        selectedKind = selectedKind,
        loadPicture = loadPicture,
    )
}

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
    // Named arguments keep each value on the right parameter even though this wrapper declares
    // them in a different order.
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

@Composable
fun typeBottomSheetLambda4(
    excluded: List<ExciseMarkType>,
    selectedInitial: ExciseMarkType,
    hasOldExcise: Boolean,
    onSelect: (ExciseMarkType) -> Unit,
    onDismiss: () -> Unit,
) {
    TypeBottomSheet(
        excluded = excluded,
        selectedInitial = selectedInitial,
        hasOldExcise = hasOldExcise,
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
    // The state is written before onSelect runs, so anything onSelect triggers that reads
    // selectedDelegate already sees the new type.
    selectedDelegate.value = type
    onSelect(type)
}
