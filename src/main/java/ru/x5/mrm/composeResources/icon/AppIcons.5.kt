/*
 * Gathers the app's 24-size icons into one place as named properties of the nested class IconsX24,
 * which sits inside an otherwise empty AppIcons class. Each property is typed as AppIcon and reads
 * a top-level value whose name carries a 24 size suffix, so callers pick an icon by a short name
 * instead of the longer top-level one. The class holds no logic and shares no state beyond these
 * property values, so icons can be used in any order.
 */
package ru.x5.mrm.composeResources.icon

class AppIcons {

    /**
     * IconsX24 is a nested class, not an inner one, so it can be built on its own without an
     * AppIcons instance. All its properties are plain vals with no lazy delegate, so building one
     * IconsX24 reads every icon value listed below at that moment.
     */
    class IconsX24 {
        /**
         * Properties mostly follow the top-level naming pattern: drop the Icon prefix and the 24
         * suffix, then lower the first letter. For example, IconAdd24 becomes add. To add an icon,
         * declare a matching AppIcon val here that points at the new top-level value.
         */
        val add: AppIcon = IconAdd24
        val addFilled: AppIcon = IconAddFilled24
        val admin: AppIcon = IconAdmin24
        val alcohol: AppIcon = IconAlcohol24
        val arrowBack: AppIcon = IconArrowBack24
        val arrowDropDown: AppIcon = IconArrowDropDown24
        val arrowDropUp: AppIcon = IconArrowDropUp24
        val arrowExport: AppIcon = IconArrowExport24
        val arrowImport: AppIcon = IconArrowImport24
        val arrowForward: AppIcon = IconArrowForward24
        val arrows: AppIcon = IconArrows24
        val bag: AppIcon = IconBag24
        val babyFood: AppIcon = IconBabyFood24
        val box: AppIcon = IconBox24
        /**
         * When a name ends in a digit, the source adds an underscore before the size suffix, while
         * the property drops both. For example, IconBox1_24 becomes box1, and IconBoxClosed2_24
         * becomes boxClosed2. The underscore keeps the digit separate from the 24.
         */
        val box1: AppIcon = IconBox1_24
        val box2: AppIcon = IconBox2_24
        val boxArrows: AppIcon = IconBoxArrows24
        val boxClosed2: AppIcon = IconBoxClosed2_24
        val boxCross: AppIcon = IconBoxCross24
        val bread: AppIcon = IconBread24
        val cashBox: AppIcon = IconCashBox24
        /**
         * The list is only roughly alphabetical. Here cashBox comes before calendar, and elsewhere
         * arrowImport comes before arrowForward and bag before babyFood. When you look for an
         * entry, search by name rather than relying on position.
         */
        val calendar: AppIcon = IconCalendar24
        val calendarAttention: AppIcon = IconCalendarAttention24
        val calendarClock: AppIcon = IconCalendarClock24
        val calendarCheck: AppIcon = IconCalendarCheck24
        val calendarPercent: AppIcon = IconCalendarPercent24
        val camera: AppIcon = IconCamera24
        val cameraAdd: AppIcon = IconCameraAdd24
        val candy: AppIcon = IconCandy24
        val check: AppIcon = IconCheck24
        val checkFilled: AppIcon = IconCheckFilled24
        val checkList: AppIcon = IconCheckList24
        val checkOutlined: AppIcon = IconCheckOutlined24
        val checkShieldFilled: AppIcon = IconCheckShieldFilled24
        val chevronDown: AppIcon = IconChevronDown24
        val chevronLeft: AppIcon = IconChevronLeft24
        val chevronRight: AppIcon = IconChevronRight24
        val chevronUp: AppIcon = IconChevronUp24
        val clock: AppIcon = IconClock24
        val clockHistory: AppIcon = IconClockHistory24
        val cookCap: AppIcon = IconCookCap24
        val cookery: AppIcon = IconCookery24
        val cross: AppIcon = IconCross24
        val crossFilled: AppIcon = IconCrossFilled24
        val crossOctagonOutlined: AppIcon = IconCrossOctagonOutlined24
        val crossOutlined: AppIcon = IconCrossOutlined24
        val crossShieldFilled: AppIcon = IconCrossShieldFilled24
        val dataMatrix: AppIcon = IconDataMatrix24
        val dataMatrixPercent: AppIcon = IconDataMatrixPercent24
        val document: AppIcon = IconDocument24
        val documentCross: AppIcon = IconDocumentCross24
        val documentExclamation: AppIcon = IconDocumentExclamation24
        val documentPlus: AppIcon = IconDocumentPlus24
        val dot: AppIcon = IconDot24
        val dry: AppIcon = IconDry24
        val develop: AppIcon = IconDevelop24
        val diagram2: AppIcon = IconDiagram2_24
        /**
         * The property uses lower-case dto while the source keeps the upper-case DTO. Case here
         * does not always match the source name, so copy the source spelling exactly when editing.
         */
        val dto: AppIcon = IconDTO24
        val emojiSmile: AppIcon = IconEmojiSmile24
        val eye: AppIcon = IconEye24
        val eyeOff: AppIcon = IconEyeOff24
        val filter: AppIcon = IconFilter24
        /**
         * This is one place where the property name is not derived from its source. The property
         * fish reads IconFishOld24, not a value named IconFish24. If you rename or replace either
         * the property or its source, check both sides so that callers of fish still get the
         * intended icon.
         */
        val fish: AppIcon = IconFishOld24
        val fishProducts: AppIcon = IconFishProducts24
        val fivePost: AppIcon = IconFivePost24
        val flashAuto: AppIcon = IconFlashAuto24
        val flashOff: AppIcon = IconFlashOff24
        val flashOn: AppIcon = IconFlashOn24
        val freezer: AppIcon = IconFreezer24
        val fruits: AppIcon = IconFruits24
        val fullScreen: AppIcon = IconFullScreen24
        val grocery: AppIcon = IconGrocery24
        val hourglass: AppIcon = IconHourglass24
        val image: AppIcon = IconImage24
        val imageBroken: AppIcon = IconImageBroken24
        val imageNotFound: AppIcon = IconImageNotFound24
        val info: AppIcon = IconInfo24
        val incomingInner: AppIcon = IconIncomingInner24
        val incomingOuter: AppIcon = IconIncomingOuter24
        val juice: AppIcon = IconJuice24
        val link: AppIcon = IconLink24
        val linkOff: AppIcon = IconLinkOff24
        val list: AppIcon = IconList24
        val lockPad: AppIcon = IconLockPad24
        val lockPadCheck: AppIcon = IconLockPadCheck24
        val lockPadOpened: AppIcon = IconLockPadOpened24
        val logout: AppIcon = IconLogout24
        val meatBird: AppIcon = IconMeatBird24
        val meatGastronomy: AppIcon = IconMeatGastronomy24
        val message: AppIcon = IconMessage24
        val milk: AppIcon = IconMilk24
        val minus: AppIcon = IconMinus24
        val moonFilled: AppIcon = IconMoonFilled24
        val moreHorizontal: AppIcon = IconMoreHorizontal24
        val moreVertical: AppIcon = IconMoreVertical24
        val numPad: AppIcon = IconNumPad24
        val palletWarning: AppIcon = IconPalletWarning24
        val pause: AppIcon = IconPause24
        val pencil: AppIcon = IconPencil24
        val pencilWriting: AppIcon = IconPencilWriting24
        val percentPolygonFilled: AppIcon = IconPercentPolygonFilled24
        val percentPolygonOutlined: AppIcon = IconPercentPolygonOutlined24
        val perekrestok: AppIcon = IconPerekrestok24
        val persons: AppIcon = IconPersons24
        val planogram: AppIcon = IconPlanogram24
        val pots1: AppIcon = IconPots1_24
        val pots2: AppIcon = IconPots2_24
        val priceTag: AppIcon = IconPriceTag24
        val priceTagDown: AppIcon = IconPriceTagDown24
        val priceTagExclamation: AppIcon = IconPriceTagExclamation24
        val printer: AppIcon = IconPrinter24
        val printerAddToQueue: AppIcon = IconPrinterAddToQueue24
        val printerAir: AppIcon = IconPrinterAir24
        val printerSettings: AppIcon = IconPrinterSettings24
        val qrCode: AppIcon = IconQrCode24
        val questionOutlined: AppIcon = IconQuestionOutlined24
        val refresh: AppIcon = IconRefresh24
        val restart: AppIcon = IconRestart24
        val scanBarcodeRay: AppIcon = IconScanBarcodeRay24
        val scanCheck: AppIcon = IconScanCheck24
        val search: AppIcon = IconSearch24
        val searchOff: AppIcon = IconSearchOff24
        val shoppingCart: AppIcon = IconShoppingCart24
        val shelfPlanogram3: AppIcon = IconShelfPlanogram3_24
        val shelfPlanogram4: AppIcon = IconShelfPlanogram4_24
        val sorting: AppIcon = IconSorting24
        val steak: AppIcon = IconSteak24
        val store: AppIcon = IconStore24
        val structure3: AppIcon = IconStructure3_24
        val target: AppIcon = IconTarget24
        val trash: AppIcon = IconTrash24
        val truck: AppIcon = IconTruck24
        val userArrow: AppIcon = IconUserArrow24
        val userOutlined: AppIcon = IconUserOutlined24
        val warningFilled: AppIcon = IconWarningFilled24
        val warningTriangleOutlined: AppIcon = IconWarningTriangleOutlined24
        /**
         * This is the last entry. Any icon added after it still needs the same AppIcon type
         * annotation to stay consistent with the other properties.
         */
        val weightMismatchDown: AppIcon = IconWeightMismatchDown24
    }
}
