package ru.x5.una.ui.theme.icon

/**
 * Every group and every icon is a required non-null constructor parameter with no default, so an
 * instance can only be built with all icons supplied. Adding a property breaks every construction
 * site until it passes the new icon. As data classes, equality and copy() cover every icon, so one
 * icon can be overridden with copy(x24 = x24.copy(...)).
 */
data class UnaIcons(
    val x16: IconsX16,

    val x24: IconsX24,

    val coloredIcons: ColoredIcons,

    val withDots: WithDots
) {

    /**
     * Declaration order sets the componentN() order used by destructuring and positional
     * construction. Every parameter is a UnaIcon, so reordering still compiles but silently
     * rebinds positional callers to other icons.
     */
    data class ColoredIcons(

        val filePdf: UnaIcon,

        val fileWord: UnaIcon,

        val fileExcel: UnaIcon,

        val filePowerPoint: UnaIcon,

        val fileImage: UnaIcon,

        val fileAudio: UnaIcon,

        val fileVideo: UnaIcon,

        val fileArchive: UnaIcon,

        val fileUnknown: UnaIcon,

        val priorityCritical: UnaIcon,

        val priorityHigh: UnaIcon,

        val priorityLow: UnaIcon,

        val priorityMedium: UnaIcon,

        val priorityNone: UnaIcon,
    )

    data class IconsX16(

        val add: UnaIcon,

        val arrowRight: UnaIcon,

        val attentionFilled: UnaIcon,

        val box: UnaIcon,

        val camera: UnaIcon,

        val check: UnaIcon,

        val chevronDown: UnaIcon,

        val clock: UnaIcon,

        val clockSand: UnaIcon,

        val cross: UnaIcon,

        val crossFilled: UnaIcon,

        val exclamationRound: UnaIcon,

        val emojiSad: UnaIcon,

        val emojiNeutral: UnaIcon,

        val emojiSmile: UnaIcon,

        val exchange: UnaIcon,

        val messageBubble: UnaIcon,

        val person: UnaIcon,
    )

    /**
     * Some names repeat across groups: add, camera, check, cross and exchange also exist in
     * IconsX16, and printer in WithDots. Each is a separate property and may hold a different
     * icon.
     */
    data class IconsX24(

        val admin: UnaIcon,

        val add: UnaIcon,

        val arrows: UnaIcon,

        val arrowBack: UnaIcon,

        val arrowExport: UnaIcon,

        val alcohol: UnaIcon,

        val babyFood: UnaIcon,

        val boxArrows: UnaIcon,

        val boxCross: UnaIcon,

        val boxClosed: UnaIcon,

        val bread: UnaIcon,

        val box1: UnaIcon,

        val box2: UnaIcon,

        val candy: UnaIcon,

        val calendarAttention: UnaIcon,

        val calendarCheck: UnaIcon,

        val calendarClock: UnaIcon,

        val calendarPercent: UnaIcon,

        val camera: UnaIcon,

        val cashBox: UnaIcon,

        val check: UnaIcon,

        val chevronRight: UnaIcon,

        val chevronLeft: UnaIcon,

        val cookCap: UnaIcon,

        val cookery: UnaIcon,

        val cross: UnaIcon,

        val crossOutlined: UnaIcon,

        val dataMatrix: UnaIcon,

        val dataMatrixPercent: UnaIcon,

        val diagram: UnaIcon,

        val dto: UnaIcon,

        val dry: UnaIcon,

        val documentCross: UnaIcon,

        val documentExclamation: UnaIcon,

        val documentList: UnaIcon,

        val exchange: UnaIcon,

        val error: UnaIcon,

        val fivePost: UnaIcon,

        val freezer: UnaIcon,

        val fruits: UnaIcon,

        val fish: UnaIcon,

        val fishProducts: UnaIcon,

        val fullScreen: UnaIcon,

        val grocery: UnaIcon,

        val home: UnaIcon,

        val hourglass: UnaIcon,

        val image: UnaIcon,

        val imageBroken: UnaIcon,

        val imageNotFound: UnaIcon,

        val juice: UnaIcon,

        val lightBulb: UnaIcon,

        val lightBulbFlashing: UnaIcon,

        val list: UnaIcon,

        val listCheck: UnaIcon,

        val listPlus: UnaIcon,

        val lockPadCheck: UnaIcon,

        val moreVertical: UnaIcon,

        val milk: UnaIcon,

        val meatGastronomy: UnaIcon,

        val meatBird: UnaIcon,

        val moonFilled: UnaIcon,

        val money: UnaIcon,

        val numPad: UnaIcon,

        val pencil: UnaIcon,

        val persons: UnaIcon,

        val perekrestok: UnaIcon,

        val percentPolygonOutlined: UnaIcon,

        val pin: UnaIcon,

        val priceTag: UnaIcon,

        val priceTagDown: UnaIcon,

        val priceTagExclamation: UnaIcon,

        val printer: UnaIcon,

        val printerQueue: UnaIcon,

        val pots: UnaIcon,

        val qrCode: UnaIcon,

        val questionOutlined: UnaIcon,

        val randomSymbols: UnaIcon,

        val refresh: UnaIcon,

        val scanBarcodeRay: UnaIcon,

        val steak: UnaIcon,

        val settings: UnaIcon,

        val search: UnaIcon,

        val searchOff: UnaIcon,

        val searchCrossed: UnaIcon,

        val starFilled: UnaIcon,

        val store: UnaIcon,

        val shelfPlanogram: UnaIcon,

        val shelfPlanogram3: UnaIcon,

        val shoppingCart: UnaIcon,

        val statistics: UnaIcon,

        val trash: UnaIcon,

        val truck: UnaIcon,

        val una: UnaIcon,

        val warningFilled: UnaIcon,

        val warningOutlined: UnaIcon,

        val warningTriangleOutlined: UnaIcon,
    )

    data class WithDots(

        val printer: UnaIcon,
    )
}
