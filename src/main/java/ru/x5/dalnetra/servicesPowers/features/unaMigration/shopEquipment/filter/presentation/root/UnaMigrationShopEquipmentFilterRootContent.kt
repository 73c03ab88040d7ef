/*
 * Renders the filter root by drawing the screen stack across the whole area the modifier allows,
 * then the bottom-sheet slot after it so that an active sheet composes above the stack. Children
 * observes the stack Value directly, while the slot Value is collected as Compose state and mapped
 * to the matching sheet content.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.Content as FilterContent
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.categories.Content as CategoriesBottomSheetContent
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.statuses.Content as StatusesBottomSheetContent

@Composable
fun UnaMigrationShopEquipmentFilterRootComponent.Content(
    modifier: Modifier = Modifier,
) {
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler = backHandler,
            onBack = ::onBackClicked,
            fallbackAnimation = stackAnimation(defaultPlatformStackAnimator())
        )
    ) {
        // This when covers every subtype of the sealed Child, so adding a new child type requires
        // a new branch here.
        when (val child = it.instance) {
            is UnaMigrationShopEquipmentFilterRootComponent.Child.Filter -> child.component.FilterContent()
        }
    }

    val bottomSheet by bottomSheetSlot.subscribeAsState()

    when (val child = bottomSheet.child?.instance) {
        is UnaMigrationShopEquipmentFilterRootComponent.BottomSheetChild.Categories -> CategoriesBottomSheetContent(
            component = child.component
        )

        is UnaMigrationShopEquipmentFilterRootComponent.BottomSheetChild.Statuses -> child.component.StatusesBottomSheetContent()

        // When the slot is empty, nothing is composed, so no sheet appears.
        null -> {}
    }
}
