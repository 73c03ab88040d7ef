/*
 * Builds a debug panel: buttons that pass support, token and logout clicks back to the caller, the
 * platform name, the app title in upper case, a spinning-image demo, a button that opens a fixed
 * address, and a fixed label. The only local state is a remembered on/off flag and a remembered
 * Animatable angle. The toggle button flips the flag, the flag decides whether a looping coroutine
 * runs, and that coroutine moves the angle that the image's rotate modifier reads on each frame.
 */
package ru.x5.dalnetra.aura.app.components.main

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp

import aura.app.generated.resources.Res
import aura.app.generated.resources.aura
import aura.app.generated.resources.ic_code
import aura.app.generated.resources.ic_cyclone
import aura.app.generated.resources.ic_key
import aura.app.generated.resources.ic_logout
import aura.app.generated.resources.ic_rotate_right
import aura.app.generated.resources.ic_support_agent
import aura.app.generated.resources.run
import aura.app.generated.resources.stop

import kotlinx.coroutines.isActive

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource

import ru.x5.dalnetra.platform.core.utils.getPlatform

/**
 * Emits its children one after another with no layout wrapper, so how they are stacked and spaced
 * depends on the layout the caller places it in.
 */
@Composable
internal fun DebugContent(
    onOpenSupportClick: () -> Unit,
    showTokenButtonClicked: () -> Unit,
    logoutButtonClicked: () -> Unit,
) {
    Button(onClick = onOpenSupportClick) {
        Icon(
            imageVector = vectorResource(Res.drawable.ic_support_agent),
            contentDescription = null,
        )
        Spacer(Modifier.size(ButtonDefaults.IconSpacing))
        Text(text = "Support")
    }

    // Platform
    Text(
        modifier = Modifier.padding(bottom = 16.dp),
        text = getPlatform().name,
        style = MaterialTheme.typography.bodyMedium
    )
    // The title is taken from string resources and upper-cased at display time, so the resource
    // itself can keep its normal casing.
    Text(
        text = stringResource(Res.string.aura).uppercase(),
        style = MaterialTheme.typography.displayMedium
    )

    // Demo
    var isRotating by remember { mutableStateOf(false) }
    // The angle is remembered separately from the effect, so stopping keeps the image at whatever
    // angle it had reached instead of resetting it to zero.
    val rotate = remember { Animatable(0f) }
    val target = 360f
    if (isRotating) {
        // When the flag turns false, the effect leaves composition and its coroutine is cancelled,
        // which stops the running animateTo partway. Turning the flag on again starts a fresh loop
        // from the stored angle. For example, resuming from 270 degrees gives 1000 * (90 / 360) =
        // 250 ms, so the speed stays at one full turn per second.
        LaunchedEffect(Unit) {
            while (isActive) {
                // Duration scales with the part of the turn still left
                rotate.animateTo(
                    target,
                    tween(
                        durationMillis = (1000 * ((target - rotate.value) / target)).toInt(),
                        easing = LinearEasing
                    )
                )
                // A full turn of 360 degrees looks the same as 0, so snapping back creates no
                // visible jump, and it lets the next pass animate a whole turn in 1000 ms.
                rotate.snapTo(0f)
            }
        }
    }

    // The tint uses onSurface, so the icon follows the theme's light or dark colours instead of
    // the drawable's own colour.
    Image(
        imageVector = vectorResource(Res.drawable.ic_cyclone),
        contentDescription = null,
        modifier = Modifier.size(250.dp).padding(16.dp)
            .rotate(rotate.value),
        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
    )
    // Both the button's label and the loop above read the same flag, so the label always shows the
    // action that the next click will perform.
    ElevatedButton(
        onClick = { isRotating = !isRotating },
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
            .widthIn(min = 200.dp),
        content = {
            Icon(
                imageVector = vectorResource(Res.drawable.ic_rotate_right),
                contentDescription = null,
            )
            Spacer(Modifier.size(ButtonDefaults.IconSpacing))
            Text(
                text = stringResource(
                    if (isRotating) Res.string.stop
                    else Res.string.run
                )
            )
        }
    )

    ElevatedButton(
        onClick = showTokenButtonClicked,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
            .widthIn(min = 200.dp),
        content = {
            Icon(
                imageVector = vectorResource(Res.drawable.ic_key),
                contentDescription = null,
            )
            Spacer(Modifier.size(ButtonDefaults.IconSpacing))
            Text(text = "Show token")
        }
    )
    ElevatedButton(
        onClick = logoutButtonClicked,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
            .widthIn(min = 200.dp),
        content = {
            Icon(
                imageVector = vectorResource(Res.drawable.ic_logout),
                contentDescription = null
            )
            Spacer(Modifier.size(ButtonDefaults.IconSpacing))
            Text(text = "Logout")
        }
    )

    // The handler is read during composition because a CompositionLocal cannot be read inside the
    // click lambda.
    val uriHandler = LocalUriHandler.current
    TextButton(
        onClick = { uriHandler.openUri("https://scm.example/mobile/app") },
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
            .widthIn(min = 200.dp),
        content = {
            Icon(
                imageVector = vectorResource(Res.drawable.ic_code),
                contentDescription = null
            )
            Spacer(Modifier.size(ButtonDefaults.IconSpacing))
            Text(text = "App code")
        }
    )

    // This text is a literal in the code and is not read from any build or runtime data here.
    Text(
        modifier = Modifier.padding(horizontal = 4.dp),
        text = "1.13.0.121",
        color = MaterialTheme.colorScheme.secondary,
        style = MaterialTheme.typography.labelMedium
    )
}
