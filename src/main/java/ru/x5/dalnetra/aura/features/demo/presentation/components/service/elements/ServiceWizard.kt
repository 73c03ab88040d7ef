/*
 * Renders a three-step form on a rounded surface: a stepper bar on top and, below it, the page for
 * the step index held in the component state. The first page picks a first-step option, the second
 * lists the second-step options of the matching family, and the third collects personal details
 * and ends with a respond button. Every value is read from DemoServiceScreenComponent.State and
 * every edit leaves through a callback, so the pages keep no form data of their own. The only
 * local state is a flag that delays the respond callback until the on-screen keyboard is gone.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.service.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import aura.features.demo.presentation.generated.resources.Res
import aura.features.demo.presentation.generated.resources.*
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.demo.presentation.components.service.DemoServiceScreenComponent
import ru.x5.dalnetra.platform.core.formatting.time.now
import androidx.compose.foundation.background
import aura.features.demo.presentation.generated.resources.wizard_third_step_birthdate
import aura.features.demo.presentation.generated.resources.wizard_third_step_citizenship_other
import aura.features.demo.presentation.generated.resources.wizard_third_step_citizenship_russian_federation
import aura.features.demo.presentation.generated.resources.wizard_third_step_full_name
import aura.features.demo.presentation.generated.resources.wizard_third_step_phone
import aura.features.demo.presentation.generated.resources.wizard_third_step_respond
import aura.features.demo.presentation.generated.resources.wizard_third_step_settlement

/**
 * Stateless entry point: it reads state and forwards each user action to the matching callback
 * without changing anything itself, so the caller must feed updated state back in for the wizard
 * to move. shownStepIndex decides both which stepper point is highlighted and which page is drawn.
 * A value outside 0..2 draws the stepper with no page below it.
 */
@Composable
internal fun ServiceWizard(
    state: DemoServiceScreenComponent.State,
    onStepClick: (index: Int) -> Unit,
    onFirstStepOptionSelect: (DemoServiceScreenComponent.FirstStepOption) -> Unit,
    onSecondStepOptionSelect: (DemoServiceScreenComponent.SecondStepOption) -> Unit,
    onFullNameChange: (String) -> Unit,
    onBirthDateChange: (HaloDateTextFieldState) -> Unit,
    onPhoneChange: (String) -> Unit,
    onCitizenshipSelect: (DemoServiceScreenComponent.UserInfo.Citizenship) -> Unit,
    onSettlementChange: (String) -> Unit,
    onRespondButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        shape = HaloTheme.shapes.large,
        color = HaloTheme.colors.surface,
    ) {
        Column(
            modifier = Modifier
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Builds exactly three step descriptors titled "1", "2" and "3". A step is enabled
            // (clickable, with its incoming connector filled) only when the steps before it are
            // satisfied: step 0 always, step 1 once a first-step option exists, and step 2 once
            // the second-step option belongs to the family matching the first choice.
            StepperBar(
                steps =
                    List(3) { index ->
                        StepData(
                            title = (index + 1).toString(),
                            highlighted = state.shownStepIndex == index,
                            enabled =
                                when (index) {
                                    0 -> true
                                    1 -> state.firstStepOption != null
                                    // The type check rejects a stale pairing. If the state still
                                    // holds a ShopTypeOption after the first choice has changed to
                                    // OFFICE, step 2 stays disabled until an OfficeTypeOption is
                                    // chosen.
                                    2 ->
                                        when (state.firstStepOption) {
                                            null -> false
                                            DemoServiceScreenComponent.FirstStepOption.SHOP ->
                                                state.secondStepOption is DemoServiceScreenComponent.SecondStepOption.ShopTypeOption
                                            DemoServiceScreenComponent.FirstStepOption.WAREHOUSE ->
                                                state.secondStepOption is DemoServiceScreenComponent.SecondStepOption.WarehouseTypeOption
                                            DemoServiceScreenComponent.FirstStepOption.OFFICE ->
                                                state.secondStepOption is DemoServiceScreenComponent.SecondStepOption.OfficeTypeOption
                                        }

                                    else -> false
                                },
                        )
                    },
                onStepClick = onStepClick,
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(HaloTheme.spacings.m16))
            // Only the current step's page is composed. Switching the index removes the previous
            // page from composition, so anything remembered inside it, such as the third page's
            // pending-respond flag, starts fresh when that page returns.
            when (state.shownStepIndex) {
                0 ->
                    FirstStepPage(
                        selectedOption = state.firstStepOption,
                        onOptionSelect = onFirstStepOptionSelect,
                    )

                // SecondStepPage receives the first choice so it can list only the matching family
                // of options.
                1 ->
                    SecondStepPage(
                        firstStepOption = state.firstStepOption,
                        selectedOption = state.secondStepOption,
                        onOptionSelect = onSecondStepOptionSelect,
                    )

                2 ->
                    ThirdStepPage(
                        userInfo = state.userInfo,
                        onFullNameChange = onFullNameChange,
                        onBirthDateChange = onBirthDateChange,
                        onPhoneChange = onPhoneChange,
                        onCitizenshipSelect = onCitizenshipSelect,
                        onSettlementChange = onSettlementChange,
                        onRespondButtonClick = onRespondButtonClick,
                        responseButtonEnabled = run {
                            // Repeats the stepper's step-2 rule: the second choice must belong to
                            // the family picked in step one.
                            val wizardOptionReady =
                                when (state.firstStepOption) {
                                    null -> false
                                    DemoServiceScreenComponent.FirstStepOption.SHOP ->
                                        state.secondStepOption is DemoServiceScreenComponent.SecondStepOption.ShopTypeOption
                                    DemoServiceScreenComponent.FirstStepOption.WAREHOUSE ->
                                        state.secondStepOption is DemoServiceScreenComponent.SecondStepOption.WarehouseTypeOption
                                    DemoServiceScreenComponent.FirstStepOption.OFFICE ->
                                        state.secondStepOption is DemoServiceScreenComponent.SecondStepOption.OfficeTypeOption
                                }
                            // The button is enabled only when that pairing holds and every field
                            // is filled. The three text fields must each contain a non-whitespace
                            // character, the birth date must be in the Date state rather than any
                            // other HaloDateTextFieldState, and a citizenship must be chosen. For
                            // example, a phone of "   " keeps the button disabled.
                            wizardOptionReady &&
                                state.userInfo.fullName.isNotBlank() &&
                                state.userInfo.birthDate is HaloDateTextFieldState.Date &&
                                state.userInfo.phone.isNotBlank() &&
                                state.userInfo.citizenship != null &&
                                state.userInfo.settlement.isNotBlank()
                        },
                    )
            }
        }
    }
}

/**
 * Shows the first question, then one full-width button per FirstStepOption entry in declaration
 * order. The entry equal to selectedOption is drawn in primary colors; when selectedOption is
 * null, no button is highlighted.
 */
@Composable
private fun FirstStepPage(
    selectedOption: DemoServiceScreenComponent.FirstStepOption?,
    onOptionSelect: (DemoServiceScreenComponent.FirstStepOption) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(Res.string.wizard_first_step_question),
            modifier = Modifier.padding(bottom = HaloTheme.spacings.m4),
            style = HaloTheme.typography.bodyExtraLarge,
        )
        DemoServiceScreenComponent.FirstStepOption.entries.forEach { option ->
            WizardOptionButton(
                title = stringResource(option.titleResource()),
                selected = selectedOption == option,
                onClick = { onOptionSelect(option) },
            )
        }
    }
}

/**
 * Maps each first-step option to its label resource. The when has no else branch, so adding an
 * enum entry stops compilation until a label is added here.
 */
private fun DemoServiceScreenComponent.FirstStepOption.titleResource(): StringResource =
    when (this) {
        DemoServiceScreenComponent.FirstStepOption.SHOP -> Res.string.wizard_first_step_option_shop
        DemoServiceScreenComponent.FirstStepOption.WAREHOUSE -> Res.string.wizard_first_step_option_warehouse
        DemoServiceScreenComponent.FirstStepOption.OFFICE -> Res.string.wizard_first_step_option_office
    }

/**
 * Lists the options of the family chosen in step one; with no first choice the list is empty and
 * only the question is shown. selectedOption is compared by equality with each listed entry, so a
 * selection from another family highlights nothing.
 */
@Composable
private fun SecondStepPage(
    firstStepOption: DemoServiceScreenComponent.FirstStepOption?,
    selectedOption: DemoServiceScreenComponent.SecondStepOption?,
    onOptionSelect: (DemoServiceScreenComponent.SecondStepOption) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each family's entries list widens to List<SecondStepOption> here because each family is a
    // SecondStepOption subtype.
    val options: List<DemoServiceScreenComponent.SecondStepOption> =
        when (firstStepOption) {
            null -> emptyList()
            DemoServiceScreenComponent.FirstStepOption.SHOP ->
                DemoServiceScreenComponent.SecondStepOption.ShopTypeOption.entries
            DemoServiceScreenComponent.FirstStepOption.WAREHOUSE ->
                DemoServiceScreenComponent.SecondStepOption.WarehouseTypeOption.entries
            DemoServiceScreenComponent.FirstStepOption.OFFICE ->
                DemoServiceScreenComponent.SecondStepOption.OfficeTypeOption.entries
        }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(Res.string.wizard_second_step_question),
            modifier = Modifier.padding(bottom = HaloTheme.spacings.m4),
            style = HaloTheme.typography.bodyExtraLarge,
        )
        options.forEach { option ->
            WizardOptionButton(
                title = stringResource(option.titleResource()),
                selected = selectedOption == option,
                onClick = { onOptionSelect(option) },
            )
        }
    }
}

/**
 * Option buttons differ only in color: selected uses primary with onPrimary, otherwise
 * surfaceContainerLow with onSurface. A click calls onClick even when the option is already
 * selected, so any handling of a repeated choice belongs to the caller.
 */
@Composable
private fun WizardOptionButton(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HaloPrimaryLargeButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        colors =
            HaloPrimaryLargeButtonDefaults.colors(
                containerColor = if (selected) HaloTheme.colors.primary else HaloTheme.colors.surfaceContainerLow,
                contentColor = if (selected) HaloTheme.colors.onPrimary else HaloTheme.colors.onSurface,
            ),
    ) {
        Text(title)
    }
}

/**
 * Label lookup over the options of all three families. The when has no else branch, so it must
 * cover every option, and a new entry in any family needs a label here before the code compiles.
 */
private fun DemoServiceScreenComponent.SecondStepOption.titleResource(): StringResource =
    when (this) {
        DemoServiceScreenComponent.SecondStepOption.ShopTypeOption.CASHIER ->
            Res.string.wizard_second_step_shop_option_cashier
        DemoServiceScreenComponent.SecondStepOption.ShopTypeOption.BAKER ->
            Res.string.wizard_second_step_shop_option_baker
        DemoServiceScreenComponent.SecondStepOption.ShopTypeOption.ADMINISTRATOR ->
            Res.string.wizard_second_step_shop_option_administrator
        DemoServiceScreenComponent.SecondStepOption.ShopTypeOption.DIRECTOR ->
            Res.string.wizard_second_step_shop_option_director
        DemoServiceScreenComponent.SecondStepOption.ShopTypeOption.ORDER_PICKER ->
            Res.string.wizard_second_step_shop_option_order_picker
        DemoServiceScreenComponent.SecondStepOption.WarehouseTypeOption.WAREHOUSE_WORKER_PICKER ->
            Res.string.wizard_second_step_warehouse_option_warehouse_worker_picker
        DemoServiceScreenComponent.SecondStepOption.WarehouseTypeOption.ELECTRIC_STACKER_DRIVER ->
            Res.string.wizard_second_step_warehouse_option_electric_stacker_driver
        DemoServiceScreenComponent.SecondStepOption.WarehouseTypeOption.DOCUMENT_MANAGEMENT_SPECIALIST ->
            Res.string.wizard_second_step_warehouse_option_document_management_specialist
        DemoServiceScreenComponent.SecondStepOption.OfficeTypeOption.MARKETER ->
            Res.string.wizard_second_step_office_option_marketer
        DemoServiceScreenComponent.SecondStepOption.OfficeTypeOption.LOGISTICS_SPECIALIST ->
            Res.string.wizard_second_step_office_option_logistics_specialist
        DemoServiceScreenComponent.SecondStepOption.OfficeTypeOption.MERCHANDISER ->
            Res.string.wizard_second_step_office_option_merchandiser
        DemoServiceScreenComponent.SecondStepOption.OfficeTypeOption.PRODUCT_MANAGER ->
            Res.string.wizard_second_step_office_option_product_manager
        DemoServiceScreenComponent.SecondStepOption.OfficeTypeOption.BUSINESS_ANALYST ->
            Res.string.wizard_second_step_office_option_business_analyst
        DemoServiceScreenComponent.SecondStepOption.OfficeTypeOption.LAWYER ->
            Res.string.wizard_second_step_office_option_lawyer
    }

/**
 * Form page whose field values all come from userInfo, with each edit sent straight to its
 * callback. The respond button does not call onRespondButtonClick itself: it clears focus and sets
 * a flag, and the effect below fires the callback once the keyboard inset reads zero.
 */
@Composable
private fun ThirdStepPage(
    userInfo: DemoServiceScreenComponent.UserInfo,
    onFullNameChange: (String) -> Unit,
    onBirthDateChange: (HaloDateTextFieldState) -> Unit,
    onPhoneChange: (String) -> Unit,
    onCitizenshipSelect: (DemoServiceScreenComponent.UserInfo.Citizenship) -> Unit,
    onSettlementChange: (String) -> Unit,
    onRespondButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    responseButtonEnabled: Boolean = false,
) {
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    // Recomputed on each recomposition from the IME bottom inset; any height above zero counts as
    // the keyboard being shown.
    val isImeVisible = WindowInsets.ime.getBottom(density) > 0
    // Set by the respond button and reset by the effect. It is remembered only while this page
    // stays in composition.
    var pendingAddAttachment by remember { mutableStateOf(false) }

    // The respond action is deferred until the keyboard has been hidden.
    LaunchedEffect(pendingAddAttachment, isImeVisible) {
        // The effect is keyed on both values, so it reruns when either changes. A tap with the
        // keyboard closed sets the flag and fires at once; a tap with the keyboard open waits
        // until the inset drops to zero. Clearing the flag before the call means the callback runs
        // once per tap.
        if (pendingAddAttachment && !isImeVisible) {
            pendingAddAttachment = false
            onRespondButtonClick()
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(Res.string.wizard_third_step_title),
            modifier = Modifier.padding(bottom = HaloTheme.spacings.m12),
            style = HaloTheme.typography.bodyExtraLarge,
        )
        HaloTextField(
            value = userInfo.fullName,
            onValueChange = onFullNameChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(Res.string.wizard_third_step_full_name)) },
        )
        Spacer(Modifier.height(HaloTheme.spacings.m8))
        // maxDate is today's date in the device's current time zone, read on each recomposition
        // and passed as the upper limit for the birth date.
        HaloDateTextField(
            state = userInfo.birthDate,
            onStateChange = onBirthDateChange,
            modifier = Modifier.fillMaxWidth(),
            maxDate = LocalDate.now(TimeZone.currentSystemDefault()),
            label = { Text(stringResource(Res.string.wizard_third_step_birthdate)) },
        )
        Spacer(Modifier.height(HaloTheme.spacings.m8))
        // Requests a numeric soft keyboard for phone entry.
        HaloTextField(
            value = userInfo.phone,
            onValueChange = onPhoneChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(Res.string.wizard_third_step_phone)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        Spacer(Modifier.height(HaloTheme.spacings.m8))
        Text(
            text = stringResource(Res.string.wizard_third_step_citizenship),
            modifier = Modifier.padding(bottom = HaloTheme.spacings.m4),
            style = HaloTheme.typography.bodyLarge,
        )
        // The two citizenship rows act as a radio group. Each click reports its fixed value, and
        // selection is derived from userInfo.citizenship, so when it is null neither row is
        // selected.
        HaloRadioButtonListSelect(
            onClick = {
                onCitizenshipSelect(DemoServiceScreenComponent.UserInfo.Citizenship.RUSSIAN_FEDERATION)
            },
            selected = userInfo.citizenship == DemoServiceScreenComponent.UserInfo.Citizenship.RUSSIAN_FEDERATION,
        ) {
            Text(stringResource(Res.string.wizard_third_step_citizenship_russian_federation))
        }
        Spacer(Modifier.height(HaloTheme.spacings.m4))
        HaloRadioButtonListSelect(
            onClick = {
                onCitizenshipSelect(DemoServiceScreenComponent.UserInfo.Citizenship.OTHER)
            },
            selected = userInfo.citizenship == DemoServiceScreenComponent.UserInfo.Citizenship.OTHER,
        ) {
            Text(stringResource(Res.string.wizard_third_step_citizenship_other))
        }
        Spacer(Modifier.height(HaloTheme.spacings.m8))
        HaloTextField(
            value = userInfo.settlement,
            onValueChange = onSettlementChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(Res.string.wizard_third_step_settlement)) },
        )
        Spacer(Modifier.height(HaloTheme.spacings.m12))
        // Clearing focus with force = true removes focus even from a field that would otherwise
        // keep it. This lets the keyboard close so the effect above can consume the flag.
        HaloPrimaryLargeButton(
            onClick = {
                focusManager.clearFocus(force = true)
                pendingAddAttachment = true
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = responseButtonEnabled,
        ) {
            Text(stringResource(Res.string.wizard_third_step_respond))
        }
    }
}

/**
 * Preview that wraps the shared wizard lambda in HaloTheme so the theme values it reads resolve.
 */
@Preview
@Composable
private fun ServiceWizardPreview() {
    HaloTheme(content = serviceWizardLambda)
}

/**
 * This and the following label lambdas each wrap one third-step string in a Text, matching the
 * labels ThirdStepPage builds inline. As top-level values, each is created once.
 */
private val thirdStepFullNameLambda: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.wizard_third_step_full_name))
}

private val thirdStepBirthdateLambda: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.wizard_third_step_birthdate))
}

private val thirdStepPhoneLambda: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.wizard_third_step_phone))
}

private val thirdStepCitizenshipRussianFederationLambda: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.wizard_third_step_citizenship_russian_federation))
}

private val thirdStepCitizenshipOtherLambda: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.wizard_third_step_citizenship_other))
}

private val thirdStepSettlementLambda: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.wizard_third_step_settlement))
}

private val thirdStepRespondLambda: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.wizard_third_step_respond))
}

// Callbacks in order: step index, first step option, second step option, text, date field state,
// text, citizenship, text, and a final no-argument action.
private val serviceWizardLambda: @Composable () -> Unit = {
    ServiceWizard(
        DemoServiceScreenComponent.State(),
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        Modifier
            .background(HaloTheme.colors.background)
            .padding(HaloTheme.spacings.m8)
    )
}
