package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import brilerel.features.incomings.presentation.generated.resources.Res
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
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import org.jetbrains.compose.resources.stringResource
import kotlin.text.toIntOrNull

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
        // Reads the info when the edit happens, not the snapshot this composition rendered, so the
        // remembered callbacks never copy over a stale value. If there is no info by then, the
        // edit is dropped and no intent is sent.
        val info = currentInfo() ?: return
        onIntent(ReclamationInfoComponent.Intent.UpdateLocalInfo(info.update()))
    }

    // With no reclamation info, nothing is drawn, including the pallet control number sheet below.
    val reclamationInfo = state.reclamationInfo ?: return
    val isQuantity = reclamationInfo.type == ReclamationType.QUANTITY
    // Whether the picker is open is local UI state. It is kept across recompositions but is not
    // part of ReclamationInfo and is never sent as an intent.
    var showPalletControlNumberSelector by remember { mutableStateOf(false) }

    Column(
        modifier = modifier.padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start
    ) {
        // Тип рекламации
        SectionType(
            type = state.reclamationInfo
        )

        // Секция 1: Создатель
        SectionHeader(title = Res.string.reclamation_info_creator_title)

        // The hint is shown only when there is text, so null and "" behave the same. Each edit
        // sends a full copy of the info with one field replaced.
        ReclamationHintTextField(
            hint = Res.string.reclamation_info_creator_hint,
            text = reclamationInfo.creatorName.orEmpty(),
            showHint = !reclamationInfo.creatorName.isNullOrEmpty(),
            enabled = enabled,
            onTextChange = remember(currentInfo, onIntent) {
                { name ->
                    updateLocalInfo {
                        copy(creatorName = name)
                    }
                }
            }
        )

        ReceivingDateField(
            date = reclamationInfo.receivingDate,
            enabled = enabled,
            onDateChange = remember(currentInfo, onIntent) {
                { date ->
                    updateLocalInfo {
                        // Changing the date leaves receivingTime as it is.
                        copy(receivingDate = date)
                    }
                }
            }
        )

        // The time can be edited only after a date is set.
        ReceivingTimeField(
            time = reclamationInfo.receivingTime,
            enabled = enabled && reclamationInfo.receivingDate != null,
            onTimeChange = remember(currentInfo, onIntent) {
                { time ->
                    updateLocalInfo {
                        copy(receivingTime = time)
                    }
                }
            }
        )

        // The row that opens the pallet control number picker exists only when pallet control is
        // enabled. Without it the picker flag is never set to true.
        if (state.isPalletControlEnabled) {
            SelectorItem(
                hint = Res.string.reclamation_info_pallet_control_number_hint,
                value = reclamationInfo.palletControlNumber?.number,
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
                        // The checkbox is editable only when the form is enabled. A null
                        // editAllowForContactlessIncomingRelease counts as allowed, and an unset
                        // contactless shows as unchecked.
                        copy(contactless = isChecked)
                    }
                }
            }
        )

        // Секция 2: Автомобиль
        SectionHeader(title = Res.string.reclamation_info_vehicle_title)

        ReclamationHintTextField(
            hint = Res.string.reclamation_info_vehicle_number_hint,
            text = reclamationInfo.vehicleNumber.orEmpty(),
            showHint = !reclamationInfo.vehicleNumber.isNullOrEmpty(),
            enabled = enabled,
            onTextChange = remember(currentInfo, onIntent) {
                { text -> updateLocalInfo { copy(vehicleNumber = text) } }
            }
        )

        ReclamationHintTextField(
            hint = Res.string.reclamation_info_vehicle_type_hint,
            text = reclamationInfo.vehicleType.orEmpty(),
            showHint = !reclamationInfo.vehicleType.isNullOrEmpty(),
            enabled = enabled,
            onTextChange = remember(currentInfo, onIntent) {
                { text -> updateLocalInfo { copy(vehicleType = text) } }
            }
        )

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

        // Parsing follows toIntOrNull. "12" is stored as 12, while "", "12a" or a value past Int
        // range is stored as null, which clears the field.
        ReclamationHintTextField(
            hint = Res.string.reclamation_info_pallets_plan_quantity_hint,
            text = reclamationInfo.palletsPlanQuantity?.toString().orEmpty(),
            showHint = reclamationInfo.palletsPlanQuantity != null,
            enabled = enabled,
            onTextChange = remember(currentInfo, onIntent) {
                { text -> updateLocalInfo { copy(palletsPlanQuantity = text.toIntOrNull()) } }
            }
        )

        // Same parsing as the plan quantity. For example, "-3" is stored as -3 and "3.5" is stored
        // as null.
        ReclamationHintTextField(
            hint = Res.string.reclamation_info_pallets_fact_quantity_hint,
            text = reclamationInfo.palletsFactQuantity?.toString().orEmpty(),
            showHint = reclamationInfo.palletsFactQuantity != null,
            enabled = enabled,
            onTextChange = remember(currentInfo, onIntent) {
                { text -> updateLocalInfo { copy(palletsFactQuantity = text.toIntOrNull()) } }
            }
        )

        // These checkboxes appear only on QUANTITY reclamations.
        if (isQuantity) {
            // Each flag in this block except palletExcess is shown only when the info carries a
            // value for it. A null flag hides its checkbox rather than showing it unchecked, so
            // the `?: false` fallbacks inside never apply.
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

            // The checkbox can be edited only when the form is enabled and
            // editAllowedForSealsBreakage is true.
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

            // Same rule as seals breakage, gated by editAllowedForSealsViolationFromOtherStore.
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

            // Unlike the flags above, pallet excess is always shown on QUANTITY reclamations, and
            // a null value shows as unchecked.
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

        // The transport violation is shown read-only and only when present. Nothing in this form
        // edits it.
        reclamationInfo.transportViolation?.let { violation ->
            TransportViolationInfoBox(
                type = violation.name,
                reason = violation.description,
                additional = violation.information
            )
        }

        // The free-text and name fields from here on show for every reclamation type and follow
        // the same hint rule as the creator field.
        ReclamationHintTextField(
            hint = Res.string.reclamation_info_defect_description,
            text = reclamationInfo.defectDescription.orEmpty(),
            showHint = !reclamationInfo.defectDescription.isNullOrEmpty(),
            enabled = enabled,
            onTextChange = remember(currentInfo, onIntent) {
                { text -> updateLocalInfo { copy(defectDescription = text) } }
            }
        )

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

        ReclamationHintTextField(
            hint = Res.string.reclamation_info_director_name,
            text = reclamationInfo.directorName.orEmpty(),
            showHint = !reclamationInfo.directorName.isNullOrEmpty(),
            enabled = enabled,
            onTextChange = remember(currentInfo, onIntent) {
                { text -> updateLocalInfo { copy(directorName = text) } }
            }
        )

        ReclamationHintTextField(
            hint = Res.string.reclamation_info_acceptor_name,
            text = reclamationInfo.acceptorName.orEmpty(),
            showHint = !reclamationInfo.acceptorName.isNullOrEmpty(),
            enabled = enabled,
            onTextChange = remember(currentInfo, onIntent) {
                { text -> updateLocalInfo { copy(acceptorName = text) } }
            }
        )

        ReclamationHintTextField(
            hint = Res.string.reclamation_info_security_name,
            text = reclamationInfo.securityName.orEmpty(),
            showHint = !reclamationInfo.securityName.isNullOrEmpty(),
            enabled = enabled,
            onTextChange = remember(currentInfo, onIntent) {
                { text -> updateLocalInfo { copy(securityName = text) } }
            }
        )

        ReclamationHintTextField(
            hint = Res.string.reclamation_info_driver_name,
            text = reclamationInfo.driverName.orEmpty(),
            showHint = !reclamationInfo.driverName.isNullOrEmpty(),
            enabled = enabled,
            onTextChange = remember(currentInfo, onIntent) {
                { text -> updateLocalInfo { copy(driverName = text) } }
            }
        )

        // Keeps the last field clear of the bottom edge.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m10))
    }

    // The sheet is placed outside the Column, so it is not subject to the form's padding or
    // spacing.
    if (showPalletControlNumberSelector) {
        // A selection sends SelectPalletControlNumber with the chosen id instead of an
        // UpdateLocalInfo copy. The sheet closes only through onDismiss, which resets the local
        // flag.
        PalletControlNumberBottomSheet(
            numbers = state.palletControlNumbers,
            selected = reclamationInfo.palletControlNumber?.id,
            onSelect = remember(onIntent) { { id -> onIntent(ReclamationInfoComponent.Intent.SelectPalletControlNumber(id)) } },
            onDismiss = remember { { showPalletControlNumberSelector = false } }
        )
    }
}
