package unnamed

/**
 * Appending new screens after HOME_LIST keeps existing ordinals unchanged.
 */
enum class Screens {
    HOME_BAR,
    HOME_LIST

    // TODO: add here necessary screens
}
