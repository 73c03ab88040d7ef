/*
 * Maps each UiDepartmentType value to a 24-size icon and a theme color for Compose UI. Both are
 * extension properties with @Composable getters, so they can only be read from composable code,
 * which lets the color getter read HaloTheme.colors. Each getter is an exhaustive when over the
 * enum with no else branch, so adding a constant stops compilation until both mappings handle it.
 * Every type gets its own icon, while colors repeat across types.
 */
package ru.x5.dalnetra.aura.common.features.departments.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartmentType
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.alcoholCross
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.attentionStroke
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.babyfood
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.box
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.box1
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.box2
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.BoxClosed1
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.bread
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.candy
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.cookCap
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.fish
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.fishProducts
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.fruitPear
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.grocery
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.meatBird
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.meatGastronomy
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.meatSteak
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.milk
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.moonFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.perekrestok
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.person
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.pots1
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.snowflake
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.waterCup
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Each of the 24 types maps to a different icon, so the icon can tell types apart where the color
 * cannot. DEFAULT and UNKNOWN are separate constants and get separate icons, pots1 and
 * attentionStroke.
 */
@get:Composable
val UiDepartmentType.iconX24: ImageVector
	get() = when (this) {
		UiDepartmentType.ALCOHOL -> HaloIcons.X24.alcoholCross
		UiDepartmentType.COOKERY -> HaloIcons.X24.cookCap
		UiDepartmentType.FREEZING -> HaloIcons.X24.snowflake
		UiDepartmentType.MILK -> HaloIcons.X24.milk
		UiDepartmentType.MEAT -> HaloIcons.X24.meatGastronomy
		UiDepartmentType.MEAT_BIRD -> HaloIcons.X24.meatBird
		UiDepartmentType.FISH -> HaloIcons.X24.fish
		UiDepartmentType.JUICE_WATER -> HaloIcons.X24.waterCup
		UiDepartmentType.EXTRA -> HaloIcons.X24.BoxClosed1
		UiDepartmentType.DRY -> HaloIcons.X24.box
		UiDepartmentType.BREAD -> HaloIcons.X24.bread
		UiDepartmentType.FRUIT -> HaloIcons.X24.fruitPear
		// SPECIAL_FIRST and SPECIAL_SECOND differ by their numbered box icons, box1 and box2, and
		// by their colors, color6Low and color5.
		UiDepartmentType.SPECIAL_FIRST -> HaloIcons.X24.box1
		UiDepartmentType.SPECIAL_SECOND -> HaloIcons.X24.box2
		UiDepartmentType.ADMIN -> HaloIcons.X24.person
		UiDepartmentType.NIGHT_SHIFT -> HaloIcons.X24.moonFilled
		UiDepartmentType.SELF_MADE -> HaloIcons.X24.perekrestok
		UiDepartmentType.CANDY -> HaloIcons.X24.candy
		UiDepartmentType.GROCERY -> HaloIcons.X24.grocery
		UiDepartmentType.BABY_FOOD -> HaloIcons.X24.babyfood
		UiDepartmentType.FISH_PRODUCTS -> HaloIcons.X24.fishProducts
		UiDepartmentType.MEAT_PRODUCTS -> HaloIcons.X24.meatSteak
		UiDepartmentType.DEFAULT -> HaloIcons.X24.pots1
		UiDepartmentType.UNKNOWN -> HaloIcons.X24.attentionStroke
	}

/**
 * Colors are not unique. For example, COOKERY and BREAD both resolve to color9Low, and DRY,
 * SPECIAL_SECOND and GROCERY all resolve to color5, so a color alone cannot identify a department
 * type. Changing one ext entry recolors every type that shares it.
 */
@get:Composable
val UiDepartmentType.color: Color
	get() = when (this) {
		UiDepartmentType.ALCOHOL -> HaloTheme.colors.ext.color8
		UiDepartmentType.COOKERY -> HaloTheme.colors.ext.color9Low
		UiDepartmentType.FREEZING -> HaloTheme.colors.ext.color1Low
		UiDepartmentType.MILK -> HaloTheme.colors.ext.color1High
		UiDepartmentType.MEAT -> HaloTheme.colors.ext.color8Low
		UiDepartmentType.MEAT_BIRD -> HaloTheme.colors.ext.color9Highest
		UiDepartmentType.FISH -> HaloTheme.colors.ext.color6Low
		UiDepartmentType.JUICE_WATER -> HaloTheme.colors.ext.color9High
		UiDepartmentType.EXTRA -> HaloTheme.colors.ext.color2Low
		UiDepartmentType.DRY -> HaloTheme.colors.ext.color5
		UiDepartmentType.BREAD -> HaloTheme.colors.ext.color9Low
		UiDepartmentType.FRUIT -> HaloTheme.colors.ext.color3Low
		UiDepartmentType.SPECIAL_FIRST -> HaloTheme.colors.ext.color6Low
		UiDepartmentType.SPECIAL_SECOND -> HaloTheme.colors.ext.color5
		// ADMIN, NIGHT_SHIFT, DEFAULT and UNKNOWN are the four types that use onSurfaceVariant
		// instead of an ext palette entry, so changing that theme role changes all four at once.
		UiDepartmentType.ADMIN -> HaloTheme.colors.onSurfaceVariant
		UiDepartmentType.NIGHT_SHIFT -> HaloTheme.colors.onSurfaceVariant
		UiDepartmentType.SELF_MADE -> HaloTheme.colors.ext.color2Low
		UiDepartmentType.CANDY -> HaloTheme.colors.ext.color8Low
		UiDepartmentType.GROCERY -> HaloTheme.colors.ext.color5
		UiDepartmentType.BABY_FOOD -> HaloTheme.colors.ext.color1Low
		UiDepartmentType.FISH_PRODUCTS -> HaloTheme.colors.ext.color4
		UiDepartmentType.MEAT_PRODUCTS -> HaloTheme.colors.ext.color9Highest
		UiDepartmentType.DEFAULT -> HaloTheme.colors.onSurfaceVariant
		UiDepartmentType.UNKNOWN -> HaloTheme.colors.onSurfaceVariant
	}
