/*
 * Defines the app's text styles as fixed TextStyle values that Composables read directly, for
 * example RenvelinTextStyles.visitTime. Every style uses CommissionerFontFamily and sets its own
 * size, weight and color. Most colors come from RenvelinTheme.colors, and a few come from
 * literals. Reading any single style first runs the initializer of the whole object, which
 * evaluates every property in order. So RenvelinTheme.colors and CommissionerFontFamily must
 * already be readable then, and any exception thrown by one initializer stops all the styles from
 * loading.
 */
package mobi.renvelin.android.ui.nuevo

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Every style here is a val, so each TextStyle is built once, when this object is first accessed,
 * and kept for the life of the process. The color each style reads from RenvelinTheme.colors is
 * captured at that moment. A later change to what RenvelinTheme.colors returns does not reach these
 * styles. Where the color has to follow such a change, pass a color to the Text call or use
 * copy(color = ...). All sizes are in sp, so they scale with the system font size: at a font scale
 * of 1.3, a 12.sp style renders like 15.6.sp.
 */
object RenvelinTextStyles {

    /**
     * Bold is weight 700. Size, weight and color match shopOrderFormLabel, so the two compare
     * equal under TextStyle equality, but each is its own val and editing one leaves the other
     * unchanged. FontStyle.Normal is set explicitly, unlike the unset lineHeight, so merging this
     * style over an italic style turns the italic off.
     */
    @Stable
    val homeBlockTitle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.mint
    )

    /**
     * Medium is weight 500. This style is identical to shopOrderDetailsQtyTitle, and differs from
     * roundButtonText only in color, so those two render text of the same width.
     */
    @Stable
    val homeMore = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.grayDark
    )

    /**
     * This style's fields are identical to clinCaseViewTitle, clinCaseViewDescription,
     * clinCaseDiseaseTitle, myClinCaseTitle and myClinCaseSelectDrug. Changing a field here leaves
     * those other styles unchanged.
     */
    @Stable
    val homeRegular = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.homeCaptionBlack,
    )

    /**
     * This style matches shopOrderItemTitle in every field. lineHeight is left unspecified, so the
     * line height comes from the font's own metrics rather than from a fixed sp value.
     */
    @Stable
    val homeNotificationTitle = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    /**
     * This style differs from homeNotificationTime only in color, black here against grayDark
     * there. A description and a time set side by side therefore share the same size and baseline
     * metrics.
     */
    @Stable
    val homeNotificationDescription = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    @Stable
    val homeNotificationTime = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.grayDark,
    )

    /**
     * Normal is weight 400. The same size, weight and color recur in visitType, bottomBar,
     * clinCaseViewDate, clinCaseViewBlockTitle, clinCaseLikes and myClinCaseDate. visitTypeRed and
     * visitTypeGreen change only the color.
     */
    @Stable
    val homeSmallGrey = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.primaryGrey
    )

    /**
     * This is the only 12.sp Bold style in the object. It has the same size as
     * materialPointsDescription but a heavier weight and a different color.
     */
    @Stable
    val materialPointsInfo = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black
    )

    /**
     * The text color is RenvelinTheme.colors.background, so it is only readable on a surface filled
     * with a different color. FontWeight.Black is weight 900, the heaviest standard weight.
     */
    @Stable
    val homeGame = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Black,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.background
    )

    /**
     * The color is white at half alpha, a literal rather than a palette entry, so what shows
     * depends on the pixels beneath. Over pure black it blends to a mid gray of about 50%
     * brightness. Over pure white the text disappears.
     */
    @Stable
    val homeWheelDetail = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = Color.White.copy(alpha = 0.5F)
    )

    /**
     * This style is identical to shopCartWillBeWithdrawn: 15.sp, weight 400, grayDark.
     */
    @Stable
    val homeLoyalityCaption = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.grayDark,
    )

    /**
     * The text is the palette's white, so it is only readable on a darker fill. radioText has the
     * same size and weight and differs only in color.
     */
    @Stable
    val buttonText = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.white
    )

    /**
     * This style sets an explicit lineHeight of 20.sp over a 16.sp font, a ratio of 1.25. Both
     * values are in sp, so they scale together: at a font scale of 1.5 they become 24 and 30.
     * tabText2 keeps the same size and lineHeight, so switching a label between the two changes
     * weight and color but not row height.
     */
    @Stable
    val tabText = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        lineHeight = 20.sp,
        color = RenvelinTheme.colors.mintLight
    )

    /**
     * This is the counterpart of tabText, with weight 400 and the palette's mint where tabText
     * uses Bold and mintLight.
     */
    @Stable
    val tabText2 = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        lineHeight = 20.sp,
        color = RenvelinTheme.colors.mint
    )

    /**
     * The text is white, 17.sp, weight 400, so it needs a colored backdrop to be seen. homePoints
     * keeps the size and moves to weight 500 in mint.
     */
    @Stable
    val homeAvatarLetters = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.white
    )

    /**
     * This style has the same size and weight as materialListTitle and differs only in color.
     */
    @Stable
    val homePoints = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.mint
    )

    /**
     * This style matches visitTime in every field: 14.sp, weight 500, homeCaptionBlack.
     */
    @Stable
    val widgetTitle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.homeCaptionBlack
    )

    /**
     * This style has the same metrics as homeMore, with white text in place of grayDark.
     */
    @Stable
    val roundButtonText = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.white,
    )

    /**
     * This is the only 12.sp Medium style in homeCaptionBlack. It has the same size and weight as
     * homeMore but a darker color.
     */
    @Stable
    val visitStatusTitle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.homeCaptionBlack,
    )

    /**
     * This style is identical to sectionName. visitDoctorFullView raises it by one sp, from 14 to
     * 15, and by one weight step, from 400 to 500.
     */
    @Stable
    val visitDoctor = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.primaryGrey,
    )

    /**
     * This style is identical to visitTimeFullView and myClinCaseShowAsAuthor.
     */
    @Stable
    val visitDoctorFullView = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.homeCaptionBlack,
    )

    /**
     * visitTimeFullView is this style plus one sp, 14 to 15, with the same weight 500.
     */
    @Stable
    val visitTime = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.homeCaptionBlack,
    )

    @Stable
    val visitTimeFullView = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.homeCaptionBlack,
    )

    /**
     * This style matches materialItemTitle, visitCreateValue and myClinCaseDisease in every field.
     */
    @Stable
    val visitDate = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.homeCaptionBlack,
    )

    @Stable
    val visitType = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.primaryGrey,
    )

    /**
     * This style reads colors.red, which is a separate palette entry from the redOld used by
     * myClinCaseRemarks and from the literal red in shopDisclaimerRed.
     */
    @Stable
    val visitTypeRed = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.red,
    )

    /**
     * Apart from the mint color, this style equals visitType, so swapping among the three
     * visitType styles never changes text size.
     */
    @Stable
    val visitTypeGreen = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.mint,
    )

    /**
     * This style has the same size and weight as materialPoints and differs only in color. 24.sp
     * is exceeded here only by authTitle.
     */
    @Stable
    val screenTitle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.homeCaptionBlack,
    )

    /**
     * This style is identical to materialTitle: 17.sp, weight 700, homeCaptionBlack.
     */
    @Stable
    val tasksProduct = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.homeCaptionBlack,
    )

    @Stable
    val bottomBar = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.primaryGrey,
    )

    /**
     * This style is one weight step lighter than materialTitle, Medium against Bold, at the same
     * 17.sp.
     */
    @Stable
    val materialListTitle = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.homeCaptionBlack,
    )

    @Stable
    val materialItemTitle = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.homeCaptionBlack,
    )

    /**
     * At 24.sp this is exactly twice the size of materialPointsDescription, which shares its
     * weight and color. A number drawn in this style over that caption keeps a 2:1 size ratio at
     * any font scale.
     */
    @Stable
    val materialPoints = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.mint,
    )

    @Stable
    val materialPointsDescription = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.mint,
    )

    @Stable
    val materialTitle = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.homeCaptionBlack,
    )

    /**
     * calendarWeek is smaller, 14 against 17, and heavier, and it is drawn in mint rather than
     * homeCaptionBlack.
     */
    @Stable
    val calendarDay = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.homeCaptionBlack,
    )

    @Stable
    val calendarWeek = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.mint,
    )

    /**
     * This style has the same size and weight as visitTime but is drawn in primaryGrey.
     */
    @Stable
    val visitCreateBlockTitle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.primaryGrey,
    )

    /**
     * This style differs from visitCreateValue only in color, homeCaptionBlack50 against
     * homeCaptionBlack. Replacing the hint with the entered value therefore does not change the
     * text's size.
     */
    @Stable
    val visitCreateHint = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.homeCaptionBlack50,
    )

    @Stable
    val visitCreateValue = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.homeCaptionBlack,
    )

    /**
     * This style is one sp larger than visitCreateValue and otherwise the same.
     */
    @Stable
    val visitCreateValueBig = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.homeCaptionBlack,
    )

    /**
     * This style has the same size and weight as buttonText, in primaryGrey instead of white.
     */
    @Stable
    val radioText = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.primaryGrey,
    )

    /**
     * This style equals visitDoctor in every field.
     */
    @Stable
    val sectionName = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.primaryGrey,
    )

    @Stable
    val clinCaseViewDate = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.primaryGrey,
    )

    @Stable
    val clinCaseViewTitle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.homeCaptionBlack,
    )

    @Stable
    val clinCaseViewBlockTitle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.primaryGrey,
    )

    @Stable
    val clinCaseViewDescription = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.homeCaptionBlack,
    )

    /**
     * This style matches clinCaseDiseaseTitle except for weight 700 against 400. A code and a
     * title placed on one line keep the same size, and the bold run is wider.
     */
    @Stable
    val clinCaseDiseaseCode = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.homeCaptionBlack,
    )

    @Stable
    val clinCaseDiseaseTitle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.homeCaptionBlack,
    )

    @Stable
    val clinCaseLikes = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.primaryGrey,
    )

    @Stable
    val myClinCaseDate = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.primaryGrey,
    )

    @Stable
    val myClinCaseTitle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.homeCaptionBlack,
    )

    @Stable
    val myClinCaseShowAsAuthor = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.homeCaptionBlack,
    )

    @Stable
    val myClinCaseDisease = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.homeCaptionBlack,
    )

    @Stable
    val myClinCaseSelectDrug = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.homeCaptionBlack,
    )

    /**
     * This is the only style that reads colors.redOld.
     */
    @Stable
    val myClinCaseRemarks = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.redOld,
    )

    /**
     * At 32.sp this is the largest size in the object. At a font scale of 2.0 it renders like
     * 64.sp.
     */
    @Stable
    val authTitle = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.white,
    )

    /**
     * authFieldTitle2 is the same white at weight 400, three sp smaller, 14 against 17.
     */
    @Stable
    val authFieldTitle = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.white,
    )

    @Stable
    val authFieldTitle2 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.white,
    )

    /**
     * This style is identical to shopProductSelectedQty.
     */
    @Stable
    val shopProductItemTitle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    @Stable
    val shopProductItemDescription = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.grayDark,
    )

    /**
     * SemiBold is weight 600. shopOrderDetailsStatus uses the same size and weight, in black.
     */
    @Stable
    val shopProductItemPrice = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.mint,
    )

    /**
     * This style has the same size and color as the 14.sp shop text, at weight 400.
     */
    @Stable
    val shopProductItemQty = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.grayDark,
    )

    /**
     * This style is identical to shopHeaderCommodityPoints and shopOrderItemStatus.
     */
    @Stable
    val shopProductItemAvailability = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.mint,
    )

    @Stable
    val shopProductSelectedQty = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    /**
     * This style shares 23.sp and weight 400 with profileInitials, and differs only in using gray
     * instead of black.
     */
    @Stable
    val shopCartEmptyCart = TextStyle(
        fontSize = 23.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.gray,
    )

    @Stable
    val shopCartWillBeWithdrawn = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.grayDark,
    )

    @Stable
    val shopOrderFormLabel = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.mint,
    )

    /**
     * shopHeaderPointUnits is 10.sp. Next to this 13.sp style, at a font scale of 1.3, the two
     * render like 16.9 and 13.
     */
    @Stable
    val shopHeaderPoints = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.grayDark,
    )

    @Stable
    val shopHeaderPointUnits = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    @Stable
    val shopHeaderCommodityPoints = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.mint,
    )

    /**
     * At 9.sp this is the smallest size in the object. At a font scale of 1.3 it still renders
     * only like 11.7.sp, and it is white, so it needs a filled backdrop.
     */
    @Stable
    val shopHeaderCartItems = TextStyle(
        fontSize = 9.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.white,
    )

    /**
     * This style is identical to profileHelpBlock and barcodeText.
     */
    @Stable
    val homeTaskDescription = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    /**
     * This style matches shopDeliveryNp, shopOrderDetailsValue, shopDisclaimer,
     * prescriptionListLpu and prescriptionListLpuAddress in every field.
     */
    @Stable
    val shopOrderCity = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    @Stable
    val shopDeliveryNp = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    @Stable
    val shopOrderItemTitle = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    @Stable
    val shopOrderItemStatus = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.mint,
    )

    /**
     * This style has the same size and weight as homeMore, in black instead of grayDark.
     */
    @Stable
    val shopOrderItemAddress = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    @Stable
    val shopOrderDetailsQtyTitle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.grayDark,
    )

    @Stable
    val shopOrderDetailsStatus = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    @Stable
    val shopOrderDetailsValue = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    /**
     * This style differs from prescriptionListLpuAddress only in color, primaryGrey against black.
     */
    @Stable
    val prescriptionLpuAddress = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.primaryGrey,
    )

    @Stable
    val shopDisclaimer = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    /**
     * Built from a literal ARGB value instead of a RenvelinTheme color, so it stays the same
     * whatever the palette holds. Apart from color, it matches shopDisclaimer exactly, so the two
     * can sit in one line without a change in metrics.
     */
    @Stable
    val shopDisclaimerRed = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = Color(0xFFD71F1F),
    )

    /**
     * This style is identical to shopCartPreOrder. shopCartPreOrderAvailable changes only the
     * color to mint, so switching between the two keeps the label's size and weight.
     */
    @Stable
    val shopPreOrderLabel = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.red,
    )

    @Stable
    val shopCartPreOrder = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.red,
    )

    @Stable
    val shopCartPreOrderAvailable = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.mint,
    )

    /**
     * This style is identical to usefulLinksItemTitle: 20.sp, weight 700, black.
     */
    @Stable
    val agreementTitle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    @Stable
    val usefulLinksItemTitle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    /**
     * This style matches shopProductItemDescription in every field.
     */
    @Stable
    val usefulLinksItemDescription = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.grayDark,
    )

    /**
     * This style is identical to shopOrderWarning.
     */
    @Stable
    val shopOutOfStock = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.grayDark,
    )

    @Stable
    val shopOrderWarning = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.grayDark,
    )

    @Stable
    val profileInitials = TextStyle(
        fontSize = 23.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    /**
     * This style has the same size as profileInviteCode, which is weight 600 where this one is
     * 400.
     */
    @Stable
    val profileName = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    @Stable
    val profileHelpBlock = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    /**
     * profileName shares this 20.sp size at a lighter weight.
     */
    @Stable
    val profileInviteCode = TextStyle( // Invite code value
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    /**
     * This style is identical to barcodeTextFull: 16.sp, weight 400, black.
     */
    @Stable
    val profileSupportPhone = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    /**
     * This label style is 13.sp in gray, and profileBlockValue is 17.sp in grayDark. That gives a
     * 4.sp step between a block's label and its value.
     */
    @Stable
    val profileBlockTitle = TextStyle( // Заголовок блока
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.gray,
    )

    @Stable
    val profileBlockValue = TextStyle( // Значение блока
        fontSize = 17.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.grayDark,
    )

    /**
     * This style equals tasksProduct in size and weight but uses black rather than
     * homeCaptionBlack.
     */
    @Stable
    val supportContactBlock = TextStyle( // Заголовок блока
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    /**
     * This style shares 17.sp and weight 400 with calendarDay and differs only in color.
     */
    @Stable
    val prescriptionDate = TextStyle( // Дата предписания
        fontSize = 17.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    @Stable
    val prescriptionListLpu = TextStyle( // Название організації on list of prescriptions
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    @Stable
    val prescriptionListLpuAddress = TextStyle( // Адрес организации on list of prescriptions
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    @Stable
    val barcodeText = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    @Stable
    val barcodeTextFull = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.black,
    )

    /**
     * This style has the same size and weight as calendarWeek, in gray.
     */
    @Stable
    val materialSort = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = RenvelinTheme.colors.gray,
    )

    /**
     * The color is parsed from a string by the Android framework while the object initializes. A
     * six-digit form gives an opaque color. A malformed string makes parseColor throw
     * IllegalArgumentException, which fails the initializer, so no style in the object could then
     * be read. Light is weight 300, the only use of that weight here.
     */
    val quizOrangeStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = Color(android.graphics.Color.parseColor("#F5B325")),
    )

    /**
     * This style shares size and weight with quizOrangeStyle and quizGreenStyle. Only the parsed
     * color differs among the three.
     */
    val quizRedStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = Color(android.graphics.Color.parseColor("#FF3F61")),
    )

    /**
     * Like the other two quiz colors, this one is fixed at initialization and never follows
     * RenvelinTheme.colors.
     */
    val quizGreenStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = Color(android.graphics.Color.parseColor("#00CDB8")),
    )

    /**
     * Uses Color.Black directly rather than RenvelinTheme.colors.black, so it stays black whatever
     * that palette entry holds.
     */
    val quizTitleStyle = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = Color.Black,
    )

    /**
     * This style and afuNumber parse the same string separately, so their two Color values are
     * equal. Changing the color of both needs two edits.
     */
    val afuText = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = Color(android.graphics.Color.parseColor("#605E6E")),
    )

    /**
     * This style has the same size and weight as shopProductItemPrice and differs only in the
     * parsed literal color.
     */
    val afuNumber = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = CommissionerFontFamily,
        color = Color(android.graphics.Color.parseColor("#605E6E")),
    )
}
