/*
 * Maps each department type to its 24-size icon from the app theme, for use in composable UI.
 */
package ru.x5.mrm.composeUiComponents.ktx

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.core.model.DepartmentType

@Composable
fun DepartmentType.getIcon(): AppIcon {
    // The when is an expression with no else branch, so it must cover every DepartmentType value;
    // a value added without a branch here stops compilation rather than falling back to a default
    // icon.
    return when (this) {
        DepartmentType.DEFAULT -> AppTheme.icons.x24.pots1
        DepartmentType.ALCOHOL -> AppTheme.icons.x24.alcohol
        DepartmentType.COOKERY -> AppTheme.icons.x24.cookery
        DepartmentType.FREEZING -> AppTheme.icons.x24.freezer
        DepartmentType.MILK -> AppTheme.icons.x24.milk
        // Icon names don't always follow the enum names: MEAT takes meatGastronomy while
        // MEAT_PRODUCTS takes steak, so check the mapping rather than the names when changing one.
        DepartmentType.MEAT -> AppTheme.icons.x24.meatGastronomy
        DepartmentType.MEAT_BIRD -> AppTheme.icons.x24.meatBird
        DepartmentType.FISH -> AppTheme.icons.x24.fish
        DepartmentType.JUICE_WATER -> AppTheme.icons.x24.juice
        DepartmentType.EXTRA -> AppTheme.icons.x24.boxClosed2
        DepartmentType.DRY -> AppTheme.icons.x24.dry
        DepartmentType.BREAD -> AppTheme.icons.x24.bread
        DepartmentType.FRUIT -> AppTheme.icons.x24.fruits
        DepartmentType.SPECIAL_FIRST -> AppTheme.icons.x24.box1
        DepartmentType.SPECIAL_SECOND -> AppTheme.icons.x24.box2
        DepartmentType.ADMIN -> AppTheme.icons.x24.admin
        DepartmentType.NIGHT_SHIFT -> AppTheme.icons.x24.moonFilled
        DepartmentType.SELF_MADE -> AppTheme.icons.x24.perekrestok
        DepartmentType.CANDY -> AppTheme.icons.x24.candy
        DepartmentType.GROCERY -> AppTheme.icons.x24.grocery
        DepartmentType.BABY_FOOD -> AppTheme.icons.x24.babyFood
        DepartmentType.FISH_PRODUCTS -> AppTheme.icons.x24.fishProducts
        DepartmentType.MEAT_PRODUCTS -> AppTheme.icons.x24.steak
    }
}
