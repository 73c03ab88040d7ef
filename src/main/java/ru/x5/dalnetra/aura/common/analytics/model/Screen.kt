/*
 * Names the app's screens for analytics. Screen implements Fragment with a fixed fragmentName,
 * each nested data object supplies only its name, and HealthScreen extends it in the same way.
 */
package ru.x5.dalnetra.aura.common.analytics.model

/**
 * A screen as analytics names it: every screen reports fragmentName SCREEN, so screens differ
 * only by name.
 */
abstract class Screen : Fragment {
    /**
     * Declared once here, so subclasses override only name.
     */
    override val fragmentName: String = "SCREEN"

    /**
     * Each name is the object's name in upper snake case, so AiChat reports "AI_CHAT"; keep that
     * form when adding a screen.
     */
    data object AiChat : Screen() {
        override val name: String = "AI_CHAT"
    }

    /**
     * This Analytics is a screen object, not the platform's Analytics service interface. Inside
     * Screen, the short name refers to this object.
     */
    data object Analytics : Screen() {
        override val name: String = "ANALYTICS"
    }

    data object Asuz : Screen() {
        override val name: String = "ASUZ"
    }

    data object Auth : Screen() {
        override val name: String = "AUTH"
    }

    data object DemoHome : Screen() {
        override val name: String = "DEMO_HOME"
    }

    data object DemoInitial : Screen() {
        override val name: String = "DEMO_INITIAL"
    }

    data object HardUpdate : Screen() {
        override val name: String = "HARD_UPDATE"
    }

    data object IdeasChampionship : Screen() {
        override val name: String = "IDEAS_CHAMPIONSHIP"
    }

    data object Lock : Screen() {
        override val name: String = "LOCK"
    }

    data object Main : Screen() {
        override val name: String = "MAIN"
    }

    data object MyRequests : Screen() {
        override val name: String = "MY_REQUESTS"
    }

    data object NCP : Screen() {
        override val name: String = "NCP"
    }

    data object NotificationDetails : Screen() {
        override val name: String = "NOTIFICATION_DETAILS"
    }

    data object NotificationsList : Screen() {
        override val name: String = "NOTIFICATIONS_LIST"
    }

    data object OrangeLinkQrCodeScanner : Screen() {
        override val name: String = "ORANGE_LINK_QR_CODE_SCANNER"
    }

    data object OrangeReferral : Screen() {
        override val name: String = "ORANGE_REFERRAL"
    }

    data object Profile : Screen() {
        override val name: String = "PROFILE"
    }

    data object ReMain : Screen() {
        override val name: String = "RE_MAIN"
    }

    data object Sandbox : Screen() {
        override val name: String = "SANDBOX"
    }

    data object Splash : Screen() {
        override val name: String = "SPLASH"
    }

    /**
     * Screens not listed here, such as the health details, are declared as further Screen
     * subclasses in their own packages.
     */
    data object VpnLock : Screen() {
        override val name: String = "VPN_LOCK"
    }
}
