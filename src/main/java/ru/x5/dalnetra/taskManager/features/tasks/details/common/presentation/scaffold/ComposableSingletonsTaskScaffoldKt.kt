/*
 * Holds the pieces of a task scaffold as fixed composable lambdas: a back arrow, a question icon,
 * a footer row and a content box. The footer row holds two icon buttons and a text button, and
 * none of their clicks does anything. The content box lists twenty placeholder task rows. The
 * footer and content box read the icon and item lambdas only when they are composed, not when the
 * object is created. So these properties can appear in any order here. Colours and spacing come
 * from HaloTheme, which is read during composition.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.scaffold

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PriceTag
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Printer
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Question
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsTaskScaffoldKt {

	/**
	 * A composable that emits nothing, kept as one shared instance.
	 */
	val emptyLambda: @Composable () -> Unit = @Composable {}

	/**
	 * Tinted with onPrimary, unlike the footer icons, which use primary.
	 */
	val arrowLeftIcon: @Composable () -> Unit = @Composable {
		Icon(
			imageVector = HaloIcons.X24.ArrowLeft,
			tint = HaloTheme.colors.onPrimary,
		)
	}

	val questionIcon: @Composable () -> Unit = @Composable {
		Icon(
			imageVector = HaloIcons.X24.Question,
		)
	}

	// Footer
	val footerBar: @Composable RowScope.() -> Unit = @Composable {
		// Each click handler is a remembered no-op, so the same lambda instance is kept across
		// recompositions.
		HaloIconButton(
			onClick = remember { { } },
			modifier = Modifier,
			content = scannerIcon,
		)
		Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))

		HaloIconButton(
			onClick = remember { { } },
			modifier = Modifier,
			content = priceTagIcon,
		)
		Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))

		// TextButton takes content with a RowScope receiver, which is why printerIcon is declared
		// with that receiver type.
		TextButton(
			onClick = remember { { } },
			modifier = Modifier,
			content = printerIcon,
		)
		// This trailing spacer leaves the same m8 gap after the last button as between the others.
		Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
	}

	val scannerIcon: @Composable () -> Unit = @Composable {
		Icon(
			imageVector = HaloIcons.X24.ScannerBarcodeRay,
			tint = HaloTheme.colors.primary,
		)
	}

	val priceTagIcon: @Composable () -> Unit = @Composable {
		Icon(
			imageVector = HaloIcons.X24.PriceTag,
			tint = HaloTheme.colors.primary,
		)
	}

	val printerIcon: @Composable RowScope.() -> Unit = @Composable {
		Icon(
			imageVector = HaloIcons.X24.Printer,
			tint = HaloTheme.colors.primary,
		)
	}

	val contentBox: @Composable BoxScope.() -> Unit = @Composable {
		LazyColumn {
			// Emits twenty rows with indices 0 to 19, so the labels run from "Some task #0" to
			// "Some task #19".
			items(20, itemContent = itemContent)
		}
	}

	/**
	 * Height is applied before padding, so each row is 64 dp tall and the text gets the inner 32
	 * dp after 16 dp of padding on each side.
	 */
	val itemContent: @Composable LazyItemScope.(Int) -> Unit = @Composable { index ->
		Text(
			text = "Some task #$index",
			modifier = Modifier
				.height(64.dp)
				.padding(16.dp),
			textAlign = TextAlign.Center,
			style = HaloTheme.typography.titleSmall,
		)
	}
}
