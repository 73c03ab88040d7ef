/*
 * Holds five reusable composable lambdas for the transport violations screen. Each is created once
 * as a field of a singleton object and is identified by a fixed integer key. Three render
 * MainContent or BottomBar against a State built from createMockTransportViolations with
 * transportViolationId 1. One draws the left-arrow icon, and one draws the list title text inside
 * a lazy list item scope.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.transportviolations

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_transport_violations_list_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsTransportViolationsComponentContent {

    internal val lambda604718441 = composableLambdaInstance(
        key = -604718441,
        tracked = false,
        block = @Composable {
            // The State is built once inside remember and only its value is passed on. MainContent
            // therefore gets a fixed State that nothing in this lambda updates across
            // recompositions.
            MainContent(
                remember {
                    mutableStateOf(
                        TransportViolationsComponent.State(
                            transportViolationId = 1,
                            false,
                            false,
                            transportViolations = createMockTransportViolations()
                        )
                    )
                }.value
            )
        })

    internal val lambda1246896914 = composableLambdaInstance(
        key = 1246896914,
        tracked = false,
        block = @Composable {
            // Draws only the 24-size ArrowLeft icon from HaloIcons; no click handling or
            // description is attached here.
            Icon(
                imageVector = HaloIcons.X24.ArrowLeft,
            )
        })

    internal val lambda2063494265 = composableLambdaInstance(
        key = -2063494265,
        tracked = false,
        block = @Composable {
            // Uses the same sample state as the MainContent lambda. onEvent ignores every event,
            // so pressing anything in the bar changes nothing.
            BottomBar(
                state = remember {
                    mutableStateOf(
                        TransportViolationsComponent.State(
                            transportViolationId = 1,
                            false,
                            false,
                            transportViolations = createMockTransportViolations()
                        )
                    )
                }.value,
                onEvent = {},
            )
        })

    internal val lambda850815310 = composableLambdaInstance(
        key = 850815310,
        tracked = false,
        block = @Composable fun LazyItemScope.() {
            // The receiver is LazyItemScope, so this block runs as an item of a lazy list.
            // Spacing, color and typography come from HaloTheme, so the title follows the active
            // theme.
            Text(
                text = stringResource(Res.string.incomings_transport_violations_list_title),
                modifier = Modifier.padding(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = HaloTheme.spacings.m4,
                ),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
            )
        })

    internal val lambda951760301 = composableLambdaInstance(
        key = 951760301,
        tracked = false,
        block = @Composable {
            // Differs from lambda2063494265 only in the first unnamed Boolean of State, true
            // instead of false. That lets BottomBar be shown with that flag set.
            BottomBar(
                state = remember {
                    mutableStateOf(
                        TransportViolationsComponent.State(
                            transportViolationId = 1,
                            true,
                            false,
                            transportViolations = createMockTransportViolations()
                        )
                    )
                }.value,
                onEvent = {},
            )
        })
}
