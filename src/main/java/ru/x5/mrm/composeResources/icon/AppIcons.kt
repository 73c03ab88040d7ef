/*
 * Defines the app's icon catalogue as nested groups of AppIcon references, builds one default set
 * from drawable resources, and hands it to Compose through a static composition local. UI code
 * reads LocalAppIcons.current, picks an AppIcon from a group such as x24, and draws it with the
 * Icon extension, which uses a resource id when one is set and an image vector otherwise. The only
 * shared state is the AppIcons value behind LocalAppIcons: a CompositionLocalProvider higher in
 * the tree can replace it, and the icons() result is used where none does. To add an icon, declare
 * a property in its group class and pass a matching named entry in icons(). No group property has
 * a default, so forgetting either half fails the build.
 */
package ru.x5.mrm.composeResources.icon

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import ru.x5.mrm.composeResources.icon.AppIcons.AttachmentIcons
import ru.x5.mrm.composeResources.icon.AppIcons.IconsX16
import ru.x5.mrm.composeResources.icon.AppIcons.IconsX24
import ru.x5.mrm.composeResources.icon.AppIcons.OtherIcons
import ru.x5.mrm.composeResources.icon.AppIcons.PriorityIcons
import ru.x5.mrm.composeResources.R

/**
 * Root holder that groups icons by size or purpose. Each group is a separate constructor property,
 * so a screen can take one group without the others. Being a data class, equality compares the
 * five groups. IconsX16 is a plain class, though, so x16 compares by reference. Two AppIcons built
 * by separate icons() calls are therefore never equal, while copies that share one IconsX16
 * instance can be. copy can still swap a whole group, for example copy(other = OtherIcons(smile =
 * someIcon)), leaving the other four groups as they were.
 */
public data class AppIcons(
    public val x16: IconsX16,
    public val x24: IconsX24,
    public val attachment: AttachmentIcons,
    public val priority: PriorityIcons,
    public val other: OtherIcons,
) {
    /**
     * Icons in the 16 size, backed by drawables prefixed cic_16_ in icons(). Several names also
     * appear in IconsX24, such as box, camera, check and info, but each of those points at its own
     * drawable, so the group a caller reads from decides which asset is drawn. Unlike the other
     * groups, this is not a data class. It has no copy, equals or componentN functions, so
     * changing one entry means building a whole new IconsX16 with every argument. Equality between
     * two instances is by identity only.
     */
    public class IconsX16(
        public val alcoholFull: AppIcon,
        public val arrowDown: AppIcon,
        public val arrowUp: AppIcon,
        public val attach: AppIcon,
        public val box: AppIcon,
        public val camera: AppIcon,
        public val check: AppIcon,
        public val checkDouble: AppIcon,
        public val checkFilled: AppIcon,
        public val checkPolygonFilled: AppIcon,
        public val checkShieldFilled: AppIcon,
        public val chevronDown: AppIcon,
        public val chevronRight: AppIcon,
        public val clock: AppIcon,
        public val cloudCrossed: AppIcon,
        public val cross: AppIcon,
        public val crossFilled: AppIcon,
        public val crossOctagonOutlined: AppIcon,
        public val crossPolygonFilled: AppIcon,
        public val info: AppIcon,
        public val location: AppIcon,
        public val lockPad: AppIcon,
        public val lockPadOpened: AppIcon,
        public val messageBubble: AppIcon,
        public val pallet: AppIcon,
        public val percentPolygonFilled: AppIcon,
        public val person: AppIcon,
        public val progress: AppIcon,
        public val priceTag: AppIcon,
        public val printer: AppIcon,
        public val printerAir: AppIcon,
        public val questionPolygonFilled: AppIcon,
        public val sandClock: AppIcon,
        public val sorting: AppIcon,
        public val stock: AppIcon,
        public val warningFilled: AppIcon,
        public val warningOutlined: AppIcon,
    )

    /**
     * Icons for attached files of various document, media and archive kinds, with fileUnknown as
     * the entry for kinds that have no icon of their own. Which attachment maps to which entry is
     * decided by callers, not here. As a data class it supports copy, so one file icon can be
     * replaced while the rest of the group is kept, for example attachment.copy(filePdf =
     * otherIcon).
     */
    public data class AttachmentIcons(
        public val filePdf: AppIcon,
        public val fileWord: AppIcon,
        public val fileExcel: AppIcon,
        public val filePowerPoint: AppIcon,
        public val fileImage: AppIcon,
        public val fileAudio: AppIcon,
        public val fileVideo: AppIcon,
        public val fileArchive: AppIcon,
        public val fileUnknown: AppIcon,
    )

    /**
     * Icons in the default size, backed by drawables named cic_ without a size prefix. Property
     * names describe what the icon means to callers rather than mirroring the drawable name. For
     * example, crossShieldFilled is backed by cic_shield_cross_stroke, pause by cic_pause_circle,
     * and warningFilled by cic_warning_triangle_filled. Renaming a drawable therefore only touches
     * icons(), while renaming a property touches every caller. Being a data class, copy can
     * replace a single entry out of this long list without restating the others.
     */
    data class IconsX24(
        val add: AppIcon,
        val addFilled: AppIcon,
        val admin: AppIcon,
        val alcohol: AppIcon,
        val arrowBack: AppIcon,
        val arrowDropDown: AppIcon,
        val arrowDropUp: AppIcon,
        val arrowExport: AppIcon,
        val arrowImport: AppIcon,
        val arrowForward: AppIcon,
        val arrows: AppIcon,
        val bag: AppIcon,
        val babyFood: AppIcon,
        val box: AppIcon,
        val box1: AppIcon,
        val box2: AppIcon,
        val boxArrows: AppIcon,
        val boxClosed2: AppIcon,
        val boxCross: AppIcon,
        val bread: AppIcon,
        val cashBox: AppIcon,
        val calendar: AppIcon,
        val calendarAttention: AppIcon,
        val calendarClock: AppIcon,
        val calendarCheck: AppIcon,
        val calendarPercent: AppIcon,
        val camera: AppIcon,
        val cameraAdd: AppIcon,
        val candy: AppIcon,
        val check: AppIcon,
        val checkFilled: AppIcon,
        val checkList: AppIcon,
        val checkOutlined: AppIcon,
        val checkShieldFilled: AppIcon,
        val chevronDown: AppIcon,
        val chevronLeft: AppIcon,
        val chevronRight: AppIcon,
        val chevronUp: AppIcon,
        val clock: AppIcon,
        val clockHistory: AppIcon,
        val cookCap: AppIcon,
        val cookery: AppIcon,
        val cross: AppIcon,
        val crossFilled: AppIcon,
        val crossOctagonOutlined: AppIcon,
        val crossOutlined: AppIcon,
        val crossShieldFilled: AppIcon,
        val dataMatrix: AppIcon,
        val dataMatrixPercent: AppIcon,
        val document: AppIcon,
        val documentCross: AppIcon,
        val documentExclamation: AppIcon,
        val documentPlus: AppIcon,
        val dot: AppIcon,
        val dry: AppIcon,
        val develop: AppIcon,
        val diagram2: AppIcon,
        val dto: AppIcon,
        val emojiSmile: AppIcon,
        val eye: AppIcon,
        val eyeOff: AppIcon,
        val filter: AppIcon,
        val fish: AppIcon,
        val fishProducts: AppIcon,
        val fivePost: AppIcon,
        val flashAuto: AppIcon,
        val flashOff: AppIcon,
        val flashOn: AppIcon,
        val freezer: AppIcon,
        val fruits: AppIcon,
        val fullScreen: AppIcon,
        val grocery: AppIcon,
        val hourglass: AppIcon,
        val image: AppIcon,
        val imageBroken: AppIcon,
        val imageNotFound: AppIcon,
        val info: AppIcon,
        val incomingInner: AppIcon,
        val incomingOuter: AppIcon,
        val juice: AppIcon,
        val link: AppIcon,
        val linkOff: AppIcon,
        val list: AppIcon,
        val lockPad: AppIcon,
        val lockPadCheck: AppIcon,
        val lockPadOpened: AppIcon,
        val logout: AppIcon,
        val meatBird: AppIcon,
        val meatGastronomy: AppIcon,
        val message: AppIcon,
        val milk: AppIcon,
        val minus: AppIcon,
        val moonFilled: AppIcon,
        val moreHorizontal: AppIcon,
        val moreVertical: AppIcon,
        val numPad: AppIcon,
        val palletWarning: AppIcon,
        val pause: AppIcon,
        val pencil: AppIcon,
        val pencilWriting: AppIcon,
        val percentPolygonFilled: AppIcon,
        val percentPolygonOutlined: AppIcon,
        val perekrestok: AppIcon,
        val persons: AppIcon,
        val planogram: AppIcon,
        val pots1: AppIcon,
        val pots2: AppIcon,
        val priceTag: AppIcon,
        val priceTagDown: AppIcon,
        val priceTagExclamation: AppIcon,
        val printer: AppIcon,
        val printerAddToQueue: AppIcon,
        val printerAir: AppIcon,
        val printerSettings: AppIcon,
        val qrCode: AppIcon,
        val questionOutlined: AppIcon,
        val refresh: AppIcon,
        val restart: AppIcon,
        val scanBarcodeRay: AppIcon,
        val scanCheck: AppIcon,
        val search: AppIcon,
        val searchOff: AppIcon,
        val shoppingCart: AppIcon,
        val shelfPlanogram3: AppIcon,
        val shelfPlanogram4: AppIcon,
        val sorting: AppIcon,
        val steak: AppIcon,
        val store: AppIcon,
        val structure3: AppIcon,
        val target: AppIcon,
        val trash: AppIcon,
        val truck: AppIcon,
        val userArrow: AppIcon,
        val userOutlined: AppIcon,
        val warningFilled: AppIcon,
        val warningTriangleOutlined: AppIcon,
        val weightMismatchDown: AppIcon,
    )

    /**
     * Holder for issue type icons. It is nested in AppIcons but is not one of its constructor
     * properties, and icons() builds no instance of it. It is therefore not reachable through
     * LocalAppIcons, and code that wants it has to construct it with all four icons itself.
     */
    data class IssueTypeIcon  (
        val issueTaskBigger: AppIcon,
        val issueSubTaskBigger: AppIcon,
        val issueBugBigger: AppIcon,
        val issueStoryBigger:AppIcon
    )
    /**
     * Icons for priority levels. Properties are declared alphabetically, not by severity:
     * critical, high, low, medium, none. The generated component1 to component5 follow that
     * declaration order, so destructuring yields critical, high, low, medium, none. Code that maps
     * a priority to an icon should name the property rather than rely on position.
     */
    data class PriorityIcons  (
        val priorityCritical: AppIcon,
        val priorityHigh: AppIcon,
        val priorityLow:AppIcon,
        val priorityMedium:AppIcon,
        val priorityNone:AppIcon
    )

    /**
     * As a data class, OtherIcons gets equals, hashCode, toString and copy generated from smile.
     * Two holders with equal smile icons therefore compare equal.
     */
    data class OtherIcons(
        val smile: AppIcon,
    )
}

/**
 * Provides the AppIcons for the current composition. The icons() lambda supplies the value used
 * where no CompositionLocalProvider sets one. Because the local is static, reads are not tracked
 * individually. Providing a different AppIcons recomposes the whole content under that provider,
 * which suits a value that is set once near the root and rarely changes. Tests or previews can
 * provide a custom AppIcons built with copy to substitute icons without touching the default set.
 */
val LocalAppIcons = staticCompositionLocalOf { icons() }

/**
 * Draws this AppIcon with the Material3 Icon. The branch is chosen by resourceId: a non-null id is
 * loaded through painterResource, and only otherwise is imageVector used, so an icon that carries
 * both is always drawn from its resource. The contentDescription argument, when non-null, replaces
 * the icon's own description. If both are null, Icon receives null, which Material treats as a
 * decorative image with no accessibility label. The default tint Color.Unspecified makes Icon
 * apply no tint, so the drawable keeps its own colors.
 */
@Composable
fun AppIcon.Icon(
  modifier: Modifier = Modifier,
  contentDescription: String? = null,
  tint: Color = Color.Unspecified,
) {
  // Checking resourceId first gives resources priority. Every entry built by icons() sets only
  // resourceId, so the default set always takes this branch.
  if (resourceId != null) {
    Icon(
      painter = painterResource(resourceId),
      contentDescription = contentDescription ?: description,
      modifier = modifier,
      tint = tint,
    )
  } else {
    // Reached only when resourceId is null. If imageVector is also null, the elvis throws
    // NullPointerException with the message "icon reference is null" during composition. So an
    // AppIcon must carry at least one of the two references before it reaches this call.
    Icon(
      imageVector = imageVector ?: throw NullPointerException("icon reference is null"),
      contentDescription = contentDescription ?: description,
      modifier = modifier,
      tint = tint,
    )
  }
}

/**
 * Draws [icon] as [AppIcon.Icon] does, for callers that pass the icon as an argument. Its JVM
 * name differs, as both compile to the same signature.
 */
@Composable
@JvmName("IconOf")
fun Icon(
  icon: AppIcon,
  modifier: Modifier = Modifier,
  contentDescription: String? = null,
  tint: Color = Color.Unspecified,
) = icon.Icon(modifier = modifier, contentDescription = contentDescription, tint = tint)

/**
 * Builds the complete icon set used as the default for LocalAppIcons. Groups are passed by
 * position, in this order: IconsX16, IconsX24, AttachmentIcons, PriorityIcons, OtherIcons. Adding
 * or reordering a group must follow the AppIcons constructor, while entries inside each group are
 * named, so their order is free. Every entry here sets only resourceId, so all of them take the
 * painterResource branch of Icon. Property names do not always follow the drawable file name; for
 * example, arrowDropDown in IconsX24 points at cic_dropdown. Callers see only the property, so
 * pointing an icon at a different drawable means editing just its line here. A resource name that
 * no longer exists in R.drawable stops the build rather than failing at runtime.
 */
fun icons(): AppIcons = AppIcons(
  IconsX16(
    alcoholFull = AppIcon(resourceId = R.drawable.cic_16_alcohol_full),
    arrowDown = AppIcon(resourceId = R.drawable.cic_16_arrow_down),
    arrowUp = AppIcon(resourceId = R.drawable.cic_16_arrow_up),
    attach = AppIcon(resourceId = R.drawable.cic_16_attach),
    box = AppIcon(resourceId = R.drawable.cic_16_box),
    camera = AppIcon(resourceId = R.drawable.cic_16_camera),
    check = AppIcon(resourceId = R.drawable.cic_16_check),
    checkDouble = AppIcon(resourceId = R.drawable.cic_16_check_double),
    checkFilled = AppIcon(resourceId = R.drawable.cic_16_check_filled),
    checkPolygonFilled = AppIcon(resourceId = R.drawable.cic_16_check_polygon_filled),
    checkShieldFilled = AppIcon(resourceId = R.drawable.cic_16_check_shield_filled),
    chevronDown = AppIcon(resourceId = R.drawable.cic_16_chevron_down),
    chevronRight = AppIcon(resourceId = R.drawable.cic_16_chevron_right),
    clock = AppIcon(resourceId = R.drawable.cic_16_clock),
    cloudCrossed = AppIcon(resourceId = R.drawable.cic_16_cloud_crossed),
    cross = AppIcon(resourceId = R.drawable.cic_16_cross),
    crossFilled = AppIcon(resourceId = R.drawable.cic_16_cross_filled),
    crossOctagonOutlined = AppIcon(resourceId = R.drawable.cic_16_cross_octagon_outlined),
    crossPolygonFilled = AppIcon(resourceId = R.drawable.cic_16_cross_polygon_filled),
    info = AppIcon(resourceId = R.drawable.cic_16_info),
    location = AppIcon(resourceId = R.drawable.cic_16_location),
    lockPad = AppIcon(resourceId = R.drawable.cic_16_lockpad),
    lockPadOpened = AppIcon(resourceId = R.drawable.cic_16_lockpad_opened),
    messageBubble = AppIcon(resourceId = R.drawable.cic_16_message_bubble),
    pallet = AppIcon(resourceId = R.drawable.cic_16_pallet),
    percentPolygonFilled = AppIcon(resourceId = R.drawable.cic_16_percent_polygon_filled),
    person = AppIcon(resourceId = R.drawable.cic_16_person),
    progress = AppIcon(resourceId = R.drawable.cic_16_progress),
    priceTag = AppIcon(resourceId = R.drawable.cic_16_price_tag),
    printer = AppIcon(resourceId = R.drawable.cic_16_printer),
    printerAir = AppIcon(resourceId = R.drawable.cic_16_printer_air),
    questionPolygonFilled = AppIcon(resourceId = R.drawable.cic_16_question_polygon_filled),
    sandClock = AppIcon(resourceId = R.drawable.cic_16_sandclock),
    sorting = AppIcon(resourceId = R.drawable.cic_16_sorting),
    stock = AppIcon(resourceId = R.drawable.cic_16_stock),
    warningFilled = AppIcon(resourceId = R.drawable.cic_16_warning_filled),
    warningOutlined = AppIcon(resourceId = R.drawable.cic_16_warning_outlined),
  ),
  IconsX24(
    add = AppIcon(resourceId = R.drawable.cic_add),
    addFilled = AppIcon(resourceId = R.drawable.cic_add_filled),
    admin = AppIcon(resourceId = R.drawable.cic_admin),
    alcohol = AppIcon(resourceId = R.drawable.cic_alcohol),
    arrowBack = AppIcon(resourceId = R.drawable.cic_arrow_back),
    arrowDropDown = AppIcon(resourceId = R.drawable.cic_dropdown),
    arrowDropUp = AppIcon(resourceId = R.drawable.cic_dropup),
    arrowExport = AppIcon(resourceId = R.drawable.cic_arrow_export),
    arrowImport = AppIcon(resourceId = R.drawable.cic_arrow_import),
    arrowForward = AppIcon(resourceId = R.drawable.cic_arrow_forward),
    arrows = AppIcon(resourceId = R.drawable.cic_arrows),
    bag = AppIcon(resourceId = R.drawable.cic_bag),
    babyFood = AppIcon(resourceId = R.drawable.cic_babyfood),
    box = AppIcon(resourceId = R.drawable.cic_box),
    box1 = AppIcon(resourceId = R.drawable.cic_box_1),
    box2 = AppIcon(resourceId = R.drawable.cic_box_2),
    boxArrows = AppIcon(resourceId = R.drawable.cic_box_arrows),
    boxClosed2 = AppIcon(resourceId = R.drawable.cic_box_closed_2),
    boxCross = AppIcon(resourceId = R.drawable.cic_box_cross),
    bread = AppIcon(resourceId = R.drawable.cic_bread),
    cashBox = AppIcon(resourceId = R.drawable.cic_cash_box),
    calendar = AppIcon(resourceId = R.drawable.cic_calendar),
    calendarAttention = AppIcon(resourceId = R.drawable.cic_calendar_attention),
    calendarClock = AppIcon(resourceId = R.drawable.cic_calendar_clock),
    calendarCheck = AppIcon(resourceId = R.drawable.cic_calendar_check),
    calendarPercent = AppIcon(resourceId = R.drawable.cic_calendar_percent),
    camera = AppIcon(resourceId = R.drawable.cic_camera),
    cameraAdd = AppIcon(resourceId = R.drawable.cic_camera_add),
    candy = AppIcon(resourceId = R.drawable.cic_candy),
    check = AppIcon(resourceId = R.drawable.cic_check),
    checkFilled = AppIcon(resourceId = R.drawable.cic_check_filled),
    checkList = AppIcon(resourceId = R.drawable.cic_check_list),
    checkOutlined = AppIcon(resourceId = R.drawable.cic_check_outlined),
    checkShieldFilled = AppIcon(resourceId = R.drawable.cic_check_shield_filled),
    chevronDown = AppIcon(resourceId = R.drawable.cic_chevron_down),
    chevronLeft = AppIcon(resourceId = R.drawable.cic_chevron_left),
    chevronRight = AppIcon(resourceId = R.drawable.cic_chevron_right),
    chevronUp = AppIcon(resourceId = R.drawable.cic_chevron_up),
    clock = AppIcon(resourceId = R.drawable.cic_clock),
    clockHistory = AppIcon(resourceId = R.drawable.cic_clock_history),
    cookCap = AppIcon(resourceId = R.drawable.cic_cook_cap),
    cookery = AppIcon(resourceId = R.drawable.cic_cookery),
    cross = AppIcon(resourceId = R.drawable.cic_cross),
    crossFilled = AppIcon(resourceId = R.drawable.cic_cross_filled),
    crossOctagonOutlined = AppIcon(resourceId = R.drawable.cic_cross_octagon_outlined),
    crossOutlined = AppIcon(resourceId = R.drawable.cic_cross_outlined),
    crossShieldFilled = AppIcon(resourceId = R.drawable.cic_shield_cross_stroke),
    dataMatrix = AppIcon(resourceId = R.drawable.cic_data_matrix),
    dataMatrixPercent = AppIcon(resourceId = R.drawable.cic_data_matrix_percent),
    document = AppIcon(resourceId = R.drawable.cic_document),
    documentCross = AppIcon(resourceId = R.drawable.cic_document_cross),
    documentExclamation = AppIcon(resourceId = R.drawable.cic_document_exclamation),
    documentPlus = AppIcon(resourceId = R.drawable.cic_document_plus),
    dot = AppIcon(resourceId = R.drawable.cic_dot),
    dry = AppIcon(resourceId = R.drawable.cic_dry),
    develop = AppIcon(resourceId = R.drawable.cic_develop),
    diagram2 = AppIcon(resourceId = R.drawable.cic_diagram_2),
    dto = AppIcon(resourceId = R.drawable.cic_dto),
    emojiSmile = AppIcon(resourceId = R.drawable.cic_emoji_smile),
    eye = AppIcon(resourceId = R.drawable.cic_eye),
    eyeOff = AppIcon(resourceId = R.drawable.cic_eye_off),
    filter = AppIcon(resourceId = R.drawable.cic_filter),
    fish = AppIcon(resourceId = R.drawable.cic_fish),
    fishProducts = AppIcon(resourceId = R.drawable.cic_fish_products),
    fivePost = AppIcon(resourceId = R.drawable.cic_five_post),
    flashAuto = AppIcon(resourceId = R.drawable.cic_flash_auto),
    flashOff = AppIcon(resourceId = R.drawable.cic_flash_off),
    flashOn = AppIcon(resourceId = R.drawable.cic_flash_on),
    freezer = AppIcon(resourceId = R.drawable.cic_freezer),
    fruits = AppIcon(resourceId = R.drawable.cic_fruits),
    fullScreen = AppIcon(resourceId = R.drawable.cic_full_screen),
    grocery = AppIcon(resourceId = R.drawable.cic_grocery),
    hourglass = AppIcon(resourceId = R.drawable.cic_hourglass),
    image = AppIcon(resourceId = R.drawable.cic_image),
    imageBroken = AppIcon(resourceId = R.drawable.cic_image_broken),
    imageNotFound = AppIcon(resourceId = R.drawable.cic_image_not_found),
    info = AppIcon(resourceId = R.drawable.cic_info),
    incomingInner = AppIcon(resourceId = R.drawable.cic_incoming_inner),
    incomingOuter = AppIcon(resourceId = R.drawable.cic_incoming_outer),
    juice = AppIcon(resourceId = R.drawable.cic_juce_water),
    link = AppIcon(resourceId = R.drawable.cic_link),
    linkOff = AppIcon(resourceId = R.drawable.cic_link_off),
    list = AppIcon(resourceId = R.drawable.cic_list),
    lockPad = AppIcon(resourceId = R.drawable.cic_lockpad),
    lockPadCheck = AppIcon(resourceId = R.drawable.cic_lockpad_check),
    lockPadOpened = AppIcon(resourceId = R.drawable.cic_lockpad_opened),
    logout = AppIcon(resourceId = R.drawable.cic_logout),
    meatBird = AppIcon(resourceId = R.drawable.cic_meat_bird),
    meatGastronomy = AppIcon(resourceId = R.drawable.cic_meat_gastronomy),
    message = AppIcon(resourceId = R.drawable.cic_message),
    milk = AppIcon(resourceId = R.drawable.cic_milk),
    minus = AppIcon(resourceId = R.drawable.cic_minus),
    moonFilled = AppIcon(resourceId = R.drawable.cic_moon_filled),
    moreHorizontal = AppIcon(resourceId = R.drawable.cic_more_horizontal),
    moreVertical = AppIcon(resourceId = R.drawable.cic_more_vertical),
    numPad = AppIcon(resourceId = R.drawable.cic_num_pad),
    palletWarning = AppIcon(resourceId = R.drawable.cic_pallet_warning),
    pause = AppIcon(resourceId = R.drawable.cic_pause_circle),
    pencil = AppIcon(resourceId = R.drawable.cic_pencil),
    pencilWriting = AppIcon(resourceId = R.drawable.cic_pencil_writing),
    percentPolygonFilled = AppIcon(resourceId = R.drawable.cic_percent_polygon_filled),
    percentPolygonOutlined = AppIcon(resourceId = R.drawable.cic_percent_polygon_outlined),
    perekrestok = AppIcon(resourceId = R.drawable.cic_perekrestok),
    persons = AppIcon(resourceId = R.drawable.cic_persons),
    planogram = AppIcon(resourceId = R.drawable.cic_planogram),
    pots1 = AppIcon(resourceId = R.drawable.cic_pots_1),
    pots2 = AppIcon(resourceId = R.drawable.cic_pots_2),
    priceTag = AppIcon(resourceId = R.drawable.cic_price_tag),
    priceTagDown = AppIcon(resourceId = R.drawable.cic_price_tag_down),
    priceTagExclamation = AppIcon(resourceId = R.drawable.cic_price_tag_exclamation),
    printer = AppIcon(resourceId = R.drawable.cic_printer),
    printerAddToQueue = AppIcon(resourceId = R.drawable.cic_printer_add_to_queue),
    printerAir = AppIcon(resourceId = R.drawable.cic_printer_air),
    printerSettings = AppIcon(resourceId = R.drawable.cic_printer_settings),
    qrCode = AppIcon(resourceId = R.drawable.cic_qr_code),
    questionOutlined = AppIcon(resourceId = R.drawable.cic_question_outlined),
    refresh = AppIcon(resourceId = R.drawable.cic_refresh),
    restart = AppIcon(resourceId = R.drawable.cic_restart),
    scanBarcodeRay = AppIcon(resourceId = R.drawable.cic_scan_barcode_ray),
    scanCheck = AppIcon(resourceId = R.drawable.cic_scan_check),
    search = AppIcon(resourceId = R.drawable.cic_search),
    searchOff = AppIcon(resourceId = R.drawable.cic_search_off),
    shoppingCart = AppIcon(resourceId = R.drawable.cic_shopping_cart),
    shelfPlanogram3 = AppIcon(resourceId = R.drawable.cic_shelf_planogram_3),
    shelfPlanogram4 = AppIcon(resourceId = R.drawable.cic_shelf_planogram_4),
    sorting = AppIcon(resourceId = R.drawable.cic_sorting),
    steak = AppIcon(resourceId = R.drawable.cic_steak),
    store = AppIcon(resourceId = R.drawable.cic_store),
    structure3 = AppIcon(resourceId = R.drawable.cic_structure_3),
    target = AppIcon(resourceId = R.drawable.cic_target),
    trash = AppIcon(resourceId = R.drawable.cic_trash),
    truck = AppIcon(resourceId = R.drawable.cic_truck),
    userArrow = AppIcon(resourceId = R.drawable.cic_user_arrow),
    userOutlined = AppIcon(resourceId = R.drawable.cic_user_outlined),
    warningFilled = AppIcon(resourceId = R.drawable.cic_warning_triangle_filled),
    warningTriangleOutlined = AppIcon(resourceId = R.drawable.cic_warning_triangle_outlined),
    weightMismatchDown = AppIcon(resourceId = R.drawable.cic_weight_mismatch_down),
  ),
  AttachmentIcons(
    filePdf = AppIcon(resourceId = R.drawable.cic_file_pdf),
    fileWord = AppIcon(resourceId = R.drawable.cic_file_word),
    fileExcel = AppIcon(resourceId = R.drawable.cic_file_excel),
    filePowerPoint = AppIcon(resourceId = R.drawable.cic_file_powerpoint),
    fileImage = AppIcon(resourceId = R.drawable.cic_file_image),
    fileAudio = AppIcon(resourceId = R.drawable.cic_file_audio),
    fileVideo = AppIcon(resourceId = R.drawable.cic_file_video),
    fileArchive = AppIcon(resourceId = R.drawable.cic_file_archive),
    fileUnknown = AppIcon(resourceId = R.drawable.cic_file_unknown),
  ),
  PriorityIcons(
    priorityCritical = AppIcon(resourceId = R.drawable.cic_priority_critical),
    priorityHigh = AppIcon(resourceId = R.drawable.cic_priority_high),
    priorityLow = AppIcon(resourceId = R.drawable.cic_priority_low),
    priorityMedium = AppIcon(resourceId = R.drawable.cic_priority_medium),
    priorityNone = AppIcon(resourceId = R.drawable.cic_priority_none),
  ),
  OtherIcons(
    smile = AppIcon(resourceId = R.drawable.cic_smile),
  ),
)
