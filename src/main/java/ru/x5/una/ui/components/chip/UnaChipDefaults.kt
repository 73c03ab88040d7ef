/*
 * Builds the colour sets for text and icon chips from the current Una colour scheme. Private
 * builders take a UnaColorScheme and map each chip slot to a UnaColorSchemeKeyToken. The
 * multi-choice builders reuse the single-choice ones and change only the selected container
 * colour. The public functions are composable; each reads UnaTheme.colors and passes it to a
 * builder. The two customising functions copy the single-choice palette and keep the theme colour
 * wherever the caller leaves an argument as Color.Unspecified.
 */
package ru.x5.una.ui.components.chip

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.color.UnaColorScheme
import ru.x5.una.ui.theme.color.UnaColorSchemeKeyToken
import ru.x5.una.ui.theme.color.fromToken

/**
 * Contains default values used by the per chip
 * components.
 */
object UnaChipDefaults  {

    /**
     * Unselected chips use the level-2 background with primary content, and selected ones switch
     * to the accent container with white content. In both states the trailing text uses the
     * secondary shade of that content, so it reads dimmer than the label.
     */
    private fun getDefaultUnaTextChipSingleChoiceColors(scheme: UnaColorScheme) = UnaTextChipColors(
        containerColor = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel2),
        contentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentPrimary),
        leadingIconContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentPrimary),
        trailingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
        trailingIconContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentPrimary),
        selectedContainerColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
        selectedContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
        selectedLeadingIconContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
        selectedTrailingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhiteSecondary),
        selectedTrailingIconContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
    )

    /**
     * Differs from the single-choice palette in one field only: a selected chip gets the variant
     * background instead of the accent, and its content stays white.
     */
    private fun getDefaultUnaTextChipMultiChoiceColors(scheme: UnaColorScheme) = getDefaultUnaTextChipSingleChoiceColors(scheme).copy(
        selectedContainerColor = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundVariant),
    )

    /**
     * Uses the same tokens as the text palette for the container and main content slots, without
     * the leading and trailing slots, which UnaIconChipColors does not have.
     */
    private fun getDefaultUnaIconChipSingleChoiceColors(scheme: UnaColorScheme) = UnaIconChipColors(
        containerColor = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel2),
        contentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentPrimary),
        selectedContainerColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
        selectedContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
    )

    /**
     * As with the text multi-choice palette, only selectedContainerColor changes, from Accent to
     * BackgroundVariant.
     */
    private fun getDefaultUnaIconChipMultiChoiceColors(scheme: UnaColorScheme) = getDefaultUnaIconChipSingleChoiceColors(scheme).copy(
        selectedContainerColor = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundVariant),
    )

    /**
     * Each of these four reads UnaTheme.colors on every call and builds a new palette object
     * rather than reusing a stored one.
     */
    @Composable
    fun unaTextChipSingleChoiceColors() = getDefaultUnaTextChipSingleChoiceColors(UnaTheme.colors)

    @Composable
    fun unaTextChipMultiChoiceColors() = getDefaultUnaTextChipMultiChoiceColors(UnaTheme.colors)

    @Composable
    fun unaIconChipSingleChoiceColors() = getDefaultUnaIconChipSingleChoiceColors(UnaTheme.colors)

    @Composable
    fun unaIconChipMultiChoiceColors() = getDefaultUnaIconChipMultiChoiceColors(UnaTheme.colors)

    /**
     * Starts from the single-choice text palette. Each specified argument overwrites its field, and
     * an omitted one keeps the theme colour from this base.
     */
    @Composable
    fun unaTextChipColors(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        leadingIconContentColor: Color = Color.Unspecified,
        trailingContentColor: Color = Color.Unspecified,
        trailingIconContentColor: Color = Color.Unspecified,
        selectedContainerColor: Color = Color.Unspecified,
        selectedContentColor: Color = Color.Unspecified,
        selectedLeadingIconContentColor: Color = Color.Unspecified,
        selectedTrailingContentColor: Color = Color.Unspecified,
        selectedTrailingIconContentColor: Color = Color.Unspecified,
    ): UnaTextChipColors {
        // The base is always the single-choice palette, so a caller who wants the multi-choice
        // look must pass selectedContainerColor explicitly.
        val base = getDefaultUnaTextChipSingleChoiceColors(UnaTheme.colors)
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
            selectedTrailingIconContentColor = selectedTrailingIconContentColor.takeOrElse { base.selectedTrailingIconContentColor },
        )
    }

    /**
     * Works like unaTextChipColors for the four icon chip slots. For example,
     * unaIconChipColors(contentColor = Color.Red) keeps Red for contentColor, while containerColor
     * stays Unspecified and takeOrElse falls back to the BackgroundLevel2 colour of the base.
     */
    @Composable
    fun unaIconChipColors(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        selectedContainerColor: Color = Color.Unspecified,
        selectedContentColor: Color = Color.Unspecified,
    ): UnaIconChipColors {
        val base = getDefaultUnaIconChipSingleChoiceColors(UnaTheme.colors)
        return base.copy(
            containerColor = containerColor.takeOrElse { base.containerColor },
            contentColor = contentColor.takeOrElse { base.contentColor },
            selectedContainerColor = selectedContainerColor.takeOrElse { base.selectedContainerColor },
            selectedContentColor = selectedContentColor.takeOrElse { base.selectedContentColor },
        )
    }
}
