/*
 * Holds a named palette of Compose colors together with a Material 3 ColorScheme, so theme code
 * can read either the custom roles or the Material roles from one object. A caller either supplies
 * the 27 palette colors and lets the secondary constructor derive the Material scheme from them,
 * or passes all 28 values to the primary constructor. Instances have no mutable state. copy makes
 * a new instance, and the hand-written equals, hashCode and toString cover all 28 properties the
 * way a data class would.
 */
package ru.x5.una.ui.theme.color

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The two constructors differ only in the trailing materialColorScheme argument, which has no
 * default. A call with the 27 palette colors therefore resolves to the deriving constructor, and a
 * call with 28 arguments resolves to the primary one. In the derived scheme several Material roles
 * share one palette color: accent fills primary, primaryContainer, inversePrimary and tertiary,
 * and contentWhite is the on-color for every colored fill. Material surfaceVariant takes
 * backgroundLevel0, while the palette surfaceVariant becomes inverseSurface.
 */
class UnaColorScheme(
    val accent: Color,
    val accentDark: Color,
    val surface: Color,
    val appbar: Color,
    val appbarOverlay: Color,
    val modal: Color,
    val backgroundLevel0: Color,
    val backgroundLevel1: Color,
    val backgroundLevel2: Color,
    val divider: Color,
    val border: Color,
    val contentPrimary: Color,
    val contentSecondary: Color,
    val contentTertiary: Color,
    val contentWhite: Color,
    val contentWhiteSecondary: Color,
    val positive: Color,
    val negative: Color,
    val attention: Color,
    val info: Color,
    val messageBackground: Color,
    val backgroundVariant: Color,
    val surfaceVariant: Color,
    val scrim: Color,
    val blackOverlay64: Color,
    val highlight: Color,
    val ripple: Color,
    val materialColorScheme: ColorScheme,
) {
    // Builds the Material 3 scheme from the palette colors.
    constructor(
        accent: Color,
        accentDark: Color,
        surface: Color,
        appbar: Color,
        appbarOverlay: Color,
        modal: Color,
        backgroundLevel0: Color,
        backgroundLevel1: Color,
        backgroundLevel2: Color,
        divider: Color,
        border: Color,
        contentPrimary: Color,
        contentSecondary: Color,
        contentTertiary: Color,
        contentWhite: Color,
        contentWhiteSecondary: Color,
        positive: Color,
        negative: Color,
        attention: Color,
        info: Color,
        messageBackground: Color,
        backgroundVariant: Color,
        surfaceVariant: Color,
        scrim: Color,
        blackOverlay64: Color,
        highlight: Color,
        ripple: Color,
    ) : this(
        accent = accent,
        accentDark = accentDark,
        surface = surface,
        appbar = appbar,
        appbarOverlay = appbarOverlay,
        modal = modal,
        backgroundLevel0 = backgroundLevel0,
        backgroundLevel1 = backgroundLevel1,
        backgroundLevel2 = backgroundLevel2,
        divider = divider,
        border = border,
        contentPrimary = contentPrimary,
        contentSecondary = contentSecondary,
        contentTertiary = contentTertiary,
        contentWhite = contentWhite,
        contentWhiteSecondary = contentWhiteSecondary,
        positive = positive,
        negative = negative,
        attention = attention,
        info = info,
        messageBackground = messageBackground,
        backgroundVariant = backgroundVariant,
        surfaceVariant = surfaceVariant,
        scrim = scrim,
        blackOverlay64 = blackOverlay64,
        highlight = highlight,
        ripple = ripple,
        materialColorScheme = ColorScheme(
            primary = accent,
            onPrimary = contentWhite,
            primaryContainer = accent,
            onPrimaryContainer = contentWhite,
            inversePrimary = accent,
            secondary = accentDark,
            onSecondary = contentWhite,
            secondaryContainer = surface,
            onSecondaryContainer = contentPrimary,
            tertiary = accent,
            onTertiary = contentWhite,
            tertiaryContainer = surface,
            onTertiaryContainer = contentPrimary,
            background = backgroundLevel0,
            onBackground = contentPrimary,
            surface = surface,
            onSurface = contentPrimary,
            surfaceVariant = backgroundLevel0,
            onSurfaceVariant = contentSecondary,
            surfaceTint = backgroundLevel1,
            inverseSurface = surfaceVariant,
            inverseOnSurface = contentWhite,
            error = negative,
            onError = contentWhite,
            errorContainer = negative,
            onErrorContainer = contentWhite,
            outline = border,
            outlineVariant = divider,
            scrim = scrim,
        ),
    )

    /**
     * Returns a new instance in which each argument defaults to the current value, so naming one
     * argument changes only that property. The parameter contentAdditional feeds contentTertiary.
     * Because materialColorScheme is passed on every call, copy reaches the primary constructor
     * and carries the Material scheme over as it is. For example, copy(accent = red) gives a
     * palette accent of red while materialColorScheme.primary keeps the previous accent.
     */
    fun copy(
        accent: Color = this.accent,
        accentDark: Color = this.accentDark,
        surface: Color = this.surface,
        appbar: Color = this.appbar,
        appbarOverlay: Color = this.appbarOverlay,
        modal: Color = this.modal,
        backgroundLevel0: Color = this.backgroundLevel0,
        backgroundLevel1: Color = this.backgroundLevel1,
        backgroundLevel2: Color = this.backgroundLevel2,
        divider: Color = this.divider,
        border: Color = this.border,
        contentPrimary: Color = this.contentPrimary,
        contentSecondary: Color = this.contentSecondary,
        contentAdditional: Color = this.contentTertiary,
        contentWhite: Color = this.contentWhite,
        contentWhiteSecondary: Color = this.contentWhiteSecondary,
        positive: Color = this.positive,
        negative: Color = this.negative,
        attention: Color = this.attention,
        info: Color = this.info,
        messageBackground: Color = this.messageBackground,
        backgroundVariant: Color = this.backgroundVariant,
        surfaceVariant: Color = this.surfaceVariant,
        scrim: Color = this.scrim,
        blackOverlay64: Color = this.blackOverlay64,
        highlight: Color = this.highlight,
        ripple: Color = this.ripple,
        materialColorScheme: ColorScheme = this.materialColorScheme,
    ): UnaColorScheme = UnaColorScheme(
        accent = accent,
        accentDark = accentDark,
        surface = surface,
        appbar = appbar,
        appbarOverlay = appbarOverlay,
        modal = modal,
        backgroundLevel0 = backgroundLevel0,
        backgroundLevel1 = backgroundLevel1,
        backgroundLevel2 = backgroundLevel2,
        divider = divider,
        border = border,
        contentPrimary = contentPrimary,
        contentSecondary = contentSecondary,
        contentTertiary = contentAdditional,
        contentWhite = contentWhite,
        contentWhiteSecondary = contentWhiteSecondary,
        positive = positive,
        negative = negative,
        attention = attention,
        info = info,
        messageBackground = messageBackground,
        backgroundVariant = backgroundVariant,
        surfaceVariant = surfaceVariant,
        scrim = scrim,
        blackOverlay64 = blackOverlay64,
        highlight = highlight,
        ripple = ripple,
        materialColorScheme = materialColorScheme,
    )

    /**
     * Value equality over all 28 properties, checked in declaration order, returning false at the
     * first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        // A matching reference returns true before any property is read.
        if (this === other) return true
        // Rejects null and any object of another runtime class, since a null other yields a null
        // javaClass that never equals this one.
        if (javaClass != other?.javaClass) return false

        // The cast cannot fail because the runtime class matched above, and it lets the following
        // lines read other's properties.
        other as UnaColorScheme

        if (accent != other.accent) return false
        if (accentDark != other.accentDark) return false
        if (surface != other.surface) return false
        if (appbar != other.appbar) return false
        if (appbarOverlay != other.appbarOverlay) return false
        if (modal != other.modal) return false
        if (backgroundLevel0 != other.backgroundLevel0) return false
        if (backgroundLevel1 != other.backgroundLevel1) return false
        if (backgroundLevel2 != other.backgroundLevel2) return false
        if (divider != other.divider) return false
        if (border != other.border) return false
        if (contentPrimary != other.contentPrimary) return false
        if (contentSecondary != other.contentSecondary) return false
        if (contentTertiary != other.contentTertiary) return false
        if (contentWhite != other.contentWhite) return false
        if (contentWhiteSecondary != other.contentWhiteSecondary) return false
        if (positive != other.positive) return false
        if (negative != other.negative) return false
        if (attention != other.attention) return false
        if (info != other.info) return false
        if (messageBackground != other.messageBackground) return false
        if (backgroundVariant != other.backgroundVariant) return false
        if (surfaceVariant != other.surfaceVariant) return false
        if (scrim != other.scrim) return false
        if (blackOverlay64 != other.blackOverlay64) return false
        if (highlight != other.highlight) return false
        if (ripple != other.ripple) return false
        // The Material scheme is compared last, using its own equals, so two instances are equal
        // only if that comparison also succeeds.
        if (materialColorScheme != other.materialColorScheme) return false

        // Reached only when every property matched.
        return true
    }

    /**
     * Folds each property's hash into an Int with the 31 multiplier over the same 28 properties as
     * equals, so equal instances hash alike. Int arithmetic simply wraps on overflow.
     */
    override fun hashCode(): Int {
        // Seeds the accumulator with the first property's hash, with no extra starting constant.
        // For example, if accent hashes to 1 and accentDark to 2, result is 31 * 1 + 2 = 33 after
        // the next line.
        var result = accent.hashCode()
        result = 31 * result + accentDark.hashCode()
        result = 31 * result + surface.hashCode()
        result = 31 * result + appbar.hashCode()
        result = 31 * result + appbarOverlay.hashCode()
        result = 31 * result + modal.hashCode()
        result = 31 * result + backgroundLevel0.hashCode()
        result = 31 * result + backgroundLevel1.hashCode()
        result = 31 * result + backgroundLevel2.hashCode()
        result = 31 * result + divider.hashCode()
        result = 31 * result + border.hashCode()
        result = 31 * result + contentPrimary.hashCode()
        result = 31 * result + contentSecondary.hashCode()
        result = 31 * result + contentTertiary.hashCode()
        result = 31 * result + contentWhite.hashCode()
        result = 31 * result + contentWhiteSecondary.hashCode()
        result = 31 * result + positive.hashCode()
        result = 31 * result + negative.hashCode()
        result = 31 * result + attention.hashCode()
        result = 31 * result + info.hashCode()
        result = 31 * result + messageBackground.hashCode()
        result = 31 * result + backgroundVariant.hashCode()
        result = 31 * result + surfaceVariant.hashCode()
        result = 31 * result + scrim.hashCode()
        result = 31 * result + blackOverlay64.hashCode()
        result = 31 * result + highlight.hashCode()
        result = 31 * result + ripple.hashCode()
        // This last step pairs with the last comparison in equals. A new property has to be added
        // to equals, hashCode, toString, copy and both constructors together.
        result = 31 * result + materialColorScheme.hashCode()
        return result
    }

    /**
     * Prints every property by name in declaration order, each Color and the ColorScheme through
     * their own toString.
     */
    override fun toString(): String {
        // The literal is split with + only to keep lines short, and the result is a single string.
        return "UnaColorScheme(accent=$accent, accentDark=$accentDark, surface=$surface, appbar=$appbar, " +
            "appbarOverlay=$appbarOverlay, modal=$modal, backgroundLevel0=$backgroundLevel0, " +
            "backgroundLevel1=$backgroundLevel1, backgroundLevel2=$backgroundLevel2, divider=$divider, " +
            "border=$border, contentPrimary=$contentPrimary, contentSecondary=$contentSecondary, " +
            "contentTertiary=$contentTertiary, contentWhite=$contentWhite, " +
            "contentWhiteSecondary=$contentWhiteSecondary, positive=$positive, negative=$negative, " +
            "attention=$attention, info=$info, messageBackground=$messageBackground, " +
            "backgroundVariant=$backgroundVariant, surfaceVariant=$surfaceVariant, scrim=$scrim, " +
            "blackOverlay64=$blackOverlay64, highlight=$highlight, ripple=$ripple, " +
            "materialColorScheme=$materialColorScheme)"
    }
}
