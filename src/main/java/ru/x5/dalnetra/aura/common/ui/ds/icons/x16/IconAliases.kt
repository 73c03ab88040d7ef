/*
 * Declares lowercase-first extension properties on HaloIcons.X16, each of which forwards to the
 * capitalised property with the same spelling. The file holds no state: every read calls the
 * target's getter again, so any caching belongs to the target. Of the targets, ChevronRight and
 * ErrorCrossFilled are declared in this package and build lazily cached 16 dp images. Each alias
 * getter ignores its receiver and reads the target straight off HaloIcons.X16.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.vector.ImageVector
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

// Callers name these icons in another case than the icon files declare; each name returns the
// icon that its file declares.

public val HaloIcons.X16.alcohol: ImageVector
    get() = HaloIcons.X16.Alcohol

/**
 * An extension property named alcohol2Filled and one named Alcohol2Filled both compile to a JVM
 * getter called getAlcohol2Filled that takes an X16 receiver. They only coexist because they sit
 * in different files, and therefore different facade classes. Moving an alias into its target's
 * file would make the JVM signatures clash. The same holds for every pair in this file.
 */
public val HaloIcons.X16.alcohol2Filled: ImageVector
    get() = HaloIcons.X16.Alcohol2Filled

public val HaloIcons.X16.archive: ImageVector
    get() = HaloIcons.X16.Archive

public val HaloIcons.X16.arrowDown: ImageVector
    get() = HaloIcons.X16.ArrowDown

public val HaloIcons.X16.arrowLeft: ImageVector
    get() = HaloIcons.X16.ArrowLeft

public val HaloIcons.X16.arrowRight: ImageVector
    get() = HaloIcons.X16.ArrowRight

public val HaloIcons.X16.arrowUp: ImageVector
    get() = HaloIcons.X16.ArrowUp

public val HaloIcons.X16.attach: ImageVector
    get() = HaloIcons.X16.Attach

public val HaloIcons.X16.attentionFilled: ImageVector
    get() = HaloIcons.X16.AttentionFilled

public val HaloIcons.X16.attentionStroke: ImageVector
    get() = HaloIcons.X16.AttentionStroke

public val HaloIcons.X16.book: ImageVector
    get() = HaloIcons.X16.Book

public val HaloIcons.X16.boxX: ImageVector
    get() = HaloIcons.X16.BoxX

public val HaloIcons.X16.calendar: ImageVector
    get() = HaloIcons.X16.Calendar

public val HaloIcons.X16.certificateFail: ImageVector
    get() = HaloIcons.X16.CertificateFail

public val HaloIcons.X16.certificateOk: ImageVector
    get() = HaloIcons.X16.CertificateOk

public val HaloIcons.X16.certificateRequested: ImageVector
    get() = HaloIcons.X16.CertificateRequested

public val HaloIcons.X16.check: ImageVector
    get() = HaloIcons.X16.Check

public val HaloIcons.X16.checkCircled: ImageVector
    get() = HaloIcons.X16.CheckCircled

public val HaloIcons.X16.checkFilled: ImageVector
    get() = HaloIcons.X16.CheckFilled

public val HaloIcons.X16.checkWithoutCircle: ImageVector
    get() = HaloIcons.X16.CheckWithoutCircle

public val HaloIcons.X16.checklistTablet: ImageVector
    get() = HaloIcons.X16.ChecklistTablet

public val HaloIcons.X16.chevron1Down: ImageVector
    get() = HaloIcons.X16.Chevron1Down

public val HaloIcons.X16.chevron1Left: ImageVector
    get() = HaloIcons.X16.Chevron1Left

public val HaloIcons.X16.chevron1Right: ImageVector
    get() = HaloIcons.X16.Chevron1Right

public val HaloIcons.X16.chevron1Up: ImageVector
    get() = HaloIcons.X16.Chevron1Up

/**
 * Forwards to the ChevronRight property in ChevronRight.kt, which returns the cached image stored
 * in chevronRightCache.
 */
public val HaloIcons.X16.chevronRight: ImageVector
    get() = HaloIcons.X16.ChevronRight

public val HaloIcons.X16.circle: ImageVector
    get() = HaloIcons.X16.Circle

public val HaloIcons.X16.clock: ImageVector
    get() = HaloIcons.X16.Clock

public val HaloIcons.X16.clockHistory: ImageVector
    get() = HaloIcons.X16.ClockHistory

public val HaloIcons.X16.clockSandclock: ImageVector
    get() = HaloIcons.X16.ClockSandclock

public val HaloIcons.X16.close: ImageVector
    get() = HaloIcons.X16.Close

public val HaloIcons.X16.closeCircled: ImageVector
    get() = HaloIcons.X16.CloseCircled

public val HaloIcons.X16.cloudCrossed: ImageVector
    get() = HaloIcons.X16.CloudCrossed

public val HaloIcons.X16.copy: ImageVector
    get() = HaloIcons.X16.Copy

public val HaloIcons.X16.document: ImageVector
    get() = HaloIcons.X16.Document

public val HaloIcons.X16.equal: ImageVector
    get() = HaloIcons.X16.Equal

/**
 * Forwards to ErrorCrossFilled in ErrorCrossFilled.kt, so this alias and that property return the
 * same cached ImageVector instance.
 */
public val HaloIcons.X16.errorCrossFilled: ImageVector
    get() = HaloIcons.X16.ErrorCrossFilled

public val HaloIcons.X16.exclamationFilled: ImageVector
    get() = HaloIcons.X16.ExclamationFilled

public val HaloIcons.X16.flashOn: ImageVector
    get() = HaloIcons.X16.FlashOn

public val HaloIcons.X16.info: ImageVector
    get() = HaloIcons.X16.Info

public val HaloIcons.X16.info3: ImageVector
    get() = HaloIcons.X16.Info3

public val HaloIcons.X16.link: ImageVector
    get() = HaloIcons.X16.Link

public val HaloIcons.X16.lockpad: ImageVector
    get() = HaloIcons.X16.Lockpad

public val HaloIcons.X16.lockpadOpened: ImageVector
    get() = HaloIcons.X16.LockpadOpened

public val HaloIcons.X16.messageBubbleLinesH: ImageVector
    get() = HaloIcons.X16.MessageBubbleLinesH

public val HaloIcons.X16.messageBubbleQuestion: ImageVector
    get() = HaloIcons.X16.MessageBubbleQuestion

public val HaloIcons.X16.minus: ImageVector
    get() = HaloIcons.X16.Minus

public val HaloIcons.X16.money: ImageVector
    get() = HaloIcons.X16.Money

public val HaloIcons.X16.pallette: ImageVector
    get() = HaloIcons.X16.Pallette

public val HaloIcons.X16.pencil: ImageVector
    get() = HaloIcons.X16.Pencil

public val HaloIcons.X16.percentPolygonFilled: ImageVector
    get() = HaloIcons.X16.PercentPolygonFilled

public val HaloIcons.X16.person: ImageVector
    get() = HaloIcons.X16.Person

public val HaloIcons.X16.pin: ImageVector
    get() = HaloIcons.X16.Pin

public val HaloIcons.X16.playerPause: ImageVector
    get() = HaloIcons.X16.PlayerPause

public val HaloIcons.X16.playerPlay: ImageVector
    get() = HaloIcons.X16.PlayerPlay

public val HaloIcons.X16.plus: ImageVector
    get() = HaloIcons.X16.Plus

public val HaloIcons.X16.plusCircled: ImageVector
    get() = HaloIcons.X16.PlusCircled

public val HaloIcons.X16.priceTag: ImageVector
    get() = HaloIcons.X16.PriceTag

public val HaloIcons.X16.printer: ImageVector
    get() = HaloIcons.X16.Printer

public val HaloIcons.X16.printerSettings: ImageVector
    get() = HaloIcons.X16.PrinterSettings

public val HaloIcons.X16.refresh: ImageVector
    get() = HaloIcons.X16.Refresh

public val HaloIcons.X16.scannerBarcode: ImageVector
    get() = HaloIcons.X16.ScannerBarcode

public val HaloIcons.X16.scannerQrcode: ImageVector
    get() = HaloIcons.X16.ScannerQrcode

public val HaloIcons.X16.settings: ImageVector
    get() = HaloIcons.X16.Settings

public val HaloIcons.X16.settings2: ImageVector
    get() = HaloIcons.X16.Settings2

public val HaloIcons.X16.share: ImageVector
    get() = HaloIcons.X16.Share

public val HaloIcons.X16.shieldCheck: ImageVector
    get() = HaloIcons.X16.ShieldCheck

public val HaloIcons.X16.shieldCheckFilled: ImageVector
    get() = HaloIcons.X16.ShieldCheckFilled

public val HaloIcons.X16.sorting: ImageVector
    get() = HaloIcons.X16.Sorting

public val HaloIcons.X16.sortingDown: ImageVector
    get() = HaloIcons.X16.SortingDown

public val HaloIcons.X16.sortingUp: ImageVector
    get() = HaloIcons.X16.SortingUp

public val HaloIcons.X16.stock: ImageVector
    get() = HaloIcons.X16.Stock

public val HaloIcons.X16.stop: ImageVector
    get() = HaloIcons.X16.Stop

public val HaloIcons.X16.store: ImageVector
    get() = HaloIcons.X16.Store

public val HaloIcons.X16.trashbin: ImageVector
    get() = HaloIcons.X16.Trashbin

/**
 * Each alias is a one-line getter with no fallback, so renaming or removing a target is caught at
 * compile time on the matching line.
 */
public val HaloIcons.X16.upDown: ImageVector
    get() = HaloIcons.X16.UpDown
