/*
 * Composes a product card's content inside a ConstraintLayout scope: a photo thumbnail, the name,
 * an action slot, an optional category, a PLU row with an optional label, and an info slot, each
 * placed by its own constraint builder. The class is itself the composable lambda. Invoking it
 * marks the content as composed, rebuilds the scope's references, lays out the children, then
 * registers a remembered side effect built from the scope, start, end and channel.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.image.ProductPhotoThumbnail
import ru.x5.mrm.core.ktx.orDummy
import ru.x5.mrm.resources.R

class BaseProductCardConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val productPhotoPath: String,
    private val onPhotoClick: () -> Unit,
    private val photoSize: Dp,
    private val action: (@Composable BoxScope.() -> Unit)?,
    private val productName: String?,
    private val productCategory: String?,
    private val infoContent: (@Composable BoxScope.() -> Unit)?,
    private val label: (@Composable RowScope.() -> Unit)?,
    private val productPlu: String?,

    ) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Lets the enclosing ConstraintLayout know its content has been composed
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so a source that already holds another value keeps
        // it.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        with(scope) {
            // Clears the scope's earlier references before createRefs, so each recomposition
            // starts from the same set of six refs instead of adding more.
            reset()
            // categoryRef is created even when there is no category, so later constraint builders
            // can always be given it.
            val (
                productPhotoRef,
                nameRef,
                categoryRef,
                pluAndLabelRowRef,
                actionRef,
                infoRef
            ) = createRefs()

            val sideOffset = AppTheme.dimens.offset.side
            val smallOffset = AppTheme.dimens.offset.dp4

            ProductPhotoThumbnail(
                productPhotoPath,
                Modifier.constrainAs(productPhotoRef, photoConstraint),
                onPhotoClick,
                photoSize
            )

            Text(
                text = productName.orDummy,
                modifier = Modifier.constrainAs(nameRef, nameConstraint(productPhotoRef, sideOffset, actionRef, action)),
                color =  AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1
            )

            // The Box is composed even when action is null, so actionRef always has a placed
            // child.
            Box(
                Modifier
                    .wrapContentSize()
                    .constrainAs(actionRef, actionConstraint)
            ) {
                action?.invoke(this)
            }

            // With a null category no Text is composed, and categoryRef is left without content.
            productCategory?.let {
                Text(
                    text = productCategory.orDummy,
                    modifier = Modifier.constrainAs(categoryRef, categoryConstraint(nameRef, smallOffset, productPhotoRef, sideOffset)),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2
                )
            }

            Row(
                modifier = Modifier.constrainAs(pluAndLabelRowRef, pluRowConstraint(productCategory, categoryRef ,nameRef, smallOffset, productPhotoRef, sideOffset)),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = stringResource(R.string.plu, productPlu.orDummy),
                    modifier = Modifier
                        .alignByBaseline()
                        .padding(end = if (label != null) AppTheme.dimens.offset.dp8 else 0.dp),
                    color =  AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2
                )
                label?.invoke(this)
            }

            // Composed even when infoContent is null, so infoRef always has a placed child.
            Box(
                Modifier
                    .wrapContentSize(Alignment.CenterStart)
                    .constrainAs(infoRef, infoConstraint(pluAndLabelRowRef, sideOffset, infoContent))
            ) {
                infoContent?.invoke(this)
            }
        }

        // The effect object is rebuilt only when scope or channel change; start and end are not
        // keys, but as MutableState objects their current values remain readable through the same
        // instance.
        val sideEffect =
            remember(scope, channel) { ConstraintLayoutSideEffect(scope, start, end, channel) }
        // Runs after every composition that completes successfully.
        SideEffect(sideEffect)
    }
}
