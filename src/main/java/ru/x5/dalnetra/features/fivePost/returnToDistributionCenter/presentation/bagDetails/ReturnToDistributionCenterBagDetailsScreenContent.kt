package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.FivePostPrinter
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.CancelEnterSeal
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.PrintInfoEntered
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.SealNumberEntered
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.UnaMigrationReturnToDistributionCenterBagDetailsComponent.Mode
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.composables.EnterSealNumberDialog
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.composables.PrintActContent

/**
 * Renders the bag details screen for the current mode. Print-act mode replaces the whole screen,
 * and seal-number mode adds a dialog over it.
 */
@Composable
fun UnaMigrationReturnToDistributionCenterBagDetailsComponent.Content(modifier: Modifier = Modifier) =
    BaseScreenComponentContent(this) {
        val state by uiState

        // Keeps the last received effect until BagDetailsEffect reports it as consumed
        var currentEffect by remember { mutableStateOf<Effect?>(null) }

        // A new effect overwrites one that is not yet consumed. Because mutableStateOf compares by
        // equality, an effect equal to the one still held does not trigger recomposition.
        UiEffect {
            currentEffect = it
        }

        BagDetailsEffect(
            component = this@Content,
            effect = currentEffect,
            onEffectConsumed = { currentEffect = null }
        )

        val mode = state.mode
        // Read here during composition, because CompositionLocals cannot be read from the bar
        // lambdas' callers. It is handed to the bottom bar.
        val focusManager = LocalFocusManager.current

        LegacyFullScreenLoader(
            isVisible = state.isLoading
        ) {
            // Print-act mode drops the top and bottom bars but keeps the shared snackbar host
            // state.
            if (mode is Mode.PrintAct) {
                // Keyed on the component so the lambda keeps the same identity across
                // recompositions and does not by itself make PrintActContent recompose.
                val onPrintInfoEntered = remember(this@Content) {
                    { copiesNumber: Int, printer: FivePostPrinter ->
                        this@Content.postIntent(PrintInfoEntered(copiesNumber, printer))
                    }
                }

                PrintActContent(
                    printers = mode.printers,
                    snackbarHostState = snackbar,
                    onPrintInfoEntered = onPrintInfoEntered,
                    modifier = modifier
                )
            } else {
                Scaffold(
                    modifier = modifier
                        .testTag("ReturnToDistributionCenterBagDetails_Screen")
                        .imePadding()
                        .navigationBarsPadding(),
                    topBar = {
                        contentTopBar(this@Content, state)
                    },
                    bottomBar = {
                        contentBottomBar(focusManager, this@Content, state)
                    },
                    snackbarHost = snackbar,
                    containerColor = HaloTheme.colors.background,
                    content = {
                        scaffoldContent(this@Content, state, it)
                    }
                )
            }
        }

        // Composed outside the loader block, so the dialog sits over the Scaffold branch that this
        // mode always selects.
        if (mode is Mode.EnterSealNumber) {
            // With no bag in state, no dialog is shown even in seal-number mode.
            state.bag?.let {
                val onCancelEnterSeal = remember(this@Content) {
                    { this@Content.postIntent(CancelEnterSeal) }
                }
                val onSealNumberEntered = remember(this@Content) {
                    { sealNumber: String -> this@Content.postIntent(SealNumberEntered(sealNumber)) }
                }

                EnterSealNumberDialog(
                    totalParcelsCount = it.parcelsCount,
                    sealCode = it.sealTagValue,
                    onCancelEnterSeal = onCancelEnterSeal,
                    onSealNumberEntered = onSealNumberEntered
                )
            }
        }
    }
