/*
 * Holds fixed composable lambdas that render sample dialog and bottom sheet content with
 * placeholder text and empty click handlers. The three FlowColumnScope lambdas build an action
 * bottom sheet, call-to-action dialog content and an alert bottom sheet. The call-to-action lambda
 * fills its headline, supporting and button slots with the four plain composable lambdas declared
 * after it.
 */
package ru.x5.dalnetra.aura.common.base.presentation.mvidialogs

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Preview content shared by the dialog renderer previews.
 */
internal object ComposableSingletons {

    /**
     * lambda_207872215 names later-declared properties only inside its body. Those properties are
     * therefore read when the content is composed, after the object has initialized them, not
     * while it is still initializing.
     */
    object HaloMviDialogsRendererKt {

        /**
         * Action bottom sheet with three buttons.
         */
        internal val lambda_752964396: @Composable FlowColumnScope.() -> Unit = {
            ActionBottomSheet(
                title = "Title",
                description = "long long long long long long long long long" +
                        " long multilined description",
                    firstButton = "First button",
                    onFirstButtonClick = { },
                    secondButton = "Second button",
                    onSecondButtonClick = { },
                    thirdButton = "Third button",
                    onThirdButtonClick = { },
                onIconClick = { },
            )
        }

        /**
         * Call to action dialog content with a primary and a secondary button.
         */
        internal val lambda_207872215: @Composable FlowColumnScope.() -> Unit = {
            HaloCallToActionDialogContent(
                headline = lambda_1982617646,
                supporting = lambda_1732516367,
                primaryButton = lambda_1482415088,
                onPrimary = { },
                secondaryButton = lambda_982212530,
                onSecondary = { },
            )
        }

        /**
         * Alert bottom sheet with a single button.
         */
        internal val lambda_1224252334: @Composable FlowColumnScope.() -> Unit = {
            AlertBottomSheet(
                title = "Title",
                description = "long long long long long multilined description",
                    button = "Button",
                onButtonClick = { },
                onIconClick = { },
            )
        }

        /**
         * Headline slot for lambda_207872215; the suppression covers the blank first line of the
         * lambda body.
         */
        @Suppress("NoEmptyFirstLineInMethodBlock")
        internal val lambda_1982617646: @Composable () -> Unit = {
            
            Text("Title")
        }

        /**
         * Supporting slot; the two literals are joined with + into a single string, so one Text
         * shows the whole description.
         */
        @Suppress("NoEmptyFirstLineInMethodBlock")
        internal val lambda_1732516367: @Composable () -> Unit = {
            
            Text(
                "long long long long long long long long long long" +
                        " multilined description",
            )
        }

        /**
         * Fills the primaryButton slot, paired with the empty onPrimary handler.
         */
        @Suppress("NoEmptyFirstLineInMethodBlock")
        internal val lambda_1482415088: @Composable () -> Unit = {
            
            Text("Positive button")
        }

        /**
         * Fills the secondaryButton slot, paired with the empty onSecondary handler.
         */
        @Suppress("NoEmptyFirstLineInMethodBlock")
        internal val lambda_982212530: @Composable () -> Unit = {
            
            Text("Negative button")
        }
    }
}
