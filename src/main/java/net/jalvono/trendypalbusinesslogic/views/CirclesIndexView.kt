/*
 * Draws a horizontal row of indicator dots, filling the dot at selectedCircle with circleColor and
 * the others with introColor. Each observable property calls invalidate on change, so onDraw
 * repaints. Radius and spacing are held in pixels, and the two dp setters keep margin equal to one
 * diameter plus one spacing. onDraw centres the row when it fits the width and otherwise starts at
 * margin.
 */
package net.jalvono.trendypalbusinesslogic.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.properties.Delegates
import net.jalvono.trendypalbusinesslogic.utils.convertDpToPixel

class CirclesIndexView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * An invalid value is replaced by the old one, which fires this observer again, so invalidate
     * runs on both passes.
     */
    var numberOfCircles: Int by Delegates.observable(4) { _, old, _ ->
        if (numberOfCircles < 0) numberOfCircles = old
        invalidate()
    }

    /**
     * These are computed once at construction, before layout, while width is still zero, so they
     * start at 0 until the setters run.
     */
    var margin: Float = ((width * 0.28288543f) / numberOfCircles).toFloat()
    var radius: Float = ((width * 0.11315417f) / numberOfCircles).toFloat()
    var spacing = ((width * 0.56577086f) / numberOfCircles).toFloat()

    /**
     * Positions are 1-based. 0 is accepted and highlights no dot, and values above numberOfCircles
     * are reverted.
     */
    var selectedCircle: Int by Delegates.observable(1) { _, old, new ->
        if (new < 0 || new > numberOfCircles) selectedCircle = old
        invalidate()
    }

    var circleColor by Delegates.observable(Color.parseColor("#001c93")) { _, _, _ ->
        invalidate()
    }

    var introColor by Delegates.observable(Color.parseColor("#d5d6da")) { _, _, _ ->
        invalidate()
    }

    fun setCirclesRadiusInDp(radiusInDp: Float, ctx: Context) {
        radius = convertDpToPixel(radiusInDp, ctx)
        // Both setters recompute margin from radius and spacing, so it stays consistent whichever
        // one is called last.
        margin = radius * 2 + spacing
    }

    fun setCirclesSpacingInDp(spacingInDp: Float, ctx: Context) {
        spacing = convertDpToPixel(spacingInDp, ctx)
        margin = radius * 2 + spacing
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val paint = Paint()

        val viewWidth = width.toFloat()
        val totalCirclesSizeInPixels = numberOfCircles * radius * 2
        val leftoverSpaceInPixels = viewWidth - totalCirclesSizeInPixels
        val leftoverSpaceInPixelsBetweenCircles = leftoverSpaceInPixels - numberOfCircles * spacing
        // With width 400, four dots, radius 10 and spacing 20, the space left after the dots and
        // spacings is 240, so drawing starts at 120. Adding half a spacing puts the first dot's
        // left edge at 130, and the last dot ends at 270, leaving 130 px on each side.
        var currentXValue: Float = if (leftoverSpaceInPixelsBetweenCircles > 0) {
            ((width - numberOfCircles * radius * 2) - numberOfCircles * spacing) / 2
        } else {
            margin
        }

        var firstEntry = true

        for (i in 1..numberOfCircles) {
            if (i == selectedCircle) {
                paint.color = circleColor
            } else {
                paint.color = introColor
            }

            currentXValue = if (firstEntry) {
                firstEntry = false
                currentXValue + spacing / 2
            } else {
                currentXValue + spacing
            }

            canvas.drawCircle(currentXValue + radius, height / 2f, radius, paint)
            currentXValue += radius * 2
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val screenWidth = MeasureSpec.getSize(widthMeasureSpec)

        // The width grows to at least 80 px per dot, for example 320 for four dots, even if the
        // parent offers less.
        val measuredWidth = Math.max(MeasureSpec.getSize(widthMeasureSpec), numberOfCircles * 80)
        val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)

        // Set the view's calculated dimensions to be used for drawing
        setMeasuredDimension(measuredWidth, measuredHeight)

        invalidate()
    }
}
