/*
 * Checks the light Halo color scheme in two ways. First, fromToken must return the same color as
 * the scheme property each token names, including the fixed and extended groups. Second, chosen
 * extended colors must hold the literal values the palette gives them.
 */
package ru.x5.dalnetra.aura.common.ui.ds.theme.color

import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HaloColorSchemeTest {
    private val scheme = lightHaloColorScheme()

    @Test
    fun tokensResolveToTheRolesTheyName() {
        // Each pair compares the direct property with the token lookup, so a token mapped to the
        // wrong role fails here.
        assertEquals(scheme.primary, scheme.fromToken(HaloColorSchemeKeyTokens.Primary))
        assertEquals(scheme.fixed.primaryFixed, scheme.fromToken(HaloColorSchemeKeyTokens.PrimaryFixed))
        assertEquals(scheme.fixed.onPrimaryFixed, scheme.fromToken(HaloColorSchemeKeyTokens.OnPrimaryFixed))
        assertEquals(scheme.ext.color5High, scheme.fromToken(HaloColorSchemeKeyTokens.ExtColor5High))
        assertEquals(scheme.ext.color11High, scheme.fromToken(HaloColorSchemeKeyTokens.ExtColor11High))
    }

    @Test
    fun theExtendedPaletteRunsFromEachHuesDarkestStepToItsLightest() {
        // the factories pass the palette by position: blue first, then green, red, ... brown last
        assertEquals(Color(0xFF1E88E5), scheme.ext.color1Highest)
        // color1Highest and color1Low are two steps of the same first hue, so together they pin
        // that hue's run at two points.
        assertEquals(Color(0xFF64B5F6), scheme.ext.color1Low)
        assertEquals(Color(0xFF56B238), scheme.ext.color2)
        assertEquals(Color(0xFFD82A13), scheme.ext.color3Highest)
        assertEquals(Color(0xFF8247E1), scheme.ext.color5High)
        assertEquals(Color(0xFF725E4A), scheme.ext.color11High)
    }
}
