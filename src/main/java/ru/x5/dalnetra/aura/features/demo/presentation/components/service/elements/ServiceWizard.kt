package ru.x5.dalnetra.aura.features.demo.presentation.components.service.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import aura.features.demo.presentation.generated.resources.Res
import aura.features.demo.presentation.generated.resources.wizard_third_step_birthdate
import aura.features.demo.presentation.generated.resources.wizard_third_step_citizenship_other
import aura.features.demo.presentation.generated.resources.wizard_third_step_citizenship_russian_federation
import aura.features.demo.presentation.generated.resources.wizard_third_step_full_name
import aura.features.demo.presentation.generated.resources.wizard_third_step_phone
import aura.features.demo.presentation.generated.resources.wizard_third_step_respond
import aura.features.demo.presentation.generated.resources.wizard_third_step_settlement

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.demo.presentation.components.service.DemoServiceScreenComponent

/**
 * Each of these seven lambdas shows one third-step string. stringResource looks it up during
 * composition, so the text follows the current locale instead of being fixed when the value is
 * created.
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

/**
 * Citizenship has two labels, this one and the other one below. They are separate resources, so
 * each can be translated on its own.
 */
private val thirdStepCitizenshipRussianFederationLambda: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.wizard_third_step_citizenship_russian_federation))
}

private val thirdStepCitizenshipOtherLambda: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.wizard_third_step_citizenship_other))
}

private val thirdStepSettlementLambda: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.wizard_third_step_settlement))
}

/**
 * Like the others, this renders only text and takes no callback, so it cannot react to input.
 */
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
