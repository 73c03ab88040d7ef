/*
 * Maps each alcohol set status to a localized label, a theme text color, an optional background
 * color and a sort rank. The three color and label functions are composable because they read
 * string resources or HaloTheme, so they can only be called during composition. The rank property
 * is plain and can be used anywhere, for example when sorting.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.alcoset_status_not_checked
import brilerel.features.incomings.presentation.generated.resources.alcoset_status_started
import brilerel.features.incomings.presentation.generated.resources.alcoset_status_success
import brilerel.features.incomings.presentation.generated.resources.alcoset_status_violation

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.features.incomings.domain.model.entity.inspection.InspectionsPalletPositionAlcoholSet
import ru.x5.aura.mgk.features.incomings.domain.model.entity.inspection.InspectionsPalletPositionAlcoholSet.AlcoholSetStatus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The when has no else branch, so adding a status fails to compile until it is mapped here and in
 * each function below.
 */
@Composable
internal fun InspectionsPalletPositionAlcoholSet.AlcoholSetStatus.getName(): String =
    stringResource(
        when (this) {
            AlcoholSetStatus.NOT_SCANNED -> Res.string.alcoset_status_not_checked
            AlcoholSetStatus.SUCCESS -> Res.string.alcoset_status_success
            AlcoholSetStatus.NOT_ACCEPTED -> Res.string.alcoset_status_violation
            AlcoholSetStatus.PROGRESS -> Res.string.alcoset_status_started
        }
    )

/**
 * Marked ReadOnlyComposable because it only reads theme values.
 */
@Composable
@ReadOnlyComposable
internal fun InspectionsPalletPositionAlcoholSet.AlcoholSetStatus.getColor(): Color =
    when (this) {
        AlcoholSetStatus.NOT_SCANNED -> HaloTheme.colors.onSurface
        AlcoholSetStatus.SUCCESS -> HaloTheme.colors.primary
        AlcoholSetStatus.NOT_ACCEPTED -> HaloTheme.colors.error
        AlcoholSetStatus.PROGRESS -> HaloTheme.colors.ext.color4
    }

/**
 * Returns null for NOT_SCANNED and PROGRESS, so callers must handle the missing case; SUCCESS and
 * NOT_ACCEPTED reuse the getColor colors.
 */
@Composable
@ReadOnlyComposable
internal fun InspectionsPalletPositionAlcoholSet.AlcoholSetStatus.getBackgroundColor(): Color? =
    when (this) {
        AlcoholSetStatus.NOT_SCANNED -> null
        AlcoholSetStatus.SUCCESS -> HaloTheme.colors.primary
        AlcoholSetStatus.NOT_ACCEPTED -> HaloTheme.colors.error
        AlcoholSetStatus.PROGRESS -> null
    }

/**
 * Ascending sort gives PROGRESS (1), NOT_SCANNED (2), NOT_ACCEPTED (3), SUCCESS (4); for example,
 * [SUCCESS, PROGRESS] sorts to [PROGRESS, SUCCESS].
 */
val InspectionsPalletPositionAlcoholSet.AlcoholSetStatus.order: Int
    get() = when (this) {
        AlcoholSetStatus.NOT_SCANNED -> 2
        AlcoholSetStatus.SUCCESS -> 4
        AlcoholSetStatus.NOT_ACCEPTED -> 3
        AlcoholSetStatus.PROGRESS -> 1
    }
