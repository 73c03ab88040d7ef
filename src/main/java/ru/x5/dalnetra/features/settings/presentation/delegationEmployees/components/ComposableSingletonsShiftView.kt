/*
 * Renders ShiftView once for each shift state, stacked in a FlowColumnScope with the theme's m8
 * spacing between views: UNKNOWN with no start or end, then ACTIVE, INACTIVE and EXPECTED with a
 * 10:00 to 18:00 span, then INACTIVE again with a leave-point click handler. Each span's date
 * comes from LocalDateTime.now() inside the lambda body, so it is computed again on every
 * recomposition.
 */
package ru.x5.dalnetra.features.settings.presentation.delegationEmployees.components

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

import ru.x5.dalnetra.aura.common.features.employees.domain.model.EmployeeShiftType
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now

/**
 * The lambda is held as an internal val, so every caller reuses one instance instead of building a
 * new one. Only the last call passes onLeavePointLinkClick, as an empty handler wrapped in
 * remember so the same instance survives recomposition. The other four calls leave it out and get
 * ShiftView's default.
 */
object ComposableSingletonsShiftView {

    // Preview content: one ShiftView per shift state, separated by spacers.
    internal val lambda: @Composable FlowColumnScope.() -> Unit = {
        ShiftView(
            shiftType = EmployeeShiftType.UNKNOWN,
            shiftStart = null,
            shiftEnd = null,
        )
        Spacer(Modifier.height(HaloTheme.spacings.m8))
        ShiftView(
            shiftType = EmployeeShiftType.ACTIVE,
            shiftStart = LocalDateTime(
                LocalDateTime.now().date,
                LocalTime(10, 0),
            ),
            shiftEnd = LocalDateTime(
                LocalDateTime.now().date,
                LocalTime(18, 0),
            ),
        )
        Spacer(Modifier.height(HaloTheme.spacings.m8))
        ShiftView(
            shiftType = EmployeeShiftType.INACTIVE,
            shiftStart = LocalDateTime(
                LocalDateTime.now().date,
                LocalTime(10, 0),
            ),
            shiftEnd = LocalDateTime(
                LocalDateTime.now().date,
                LocalTime(18, 0),
            ),
        )
        Spacer(Modifier.height(HaloTheme.spacings.m8))
        ShiftView(
            shiftType = EmployeeShiftType.EXPECTED,
            shiftStart = LocalDateTime(
                LocalDateTime.now().date,
                LocalTime(10, 0),
            ),
            shiftEnd = LocalDateTime(
                LocalDateTime.now().date,
                LocalTime(18, 0),
            ),
        )
        Spacer(Modifier.height(HaloTheme.spacings.m8))
        ShiftView(
            shiftType = EmployeeShiftType.INACTIVE,
            shiftStart = LocalDateTime(
                LocalDateTime.now().date,
                LocalTime(10, 0),
            ),
            shiftEnd = LocalDateTime(
                LocalDateTime.now().date,
                LocalTime(18, 0),
            ),
            onLeavePointLinkClick = remember { {} },
        )
    }
}
