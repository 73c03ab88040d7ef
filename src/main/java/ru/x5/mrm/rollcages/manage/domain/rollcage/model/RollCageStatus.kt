package ru.x5.mrm.rollcages.manage.domain.rollcage.model

import ru.x5.mrm.core.ktx.toDefaultLowerCase

/** Статусы РК */
enum class RollCageStatus(
    val value: String
) {

    /** Свободна */
    FREE("free"),

    /** Новая */
    NEW("new"),

    /** На складе */
    ON_STOCK("on_stock"),

    /** Отгружается */
    IN_PROGRESS("in_progress"),

    /** Удалена */
    DELETED("deleted");

    /**
     * of passes both sides through toDefaultLowerCase before comparing, and throws
     * NoSuchElementException when nothing matches. It never returns null.
     */
    companion object {

        /** Конвертировать [value] в [RollCageStatus] */
        fun of(value: String) =
            entries.first { it.value.toDefaultLowerCase() == value.toDefaultLowerCase() }

    }

}
