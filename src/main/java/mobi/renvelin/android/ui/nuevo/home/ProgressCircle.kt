/*
 * Draws circular progress rings on Compose canvases, with each percentage value taken as 0 to 100.
 * Every ring draws a faint full-circle track, then a coloured arc that runs clockwise from twelve
 * o'clock over progress/100 of 360 degrees. Most rings also place a shadow image and a white bold
 * number at the arc's end point, which is found with sin/cos on the ring radius, and an icon at
 * the top centre. ProgressCircle stacks two such rings in one Box, the single-ring variants use
 * fixed sizes, and OneProgressCircleSmall draws only the arcs. Text sizes come from dimension
 * resources read through AppLoader.applicationContext at draw time.
 */
package mobi.renvelin.android.ui.nuevo.home

import android.graphics.Color.parseColor
import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin
import mobi.renvelin.android.AppLoader
import mobi.renvelin.android.R

/**
 * Draws an inner green ring sized smallSize and an outer orange ring sized bigSize, both centred
 * in a mainSize Box; bigSize == 120 switches both rings to the larger image offsets and text size.
 * With the defaults, 68 - 56 = 12 = strokeW, so the half of the outer stroke that lies outside its
 * canvas (6dp per side) just fits in the Box.
 */
@Composable
fun ProgressCircle(
	progress1: Float = 50f,
	progress2: Float = 70f,
	mainSize: Int = 68,
	smallSize: Int = 29,
	bigSize: Int = 56,
	strokeW: Int = 12,
	idQuestion: Int = R.drawable.ic_question_white,
	idAnswer: Int = R.drawable.ic_answer_white,
	idQuestionOffset: Int = 4,
	idAnswerOffset: Int = 4,
	idImageGreenShadow: Int = R.drawable.green_oval_shadow_small,
	idImageOrangeShadow: Int = R.drawable.orange_oval_shadow_small,
	greenText: Int = 10,
	orangeText: Int = 20
) {
	// Bitmaps are loaded here because imageResource is composable and cannot be called inside the
	// Canvas draw lambdas below.
	val imagePainterQuestion: ImageBitmap = ImageBitmap.imageResource(idQuestion)
	val imagePainterAnswer: ImageBitmap = ImageBitmap.imageResource(idAnswer)
	val imagePainterGreen: ImageBitmap = ImageBitmap.imageResource(idImageGreenShadow)
	val imagePainterOrange: ImageBitmap = ImageBitmap.imageResource(idImageOrangeShadow)
	
	Box(
		modifier = Modifier
			.size(mainSize.dp),
		contentAlignment = Alignment.Center
	) {
		Canvas(modifier = Modifier.size(smallSize.dp)) {
			
			// Angle is measured clockwise from the top in degrees, e.g. progress1 = 50 gives
			// 180.0.
			val angle = progress1 / 100f * 360.0
			// drawArc below uses the whole square canvas as its oval, so half the height is the
			// radius of the stroke's centre line and the end point lands on it.
			val radius = size.height / 2.toDouble()
			// x = sin(a)*r + w/2 and y = -cos(a)*r + h/2 match the arc's -90 start; at 25% (a =
			// 90) the point is (w, h/2), the right side, and at 50% (a = 180) it is (w/2, h), the
			// bottom.
			val xOffset = (sin(Math.toRadians(angle)) * radius).toFloat() + (size.width / 2)
			val yOffset = -(radius * cos(Math.toRadians(angle))).toFloat() + (size.height / 2)
			
			// Full-circle track at 10% black; the arc below is painted over it, so the order
			// matters.
			drawArc(
				color = Color.Black.copy(alpha = 0.1f),
				startAngle = -90f,
				sweepAngle = 360f,
				useCenter = false,
				style = Stroke(
					width = strokeW.dp.toPx(),
					cap = StrokeCap.Round
				)
			)
			// Sweep is 360 * progress1/100, so 50 gives 180 degrees; round caps extend each end by
			// half the stroke width.
			drawArc(
				color = Color(
					parseColor(
						"#00CDB8"
					)
				),
				startAngle = -90f,
				sweepAngle = 360 * (progress1 / 100f),
				useCenter = false,
				style = Stroke(
					width = strokeW.dp.toPx(),
					cap = StrokeCap.Round
				)
			)
			// The bigSize == 120 branch is checked before the 100% case, so a large layout always
			// uses the 17dp shift no matter the progress. Each shift moves topLeft back so the
			// image sits around the end point rather than starting at it.
			if (bigSize == 120) {
				drawImage(
					imagePainterGreen,
					topLeft = Offset(
						xOffset - 17.dp.toPx(),
						yOffset - 17.dp.toPx()
					)
				)
			}
			else if (progress1.toInt() == 100) { //progress = 100%
				// At exactly 100 (after truncation) the knob uses slightly different offsets than
				// the general case below.
				drawImage(
					imagePainterGreen,
					topLeft = Offset(
						xOffset - 9.dp.toPx(),
						yOffset - 8.dp.toPx()
					)
				)
			} else {
				drawImage(
					imagePainterGreen,
					topLeft = Offset(
						xOffset - 8.dp.toPx(),
						yOffset - 7.dp.toPx()
					)
				)
			}
			// At 100% the angle is 360, so the end point is (w/2, 0), the same top spot as this
			// icon, so the icon is skipped. toInt truncates, so 99.9 still draws it; the negative
			// y puts the icon partly above the canvas top.
			if (progress1.toInt() != 100) {
				drawImage(imagePainterAnswer, topLeft = Offset(center.x - 5.dp.toPx(), -idAnswerOffset.dp.toPx()))
			}
			// The number is hidden when progress truncates to 0, e.g. 0.5 gives 0. The value shown
			// is greenText, not the progress.
			if (progress1.toInt() != 0) {
				val sizeText =
					if (bigSize == 120) AppLoader.applicationContext.resources.getDimensionPixelSize(
						R.dimen.size_12
					) else AppLoader.applicationContext.resources.getDimensionPixelSize(R.dimen.size_8)
				// A new Paint is built on every draw pass; CENTER alignment centres the text
				// horizontally on x.
				val paint = Paint()
				paint.textAlign = Paint.Align.CENTER
				paint.textSize = sizeText.toFloat()
				paint.color = android.graphics.Color.WHITE
				paint.flags = Paint.ANTI_ALIAS_FLAG
				paint.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
				// drawText takes a baseline y, so adding a few dp drops the baseline below the end
				// point to roughly centre the digits on the knob.
				if (bigSize == 120)
					drawContext.canvas.nativeCanvas.drawText(
						"$greenText",
						xOffset + 1.dp.toPx(),
						yOffset + 3.dp.toPx(),
						paint
					)
				else if (progress1.toInt() == 100)
					drawContext.canvas.nativeCanvas.drawText(
						"$greenText",
						xOffset - 0.dp.toPx(),
						yOffset + 2.dp.toPx(),
						paint
					)
				else
					drawContext.canvas.nativeCanvas.drawText(
						"$greenText",
						xOffset + 1.dp.toPx(),
						yOffset + 3.dp.toPx(),
						paint
					)
			}
		}
		// Drawn after the inner canvas in the same Box, so where the two overlap the outer ring,
		// its knob and its number paint over the inner ones. The geometry is the same, using
		// progress2, orange and orangeText.
		Canvas(
			modifier = Modifier.size(bigSize.dp)
		) {
			val angle = progress2 / 100f * 360.0
			val radius = size.height / 2.toDouble()
			val xOffset = (sin(Math.toRadians(angle)) * radius).toFloat() + (size.width / 2)
			val yOffset = -(radius * cos(Math.toRadians(angle))).toFloat() + (size.height / 2)
			drawArc(
				color = Color.Black.copy(alpha = 0.1f),
				startAngle = -90f,
				sweepAngle = 360f,
				useCenter = false,
				style = Stroke(
					width = strokeW.dp.toPx(),
					cap = StrokeCap.Round
				)
			)
			drawArc(
				color = Color(
					parseColor(
						"#F5B325"
					)
				),
				startAngle = -90f,
				sweepAngle = 360 * (progress2 / 100f),
				useCenter = false,
				style = Stroke(
					width = strokeW.dp.toPx(),
					cap = StrokeCap.Round
				)
			)
			if (bigSize == 120) {
				drawImage(
					imagePainterOrange,
					topLeft = Offset(
						xOffset - 17.dp.toPx(),
						yOffset - 17.dp.toPx()
					)
				)
			}
			else if (progress2.toInt() == 100) { //progress = 100%
				drawImage(
					imagePainterOrange,
					topLeft = Offset(
						xOffset - 9.dp.toPx(),
						yOffset - 8.dp.toPx()
					)
				)
			} else {
				drawImage(
					imagePainterOrange,
					topLeft = Offset(
						xOffset - 8.dp.toPx(),
						yOffset - 7.dp.toPx()
					)
				)
			}
			if (progress2.toInt() != 100) {
				// Same top-centre rule as the answer icon, but shifted 4dp left instead of 5dp and
				// lifted by idQuestionOffset.
				drawImage(imagePainterQuestion, topLeft = Offset(center.x - 4.dp.toPx(), -idQuestionOffset.dp.toPx()))
			}
			// Text size and placement mirror the inner ring: size_12 for bigSize 120, otherwise
			// size_8.
			if (progress2.toInt() != 0) {
				val sizeText =
					if (bigSize == 120) AppLoader.applicationContext.resources.getDimensionPixelSize(
						R.dimen.size_12
					) else AppLoader.applicationContext.resources.getDimensionPixelSize(R.dimen.size_8)
				val paint = Paint()
				paint.textAlign = Paint.Align.CENTER
				paint.textSize = sizeText.toFloat()
				paint.color = android.graphics.Color.WHITE
				paint.flags = Paint.ANTI_ALIAS_FLAG
				paint.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
				if (bigSize == 120)
					drawContext.canvas.nativeCanvas.drawText(
						"$orangeText",
						xOffset + 1.dp.toPx(),
						yOffset + 3.dp.toPx(),
						paint
					)
				else if (progress2.toInt() == 100)
					drawContext.canvas.nativeCanvas.drawText(
						"$orangeText",
						xOffset - 0.dp.toPx(),
						yOffset + 2.dp.toPx(),
						paint
					)
				else
					drawContext.canvas.nativeCanvas.drawText(
						"$orangeText",
						xOffset + 1.dp.toPx(),
						yOffset + 3.dp.toPx(),
						paint
					)
			}
		}
	}
}

/**
 * Single orange ring with a fixed 120dp canvas in a 150dp Box; the 24dp stroke puts 12dp outside
 * the canvas, within the 15dp margin. Unlike ProgressCircle, the knob image has a single offset
 * for every progress value.
 */
@Composable
fun OneProgressCircle(
    progress: Float = 50f,
    text: Int = 20
) {
    val imagePainterQuestion: ImageBitmap = ImageBitmap.imageResource(R.drawable.ic_question_white_big)
    val imagePainterOrange: ImageBitmap = ImageBitmap.imageResource(R.drawable.orange_oval_shadow_wheel)

    Box(
        modifier = Modifier.size(150.dp),
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.size(120.dp)) {
            // E.g. progress 75 gives 270 degrees, so sin = -1 and cos = 0, which puts the knob at
            // (0, h/2), the left side.
            val angle = progress / 100f * 360.0
            val radius = size.height / 2.toDouble()
            val xOffset = (sin(Math.toRadians(angle)) * radius).toFloat() + (size.width / 2)
            val yOffset = -(radius * cos(Math.toRadians(angle))).toFloat() + (size.height / 2)
            // The track here is 20% white rather than black.
            drawArc(
                color = Color.White.copy(alpha = 0.2f),
                startAngle = -90f,
                sweepAngle = 360f,
                useCenter = false,
                style = Stroke(
                    width = 24.dp.toPx(),
                    cap = StrokeCap.Round
                )
            )
            drawArc(
                color = Color(
                    parseColor(
                        "#F5B325"
                    )
                ),
                startAngle = -90f,
                sweepAngle = 360 * (progress / 100f),
                useCenter = false,
                style = Stroke(
                    width = 24.dp.toPx(),
                    cap = StrokeCap.Round
                )
            )
            drawImage(
                imagePainterOrange,
                topLeft = Offset(
                    xOffset - 18.dp.toPx(),
                    yOffset - 16.dp.toPx()
                )
            )
            // Hidden at 100 for the same reason as in ProgressCircle: the knob then sits at the
            // top centre.
            if (progress.toInt() != 100) {
                drawImage(
                    imagePainterQuestion,
                    topLeft = Offset(
                        center.x - 3.dp.toPx(),
                        -6.dp.toPx()
                    )
                )
            }
            if (progress.toInt() != 0) {
                // Always size_12 for this large ring; the baseline is 4dp below the end point with
                // no horizontal shift.
                val sizeText = AppLoader.applicationContext.resources.getDimensionPixelSize(R.dimen.size_12)
                val paint = Paint()
                paint.textAlign = Paint.Align.CENTER
                paint.textSize = sizeText.toFloat()
                paint.color = android.graphics.Color.WHITE
                paint.flags = Paint.ANTI_ALIAS_FLAG
                paint.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
                drawContext.canvas.nativeCanvas.drawText(
                    "$text",
                    xOffset + 0.dp.toPx(),
                    yOffset + 4.dp.toPx(),
                    paint
                )
            }
        }
    }
}

/**
 * List-sized single orange ring with a 64dp canvas in an 80dp Box; the 14dp stroke reaches 7dp
 * outside, inside the 8dp margin.
 */
@Composable
fun OneProgressListCircle(
    progress: Float = 50f,
    text: Int = 20
) {
    val imagePainterQuestion: ImageBitmap = ImageBitmap.imageResource(R.drawable.ic_question_white_list)
    val imagePainterOrange: ImageBitmap = ImageBitmap.imageResource(R.drawable.orange_oval_shadow_small)

    Box(
        modifier = Modifier.size(80.dp),
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.size(64.dp)) {
            val angle = progress / 100f * 360.0
            val radius = size.height / 2.toDouble()
            val xOffset = (sin(Math.toRadians(angle)) * radius).toFloat() + (size.width / 2)
            val yOffset = -(radius * cos(Math.toRadians(angle))).toFloat() + (size.height / 2)
            drawArc(
                color = Color.Black.copy(alpha = 0.2f),
                startAngle = -90f,
                sweepAngle = 360f,
                useCenter = false,
                style = Stroke(
                    width = 14.dp.toPx(),
                    cap = StrokeCap.Round
                )
            )
            drawArc(
                color = Color(
                    parseColor(
                        "#F5B325"
                    )
                ),
                startAngle = -90f,
                sweepAngle = 360 * (progress / 100f),
                useCenter = false,
                style = Stroke(
                    width = 14.dp.toPx(),
                    cap = StrokeCap.Round
                )
            )
            // A fixed 8dp/6dp shift places the shadow image around the end point for every
            // progress value.
            drawImage(
                imagePainterOrange,
                topLeft = Offset(
                    xOffset - 8.dp.toPx(),
                    yOffset - 6.dp.toPx()
                )
            )
            // The icon is skipped at 100, when the knob occupies the top centre.
            if (progress.toInt() != 100) {
                drawImage(
                    imagePainterQuestion,
                    topLeft = Offset(
                        center.x - 3.dp.toPx(),
                        -5.dp.toPx()
                    )
                )
            }
            if (progress.toInt() != 0) {
                // Always size_8 text, with the baseline 5dp below and 1dp right of the end point.
                val sizeText = AppLoader.applicationContext.resources.getDimensionPixelSize(R.dimen.size_8)
                val paint = Paint()
                paint.textAlign = Paint.Align.CENTER
                paint.textSize = sizeText.toFloat()
                paint.color = android.graphics.Color.WHITE
                paint.flags = Paint.ANTI_ALIAS_FLAG
                paint.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
                drawContext.canvas.nativeCanvas.drawText(
                    "$text",
                    xOffset + 1.dp.toPx(),
                    yOffset + 5.dp.toPx(),
                    paint
                )
            }
        }
    }
}

/**
 * Smallest variant with a 24dp canvas in a 44dp Box and a 4dp stroke. It draws only the track and
 * the orange arc, with no knob, icon or number.
 */
@Composable
fun OneProgressCircleSmall(
	progress: Float = 50f,
	isBlack: Boolean = false
) {
	Box(
		modifier = Modifier.size(44.dp),
		contentAlignment = Alignment.Center
	) {
		Canvas(modifier = Modifier.size(24.dp)) {
			// isBlack picks a 20% black track, otherwise 20% white.
			drawArc(
				color = if (isBlack) Color.Black.copy(alpha = 0.2f) else Color.White.copy(alpha = 0.2f),
				startAngle = -90f,
				sweepAngle = 360f,
				useCenter = false,
				style = Stroke(
					width = 4.dp.toPx(),
					cap = StrokeCap.Round
				)
			)
			drawArc(
				color = Color(
					parseColor(
						"#F5B325"
					)
				),
				startAngle = -90f,
				sweepAngle = 360 * (progress / 100f),
				useCenter = false,
				style = Stroke(
					width = 4.dp.toPx(),
					cap = StrokeCap.Round
				)
			)
		}
	}
}
