/*
 * Holds the theme's icon catalogue as immutable data classes that group icon handles by size and
 * style. The icons() factory fills every slot with a drawable resource, and LocalUnaIcons passes
 * the catalogue down to composables. A screen reads a group such as LocalUnaIcons.current.x24 and
 * calls the Icon extension on a handle. That extension picks either a drawable painter or a vector
 * image and forwards it to the Material 3 Icon. No field has a default value, so adding an icon
 * means adding the field and its entry in icons() together, or the build fails at every
 * constructor call.
 */
package ru.x5.una.ui.theme.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import ru.x5.una.ui.theme.R

/**
 * Root of the catalogue, split into four groups. Because it is a data class, copy() can replace
 * one group and keep the others. equals compares every nested handle, so two catalogues built by
 * separate icons() calls compare equal only if UnaIcon itself has value equality.
 */
data class UnaIcons(
    val x16: IconsX16,

    val x24: IconsX24,

    val coloredIcons: ColoredIcons,

    val withDots: WithDots
) {

    /**
     * Holds the file-type and priority handles. The Icon extension always passes a tint to
     * Material 3 Icon, which applies it as a colour filter. A caller who wants a drawable's own
     * colours must therefore pass Color.Unspecified as the tint.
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

    /**
     * Handles whose drawables in icons() carry a 16 size prefix. Several names (add, camera,
     * check, cross, exchange) also exist in IconsX24 but point at different drawables there, so
     * the group chosen decides which asset is drawn.
     */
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
     * Handles whose drawables in icons() carry no size prefix, unlike IconsX16. The factory passes
     * these properties by name, so the declaration order here does not have to match the order in
     * icons().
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

    /**
     * Single-entry group. Its printer maps to cic_printer_dot, a different drawable from
     * x24.printer, so both variants can be used side by side.
     */
    data class WithDots(

        val printer: UnaIcon,
    )
}

/**
 * Static composition local. When no CompositionLocalProvider supplies a value, reading it falls
 * back to a catalogue built by icons(). Providing a new value recomposes the whole content under
 * the provider rather than only the places that read it. This suits a catalogue that is set once
 * per theme and rarely changes.
 */
val LocalUnaIcons = staticCompositionLocalOf { icons() }

/**
 * Draws one handle through the Material 3 Icon composable. Size comes only from the modifier and
 * the underlying asset; picking x16 or x24 does not resize anything on its own. The tint defaults
 * to the ambient content colour, so the icon follows the surrounding text colour unless the caller
 * overrides it.
 */
@Composable
fun UnaIcon.Icon(
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
    contentDescription: String? = null,
) {
    // A description passed by the caller wins. A null argument falls back to the handle's own
    // description. If both are null, Icon gets null, and Material treats the icon as decorative,
    // so accessibility services skip it.
    val resolvedDescription = contentDescription ?: description

    // The resource id is checked first, so a handle that carries both an id and a vector draws the
    // drawable. Every handle built by icons() sets only resourceId and therefore takes this
    // branch.
    if (resourceId != null) {
        // painterResource loads the drawable by id during composition and accepts both vector and
        // raster drawables. That is why one code path serves every resource-backed handle.
        Icon(
            painter = painterResource(resourceId),
            contentDescription = resolvedDescription,
            modifier = modifier,
            tint = tint
        )
    } else (imageVector ?: throw NullPointerException("icon reference is null")).let {
        // Reached only when resourceId is null. A handle with neither an id nor a vector throws
        // NullPointerException here rather than rendering empty space, so every UnaIcon meant for
        // display needs at least one of the two.
        Icon(
            imageVector = it,
            contentDescription = resolvedDescription,
            modifier = modifier,
            tint = tint
        )
    }
}

/**
 * Builds a fresh catalogue on each call, with every slot pointing at a drawable in this module's R
 * class. It is the default for LocalUnaIcons and a base for themed variants. For example,
 * icons().let { it.copy(x24 = it.x24.copy(printer = it.withDots.printer)) } swaps one icon and
 * keeps the rest. Named arguments allow any order, as seen with boxArrows before babyFood and
 * chevronLeft before chevronRight.
 */
fun icons() = UnaIcons(
    x16 = UnaIcons.IconsX16(
        add = UnaIcon(resourceId = R.drawable.cic_16_add),
        arrowRight = UnaIcon(resourceId = R.drawable.cic_16_arrow_right),
        attentionFilled = UnaIcon(resourceId = R.drawable.cic_16_attention_filled),
        box = UnaIcon(resourceId = R.drawable.cic_16_box),
        camera = UnaIcon(resourceId = R.drawable.cic_16_camera),
        check = UnaIcon(resourceId = R.drawable.cic_16_check),
        chevronDown = UnaIcon(resourceId = R.drawable.cic_16_chevron_down),
        clock = UnaIcon(resourceId = R.drawable.cic_16_clock),
        clockSand = UnaIcon(resourceId = R.drawable.cic_16_clock_sand),
        cross = UnaIcon(resourceId = R.drawable.cic_16_cross),
        crossFilled = UnaIcon(resourceId = R.drawable.cic_16_cross_filled),
        exclamationRound = UnaIcon(resourceId = R.drawable.cic_16_exclamation_round),
        emojiSad = UnaIcon(resourceId = R.drawable.cic_16_emoji_sad),
        emojiNeutral = UnaIcon(resourceId = R.drawable.cic_16_emoji_neutral),
        emojiSmile = UnaIcon(resourceId = R.drawable.cic_16_emoji_smile),
        exchange = UnaIcon(resourceId = R.drawable.cic_16_exchange),
        messageBubble = UnaIcon(resourceId = R.drawable.cic_16_message_bubble),
        person = UnaIcon(resourceId = R.drawable.cic_16_person)
    ),
    x24 = UnaIcons.IconsX24(
        admin = UnaIcon(resourceId = R.drawable.cic_admin),
        add = UnaIcon(resourceId = R.drawable.cic_add),
        arrows = UnaIcon(resourceId = R.drawable.cic_arrows),
        arrowBack = UnaIcon(resourceId = R.drawable.cic_arrow_back),
        arrowExport = UnaIcon(resourceId = R.drawable.cic_arrow_export),
        alcohol = UnaIcon(resourceId = R.drawable.cic_alcohol),
        boxArrows = UnaIcon(resourceId = R.drawable.cic_box_arrows),
        babyFood = UnaIcon(resourceId = R.drawable.cic_babyfood),
        boxCross = UnaIcon(resourceId = R.drawable.cic_box_cross),
        boxClosed = UnaIcon(resourceId = R.drawable.cic_box_closed),
        bread = UnaIcon(resourceId = R.drawable.cic_bread),
        box1 = UnaIcon(resourceId = R.drawable.cic_box_1),
        box2 = UnaIcon(resourceId = R.drawable.cic_box_2),
        candy = UnaIcon(resourceId = R.drawable.cic_candy),
        calendarAttention = UnaIcon(resourceId = R.drawable.cic_calendar_attention),
        calendarCheck = UnaIcon(resourceId = R.drawable.cic_calendar_check),
        calendarClock = UnaIcon(resourceId = R.drawable.cic_calendar_clock),
        calendarPercent = UnaIcon(resourceId = R.drawable.cic_calendar_percent),
        camera = UnaIcon(resourceId = R.drawable.cic_camera),
        cashBox = UnaIcon(resourceId = R.drawable.cic_cash_box),
        check = UnaIcon(resourceId = R.drawable.cic_check),
        chevronLeft = UnaIcon(resourceId = R.drawable.cic_chevron_left),
        chevronRight = UnaIcon(resourceId = R.drawable.cic_chevron_right),
        cookCap = UnaIcon(resourceId = R.drawable.cic_cook_cap),
        cookery = UnaIcon(resourceId = R.drawable.cic_cookery),
        cross = UnaIcon(resourceId = R.drawable.cic_cross),
        crossOutlined = UnaIcon(resourceId = R.drawable.cic_cross_outlined),
        dataMatrix = UnaIcon(resourceId = R.drawable.cic_data_matrix),
        dataMatrixPercent = UnaIcon(resourceId = R.drawable.cic_data_matrix_percent),
        diagram = UnaIcon(resourceId = R.drawable.cic_diagram),
        dto = UnaIcon(resourceId = R.drawable.cic_dto),
        dry = UnaIcon(resourceId = R.drawable.cic_dry),
        documentCross = UnaIcon(resourceId = R.drawable.cic_document_cross),
        documentExclamation = UnaIcon(resourceId = R.drawable.cic_document_exclamation),
        documentList = UnaIcon(resourceId = R.drawable.cic_document_list),
        exchange = UnaIcon(resourceId = R.drawable.cic_exchange),
        error = UnaIcon(resourceId = R.drawable.cic_error),
        fivePost = UnaIcon(resourceId = R.drawable.cic_five_post),
        freezer = UnaIcon(resourceId = R.drawable.cic_freezer),
        fruits = UnaIcon(resourceId = R.drawable.cic_fruits),
        fish = UnaIcon(resourceId = R.drawable.cic_fish),
        fishProducts = UnaIcon(resourceId = R.drawable.cic_fish_products),
        fullScreen = UnaIcon(resourceId = R.drawable.cic_full_screen),
        grocery = UnaIcon(resourceId = R.drawable.cic_grocery),
        home = UnaIcon(resourceId = R.drawable.cic_home),
        hourglass = UnaIcon(resourceId = R.drawable.cic_hourglass),
        image = UnaIcon(resourceId = R.drawable.cic_image),
        imageBroken = UnaIcon(resourceId = R.drawable.cic_image_broken),
        imageNotFound = UnaIcon(resourceId = R.drawable.cic_image_not_found),
        juice = UnaIcon(resourceId = R.drawable.cic_juice),
        lightBulb = UnaIcon(resourceId = R.drawable.cic_light_bulb),
        lightBulbFlashing = UnaIcon(resourceId = R.drawable.cic_light_bulb_flashing),
        list = UnaIcon(resourceId = R.drawable.cic_list),
        listCheck = UnaIcon(resourceId = R.drawable.cic_list_check),
        listPlus = UnaIcon(resourceId = R.drawable.cic_list_plus),
        lockPadCheck = UnaIcon(resourceId = R.drawable.cic_lockpad_check),
        moreVertical = UnaIcon(resourceId = R.drawable.cic_more_vertical),
        milk = UnaIcon(resourceId = R.drawable.cic_milk),
        meatGastronomy = UnaIcon(resourceId = R.drawable.cic_meat_gastronomy),
        meatBird = UnaIcon(resourceId = R.drawable.cic_meat_bird),
        moonFilled = UnaIcon(resourceId = R.drawable.cic_moon_filled),
        money = UnaIcon(resourceId = R.drawable.cic_money),
        numPad = UnaIcon(resourceId = R.drawable.cic_num_pad),
        pencil = UnaIcon(resourceId = R.drawable.cic_pencil),
        persons = UnaIcon(resourceId = R.drawable.cic_persons),
        perekrestok = UnaIcon(resourceId = R.drawable.cic_perekrestok),
        percentPolygonOutlined = UnaIcon(resourceId = R.drawable.cic_percent_polygon_outlined),
        pin = UnaIcon(resourceId = R.drawable.cic_pin),
        priceTag = UnaIcon(resourceId = R.drawable.cic_price_tag),
        priceTagDown = UnaIcon(resourceId = R.drawable.cic_price_tag_down),
        priceTagExclamation = UnaIcon(resourceId = R.drawable.cic_price_tag_exclamation),
        printer = UnaIcon(resourceId = R.drawable.cic_printer),
        printerQueue = UnaIcon(resourceId = R.drawable.cic_printer_queue),
        pots = UnaIcon(resourceId = R.drawable.cic_pots),
        qrCode = UnaIcon(resourceId = R.drawable.cic_qr_code),
        questionOutlined = UnaIcon(resourceId = R.drawable.cic_question_outlined),
        randomSymbols = UnaIcon(resourceId = R.drawable.cic_random_symbols),
        refresh = UnaIcon(resourceId = R.drawable.cic_refresh),
        scanBarcodeRay = UnaIcon(resourceId = R.drawable.cic_scan_barcode_ray),
        steak = UnaIcon(resourceId = R.drawable.cic_steak),
        settings = UnaIcon(resourceId = R.drawable.cic_settings),
        search = UnaIcon(resourceId = R.drawable.cic_search),
        searchOff = UnaIcon(resourceId = R.drawable.cic_search_off),
        searchCrossed = UnaIcon(resourceId = R.drawable.cic_search_crossed),
        starFilled = UnaIcon(resourceId = R.drawable.cic_star_filled),
        store = UnaIcon(resourceId = R.drawable.cic_store),
        shelfPlanogram = UnaIcon(resourceId = R.drawable.cic_shelf_planogram),
        shelfPlanogram3 = UnaIcon(resourceId = R.drawable.cic_shelf_planogram_3),
        shoppingCart = UnaIcon(resourceId = R.drawable.cic_shopping_cart),
        statistics = UnaIcon(resourceId = R.drawable.cic_statistics),
        trash = UnaIcon(resourceId = R.drawable.cic_trash),
        truck = UnaIcon(resourceId = R.drawable.cic_truck),
        una = UnaIcon(resourceId = R.drawable.cic_una),
        warningFilled = UnaIcon(resourceId = R.drawable.cic_warning_filled),
        warningOutlined = UnaIcon(resourceId = R.drawable.cic_warning_outlined),
        warningTriangleOutlined = UnaIcon(resourceId = R.drawable.cic_warning_triangle_outlined),
    ),
    coloredIcons = UnaIcons.ColoredIcons(
        filePdf = UnaIcon(resourceId = R.drawable.cic_file_pdf),
        fileWord = UnaIcon(resourceId = R.drawable.cic_file_word),
        fileExcel = UnaIcon(resourceId = R.drawable.cic_file_excel),
        filePowerPoint = UnaIcon(resourceId = R.drawable.cic_file_powerpoint),
        fileImage = UnaIcon(resourceId = R.drawable.cic_file_image),
        fileAudio = UnaIcon(resourceId = R.drawable.cic_file_audio),
        fileVideo = UnaIcon(resourceId = R.drawable.cic_file_video),
        fileArchive = UnaIcon(resourceId = R.drawable.cic_file_archive),
        fileUnknown = UnaIcon(resourceId = R.drawable.cic_file_unknown),
        priorityCritical = UnaIcon(resourceId = R.drawable.cic_priority_critical),
        priorityHigh = UnaIcon(resourceId = R.drawable.cic_priority_high),
        priorityLow = UnaIcon(resourceId = R.drawable.cic_priority_low),
        priorityMedium = UnaIcon(resourceId = R.drawable.cic_priority_medium),
        priorityNone = UnaIcon(resourceId = R.drawable.cic_priority_none),
    ),
    withDots = UnaIcons.WithDots(
        printer = UnaIcon(resourceId = R.drawable.cic_printer_dot),
    ),
)
