/*
 * Renders the acceptance sections screen. The component's Content extension feeds its current
 * state, message host and intent sink into the stateless SectionsContent. SectionsContent draws a
 * top bar with a back button, a snackbar host and a scrolling column of section buttons. Each
 * enabled section becomes one ArrivalTypeButton whose title and description come from the private
 * SectionType extensions below. A tap on a button maps the section type to an intent and sends it
 * back through onIntent, so the component sees user actions only as intents.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.sections

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__direct_arrivals
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__distribution_center_arrivals
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__inner_arrivals
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__outer_arrivals
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__receipts

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.borderBottom
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.sections.SectionsComponent.Intent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.sections.SectionsComponent.State
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.sections.components.ArrivalTypeButton
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.sections.model.SectionType

/**
 * Inside the ScreenMviComponentContent lambda, uiState, messageHostState and postIntent are read
 * from that scope. SectionsContent gets the value of uiState at each composition rather than the
 * holder itself.
 */
@Composable
fun SectionsComponent.Content(modifier: Modifier = Modifier) {
    ScreenMviComponentContent(this) {
        SectionsContent(
            state = uiState.value,
            messageHostState = messageHostState,
            onIntent = ::postIntent,

            modifier = modifier
        )
    }
}

/**
 * Has no reference to the component. All input arrives as state and all user actions leave through
 * onIntent, so any caller can drive it with a plain State and lambda.
 */
@Composable
fun SectionsContent(
    state: State,
    messageHostState: AuraMessageHostState,
    onIntent: (Intent) -> Unit,

    modifier: Modifier = Modifier
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.features_acceptance__receipts),
                navigationIcon = {
                    IconButton(
                        onClick = remember(onIntent) {
                            {
                                // The surrounding remember is keyed on onIntent, so this click
                                // lambda is reused across recompositions until a different
                                // onIntent instance is passed.
                                onIntent(Intent.BackClick)
                            }
                        }
                    ) {
                        // The icon has a null contentDescription, so it gets no accessibility
                        // label of its own.
                        Icon(HaloIcons.X24.arrowLeft, contentDescription = null, tint = HaloTheme.colors.onSurface)
                    }
                }
            )
        },
        snackbarHost = { AuraMessageHost(messageHostState) }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Sections are drawn in list order. Disabled ones emit nothing, so a list with no
            // enabled sections leaves the column empty under the top bar.
            state.sections.forEach { section ->
                if(section.isEnabled) {
                    // The bottom border draws a divider under every shown button, including the
                    // last.
                    ArrivalTypeButton(
                        modifier = Modifier.borderBottom(
                            color = HaloTheme.colors.outlineVariant
                        ),
                        title = section.type.resolveTitle(),
                        description = section.type.resolveDescription(),
                        onClick = remember(section, onIntent) {
                            {
                                // This when covers every SectionType entry, as does each resolver
                                // below. A new entry needs a branch in all three places before the
                                // code compiles. The remember is keyed on section and onIntent, so
                                // the lambda is rebuilt when either changes.
                                when(section.type) {
                                    SectionType.DIRECT_SUPPLIER -> onIntent(Intent.DirectSupplierClick)
                                    SectionType.DC_SUPPLIER -> onIntent(Intent.DCSupplierClick)
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Maps DIRECT_SUPPLIER to the direct arrivals string and DC_SUPPLIER to the distribution center
 * arrivals string. It must be called from composition because stringResource is composable.
 */
@Composable
private fun SectionType.resolveTitle(): String = when(this) {
    SectionType.DIRECT_SUPPLIER -> stringResource(
        Res.string.features_acceptance__direct_arrivals
    )
    SectionType.DC_SUPPLIER -> stringResource(
        Res.string.features_acceptance__distribution_center_arrivals
    )
}

/**
 * Gives the subtitle under each title: outer arrivals for DIRECT_SUPPLIER and inner arrivals for
 * DC_SUPPLIER.
 */
@Composable
private fun SectionType.resolveDescription(): String = when(this) {
    SectionType.DIRECT_SUPPLIER -> stringResource(
        Res.string.features_acceptance__outer_arrivals
    )
    SectionType.DC_SUPPLIER -> stringResource(
        Res.string.features_acceptance__inner_arrivals
    )
}
