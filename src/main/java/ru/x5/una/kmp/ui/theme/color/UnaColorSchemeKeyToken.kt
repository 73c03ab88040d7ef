package ru.x5.una.kmp.ui.theme.color

/**
 * Token For UnaColorScheme
 *
 *
 * Accent and Surface
 * @see [Accent]
 * @see [AccentDark]
 * @see [Surface]
 * @see [Appbar]
 * @see [AppbarOverlay]
 * @see [Modal]
 *
 * Background
 * @see [BackgroundLevel0]
 * @see [BackgroundLevel0Variant]
 * @see [BackgroundLevel1]
 * @see [BackgroundLevel2]
 *
 * Border
 * @see [Border]
 * @see [CardBorder]
 * @see [Divider]
 *
 * Content
 * @see [ContentPrimary]
 * @see [ContentSecondary]
 * @see [ContentTertiary]
 * @see [ContentWhite]
 * @see [ContentWhiteSecondary]
 *
 * Positive
 * @see [Positive]
 * @see [PositiveBackground]
 * @see [PositiveBorder]
 *
 * Negative
 * @see [Negative]
 * @see [NegativeBackground]
 * @see [NegativeBorder]
 *
 * Attention
 * @see [Attention]
 * @see [AttentionBackground]
 * @see [AttentionBorder]
 *
 * Info
 * @see [Info]
 * @see [InfoBackground]
 * @see [InfoBorder]
 *
 * Other
 * @see [MessageBackground]
 * @see [BackgroundVariant]
 * @see [Scrim]
 * @see [Ripple]
 * @see [Highlight]
 * @see [BlackOverlay64]
 * @see [SurfaceVariant]
 * @see [TextField]
 */
enum class UnaColorSchemeKeyToken {

    /**
     * Primary brand color, associated with the main actions and emphasis of the brand colors.
     */
    Accent,

    /**
     * Variableized primary color for backgrounds.
     * */
    AccentDark,

    /**
     * Primary background colors used on pages and for groups of elements. With modal, overlay, hover, selected, pressed.
     */
    Surface,

    /**
     * Color for appbar
     * */
    Appbar,

    /**
     * Color for appbar overlay
     * */
    AppbarOverlay,

    /**
     * Modal background color
     * */
    Modal,

    /**
     * Primary elevation level.
     * */
    BackgroundLevel0,

    /**
     * Primary variant elevation level.
     * */
    BackgroundLevel0Variant,

    /**
     * Secondary elevation level.
     * */
    BackgroundLevel1,

    /**
     * Secondary elevation level.
     * */
    BackgroundLevel2,

    /**
     * Color for field border
     * */
    Border,

    /**
     * Color of the pressable cards outline.
     * */
    CardBorder,

    /**
     * Color of a horizontal divider line.
     * */
    Divider,

    /**
     * Color for default content (text, icons, etc.).
     * */
    ContentPrimary,

    /**
     * Color for secondary content.
     * */
    ContentSecondary,

    /**
     * Color for tertiary content.
     * */
    ContentTertiary,

    /**
     * Use for content which is usually white as for text on a dark surface.
     * */
    ContentWhite,

    /**
     * Use for secondary content which is usually white as for text on a dark surface.
     * */
    ContentWhiteSecondary,

    /**
     * For colors indicating the most positive event.
     * Use for Buttons, Icons, etc/
     * */
    Positive,

    /**
     * For colors indicating the most positive event.
     * Use for backgrounds.
     * */
    PositiveBackground,

    /**
     * For colors indicating the the most positive event.
     * Use for border.
     * */
    PositiveBorder,

    /**
     * For colors indicating unacceptable event.
     * Use for Buttons, Icons, etc/
     * */
    Negative,

    /**
     * For colors indicating unacceptable event.
     * Use for backgrounds.
     * */
    NegativeBackground,

    /**
     * For colors indicating unacceptable event.
     * Use for border.
     * */
    NegativeBorder,

    /**
     * For colors indicating some attention event.
     * Use for Buttons, Icons, etc/
     * */
    Attention,

    /**
     * For colors indicating some attention event.
     * Use for backgrounds.
     * */
    AttentionBackground,

    /**
     * For colors indicating some attention event.
     * Use for border.
     * */
    AttentionBorder,

    /**
     * For colors indicating some info event.
     * Use for Buttons, Icons, etc/
     * */
    Info,

    /**
     * For colors indicating some info event.
     * Use for backgrounds.
     * */
    InfoBackground,

    /**
     * For colors indicating some info event.
     * Use for border.
     * */
    InfoBorder,

    /**
     * Color for chat message background.
     * */
    MessageBackground,

    /**
     * Color for background variant.
     * */
    BackgroundVariant,

    /**
     * Color for scrim.
     * */
    Scrim,

    /**
     * Color for ripple effects.
     * */
    Ripple,

    /**
     * Color for element highlight.
     * */
    Highlight,

    /**
     * Black overlay background
     * */
    BlackOverlay64,

    /**
     * Color for SurfaceVariant
     * */
    SurfaceVariant,

    /**
     * Color for TextField
     * */
    TextField
}
