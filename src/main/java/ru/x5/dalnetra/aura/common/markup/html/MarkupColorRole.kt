package ru.x5.dalnetra.aura.common.markup.html

/**
 * Роли цвета разметки. Конкретные цвета для роли берутся из
 * [MarkupStyle.roleColors][ru.x5.dalnetra.aura.common.markup.html.MarkupStyle.roleColors].
 */
enum class MarkupColorRole {
    /**
     * of() matches these names exactly, so renaming an entry stops existing markup labels from
     * resolving.
     */
    DEFAULT,
    ERROR,
    WARNING,
    SUCCESS,
    INFO,
    ACCENT,
    ;

    companion object {
        /** Находит роль по её [name], либо `null` для неизвестных меток. */
        fun of(name: String): MarkupColorRole? = entries.firstOrNull { it.name == name }
    }
}
