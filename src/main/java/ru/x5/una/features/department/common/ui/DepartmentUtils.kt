/*
 * Maps each UiDepartmentType to a 24-size icon from the current UnaTheme, so department screens
 * can show a matching picture. The mapping is a single extension property, read where the icon is
 * drawn; no state is kept between reads.
 */
package ru.x5.una.features.department.common.ui

import androidx.compose.runtime.Composable
import ru.x5.una.features.department.common.ui.model.UiDepartmentType
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.UnaIcon

val UiDepartmentType.icon: UnaIcon
    /**
     * The getter is marked composable because it reads UnaTheme.icons, so it can be called only
     * from composable code.
     */
    @Composable
    get() = when (this) {
        // The when has no else branch, so a new UiDepartmentType constant will not compile until
        // it is given an icon here.
        UiDepartmentType.ALCOHOL -> UnaTheme.icons.x24.alcohol
        UiDepartmentType.COOKERY -> UnaTheme.icons.x24.cookery
        UiDepartmentType.FREEZING -> UnaTheme.icons.x24.freezer
        UiDepartmentType.MILK -> UnaTheme.icons.x24.milk
        UiDepartmentType.MEAT -> UnaTheme.icons.x24.meatGastronomy
        UiDepartmentType.MEAT_BIRD -> UnaTheme.icons.x24.meatBird
        UiDepartmentType.FISH -> UnaTheme.icons.x24.fish
        UiDepartmentType.JUICE_WATER -> UnaTheme.icons.x24.juice
        UiDepartmentType.EXTRA -> UnaTheme.icons.x24.boxClosed
        UiDepartmentType.DRY -> UnaTheme.icons.x24.dry
        UiDepartmentType.BREAD -> UnaTheme.icons.x24.bread
        UiDepartmentType.FRUIT -> UnaTheme.icons.x24.fruits
        UiDepartmentType.SPECIAL_FIRST -> UnaTheme.icons.x24.box1
        UiDepartmentType.SPECIAL_SECOND -> UnaTheme.icons.x24.box2
        UiDepartmentType.ADMIN -> UnaTheme.icons.x24.admin
        UiDepartmentType.NIGHT_SHIFT -> UnaTheme.icons.x24.moonFilled
        UiDepartmentType.SELF_MADE -> UnaTheme.icons.x24.perekrestok
        UiDepartmentType.CANDY -> UnaTheme.icons.x24.candy
        UiDepartmentType.GROCERY -> UnaTheme.icons.x24.grocery
        UiDepartmentType.BABY_FOOD -> UnaTheme.icons.x24.babyFood
        UiDepartmentType.FISH_PRODUCTS -> UnaTheme.icons.x24.fishProducts
        UiDepartmentType.MEAT_PRODUCTS -> UnaTheme.icons.x24.steak
        UiDepartmentType.DEFAULT -> UnaTheme.icons.x24.pots
        // UNKNOWN shows a warning icon, unlike DEFAULT, which maps to the pots icon.
        UiDepartmentType.UNKNOWN -> UnaTheme.icons.x24.warningOutlined
    }
