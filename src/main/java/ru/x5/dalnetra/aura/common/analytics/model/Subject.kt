package ru.x5.dalnetra.aura.common.analytics.model

/**
 * Each subject's name is the upper-case token written into event names. subjectName follows it
 * after "_" only when it is not empty.
 */
sealed interface Subject: Named {

    /**
     * Заголовок страницы
     */
    val subjectName: String

    /**
     * Не идентифицированный контрол страницы
     */
    data object Application : Subject {
        override val name: String = "APPLICATION"
        /**
         * Empty, so a source-subject event name starts with "APPLICATION-" and has no "_" suffix.
         * Every subject below does the same.
         */
        override val subjectName: String = ""
    }

    /**
     * Не идентифицированный контрол страницы
     */
    data object Check : Subject {
        override val name: String = "CHECK"
        override val subjectName: String = ""
    }

    /**
     * Не идентифицированный контрол страницы
     */
    data object Content : Subject {
        override val name: String = "CONTENT"
        override val subjectName: String = ""
    }

    /**
     * Не идентифицированный контрол страницы
     */
    data object NetworkConnection: Subject {
        override val name: String = "NETWORK_CONNECTION"
        override val subjectName: String = ""
    }

    /**
     * Не идентифицированный контрол страницы
     */
    data object NetworkTransport: Subject {
        override val name: String = "NETWORK_TRANSPORT"
        override val subjectName: String = ""
    }

    /**
     * Не идентифицированный контрол страницы
     */
    data object SupportRequest: Subject {
        override val name: String = "SUPPORT_REQUEST"
        override val subjectName: String = ""
    }

    /**
     * Не идентифицированный контрол страницы
     */
    data object Theme: Subject {
        override val name: String = "THEME"
        override val subjectName: String = ""
    }

    /**
     * Не идентифицированный контрол страницы
     */
    data object Template: Subject {
        override val name: String = "TEMPLATE"
        override val subjectName: String = ""
    }

    /**
     * Не идентифицированный контрол страницы
     */
    data object Attachment: Subject {
        override val name: String = "ATTACHMENT"
        override val subjectName: String = ""
    }

    /**
     * Не идентифицированный контрол страницы
     */
    data object AdditionalPhoneNumber: Subject {
        override val name: String = "ADDITIONAL_PHONE_NUMBER"
        override val subjectName: String = ""
    }

    /**
     * Не идентифицированный контрол страницы
     */
    data object ForceUpdate: Subject {
        override val name: String = "FORCE_UPDATE"
        override val subjectName: String = ""
    }

    /**
     * Не идентифицированный контрол страницы
     */
    data object QR: Subject {
        /**
         * An empty subjectName keeps the name alone. For example, QR as the source subject gives
         * "QR-<action>".
         */
        override val name: String = "QR"
        override val subjectName: String = ""
    }

}
