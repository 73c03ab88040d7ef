package ru.x5.dalnetra.aura.common.ui.wv.whitelist

/** Все хосты, входящие в белый список для URL (с хостами окружений приложения, `*.example`). */
internal val x5WhitelistHosts: List<String> =
    listOf("x5.ru", "5ka.ru", "rabota5ka.ru", "perekrestok.ru", "chizhik.club", "hh.ru", "example")
