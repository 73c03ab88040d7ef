package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.checkbox

/**
 * Serves only as a namespace for Horizontal; instances carry no state.
 */
@Deprecated(message = "Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
class LegacyCheckboxButtonPosition {

    /**
     *  **Start** - кнопка чек-бокса расположена слева от текста
     *
     *  **End** - кнопка чек-бокса расположена справа от текста
     */
    enum class Horizontal {
        START,
        END
    }

}
