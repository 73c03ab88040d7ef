package ru.x5.dalnetra.aura.common.ui.wv.whitelist

/**
 * The implementation shown returns false instead of throwing for malformed input.
 */
interface WhitelistUrlValidator {
    /**
     * Проверяет, входит ли URL в множество допустимых хостов.
     *
     * @param url URL, подлежащий проверки.
     * @return true если URL валиден, и false иначе.
     */
    fun isValid(url: String): Boolean
}
