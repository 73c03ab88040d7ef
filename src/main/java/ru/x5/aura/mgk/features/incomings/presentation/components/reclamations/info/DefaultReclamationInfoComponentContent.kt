/*
 * Renders the reclamation info screen and turns the user's edits into intents for
 * ReclamationInfoComponent. Content builds a Scaffold with a back button, an Apply bar shown only
 * while the info is editable, a scrollable ReclamationInfoForm and a loading dialog. Each field
 * edit reads the latest reclamation info at the moment it happens, applies a data-class copy with
 * the one changed field and posts UpdateLocalInfo. Apply later posts UpdateReclamationInfo with
 * whatever the UI state holds at that moment. Text fields keep their own text while focused and
 * take the stored value again once focus leaves. The pallet control number picker keeps a draft
 * selection that is posted as SelectPalletControlNumber only on Apply.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.info

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_acceptor_name
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_commission_decision
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_creator_hint
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_creator_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_defect_description
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_director_name
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_driver_name
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_contactless_hint
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_pallet_control_number_hint
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_pallet_excess
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_pallets_fact_quantity_hint
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_pallets_is_collapse_hint
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_pallets_plan_quantity_hint
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_pallets_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_security_name
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_seals_breakage
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_seals_breakage_other_store
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_vehicle_number_hint
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_vehicle_status_hint
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_vehicle_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_vehicle_type_hint
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_pack_breakage
import ru.x5.aura.mgk.features.incomings.domain.model.ReclamationInfo
import ru.x5.aura.mgk.features.incomings.domain.model.ReclamationType
import kotlin.text.toIntOrNull
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.MutableState
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_receiving_date
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_type
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_pallet_control_number_not_selected
import brilerel.features.incomings.presentation.generated.resources.txt_apply
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.StringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.ui.platform.LocalFocusManager
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import androidx.compose.ui.unit.dp
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_receiving_time
import kotlinx.datetime.LocalTime
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.datePicker.LegacyTimePickerDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloLinkListButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloSelectedListButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Close
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Surface
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.vector.ImageVector
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloListButtonColors
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.draw.clip
import ru.x5.aura.mgk.features.incomings.domain.model.PalletControlNumber
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.LaunchedEffect
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview

/**
 * Entry point of the screen, written as an extension on the component so it can read uiState,
 * state and isInfoEditable and call postIntent directly. BaseScreenComponentContent wraps
 * everything, and the loading dialog is drawn after the Scaffold so it sits on top of the form.
 */
@Composable
internal fun ReclamationInfoComponent.Content(
  modifier: Modifier = Modifier
) {
  BaseScreenComponentContent(
    component = this
  ) {
    // Taken once here so the Apply handler can drop focus from the active text field before the
    // info is sent.
    val focusManager = LocalFocusManager.current
    // imePadding lifts the whole Scaffold, bottom bar included, above the soft keyboard. The form
    // gets a currentInfo lambda that reads the component state when it is called, not when the
    // form is composed. Its remembered field callbacks therefore always build on the newest info
    // instead of a snapshot captured at first composition.
    Scaffold(
      modifier = modifier.imePadding(),
      topBar = {
        ReclamationInfoTopBar(
          onBackClick = remember(this@Content) {
            { this@Content.postIntent(ReclamationInfoComponent.Intent.Back()) }
          }
        )
      },
      bottomBar = {
        if (isInfoEditable) {
          // The bar is not composed at all when isInfoEditable is false, so a read-only screen has
          // no way to post UpdateReclamationInfo.
          ReclamationInfoBottomBar(
            onApply = remember(this, focusManager, this@Content) {
              {
                // Read inside the click handler rather than during composition, so the info posted
                // includes every UpdateLocalInfo already applied to the UI state. When the info is
                // null the tap does nothing.
                val reclamationInfo = uiState.value.reclamationInfo
                if (reclamationInfo != null) {
                  // Clearing focus first matters because a focused ReclamationHintTextField
                  // ignores new values from state. Once it loses focus it syncs back to the stored
                  // value, so the field shows what was sent.
                  focusManager.clearFocus()
                  this@Content.postIntent(ReclamationInfoComponent.Intent.UpdateReclamationInfo(reclamationInfo))
                }
              }
            }
          )
        }
      },
      containerColor = HaloTheme.colors.surface
    ) { paddingValues ->
      ReclamationInfoForm(
        state = uiState.value,
        onIntent = remember(this@Content) { this@Content::postIntent },
        enabled = isInfoEditable,
        modifier = Modifier
          .fillMaxSize()
          .padding(paddingValues)
          .verticalScroll(rememberScrollState()),
        currentInfo = remember(this@Content) { { this@Content.state.value.reclamationInfo } }
      )
    }
    // Shown alongside the Scaffold, not instead of it, so the form stays underneath while loading;
    // it disappears on the next recomposition where isLoading is false.
    if (uiState.value.isLoading) {
      HaloDialog(
        state = HaloDialogState.loading()
      )
    }
  }
}

/**
 * Top bar with the screen title and a back arrow; the whole back action is whatever onBackClick
 * does, here posting Intent.Back.
 */
@Composable
private fun ReclamationInfoTopBar(onBackClick: () -> Unit) {
  HaloTopBar(
    title = stringResource(Res.string.reclamation_info_title),
    navigationIcon = {
      HaloIconButton(onClick = onBackClick) {
        HaloIcon(icon = HaloIcons.X24.ArrowLeft)
      }
    }
  )
}

/**
 * Full-width fixed bar holding a single Apply button; it owns no state and only forwards taps to
 * onApply.
 */
@Composable
private fun ReclamationInfoBottomBar(onApply: () -> Unit) {
  HaloFixedButtonBar(
    modifier = Modifier.fillMaxWidth(),
    containerColor = HaloTheme.colors.surface
  ) {
    HaloPrimaryLargeButton(
      modifier = Modifier.fillMaxWidth(),
      onClick = onApply,
    ) {
      Text(text = stringResource(Res.string.txt_apply), style = HaloTheme.typography.bodyLargeCompact)
    }
  }
}

// Lays out the reclamation fields in a column, wires each field to an updated copy of the
// reclamation info, and shows the pallet control number picker when it is open.
@Composable
private fun ReclamationInfoForm(
    state: ReclamationInfoComponent.State,
    onIntent: (ReclamationInfoComponent.Intent) -> Unit,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    currentInfo: () -> ReclamationInfo? = { state.reclamationInfo }
) {
    // Applies the change to the latest reclamation info and reports it
    fun updateLocalInfo(update: ReclamationInfo.() -> ReclamationInfo) {
        // Reads currentInfo() at call time rather than the reclamationInfo value below, so two
        // quick edits chain correctly. Example: typing "A" then "AB" into one field makes the
        // second copy start from the info that already holds "A". If the info has become null, the
        // edit is dropped silently.
        val info = currentInfo() ?: return
        onIntent(ReclamationInfoComponent.Intent.UpdateLocalInfo(info.update()))
    }

    // With no info loaded the form renders nothing at all, including the pallet control number
    // sheet further down.
    val reclamationInfo = state.reclamationInfo ?: return
    // Only reclamations of type QUANTITY get the group of pallet and seal checkboxes below; other
    // types skip straight to the transport violation and text fields.
    val isQuantity = reclamationInfo.type == ReclamationType.QUANTITY
    // Picker visibility lives only in this composable, not in component state; it is remembered
    // across recompositions but resets to closed if the form leaves composition.
    var showPalletControlNumberSelector by remember { mutableStateOf(false) }

    // The column does not scroll by itself; scrolling and Scaffold padding arrive through the
    // modifier passed in by Content.
    Column(
        modifier = modifier.padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start
    ) {
        // Тип рекламации
        SectionType(
            reclamationInfo = state.reclamationInfo
        )

        // Секция 1: Создатель
        SectionHeader(title = Res.string.reclamation_info_creator_title)

        // The hint string serves twice: it is the placeholder while the field is empty and the
        // label above it once text exists. Example: creatorName null shows only the placeholder,
        // while "Ivanov" shows the label plus the text. The remember keys match what the callback
        // captures through updateLocalInfo, so a new currentInfo or onIntent rebuilds the
        // callback.
        ReclamationHintTextField(
            hint = Res.string.reclamation_info_creator_hint,
            text = reclamationInfo.creatorName.orEmpty(),
            showHint = !reclamationInfo.creatorName.isNullOrEmpty(),
            enabled = enabled,
            onTextChange = remember(currentInfo, onIntent) {
                { name ->
                    updateLocalInfo {
                        // Only creatorName changes; every other field of the info is carried over
                        // by copy.
                        copy(creatorName = name)
                    }
                }
            }
        )

        // A date edit is posted only once the date field reports a complete date, so partial
        // typing never reaches the component.
        ReceivingDateField(
            date = reclamationInfo.receivingDate,
            enabled = enabled,
            onDateSelect = remember(currentInfo, onIntent) {
                { date: LocalDate ->
                    updateLocalInfo {
                        copy(receivingDate = date)
                    }
                }
            }
        )

        // The time stays locked until a receiving date exists. Example: receivingDate null with an
        // editable form gives enabled = true && false = false, so the picker cannot be opened.
        ReceivingTimeField(
            time = reclamationInfo.receivingTime,
            enabled = enabled && reclamationInfo.receivingDate != null,
            onTimeSelect = remember(currentInfo, onIntent) {
                { time: LocalTime ->
                    updateLocalInfo {
                        copy(receivingTime = time)
                    }
                }
            }
        )

        // The selector appears only when the state enables pallet control. Its title is the chosen
        // number's text, and a null palletControlNumber makes it show the hint with a chevron. The
        // tap only flips the local flag that opens the sheet.
        if (state.isPalletControlEnabled) {
            SelectorItem(
                hint = Res.string.reclamation_info_pallet_control_number_hint,
                title = reclamationInfo.palletControlNumber?.number,
                enabled = enabled,
                onClick = remember { { showPalletControlNumberSelector = true } }
            )
        }

        // Бесконтактная поставка
        CheckboxField(
            label = stringResource(Res.string.reclamation_info_contactless_hint),
            checked = reclamationInfo.contactless ?: false,
            enabled = if (enabled) reclamationInfo.editAllowForContactlessIncomingRelease
                ?: true else false,
            onCheckedChange = remember(currentInfo, onIntent) {
                { isChecked ->
                    updateLocalInfo {
                        // Stores the new value. The checkbox can be used only while the form is
                        // editable and editAllowForContactlessIncomingRelease is true or null,
                        // because a null permission counts as allowed, and a null contactless
                        // value is shown unchecked.
                        copy(contactless = isChecked)
                    }
                }
            }
        )

        // Секция 2: Автомобиль
        SectionHeader(title = Res.string.reclamation_info_vehicle_title)

        // Vehicle number is stored exactly as typed, including an empty string when the user
        // clears it; emptiness then hides the label again.
        ReclamationHintTextField(
            hint = Res.string.reclamation_info_vehicle_number_hint,
            text = reclamationInfo.vehicleNumber.orEmpty(),
            showHint = !reclamationInfo.vehicleNumber.isNullOrEmpty(),
            enabled = enabled,
            onTextChange = remember(currentInfo, onIntent) {
                { text -> updateLocalInfo { copy(vehicleNumber = text) } }
            }
        )

        // Vehicle type follows the same rule: raw text in, label shown only while non-empty.
        ReclamationHintTextField(
            hint = Res.string.reclamation_info_vehicle_type_hint,
            text = reclamationInfo.vehicleType.orEmpty(),
            showHint = !reclamationInfo.vehicleType.isNullOrEmpty(),
            enabled = enabled,
            onTextChange = remember(currentInfo, onIntent) {
                { text -> updateLocalInfo { copy(vehicleType = text) } }
            }
        )

        // Vehicle status works like the other vehicle fields, storing the raw text on every
        // change.
        ReclamationHintTextField(
            hint = Res.string.reclamation_info_vehicle_status_hint,
            text = reclamationInfo.vehicleStatus.orEmpty(),
            showHint = !reclamationInfo.vehicleStatus.isNullOrEmpty(),
            enabled = enabled,
            onTextChange = remember(currentInfo, onIntent) {
                { text ->
                    updateLocalInfo { copy(vehicleStatus = text) }
                }
            }
        )

        // Секция 3: Паллеты
        SectionHeader(title = Res.string.reclamation_info_pallets_title)

        // Typed text is parsed with toIntOrNull, so anything that is not a whole Int becomes null.
        // Examples: "12" stores 12, while "12a", "" or "99999999999" (beyond Int range) store
        // null. The field keeps showing the typed text while focused and falls back to the stored
        // value, here empty, after focus leaves.
        ReclamationHintTextField(
            hint = Res.string.reclamation_info_pallets_plan_quantity_hint,
            text = reclamationInfo.palletsPlanQuantity?.toString().orEmpty(),
            showHint = reclamationInfo.palletsPlanQuantity != null,
            enabled = enabled,
            onTextChange = remember(currentInfo, onIntent) {
                { text -> updateLocalInfo { copy(palletsPlanQuantity = text.toIntOrNull()) } }
            }
        )

        // Fact quantity is parsed the same way as plan quantity, so invalid or overflowing input
        // is stored as null and cleared from view once the field loses focus.
        ReclamationHintTextField(
            hint = Res.string.reclamation_info_pallets_fact_quantity_hint,
            text = reclamationInfo.palletsFactQuantity?.toString().orEmpty(),
            showHint = reclamationInfo.palletsFactQuantity != null,
            enabled = enabled,
            onTextChange = remember(currentInfo, onIntent) {
                { text -> updateLocalInfo { copy(palletsFactQuantity = text.toIntOrNull()) } }
            }
        )

        // Inside this group each optional checkbox is shown only when its flag is non-null, so a
        // null flag hides the row instead of showing it unchecked. palletExcess is the exception
        // and always appears.
        if (isQuantity) {
            // Collapse is toggled whenever the form is editable; no extra permission flag is
            // checked for it.
            if (reclamationInfo.palletsCollapse != null) {
                CheckboxField(
                    label = stringResource(Res.string.reclamation_info_pallets_is_collapse_hint),
                    checked = reclamationInfo.palletsCollapse ?: false,
                    enabled = enabled,
                    onCheckedChange = remember(currentInfo, onIntent) {
                        { isChecked ->
                            updateLocalInfo {
                                copy(palletsCollapse = isChecked)
                            }
                        }
                    }
                )
            }

            // Besides the form being editable, editAllowedForSealsBreakage must be true. Otherwise
            // the current value is shown but cannot change.
            if (reclamationInfo.sealsBreakage != null) {
                CheckboxField(
                    label = stringResource(Res.string.reclamation_info_seals_breakage),
                    checked = reclamationInfo.sealsBreakage ?: false,
                    enabled = enabled && reclamationInfo.editAllowedForSealsBreakage,
                    onCheckedChange = remember(currentInfo, onIntent) {
                        { isChecked ->
                            updateLocalInfo {
                                copy(sealsBreakage = isChecked)
                            }
                        }
                    }
                )
            }

            // Gated the same way as seal breakage, using its own permission flag
            // editAllowedForSealsViolationFromOtherStore.
            if (reclamationInfo.sealViolationFromOtherStore != null) {
                CheckboxField(
                    label = stringResource(Res.string.reclamation_info_seals_breakage_other_store),
                    checked = reclamationInfo.sealViolationFromOtherStore ?: false,
                    enabled = enabled && reclamationInfo.editAllowedForSealsViolationFromOtherStore,
                    onCheckedChange = remember(currentInfo, onIntent) {
                        { bool ->
                            updateLocalInfo {
                                copy(sealViolationFromOtherStore = bool)
                            }
                        }
                    }
                )
            }

            // Pack breakage has no permission flag of its own; it follows only the form-wide
            // enabled value.
            if (reclamationInfo.packBreakage != null) {
                CheckboxField(
                    label = stringResource(Res.string.reclamation_info_pack_breakage),
                    checked = reclamationInfo.packBreakage ?: false,
                    enabled = enabled,
                    onCheckedChange = remember(currentInfo, onIntent) {
                        { isChecked ->
                            updateLocalInfo {
                                copy(packBreakage = isChecked)
                            }
                        }
                    }
                )
            }

            // Always shown for quantity reclamations, with a null palletExcess displayed as
            // unchecked; the first toggle stores an explicit true.
            CheckboxField(
                label = stringResource(Res.string.reclamation_info_pallet_excess),
                checked = reclamationInfo.palletExcess ?: false,
                enabled = enabled,
                onCheckedChange = remember(currentInfo, onIntent) {
                    { isChecked ->
                        updateLocalInfo { copy(palletExcess = isChecked) }
                    }
                }
            )
        }

        // Shown only when a transport violation is present; it is display-only and posts no
        // intents.
        reclamationInfo.transportViolation?.let { violation ->
            TransportViolationInfoBox(
                violationName = violation.name,
                violationDescription = violation.description,
                violationInformation = violation.information
            )
        }

        // The defect description is free text stored as typed; the label above appears only once
        // it is non-empty.
        ReclamationHintTextField(
            hint = Res.string.reclamation_info_defect_description,
            text = reclamationInfo.defectDescription.orEmpty(),
            showHint = !reclamationInfo.defectDescription.isNullOrEmpty(),
            enabled = enabled,
            onTextChange = remember(currentInfo, onIntent) {
                { text -> updateLocalInfo { copy(defectDescription = text) } }
            }
        )

        // The commission decision text is stored unchanged on every keystroke through the same
        // copy-and-post path.
        ReclamationHintTextField(
            hint = Res.string.reclamation_info_commission_decision,
            text = reclamationInfo.commissionDecision.orEmpty(),
            showHint = !reclamationInfo.commissionDecision.isNullOrEmpty(),
            enabled = enabled,
            onTextChange = remember(currentInfo, onIntent) {
                { text ->
                    updateLocalInfo { copy(commissionDecision = text) }
                }
            }
        )

        // The director name follows the same text rules as the other name fields.
        ReclamationHintTextField(
            hint = Res.string.reclamation_info_director_name,
            text = reclamationInfo.directorName.orEmpty(),
            showHint = !reclamationInfo.directorName.isNullOrEmpty(),
            enabled = enabled,
            onTextChange = remember(currentInfo, onIntent) {
                { text -> updateLocalInfo { copy(directorName = text) } }
            }
        )

        // The acceptor name is stored on each change; clearing it stores an empty string, not
        // null.
        ReclamationHintTextField(
            hint = Res.string.reclamation_info_acceptor_name,
            text = reclamationInfo.acceptorName.orEmpty(),
            showHint = !reclamationInfo.acceptorName.isNullOrEmpty(),
            enabled = enabled,
            onTextChange = remember(currentInfo, onIntent) {
                { text -> updateLocalInfo { copy(acceptorName = text) } }
            }
        )

        // The security name uses the same hint-as-placeholder and label behaviour.
        ReclamationHintTextField(
            hint = Res.string.reclamation_info_security_name,
            text = reclamationInfo.securityName.orEmpty(),
            showHint = !reclamationInfo.securityName.isNullOrEmpty(),
            enabled = enabled,
            onTextChange = remember(currentInfo, onIntent) {
                { text -> updateLocalInfo { copy(securityName = text) } }
            }
        )

        // The driver name is the last editable field in the column.
        ReclamationHintTextField(
            hint = Res.string.reclamation_info_driver_name,
            text = reclamationInfo.driverName.orEmpty(),
            showHint = !reclamationInfo.driverName.isNullOrEmpty(),
            enabled = enabled,
            onTextChange = remember(currentInfo, onIntent) {
                { text -> updateLocalInfo { copy(driverName = text) } }
            }
        )

        // Extra space after the last field so it does not end flush against the bottom of the
        // scrolled content.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m10))
    }

    // The sheet exists only while the flag is set. Apply posts SelectPalletControlNumber with the
    // draft id, where null means no number, and then closes the sheet through onDismiss. Closing
    // by other means just resets the flag. The sheet starts from the currently stored number's id.
    if (showPalletControlNumberSelector) {
        PalletControlNumberBottomSheet(
            numbers = state.palletControlNumbers,
            selectedNumberId = reclamationInfo.palletControlNumber?.id,
            onSelect = remember(onIntent) { { id -> onIntent(ReclamationInfoComponent.Intent.SelectPalletControlNumber(id)) } },
            onDismiss = remember { { showPalletControlNumberSelector = false } }
        )
    }
}

/**
 * Shows the type's display name as a large title with a small caption under it; a null info or
 * type leaves the title as an empty string.
 */
@Composable
private fun SectionType(reclamationInfo: ReclamationInfo?) {
    Text(
        text = reclamationInfo?.type?.displayName ?: "",
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.titleLarge
    )
    Text(
        text = stringResource(Res.string.reclamation_info_type),
        color = HaloTheme.colors.outlineVariant,
        style = HaloTheme.typography.bodySmall
    )
}

/**
 * A bold section title with vertical padding; the text comes from the given string resource.
 */
@Composable
private fun SectionHeader(title: StringResource) {
    Text(
        text = stringResource(title),
        style = HaloTheme.typography.titleMedium,
        color = HaloTheme.colors.onSurface,
        modifier = Modifier.padding(vertical = HaloTheme.spacings.m4)
    )
}

/**
 * Both the whole row and the checkbox itself toggle the value. The row passes !checked, and the
 * checkbox passes its own new value. With enabled false the row stops reacting to clicks and the
 * checkbox is disabled. The label takes the remaining width so long text wraps beside the box.
 */
@Composable
private fun CheckboxField(
    label: String,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled) { onCheckedChange(!checked) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HaloCheckbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled
        )
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = HaloTheme.spacings.m6),
            text = label,
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.onSurface,
        )
    }
}

/**
 * Turns a nullable date into the field's state object, Empty for null and Date otherwise, and
 * shows the label above only when a date is set.
 */
@Composable
private fun ReceivingDateField(
    date: LocalDate?,
    enabled: Boolean = true,
    onDateSelect: (LocalDate) -> Unit,
) {
    val dateState = if (date == null) HaloDateTextFieldState.Empty else HaloDateTextFieldState.Date(date)
    HintWrapper(
        hint = Res.string.reclamation_info_receiving_date,
        showHint = date != null,
    ) {
        HaloDateTextField(
            dateState,
            { newValue ->
                // Only a complete date is passed on; other field states are ignored
                if (newValue is HaloDateTextFieldState.Date) {
                    onDateSelect(newValue.date)
                }
            },
            Modifier.fillMaxWidth(),
            true,
            enabled,
        )
    }
}

/**
 * Reads the Boolean held by this state.
 */
private fun MutableState<Boolean>.isPalletControlNumberSelectorShown() : Boolean {
    return this.value
}

/**
 * Writes the given Boolean into this state, which triggers recomposition of anything reading it.
 */
private fun MutableState<Boolean>.setPalletControlNumberSelectorShown(value: Boolean) {
    this.value = value
}

/**
 * Reads the info through currentInfo; when it is null nothing is posted, otherwise the result of
 * update is sent as UpdateLocalInfo.
 */
private fun updateLocalInfo(
    currentInfo: () -> ReclamationInfo?,
    onIntent: (ReclamationInfoComponent.Intent) -> Unit,
    update: (ReclamationInfo) -> ReclamationInfo,
) {
    currentInfo()?.let {
        onIntent(ReclamationInfoComponent.Intent.UpdateLocalInfo(update(it)))
    }
}

/**
 * The time is chosen through a picker dialog, not typed. The text field ignores input and only
 * displays the stored time. A tap on the overlay opens LegacyTimePickerDialog, and a pick reports
 * the time, closes the dialog and clears focus.
 */
@Composable
private fun ReceivingTimeField(
    time: LocalTime?,
    enabled: Boolean,
    onTimeSelect: (LocalTime) -> Unit,
) {
    // Local flag that controls whether the time picker dialog is composed.
    var showDate by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    HintWrapper(
        hint = Res.string.reclamation_info_receiving_time,
        showHint = time != null,
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Formats the stored time with the hh_mm pattern; a null time gives an empty value so
            // the placeholder shows instead.
            HaloTextField(
                value = time?.let { LocalDateTimeFormat.hh_mm.format(it) }.orEmpty(),
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                state = if (!enabled) HaloTextFieldState.NON_MODIFIABLE else HaloTextFieldState.DEFAULT,
                placeholder = { Text(text = stringResource(Res.string.reclamation_info_receiving_time)) },
            )
            if (enabled) {
                // Transparent overlay that opens the time picker instead of editing the text
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .clickable {
                            // Dropping focus first lets any focused text field resync with state
                            // before the dialog opens.
                            focusManager.clearFocus()
                            showDate = true
                        },
                )
            }
        }
    }
    // The dialog is composed only while the flag is set; leaving composition discards it entirely.
    if (showDate) {
        val onDismiss = remember {
            { showDate = false }
        }
        // Keyed on focusManager and onTimeSelect, so a new callback from the parent replaces the
        // remembered one instead of calling a stale one.
        val onTimeSelected = remember(focusManager, onTimeSelect) {
            { t: LocalTime ->
                onTimeSelect(t)
                showDate = false
                focusManager.clearFocus()
            }
        }
        // The dialog starts from the currently stored time, or from null when none is set.
        LegacyTimePickerDialog(
            onDismiss = onDismiss,
            dateTime = time,
            onTimeSelect = onTimeSelected
        )
    }
}

/**
 * A field that opens a picker. A non-null title counts as selected and gets the selected colours
 * with a close icon. A null title gets the link colours with a chevron and shows the hint text
 * inside the button. The label above appears only in the selected case.
 */
@Composable
private fun SelectorItem(
    hint: StringResource,
    title: String?,
    enabled: Boolean = true,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val selected = title != null
    val colors = if (selected)
        HaloSelectedListButtonDefaults.colors()
    else HaloLinkListButtonDefaults.colors()
    val trailingIcon = if (selected) HaloIcons.X16.Close else HaloIcons.X16.Chevron1Right
    HintWrapper(
        hint = hint,
        showHint = title != null,
    ) {
        SelectorItemContent(
            modifier = modifier,
            colors = colors,
            enabled = enabled,
            onClick = onClick,
            title = title,
            hint = hint,
            icon = trailingIcon
        )
    }
}

@Composable
private fun SelectorItemContent(
    modifier: Modifier,
    colors: HaloListButtonColors,
    enabled: Boolean,
    onClick: () -> Unit,
    title: String?,
    hint: StringResource,
    icon: ImageVector
) {
    // The tap is guarded by enabled, and the button is also passed enabled, so a disabled selector
    // does not call onClick. Colours map the list button palette onto the tonal button's container
    // and content colours.
    FilledTonalButton(
        onClick = {
            if (enabled) onClick()
        },
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        shape = HaloTheme.shapes.xLarge,
        colors = ButtonDefaults.filledTonalButtonColors(
            containerColor = colors.containerColor,
            contentColor = colors.textColor
        ),
        contentPadding = PaddingValues(
            start = HaloTheme.spacings.m8,
            top = HaloTheme.spacings.m6,
            end = HaloTheme.spacings.m5,
            bottom = HaloTheme.spacings.m6
        )
    ) {
        // The content runs in the button's RowScope, which lets the text take the free width and
        // keeps the icon at the end.
        SelectorItemButtonContent(colors, title, hint, icon)
    }
}

/**
 * The title, or the hint when no title is given, fills the width through weight(1f), and the
 * trailing icon sits in a small rounded surface using the palette's icon colours.
 */
@Composable
private fun RowScope.SelectorItemButtonContent(
    colors: HaloListButtonColors,
    title: String?,
    hint: StringResource,
    icon: ImageVector
) {
    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
        CompositionLocalProvider(
            LocalTextStyle provides HaloTheme.typography.bodyLargeCompact
        ) {
            Text(text = title ?: stringResource(hint))
        }
    }
    Spacer(modifier = Modifier.width(HaloTheme.spacings.m6))
    Surface(
        shape = HaloTheme.shapes.large,
        color = colors.iconBackground,
        contentColor = colors.iconColor,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.padding(HaloTheme.spacings.m6).size(HaloTheme.spacings.m8)
        )
    }
}

/**
 * Displays a transport violation as a permanently checked row named after it, followed by a tinted
 * rounded box. A null description shows as empty text, and the information text appears only when
 * it is not empty.
 */
@Composable
private fun TransportViolationInfoBox(
    violationName: String,
    violationDescription: String?,
    violationInformation: String = "",
) {
    // Read-only checkbox: always checked, changes are ignored
    CheckboxField(
        label = violationName,
        checked = true,
        onCheckedChange = {},
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(HaloTheme.spacings.m4))
            .background(HaloTheme.colors.primaryContainer)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = violationDescription ?: "",
            color = HaloTheme.colors.onPrimaryContainer,
            style = HaloTheme.typography.bodyMedium,
        )
        if (violationInformation.isNotEmpty()) {
            Text(
                text = violationInformation,
                color = HaloTheme.colors.onPrimaryContainer,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Keeps a draft selection in local state, seeded from selectedNumberId when the sheet is first
 * composed, so taps in the list change nothing outside until Apply. Example: stored id 7, the user
 * taps the empty option, then Apply posts onSelect(null) and closes. Dismissing any other way
 * discards the draft. skipPartiallyExpanded makes the sheet open fully.
 */
@Composable
private fun PalletControlNumberBottomSheet(
    numbers: List<PalletControlNumber>,
    selectedNumberId: Long?,
    onSelect: (Long?) -> Unit,
    onDismiss: () -> Unit,
) {
    var selectedId by remember { mutableStateOf(selectedNumberId) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    HaloModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
    ) {
        PalletControlNumberContent(
            numbers = numbers,
            selectedId = selectedId,
            onSelectedChange = { id -> selectedId = id },
            onConfirm = {
                onSelect(selectedId)
                onDismiss()
            },
        )
    }
}

// Pallet control number picker: a hint, a scrollable list of radio options
// with an empty choice first, and a confirm button bar.
@Composable
private fun PalletControlNumberContent(
    numbers: List<PalletControlNumber>,
    selectedId: Long?,
    onSelectedChange: (Long?) -> Unit,
    onConfirm: () -> Unit,
) {
    // Title, list and button bar stacked vertically; the button bar stays below the list.
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            modifier = Modifier.padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m4,
            ),
            text = stringResource(Res.string.reclamation_info_pallet_control_number_hint),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
        )
        // weight(1f, fill = false) lets the list shrink to its content when short yet take only
        // the leftover height and scroll when long, so the Apply bar is never pushed off the
        // sheet.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = HaloTheme.spacings.m8),
        ) {
            // The first option represents no number and is selected exactly when the draft id is
            // null; choosing it clears the selection.
            HaloRadioButtonListSelect(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = HaloTheme.spacings.m2),
                onClick = { onSelectedChange(null) },
                selected = selectedId == null,
            ) {
                Text(
                    text = stringResource(Res.string.reclamation_info_pallet_control_number_not_selected),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyLarge,
                )
            }
            // Each row is matched by id, not by position. If two entries share an id, tapping
            // either marks both as selected. The selected row's text also switches to the primary
            // colour.
            numbers.forEach { number ->
                HaloRadioButtonListSelect(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = HaloTheme.spacings.m2),
                    onClick = { onSelectedChange(number.id) },
                    selected = selectedId == number.id,
                ) {
                    Text(
                        text = number.number,
                        style = HaloTheme.typography.bodyLarge,
                        color = if (selectedId == number.id) {
                            HaloTheme.colors.primary
                        } else {
                            HaloTheme.colors.onSurface
                        },
                    )
                }
            }
        }
        HaloFixedButtonBar(
            modifier = Modifier.fillMaxWidth(),
            containerColor = HaloTheme.colors.surface,
        ) {
            // Apply is always enabled, so confirming with the empty option selected is a valid way
            // to clear the number.
            HaloPrimaryLargeButton(
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
            ) {
                Text(text = stringResource(Res.string.txt_apply), style = HaloTheme.typography.bodyLargeCompact)
            }
        }
    }
}

/**
 * Keeps its own copy of the text so the field shows exactly what the user typed, even when the
 * stored value differs. Example: a quantity field typed as "12a" keeps "12a" while the stored
 * value becomes null. Every change is forwarded through onTextChange. An onClick makes the field
 * clickable, but only while it is enabled.
 */
@Composable
private fun ReclamationHintTextField(
    hint: StringResource,
    text: String,
    showHint: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onTextChange: (String) -> Unit = {},
    onClick: (() -> Unit)? = null,
) {
    val state =
        if (enabled) HaloTextFieldState.DEFAULT else HaloTextFieldState.NON_MODIFIABLE
    // Shared with HaloTextField so this composable can observe whether the field currently has
    // focus.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Seeded from text only on first composition; later changes to text reach the field only
    // through the effect below.
    var value by remember { mutableStateOf(text) }

    // Re-runs whenever the incoming text or the focus changes, so losing focus triggers a resync
    // even if text did not change. Example: after typing "12a" and moving away, value becomes the
    // stored "" and the field clears.
    LaunchedEffect(text, isFocused) {
        if (isFocused.not()) {
            // Синхронизируем внутреннее состояние со значением из входного параметра, пока поле не в фокусе.
            value = text
        }
    }

    val haloTextField: @Composable () -> Unit = {
        HaloTextField(
            value = value,
            modifier = modifier
                .fillMaxWidth()
                .then(
                    if (onClick != null && enabled) {
                        Modifier.clickable(onClick = onClick)
                    } else {
                        Modifier
                    }
                ),
            onValueChange = remember(onTextChange) {
                { newText: String ->
                    value = newText
                    // The local value is set before reporting, so the keystroke shows immediately
                    // whatever the parent does with it.
                    onTextChange(newText)
                }
            },
            state = state,
            placeholder = { Text(stringResource(hint)) },
            interactionSource = interactionSource,
        )
    }

    // The whole field is wrapped so the hint label appears above it only when showHint is true.
    HintWrapper(
        hint = hint,
        showHint = showHint,
        content = haloTextField,
    )
}

/**
 * Preview that renders the top and bottom bars with no-op callbacks inside the theme preview
 * column.
 */
@Composable
private fun ReclamationInfoComponentContentPreview() = HaloThemeFlowColumnPreview {
    ReclamationInfoTopBar(onBackClick = {})
    ReclamationInfoBottomBar(onApply = {})
}

/**
 * Preview of the picker content with an empty list, so only the empty option and the Apply bar are
 * shown.
 */
@Composable
private fun PalletControlNumberBottomSheetPreview() =
    HaloThemeFlowColumnPreview {
        PalletControlNumberContent(
            numbers = emptyList(),
            selectedId = null,
            onSelectedChange = {},
            onConfirm = {},
        )
    }

// Shows the hint text above the content when showHint is set.
@Composable
private fun HintWrapper(
    hint: StringResource,
    showHint: Boolean,
    content: @Composable () -> Unit,
) {
    // The spacing applies only between hint and content; with the hint hidden the column holds the
    // content alone, with no extra gap.
    Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)) {
        if (showHint) {
            Text(
                text = stringResource(hint),
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.outlineVariant,
            )
        }
        content()
    }
}
