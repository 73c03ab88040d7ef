package ru.x5.una.ui.theme.v2.color

/**
 * Each entry's ordinal and its place in entries follow declaration order. Inserting a token in the
 * middle shifts every later entry, so append new tokens to keep existing ordinals.
 */
enum class UnaColorSchemeKeyToken {
    /**
     * Фирменный цвет. Используется для выделения и подсвечивания важных элементов. Не используется на больших поверхностях.
     */
    Accent,

    /**
     * Предназначен для крупных поверхностей при использовании фирменной тематики. Например для заголовков.
     */
    AccentDark,

    /**
     * Основной фон контента.
     */
    Surface,

    /**
     * Фон верхней панели. Не прозрачный.
     */
    Appbar,

    /**
     * Фон верхней панели контента, если есть анимировання этого элемента (например, прозрачность или скролл).
     * Если не нужно то верхняя панель и appbar должны совпадать.
     */
    AppbarOverlay,

    /**
     * Основная поверхность для модального окна.
     */
    Modal,

    /**
     * Фон основного корневого контейнера
     */
    BackgroundLevel0,

    /**
     * Фон основного корневого контейнера для тех мест где у BackgroundLevel0 появляются ошибки в адаптивности
     */
    BackgroundLevel0Variant,

    /**
     * Фон большого контейнера для группировки элементов
     */
    BackgroundLevel1,

    /**
     * Фон маленького контейнера для группировки элементов
     */
    BackgroundLevel2,

    /**
     * Линии разделения
     */
    Divider,

    /**
     * Границы
     */
    Border,

    /**
     * Первичный контент (заголовок).
     */
    ContentPrimary,

    /**
     * Вторичный контент (основной текст).
     */
    ContentSecondary,

    /**
     * Третичный контент (текст с меньшим акцентом).
     */
    ContentTertiary,
    ContentWhite,
    ContentWhiteSecondary,
    /**
     * Status tokens come in threes: the main color plus a Background and a Border variant. This
     * holds for Positive, Negative, Attention and Info.
     */
    Positive,
    PositiveBackground,
    PositiveBorder,
    Negative,
    NegativeBackground,
    NegativeBorder,
    Attention,
    AttentionBackground,
    AttentionBorder,
    Info,
    InfoBackground,
    InfoBorder,

    /**
     * Фон сообщения.
     */
    MessageBackground,

    SurfaceVariant,

    Scrim,

    /**
     * Затемнение 64%
     */
    BlackOverlay64,

    Highlight,
    Ripple
}
