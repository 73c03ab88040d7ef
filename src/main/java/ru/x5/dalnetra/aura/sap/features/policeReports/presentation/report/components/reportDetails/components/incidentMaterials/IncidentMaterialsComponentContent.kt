/*
 * Compose UI for the incident-materials block of a police report: a documents list with a download
 * button, a CUSP number field with its photo row, and a separate photo section. The extension
 * functions attach the UI to IncidentMaterialsComponent: one collects its state and pairs it with
 * postIntent, and handles its clipboard effect. The other renders its bottom-sheet slot. The
 * section composables are stateless and take plain values and callbacks. Both photo sections pick
 * their row from the PhotoSlot case, and a filled row shows a preview with a size formatted in
 * 1024-based units and one decimal place.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__file_size_bytes
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__file_size_gigabytes
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__file_size_kilobytes
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__file_size_megabytes
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__materials_attach_photo
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__materials_cusp
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__materials_documents
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__materials_download
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__materials_indicator_signed_to_cusp
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__materials_photo_size_hint
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__prompts_indicator_enter_the_cusp_number
import evnetra.features.policereports.presentation.generated.resources.ic_s_add_plus
import evnetra.features.policereports.presentation.generated.resources.ic_s_close_clear_delete
import evnetra.features.policereports.presentation.generated.resources.ic_s_document_paper_memo
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import kotlin.math.roundToInt
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.model.UiIncidentDocument
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print.Content
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.ui.MaterialAttachmentRow
import androidx.compose.foundation.text.input.KeyboardActionHandler

/**
 * Passed to InputTransformation.maxLength, so the text field's own input pipeline keeps the CUSP
 * number at 20 characters or fewer.
 */
private const val CUSP_NUMBER_MAX_LENGTH = 20

/**
 * Placed in front of a Remote photo's base64 payload so the image loader gets a data URI it can
 * decode, the same way it gets a file path for Local photos.
 */
private const val BASE64_JPEG_DATA_URI_PREFIX = "data:image/jpeg;base64,"

/**
 * Bridges the component to Compose: it installs the effect handler and returns the current state
 * together with the intent sink as one IncidentMaterialsContentState.
 */
@Composable
@Suppress("LongMethod")
internal fun IncidentMaterialsComponent.subscribeToContentState(): IncidentMaterialsContentState {
    // Read here in the composable body, not inside the effect handler, so the handler closes over
    // the clipboard manager of this composition.
    val clipboardManager = LocalClipboardManager.current
    BaseComponentContent(this) {
        UiEffect { effect ->
            when (effect) {
                is IncidentMaterialsComponent.Effect.CopyToClipboard -> {
                    // The component sends raw text and the clipboard API takes an AnnotatedString,
                    // so the text is wrapped here.
                    clipboardManager.setText(AnnotatedString(effect.text))
                }
            }
        }
    }

    // The state is collected with lifecycle awareness and unwrapped to a value, so each new state
    // causes recomposition; onIntent is a bound reference, so calls go straight to postIntent on
    // this component.
    return IncidentMaterialsContentState(
        state = state.collectAsStateWithLifecycle().value,
        onIntent = ::postIntent
    )
}

/**
 * Shows whatever child the component has put into its bottom-sheet slot; if the slot is empty,
 * nothing is drawn.
 */
@Composable
internal fun IncidentMaterialsComponent.BottomSheetSlot() {
    // subscribeAsState turns the slot's observable value into Compose state, so opening or closing
    // the sheet recomposes this function.
    val slot by bottomSheetSlot.subscribeAsState()
    // Both child and instance are null-checked, so an empty slot falls through with no output;
    // PrintSheet is currently the only case the when handles.
    slot.child?.instance?.let { child ->
        when (child) {
            is IncidentMaterialsComponent.Child.PrintSheet ->
                child.component.Content()
        }
    }
}

@Composable
internal fun DocumentsSection(
    documents: List<UiIncidentDocument>,
    onDownloadClick: () -> Unit
) {
    // Horizontal padding only, unlike CuspSection, which also adds top padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start
    ) {
        // Шапка: текст «Документы» + кнопка «Скачать» если есть документы.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) makes the title take all free width, which pushes the download button to
            // the row's end.
            Text(
                text = stringResource(Res.string.features_sap_police_reports__materials_documents),
                style = HaloTheme.typography.titleMedium,
                color = HaloTheme.colors.onSurface,
                modifier = Modifier.weight(1f)
            )
            // With an empty list the header shows only the title, and no rows follow, so the
            // download callback cannot fire.
            if (documents.isNotEmpty()) {
                // The test tag is used by UI tests to find this button.
                HaloSecondarySmallButton(
                    onClick = onDownloadClick,
                    content = { Text(text = stringResource(Res.string.features_sap_police_reports__materials_download)) },
                    modifier = Modifier.testTag("Reports_PrintButton")
                )
            }
        }

        // Строки с названиями документов под шапкой.
        documents.forEach { doc ->
            MaterialAttachmentRow(
                title = doc.displayName,
                leading = {
                    Icon(
                        painter = painterResource(Res.drawable.ic_s_document_paper_memo),
                        contentDescription = null,
                        tint = HaloTheme.colors.primary
                    )
                }
            )
        }
    }
}

/**
 * Секция номера КУСП: заголовок, поле ввода номера (не длиннее 20 символов),
 * под ним строка «Приложить фото».
 */
@Composable
@Suppress("LongParameterList", "LongMethod")
internal fun CuspSection(
    cuspNumber: String,
    photo: IncidentMaterialsComponent.PhotoSlot,
    isReadOnly: Boolean,
    onCuspNumberChange: (String) -> Unit,
    onCuspNumberInputFinish: () -> Unit,
    onDisabledTextFieldClick: () -> Unit,
    onPickClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    // The top padding separates this section from whatever is rendered above it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = HaloTheme.spacings.m8)
            .padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(Res.string.features_sap_police_reports__materials_cusp),
            style = HaloTheme.typography.titleMedium,
            color = HaloTheme.colors.onSurface
        )

        // Used only by the Done keyboard action. Clearing focus there also triggers the
        // onFocusChanged handler below, so pressing Done ends input the same way as tapping
        // elsewhere.
        val focusManager = LocalFocusManager.current
        // Flag tracks whether field was focused at least once, to avoid firing onCuspNumberInputFinish on first render.
        var wasFocused by remember { mutableStateOf(false) }
        // Remembered so the same source goes to HaloTextField and to the collector below across
        // recompositions. A new instance would leave the collector listening to a source the field
        // no longer uses.
        val interactionSource = remember { MutableInteractionSource() }
        // Keyed on Unit, so a single collector runs over the remembered interactionSource for as
        // long as this composable stays in composition. It reads the latest isReadOnly and
        // callback, so presses call onDisabledTextFieldClick only while the field is read-only now.
        val currentIsReadOnly by rememberUpdatedState(isReadOnly)
        val currentOnDisabledTextFieldClick by rememberUpdatedState(onDisabledTextFieldClick)
        LaunchedEffect(Unit) {
            interactionSource.interactions.collect { interaction ->
                if (interaction is PressInteraction.Press && currentIsReadOnly) {
                    currentOnDisabledTextFieldClick()
                }
            }
        }

        // Input flow: each edit goes to onCuspNumberChange after maxLength has been applied, and
        // losing focus, by Done or otherwise, calls onCuspNumberInputFinish.
        HaloTextField(
            text = cuspNumber,
            onTextChange = onCuspNumberChange,
            inputTransformation = InputTransformation.maxLength(CUSP_NUMBER_MAX_LENGTH),
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
            onKeyboardActionButtonClick = KeyboardActionHandler { focusManager.clearFocus() },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { focusState ->
                    if (wasFocused && !focusState.isFocused) {
                        // Fires only on a focused-to-unfocused transition. Trace: first callback
                        // with unfocused state, wasFocused false, so nothing fires. Then the field
                        // gains focus and the flag becomes true. When focus is lost, wasFocused is
                        // true and isFocused false, so input is finished once.
                        onCuspNumberInputFinish()
                    }
                    // Updated after the check so that during the next callback it still holds the
                    // previous focus state.
                    wasFocused = focusState.isFocused
                }
                .testTag("Reports_TicketTextField"),
            interactionSource = interactionSource,
            state = if (isReadOnly) HaloTextFieldState.DISABLED else HaloTextFieldState.DEFAULT,
            label = if (isReadOnly) {
                { Text(text = stringResource(Res.string.features_sap_police_reports__materials_indicator_signed_to_cusp)) }
            } else {
                // Without a label in edit mode, only the placeholder shows while the field is
                // empty.
                null
            },
            placeholder = {
                Text(text = stringResource(Res.string.features_sap_police_reports__prompts_indicator_enter_the_cusp_number))
            },
        )

        // Строка «Приложить фото» сразу под полем номера.
        PhotoAttachmentRow(
            photo = photo,
            isReadOnly = isReadOnly,
            onPickClick = onPickClick,
            onDeleteClick = onDeleteClick,
            title = stringResource(Res.string.features_sap_police_reports__materials_attach_photo)
        )
    }
}

/**
 * Секция «Фото»: заголовок + строка «Приложить фото» / заполненная.
 */
@Composable
internal fun PhotoSection(
    title: String,
    photo: IncidentMaterialsComponent.PhotoSlot,
    isReadOnly: Boolean,
    onPickClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    // Same layout as the photo part of CuspSection, but the caller supplies the heading and there
    // is no top padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = HaloTheme.typography.titleMedium,
            color = HaloTheme.colors.onSurface
        )

        // The row title is always the attach-photo string; the section's own title is used only
        // for the heading above.
        PhotoAttachmentRow(
            photo = photo,
            isReadOnly = isReadOnly,
            onPickClick = onPickClick,
            onDeleteClick = onDeleteClick,
            title = stringResource(Res.string.features_sap_police_reports__materials_attach_photo)
        )
    }
}

/**
 * Строка фото: пустая — приглашение приложить фото с подсказкой о размере,
 * иначе заполненная строка [FilledPhotoRow].
 */
@Composable
private fun PhotoAttachmentRow(
    photo: IncidentMaterialsComponent.PhotoSlot,
    isReadOnly: Boolean,
    onPickClick: () -> Unit,
    onDeleteClick: () -> Unit,
    title: String? = null
) {
    // Exhaustive over the three PhotoSlot cases: Empty shows an invitation row, and Local and
    // Remote both end in FilledPhotoRow, differing only in how the image source is built.
    when (photo) {
        IncidentMaterialsComponent.PhotoSlot.Empty -> {
            // In read-only mode onClick is null, so an empty slot offers no picker.
            MaterialAttachmentRow(
                title = title,
                subtitle = stringResource(Res.string.features_sap_police_reports__materials_photo_size_hint),
                subtitleColor = HaloTheme.colors.outlineVariant,
                onClick = if (isReadOnly) null else onPickClick,
                leading = {
                    Icon(
                        painter = painterResource(Res.drawable.ic_s_add_plus),
                        contentDescription = null,
                        tint = HaloTheme.colors.primary
                    )
                }
            )
        }
        is IncidentMaterialsComponent.PhotoSlot.Local -> {
            // A Local photo's path is passed as it is to the image loader.
            FilledPhotoRow(
                imagePath = photo.path,
                fileName = photo.name,
                sizeBytes = photo.sizeBytes,
                isReadOnly = isReadOnly,
                onDeleteClick = onDeleteClick
            )
        }
        is IncidentMaterialsComponent.PhotoSlot.Remote -> {
            // Keyed on the base64 string so the possibly large concatenation is rebuilt only when
            // the photo data changes, not on every recomposition.
            val dataUri = remember(photo.base64) { BASE64_JPEG_DATA_URI_PREFIX + photo.base64 }
            FilledPhotoRow(
                imagePath = dataUri,
                fileName = photo.name,
                sizeBytes = photo.sizeBytes,
                isReadOnly = isReadOnly,
                onDeleteClick = onDeleteClick
            )
        }
    }
}

/**
 * Заполненная строка фото: превью, имя файла, размер и кнопка удаления (если редактирование разрешено).
 */
@Composable
@Suppress("LongMethod")
private fun FilledPhotoRow(
    imagePath: String,
    fileName: String,
    sizeBytes: Long,
    isReadOnly: Boolean,
    onDeleteClick: () -> Unit
) {
    val iconTint = HaloTheme.colors.primary
    // A size of zero or less gives a null subtitle, so the row shows no size line at all.
    MaterialAttachmentRow(
        title = fileName,
        subtitle = if (sizeBytes > 0L) formatFileSize(sizeBytes) else null,
        trailing = if (isReadOnly) null else {
            {
                // Set to 24dp so the icon button fits the row's height.
                HaloIconButton(
                    onClick = onDeleteClick,
                    modifier = Modifier.size(24.dp)
                ) {
                    Icon(
                        painter = painterResource(Res.drawable.ic_s_close_clear_delete),
                        contentDescription = null
                    )
                }
            }
        },
        leading = {
            val imageState = rememberHaloAsyncImageState(imagePath)
            HaloAsyncImage(
                state = imageState,
                modifier = Modifier
                    .size(40.dp)
                    .clip(HaloTheme.shapes.small),
                loadingPlaceholder = {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // 24dp spinner centered in the 40dp preview box while the image loads.
                        CircularProgressIndicator(modifier = Modifier.size(24.dp))
                    }
                },
                errorPlaceholder = {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The error and no-image placeholders are identical, so a failed load and
                        // a missing image look the same: an empty box the size of the preview.
                        Text(
                            " ",
                            style = HaloTheme.typography.bodySmall,
                            color = HaloTheme.colors.onSurfaceVariant
                        )
                    }
                },
                noImagePlaceholder = {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            " ",
                            style = HaloTheme.typography.bodySmall,
                            color = HaloTheme.colors.onSurfaceVariant
                        )
                    }
                }
            )
        }
    )
}

/**
 * Picks the largest 1024-based unit the value reaches and appends its localized unit name. For
 * example, 500 gives "500" plus the bytes string, and 1536 gives 1536/1024 = 1.5, shown as "1,5"
 * plus the kilobytes string.
 */
@Composable
private fun formatFileSize(bytes: Long): String {
    val kb = 1024L
    val mb = kb * 1024
    // Long arithmetic: 1024 × 1,048,576 = 1,073,741,824, so the gigabyte threshold does not
    // overflow. Anything at or above it is shown in gigabytes.
    val gb = 1024 * mb
    return when {
        // Bytes are shown as a whole number, with no decimal formatting.
        bytes < kb -> "$bytes ${stringResource(Res.string.features_sap_police_reports__file_size_bytes)}"
        // Rounding can reach the next unit without switching to it: 1,048,575 bytes gives about
        // 1023.999, shown as "1024" kilobytes.
        bytes < mb -> "${formatOneDecimal(bytes.toFloat() / kb)} ${stringResource(Res.string.features_sap_police_reports__file_size_kilobytes)}"
        bytes < gb -> "${formatOneDecimal(bytes.toFloat() / mb)} ${stringResource(Res.string.features_sap_police_reports__file_size_megabytes)}"
        else -> "${formatOneDecimal(bytes.toFloat() / gb)} ${stringResource(Res.string.features_sap_police_reports__file_size_gigabytes)}"
    }
}

// Один знак после запятой; нулевая дробная часть опускается.
private fun formatOneDecimal(value: Float): String {
    // Multiplying by 10 and rounding keeps one decimal as an integer: 2.04 gives 20.4, then 20.
    // 2.36 gives 23.6, then 24.
    val scaled = (10f * value).roundToInt()
    // Integer division and remainder split the scaled value back into whole and tenths: 24 gives 2
    // and 4.
    val intPart = scaled / 10
    val frac = scaled % 10
    // The comma separator is fixed and does not follow the device locale; 20 gives "2" and 24
    // gives "2,4".
    return if (frac == 0) intPart.toString() else "$intPart,$frac"
}
