/*
 * Builds the color sets for legacy text and icon chips from the current Halo color scheme. Private
 * builders map scheme tokens to each field, and the multi-choice variants reuse the single-choice
 * set and replace only the selected container color. The public composable functions read
 * HaloTheme.colors, so they must be called from composition. The two custom builders start from
 * the single-choice set and overlay any color the caller specifies.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.chip

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.HaloColorScheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.HaloColorSchemeKeyTokens
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.fromToken

@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
object LegacyChipDefaults {

	/**
	 * Unselected chips use the low surface container with on-surface content, and selected chips
	 * use primary with on-primary content. The same pairing applies to the label, leading icon,
	 * trailing content and trailing icon alike.
	 */
	private fun getDefaultLegacyTextChipSingleChoiceColors(scheme: HaloColorScheme): LegacyTextChipColors {
		return LegacyTextChipColors(
			containerColor = scheme.fromToken(HaloColorSchemeKeyTokens.SurfaceContainerLow),
			contentColor = scheme.fromToken(HaloColorSchemeKeyTokens.OnSurface),
			leadingIconContentColor = scheme.fromToken(HaloColorSchemeKeyTokens.OnSurface),
			trailingContentColor = scheme.fromToken(HaloColorSchemeKeyTokens.OnSurface),
			trailingIconContentColor = scheme.fromToken(HaloColorSchemeKeyTokens.OnSurface),
			selectedContainerColor = scheme.fromToken(HaloColorSchemeKeyTokens.Primary),
			selectedContentColor = scheme.fromToken(HaloColorSchemeKeyTokens.OnPrimary),
			selectedLeadingIconContentColor = scheme.fromToken(HaloColorSchemeKeyTokens.OnPrimary),
			selectedTrailingContentColor = scheme.fromToken(HaloColorSchemeKeyTokens.OnPrimary),
			selectedTrailingIconContentColor = scheme.fromToken(HaloColorSchemeKeyTokens.OnPrimary),
		)
	}

	/**
	 * Copies the single-choice set and swaps only the selected container to surface variant, so
	 * the selected content keeps the on-primary color of the single-choice set.
	 */
	private fun getDefaultLegacyTextChipMultiChoiceColors(scheme: HaloColorScheme): LegacyTextChipColors {
		return getDefaultLegacyTextChipSingleChoiceColors(scheme).copy(
			selectedContainerColor = scheme.fromToken(HaloColorSchemeKeyTokens.SurfaceVariant)
		)
	}

	/**
	 * Uses the same token pairing as the text single-choice set, reduced to container and content
	 * for the unselected and selected states.
	 */
	private fun getDefaultLegacyIconChipSingleChoiceColors(scheme: HaloColorScheme): LegacyIconChipColors {
		return LegacyIconChipColors(
			containerColor = scheme.fromToken(HaloColorSchemeKeyTokens.SurfaceContainerLow),
			contentColor = scheme.fromToken(HaloColorSchemeKeyTokens.OnSurface),
			selectedContainerColor = scheme.fromToken(HaloColorSchemeKeyTokens.Primary),
			selectedContentColor = scheme.fromToken(HaloColorSchemeKeyTokens.OnPrimary),
		)
	}

	/**
	 * Derived from the icon single-choice set, with only the selected container changed to surface
	 * variant, while the selected content stays on-primary.
	 */
	private fun getDefaultHaloIconChipMultiChoiceColors(scheme: HaloColorScheme): LegacyIconChipColors {
		return getDefaultLegacyIconChipSingleChoiceColors(scheme).copy(
			selectedContainerColor = scheme.fromToken(HaloColorSchemeKeyTokens.SurfaceVariant),
		)
	}

	/**
	 * Resolves against HaloTheme.colors at call time, so the result follows whichever scheme the
	 * enclosing theme provides.
	 */
	@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
	@Composable
	fun legacyTextChipSingleChoiceColors() = getDefaultLegacyTextChipSingleChoiceColors(HaloTheme.colors)

	/**
	 * Matches the single-choice text set, except that selected chips get a surface variant
	 * container.
	 */
	@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
	@Composable
	fun legacyTextChipMultiChoiceColors() = getDefaultLegacyTextChipMultiChoiceColors(HaloTheme.colors)

	@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
	@Composable
	fun legacyIconChipSingleChoiceColors() = getDefaultLegacyIconChipSingleChoiceColors(HaloTheme.colors)

	@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
	@Composable
	fun legacyIconChipMultiChoiceColors() = getDefaultHaloIconChipMultiChoiceColors(HaloTheme.colors)

	/**
	 * Color.Unspecified marks an argument as not given, so passing it explicitly is the same as
	 * omitting it. The base is always the single-choice set. For example,
	 * legacyTextChipColors(selectedContainerColor = Color.Red) gives a red selected container and
	 * takes every other field from the single-choice set, never the surface variant container of
	 * the multi-choice set.
	 */
	@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
	@Composable
	fun legacyTextChipColors(
		containerColor: Color = Color.Unspecified,
		contentColor: Color = Color.Unspecified,
		leadingIconContentColor: Color = Color.Unspecified,
		trailingContentColor: Color = Color.Unspecified,
		trailingIconContentColor: Color = Color.Unspecified,
		selectedContainerColor: Color = Color.Unspecified,
		selectedContentColor: Color = Color.Unspecified,
		selectedLeadingIconContentColor: Color = Color.Unspecified,
		selectedTrailingContentColor: Color = Color.Unspecified,
		selectedTrailingIconContentColor: Color = Color.Unspecified
	): LegacyTextChipColors {
		// Every specified argument overwrites its field. An omitted argument keeps
		// the theme color from this base.
		val base = getDefaultLegacyTextChipSingleChoiceColors(HaloTheme.colors)
		return base.copy(
			containerColor = containerColor.takeOrElse { base.containerColor },
			contentColor = contentColor.takeOrElse { base.contentColor },
			leadingIconContentColor = leadingIconContentColor.takeOrElse { base.leadingIconContentColor },
			trailingContentColor = trailingContentColor.takeOrElse { base.trailingContentColor },
			trailingIconContentColor = trailingIconContentColor.takeOrElse { base.trailingIconContentColor },
			selectedContainerColor = selectedContainerColor.takeOrElse { base.selectedContainerColor },
			selectedContentColor = selectedContentColor.takeOrElse { base.selectedContentColor },
			selectedLeadingIconContentColor = selectedLeadingIconContentColor.takeOrElse { base.selectedLeadingIconContentColor },
			selectedTrailingContentColor = selectedTrailingContentColor.takeOrElse { base.selectedTrailingContentColor },
			selectedTrailingIconContentColor = selectedTrailingIconContentColor.takeOrElse { base.selectedTrailingIconContentColor }
		)
	}

	/**
	 * Follows the same rules as legacyTextChipColors, with Unspecified meaning not given and the
	 * icon single-choice set as the base. For example, contentColor = Color.Black changes only the
	 * unselected content, while the selected content stays on-primary.
	 */
	@Composable
	fun legacyIconChipColors(
		containerColor: Color = Color.Unspecified,
		contentColor: Color = Color.Unspecified,
		selectedContainerColor: Color = Color.Unspecified,
		selectedContentColor: Color = Color.Unspecified
	): LegacyIconChipColors {
		// As with text chips, every specified argument overwrites its field, and omitted ones
		// keep the theme color from the base.
		val base = getDefaultLegacyIconChipSingleChoiceColors(HaloTheme.colors)
		return base.copy(
			containerColor = containerColor.takeOrElse { base.containerColor },
			contentColor = contentColor.takeOrElse { base.contentColor },
			selectedContainerColor = selectedContainerColor.takeOrElse { base.selectedContainerColor },
			selectedContentColor = selectedContentColor.takeOrElse { base.selectedContentColor }
		)
	}

}
