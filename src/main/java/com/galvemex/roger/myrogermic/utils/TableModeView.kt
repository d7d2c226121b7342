/*
 * Draws a square dial of beam sectors. setBeams splits 360 degrees evenly among the beams, leaving
 * 10-degree gaps. onDraw paints each sector as a pie wedge in the selected or default paint, then
 * covers the middle with a background circle so only an outer ring stays visible. onMeasure sets
 * radius to half the chosen width. Colors come from styled attributes, and touches go to
 * TableModeTouchListener, which receives this view.
 */
package com.galvemex.roger.myrogermic.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import attributes.Styleables
import app.dialog.ui.FillPaintFactory
import app.dialog.ui.FillPaintFactory2
import app.dialog.ui.FillPaintFactory3
import app.dialog.ui.ResultIgnoringLambda
import app.dialog.ui.TableModeTouchListener
import device.model.Beam
import kotlin.math.min

@SuppressLint("ClickableViewAccessibility")
class TableModeView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Set only in onMeasure. It is 0 before the first measure pass, so nothing visible is drawn
     * until then.
     */
    @JvmField
    var radius = 0f
    /**
     * Created on first use, which happens in init when the colors are assigned.
     */
    private val beamPaintSelected by lazy { FillPaintFactory3().invoke() as Paint }
    private val beamPaintDefault by lazy { FillPaintFactory2().invoke() as Paint }
    private val backgroundPaint by lazy { FillPaintFactory().invoke() as Paint }
    @JvmField
    var beams = listOf<BeamArc>()
    @JvmField
    var onItemClicked: (Beam) -> Unit = ResultIgnoringLambda.INSTANCE

    init {
        // Attribute index 0 sets the background color (default white), 1 the unselected beam color
        // and 2 the selected beam color (both default black). The finally block recycles the
        // TypedArray even if reading fails.
        context.theme.obtainStyledAttributes(attrs, Styleables.TABLE_MODE_VIEW, 0, 0).apply {
            try {
                backgroundPaint.color = getColor(0, Color.WHITE)
                beamPaintSelected.color = getColor(2, Color.BLACK)
                beamPaintDefault.color = getColor(1, Color.BLACK)
            } finally {
                recycle()
            }
        }
        this.setOnTouchListener(TableModeTouchListener(this))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        beams.forEach {
            // Each beam's selected flag picks its fill, so selection changes appear on the next
            // redraw.
            val beamPaint = if (it.beam.selected) beamPaintSelected else beamPaintDefault
            // Arcs fill the square from 0 to 2r. Android angles run clockwise from three o'clock,
            // so subtracting 90 moves zero to twelve o'clock, and a further 30 rotates
            // counter-clockwise. A start of 5 is drawn at -115. useCenter true makes pie wedges.
            canvas.drawArc(
                0f, 0f, radius * 2f, radius * 2f,
                it.startAngle - 90f - 30f,
                it.endAngle - it.startAngle, true, beamPaint
            )
        }
        // Drawn after the arcs, this circle hides their inner 85%, leaving a ring 0.15 times the
        // radius wide.
        canvas.drawCircle(radius, radius, radius * 0.85f, backgroundPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height spec is ignored and the view is always square, with its size chosen from the
        // width spec only.
        val width = suggestedMinimumWidth + paddingLeft + paddingRight
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // EXACTLY takes the given width, AT_MOST caps the view's own width at the limit, and
        // UNSPECIFIED uses its own width.
        val chosenWidth = when (widthMode) {
            MeasureSpec.EXACTLY -> {
                widthSize
            }
            MeasureSpec.AT_MOST -> {
                min(width, widthSize)
            }
            else -> {
                width
            }
        }
        // Integer division happens before the conversion, so a width of 201 gives a radius of 100.
        radius = (chosenWidth / 2).toFloat()
        setMeasuredDimension(chosenWidth, chosenWidth)
    }

    fun setBeams(beams: List<Beam>) {
        if (beams.isEmpty()) {
            this.beams = emptyList()
        } else {
            // With 3 beams, beam 0 spans 5 to 5 + (360 - 30) / 3 = 115, beam 1 spans 125 to 235
            // and beam 2 spans 245 to 355, leaving 10-degree gaps. i * 360 / size is integer
            // division, so with 7 beams beam 1 starts at 51 + 5 = 56.
            val beamAngle = 10f
            this.beams = beams.mapIndexed { i, beam ->
                val start = i * 360 / beams.size + beamAngle / 2
                val end = start + (360 - beamAngle * beams.size) / beams.size
                BeamArc(beam, start, end)
            }
        }
        // Forces onDraw to run again with the new sectors.
        invalidate()
    }

    /**
     * Angles are in degrees, measured before onDraw's rotation offset.
     */
    class BeamArc(@JvmField val beam: Beam, @JvmField val startAngle: Float, @JvmField val endAngle: Float)

    companion object {
        const val INITIAL_INDEX = 0
    }
}
