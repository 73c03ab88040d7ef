/*
 * Builds the app's icon catalogue and draws its entries with the Material 3 Icon composable.
 * icons() creates an AppIcons value from five groups, IconsX16, IconsX24, AttachmentIcons,
 * PriorityIcons and OtherIcons, and every entry in them is an AppIcon holding only a drawable id
 * from this module's R class. LocalAppIcons makes that catalogue readable anywhere in a
 * composition, with icons() as its default when nothing provides another value. The Icon extension
 * draws one AppIcon and can be called directly on any entry read from the catalogue. Because every
 * entry here has a resource id, it always goes through the painter path.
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
 * The lambda runs only when this local is read and no CompositionLocalProvider above supplies a
 * value, so screens or previews can swap in another AppIcons without changing callers. Because the
 * local is static, reads are not tracked one by one. If a provider's value changes, the whole
 * subtree under that provider recomposes, not just the readers. That cost is acceptable for a
 * catalogue that is built once and not expected to change during composition. To replace a single
 * icon, a caller provides a whole AppIcons value, since this local holds the catalogue as one
 * object.
 */
val LocalAppIcons = staticCompositionLocalOf { icons() }

/**
 * Draws the receiver AppIcon, passing modifier and tint straight through to the Material 3 Icon.
 * An explicit contentDescription takes priority over the AppIcon's own description. If both are
 * null, the Icon gets null and is treated as decorative, with no accessibility label. The default
 * tint, Color.Unspecified, makes Material 3 apply no color filter, so the drawable keeps its own
 * colors. Any other color tints the whole icon with that color. Callers usually need no extra
 * arguments; for example, icon.Icon() draws the drawable untinted and labelled by its description.
 */
@Composable
fun AppIcon.Icon(
  modifier: Modifier = Modifier,
  contentDescription: String? = null,
  tint: Color = Color.Unspecified,
) {
  // The resource id is checked first, so an AppIcon that has both a resourceId and an imageVector
  // is drawn from the resource and its vector is ignored. Every entry built by icons() sets
  // resourceId to a non-null R.drawable int. For example, AppIcon(resourceId =
  // R.drawable.cic_check) always takes this branch and never reaches the vector path below. Only
  // AppIcon values created elsewhere without a resource id fall through to the else branch. The
  // order of this check therefore decides which source wins whenever both are set.
  if (resourceId != null) {
    // painterResource is itself composable and loads the id against the current resources. It
    // gives a vector painter for vector drawables and a bitmap painter for raster images, so both
    // kinds of file in R.drawable work through this single call. The id must name a drawable or
    // image resource. Any other kind of resource id fails when the painter is loaded during
    // composition rather than when the AppIcon is created. Resource lookups that depend on
    // configuration, such as density buckets, are handled by that call, not by this code.
    Icon(
      painter = painterResource(resourceId),
      contentDescription = contentDescription ?: description,
      modifier = modifier,
      tint = tint,
    )
  } else {
    // Reached only when resourceId is null, in which case the image vector has to be present. An
    // AppIcon with neither a resource id nor an imageVector throws NullPointerException with the
    // message "icon reference is null". This happens while the composable runs, so the failure
    // shows up during composition of the calling screen, not when the AppIcon is built. The same
    // contentDescription fallback and tint rule as the painter branch apply here, so the two paths
    // look and read alike to accessibility services.
    Icon(
      imageVector = imageVector ?: throw NullPointerException("icon reference is null"),
      contentDescription = contentDescription ?: description,
      modifier = modifier,
      tint = tint,
    )
  }
}

/**
 * Each call builds a new AppIcons value with no caching here, so callers that share one instance
 * should read LocalAppIcons rather than call icons() repeatedly. The five groups are passed by
 * position and must stay in the order of AppIcons' constructor. Entries inside each group are
 * passed by name, so their order does not matter. Property names do not always match drawable
 * names: IconsX24.iconArrowDown uses cic_dropdown, iconScanCheck uses cic_scan_barcode_ray and
 * iconScanOk uses cic_scan_check. Renaming or removing a drawable therefore means finding its
 * entry here by its resource id, not by its property name.
 */
fun icons(): AppIcons = AppIcons(
  IconsX16(
    iconAlcoholFull = AppIcon(resourceId = R.drawable.cic_16_alcohol_full),
    iconArrowDown = AppIcon(resourceId = R.drawable.cic_16_arrow_down),
    iconArrowUp = AppIcon(resourceId = R.drawable.cic_16_arrow_up),
    iconAttach = AppIcon(resourceId = R.drawable.cic_16_attach),
    iconBox = AppIcon(resourceId = R.drawable.cic_16_box),
    iconCamera = AppIcon(resourceId = R.drawable.cic_16_camera),
    iconCheck = AppIcon(resourceId = R.drawable.cic_16_check),
    iconCheckDouble = AppIcon(resourceId = R.drawable.cic_16_check_double),
    iconCheckFilled = AppIcon(resourceId = R.drawable.cic_16_check_filled),
    iconCheckPolygon = AppIcon(resourceId = R.drawable.cic_16_check_polygon_filled),
    iconCheckShieldFilled = AppIcon(resourceId = R.drawable.cic_16_check_shield_filled),
    iconChevronDown = AppIcon(resourceId = R.drawable.cic_16_chevron_down),
    iconChevronRight = AppIcon(resourceId = R.drawable.cic_16_chevron_right),
    iconClock = AppIcon(resourceId = R.drawable.cic_16_clock),
    iconCloudCrossed = AppIcon(resourceId = R.drawable.cic_16_cloud_crossed),
    iconCross = AppIcon(resourceId = R.drawable.cic_16_cross),
    iconCrossFilled = AppIcon(resourceId = R.drawable.cic_16_cross_filled),
    iconCrossOctagon = AppIcon(resourceId = R.drawable.cic_16_cross_octagon_outlined),
    iconCrossPolygon = AppIcon(resourceId = R.drawable.cic_16_cross_polygon_filled),
    iconInfo = AppIcon(resourceId = R.drawable.cic_16_info),
    iconLocation = AppIcon(resourceId = R.drawable.cic_16_location),
    iconLockpad = AppIcon(resourceId = R.drawable.cic_16_lockpad),
    iconLockpadOpened = AppIcon(resourceId = R.drawable.cic_16_lockpad_opened),
    iconMessageBubble = AppIcon(resourceId = R.drawable.cic_16_message_bubble),
    iconPallet = AppIcon(resourceId = R.drawable.cic_16_pallet),
    iconPercentPolygon = AppIcon(resourceId = R.drawable.cic_16_percent_polygon_filled),
    iconPerson = AppIcon(resourceId = R.drawable.cic_16_person),
    iconProgress = AppIcon(resourceId = R.drawable.cic_16_progress),
    iconPriceTag = AppIcon(resourceId = R.drawable.cic_16_price_tag),
    iconPrinter = AppIcon(resourceId = R.drawable.cic_16_printer),
    iconPrinterAir = AppIcon(resourceId = R.drawable.cic_16_printer_air),
    iconQuestionPolygon = AppIcon(resourceId = R.drawable.cic_16_question_polygon_filled),
    iconSandClock = AppIcon(resourceId = R.drawable.cic_16_sandclock),
    iconSorting = AppIcon(resourceId = R.drawable.cic_16_sorting),
    iconStock = AppIcon(resourceId = R.drawable.cic_16_stock),
    iconWarningFilled = AppIcon(resourceId = R.drawable.cic_16_warning_filled),
    iconWarningOutlined = AppIcon(resourceId = R.drawable.cic_16_warning_outlined),
  ),
  IconsX24(
    iconAdd = AppIcon(resourceId = R.drawable.cic_add),
    iconAddFilled = AppIcon(resourceId = R.drawable.cic_add_filled),
    iconAdmin = AppIcon(resourceId = R.drawable.cic_admin),
    iconAlcohol = AppIcon(resourceId = R.drawable.cic_alcohol),
    iconArrowBack = AppIcon(resourceId = R.drawable.cic_arrow_back),
    iconArrowDown = AppIcon(resourceId = R.drawable.cic_dropdown),
    iconArrowUp = AppIcon(resourceId = R.drawable.cic_dropup),
    iconArrowExport = AppIcon(resourceId = R.drawable.cic_arrow_export),
    iconArrowImport = AppIcon(resourceId = R.drawable.cic_arrow_import),
    iconArrowForward = AppIcon(resourceId = R.drawable.cic_arrow_forward),
    iconArrows = AppIcon(resourceId = R.drawable.cic_arrows),
    iconBag = AppIcon(resourceId = R.drawable.cic_bag),
    iconBabyFood = AppIcon(resourceId = R.drawable.cic_babyfood),
    iconBox = AppIcon(resourceId = R.drawable.cic_box),
    iconBox_1 = AppIcon(resourceId = R.drawable.cic_box_1),
    iconBox_2 = AppIcon(resourceId = R.drawable.cic_box_2),
    iconBoxArrows = AppIcon(resourceId = R.drawable.cic_box_arrows),
    iconBoxClosed2 = AppIcon(resourceId = R.drawable.cic_box_closed_2),
    iconBoxCross = AppIcon(resourceId = R.drawable.cic_box_cross),
    iconBread = AppIcon(resourceId = R.drawable.cic_bread),
    iconCashBox = AppIcon(resourceId = R.drawable.cic_cash_box),
    iconCalendar = AppIcon(resourceId = R.drawable.cic_calendar),
    iconCalendarAttention = AppIcon(resourceId = R.drawable.cic_calendar_attention),
    iconCalendarClock = AppIcon(resourceId = R.drawable.cic_calendar_clock),
    iconCalendarOk = AppIcon(resourceId = R.drawable.cic_calendar_check),
    iconCalendarPercent = AppIcon(resourceId = R.drawable.cic_calendar_percent),
    iconCamera = AppIcon(resourceId = R.drawable.cic_camera),
    iconCameraAdd = AppIcon(resourceId = R.drawable.cic_camera_add),
    iconCandy = AppIcon(resourceId = R.drawable.cic_candy),
    iconCheck = AppIcon(resourceId = R.drawable.cic_check),
    iconCheckFilled = AppIcon(resourceId = R.drawable.cic_check_filled),
    iconCheckList = AppIcon(resourceId = R.drawable.cic_check_list),
    iconCheckOutlined = AppIcon(resourceId = R.drawable.cic_check_outlined),
    iconCheckShieldFilled = AppIcon(resourceId = R.drawable.cic_check_shield_filled),
    iconChevronDown = AppIcon(resourceId = R.drawable.cic_chevron_down),
    iconChevronLeft = AppIcon(resourceId = R.drawable.cic_chevron_left),
    iconChevronRight = AppIcon(resourceId = R.drawable.cic_chevron_right),
    iconChevronUp = AppIcon(resourceId = R.drawable.cic_chevron_up),
    iconClock = AppIcon(resourceId = R.drawable.cic_clock),
    iconClockHistory = AppIcon(resourceId = R.drawable.cic_clock_history),
    iconCookCap = AppIcon(resourceId = R.drawable.cic_cook_cap),
    iconCookery = AppIcon(resourceId = R.drawable.cic_cookery),
    iconCross = AppIcon(resourceId = R.drawable.cic_cross),
    iconCrossFilled = AppIcon(resourceId = R.drawable.cic_cross_filled),
    iconCrossOctagon = AppIcon(resourceId = R.drawable.cic_cross_octagon_outlined),
    iconCrossOutlined = AppIcon(resourceId = R.drawable.cic_cross_outlined),
    iconCrossShield = AppIcon(resourceId = R.drawable.cic_shield_cross_stroke),
    iconDataMatrix = AppIcon(resourceId = R.drawable.cic_data_matrix),
    iconDataMatrixPercent = AppIcon(resourceId = R.drawable.cic_data_matrix_percent),
    iconDocument = AppIcon(resourceId = R.drawable.cic_document),
    iconDocumentCross = AppIcon(resourceId = R.drawable.cic_document_cross),
    iconDocumentExclamation = AppIcon(resourceId = R.drawable.cic_document_exclamation),
    iconDocumentPlus = AppIcon(resourceId = R.drawable.cic_document_plus),
    iconDot = AppIcon(resourceId = R.drawable.cic_dot),
    iconDry = AppIcon(resourceId = R.drawable.cic_dry),
    iconDevelop = AppIcon(resourceId = R.drawable.cic_develop),
    iconDiagram = AppIcon(resourceId = R.drawable.cic_diagram_2),
    iconDto = AppIcon(resourceId = R.drawable.cic_dto),
    iconEmojiSmile = AppIcon(resourceId = R.drawable.cic_emoji_smile),
    iconEye = AppIcon(resourceId = R.drawable.cic_eye),
    iconEyeOff = AppIcon(resourceId = R.drawable.cic_eye_off),
    iconFilter = AppIcon(resourceId = R.drawable.cic_filter),
    iconFish = AppIcon(resourceId = R.drawable.cic_fish),
    iconFishProducts = AppIcon(resourceId = R.drawable.cic_fish_products),
    iconFiveNose = AppIcon(resourceId = R.drawable.cic_five_post),
    iconFlashAuto = AppIcon(resourceId = R.drawable.cic_flash_auto),
    iconFlashOff = AppIcon(resourceId = R.drawable.cic_flash_off),
    iconFlashOn = AppIcon(resourceId = R.drawable.cic_flash_on),
    iconFreezer = AppIcon(resourceId = R.drawable.cic_freezer),
    iconFruits = AppIcon(resourceId = R.drawable.cic_fruits),
    iconFullScreen = AppIcon(resourceId = R.drawable.cic_full_screen),
    iconGrocery = AppIcon(resourceId = R.drawable.cic_grocery),
    iconHourGlass = AppIcon(resourceId = R.drawable.cic_hourglass),
    iconImage = AppIcon(resourceId = R.drawable.cic_image),
    iconImageBroken = AppIcon(resourceId = R.drawable.cic_image_broken),
    iconImageNotFound = AppIcon(resourceId = R.drawable.cic_image_not_found),
    iconInfo = AppIcon(resourceId = R.drawable.cic_info),
    iconIncomingNotifyIn = AppIcon(resourceId = R.drawable.cic_incoming_inner),
    iconIncomingNotifyOut = AppIcon(resourceId = R.drawable.cic_incoming_outer),
    iconJuseWater = AppIcon(resourceId = R.drawable.cic_juce_water),
    iconLink = AppIcon(resourceId = R.drawable.cic_link),
    iconLinkOff = AppIcon(resourceId = R.drawable.cic_link_off),
    iconList = AppIcon(resourceId = R.drawable.cic_list),
    iconLockpad = AppIcon(resourceId = R.drawable.cic_lockpad),
    iconLockpadCheck = AppIcon(resourceId = R.drawable.cic_lockpad_check),
    iconLockpadOpened = AppIcon(resourceId = R.drawable.cic_lockpad_opened),
    iconLogout = AppIcon(resourceId = R.drawable.cic_logout),
    iconMeatBird = AppIcon(resourceId = R.drawable.cic_meat_bird),
    iconMeatGastronomy = AppIcon(resourceId = R.drawable.cic_meat_gastronomy),
    iconMessage = AppIcon(resourceId = R.drawable.cic_message),
    iconMilk = AppIcon(resourceId = R.drawable.cic_milk),
    iconMinus = AppIcon(resourceId = R.drawable.cic_minus),
    iconMoonSolid = AppIcon(resourceId = R.drawable.cic_moon_filled),
    iconMoreHorizontal = AppIcon(resourceId = R.drawable.cic_more_horizontal),
    iconMoreVertical = AppIcon(resourceId = R.drawable.cic_more_vertical),
    iconNumPad = AppIcon(resourceId = R.drawable.cic_num_pad),
    iconPalletWarning = AppIcon(resourceId = R.drawable.cic_pallet_warning),
    iconPauseCircle = AppIcon(resourceId = R.drawable.cic_pause_circle),
    iconPencil = AppIcon(resourceId = R.drawable.cic_pencil),
    iconPencilWriting = AppIcon(resourceId = R.drawable.cic_pencil_writing),
    iconPercentPolygon = AppIcon(resourceId = R.drawable.cic_percent_polygon_filled),
    iconPercentPolygonOutlined = AppIcon(resourceId = R.drawable.cic_percent_polygon_outlined),
    iconPerekressTok = AppIcon(resourceId = R.drawable.cic_perekrestok),
    iconPersons = AppIcon(resourceId = R.drawable.cic_persons),
    iconPlanogram = AppIcon(resourceId = R.drawable.cic_planogram),
    iconPots1 = AppIcon(resourceId = R.drawable.cic_pots_1),
    iconPots2 = AppIcon(resourceId = R.drawable.cic_pots_2),
    iconPriceTag = AppIcon(resourceId = R.drawable.cic_price_tag),
    iconPriceTagDown = AppIcon(resourceId = R.drawable.cic_price_tag_down),
    iconPriceTagExclamation = AppIcon(resourceId = R.drawable.cic_price_tag_exclamation),
    iconPrinter = AppIcon(resourceId = R.drawable.cic_printer),
    iconPrinterQueue = AppIcon(resourceId = R.drawable.cic_printer_add_to_queue),
    iconPrinterAir = AppIcon(resourceId = R.drawable.cic_printer_air),
    iconPrinterSettings = AppIcon(resourceId = R.drawable.cic_printer_settings),
    iconQrCode = AppIcon(resourceId = R.drawable.cic_qr_code),
    iconQuestionOutlined = AppIcon(resourceId = R.drawable.cic_question_outlined),
    iconRefresh = AppIcon(resourceId = R.drawable.cic_refresh),
    iconRestart = AppIcon(resourceId = R.drawable.cic_restart),
    iconScanCheck = AppIcon(resourceId = R.drawable.cic_scan_barcode_ray),
    iconScanOk = AppIcon(resourceId = R.drawable.cic_scan_check),
    iconSearch = AppIcon(resourceId = R.drawable.cic_search),
    iconSearchOff = AppIcon(resourceId = R.drawable.cic_search_off),
    iconShoppingCart = AppIcon(resourceId = R.drawable.cic_shopping_cart),
    iconShowCase3 = AppIcon(resourceId = R.drawable.cic_shelf_planogram_3),
    iconShowCase4 = AppIcon(resourceId = R.drawable.cic_shelf_planogram_4),
    iconSorting = AppIcon(resourceId = R.drawable.cic_sorting),
    iconStreak = AppIcon(resourceId = R.drawable.cic_steak),
    iconStore = AppIcon(resourceId = R.drawable.cic_store),
    iconStructure3 = AppIcon(resourceId = R.drawable.cic_structure_3),
    iconTarget = AppIcon(resourceId = R.drawable.cic_target),
    iconTrash = AppIcon(resourceId = R.drawable.cic_trash),
    iconTruck = AppIcon(resourceId = R.drawable.cic_truck),
    iconUserArrow = AppIcon(resourceId = R.drawable.cic_user_arrow),
    iconUserOutlined = AppIcon(resourceId = R.drawable.cic_user_outlined),
    iconWarningTriangleFilled = AppIcon(resourceId = R.drawable.cic_warning_triangle_filled),
    iconWarningTriangleOutlined = AppIcon(resourceId = R.drawable.cic_warning_triangle_outlined),
    iconWeightMismatchDown = AppIcon(resourceId = R.drawable.cic_weight_mismatch_down),
  ),
  AttachmentIcons(
    file_pdf = AppIcon(resourceId = R.drawable.cic_file_pdf),
    file_word = AppIcon(resourceId = R.drawable.cic_file_word),
    file_excel = AppIcon(resourceId = R.drawable.cic_file_excel),
    file_powerpoint = AppIcon(resourceId = R.drawable.cic_file_powerpoint),
    file_image = AppIcon(resourceId = R.drawable.cic_file_image),
    file_audio = AppIcon(resourceId = R.drawable.cic_file_audio),
    file_video = AppIcon(resourceId = R.drawable.cic_file_video),
    file_archive = AppIcon(resourceId = R.drawable.cic_file_archive),
    file_unknown = AppIcon(resourceId = R.drawable.cic_file_unknown),
  ),
  PriorityIcons(
    fill_critical = AppIcon(resourceId = R.drawable.cic_priority_critical),
    fill_high = AppIcon(resourceId = R.drawable.cic_priority_high),
    fill_low = AppIcon(resourceId = R.drawable.cic_priority_low),
    fill_medium = AppIcon(resourceId = R.drawable.cic_priority_medium),
    fill_none = AppIcon(resourceId = R.drawable.cic_priority_none),
  ),
  OtherIcons(
    iconSmile = AppIcon(resourceId = R.drawable.cic_smile),
  ),
)
