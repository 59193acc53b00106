package com.velreza.common.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.min

/**
 * Holds the activity content as its one child, which can be dragged right from the left edge.
 * Released past a third of the width (or flung), it slides out and the host Activity finishes;
 * otherwise it slides back.
 */
class SwipeBackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class DragEdge { LEFT }

    interface SwipeBackListener {
        /**
         * @param fractionAnchor offset relative to the finish threshold, at most 1
         * @param fractionScreen offset relative to the layout width
         */
        fun onViewPositionChanged(fractionAnchor: Float, fractionScreen: Float)
    }

    private val dragHelper = ViewDragHelper.create(this, 1f, DragCallback())
    private var swipeBackListener: SwipeBackListener? = null

    private val finishAnchor: Float
        get() = width / 3f

    init {
        // Fills its parent when added from code (e.g. to a RelativeLayout, whose default is
        // wrap_content); a parent's own params from XML replace this.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setDragEdge(DragEdge.LEFT)
    }

    fun setDragEdge(dragEdge: DragEdge) {
        dragHelper.setEdgeTrackingEnabled(
            when (dragEdge) {
                DragEdge.LEFT -> ViewDragHelper.EDGE_LEFT
            }
        )
    }

    fun setOnSwipeBackListener(listener: SwipeBackListener) {
        swipeBackListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    private inner class DragCallback : ViewDragHelper.Callback() {
        // Only edge drags capture the content, so touches inside it still reach its views.
        override fun tryCaptureView(child: View, pointerId: Int): Boolean = false

        override fun onEdgeDragStarted(edgeFlags: Int, pointerId: Int) {
            getChildAt(0)?.let { dragHelper.captureChildView(it, pointerId) }
        }

        override fun getViewHorizontalDragRange(child: View): Int = width

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            left.coerceIn(0, width)

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = 0

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            if (width == 0) return
            swipeBackListener?.onViewPositionChanged(
                min(1f, left / finishAnchor),
                left.toFloat() / width
            )
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val flung = xvel > FLING_VELOCITY_DP * resources.displayMetrics.density
            val finish = releasedChild.left > finishAnchor || flung
            dragHelper.settleCapturedViewAt(if (finish) width else 0, 0)
            invalidate()
        }

        override fun onViewDragStateChanged(state: Int) {
            val child = getChildAt(0) ?: return
            // The content has settled fully off screen: leave the page.
            if (state == ViewDragHelper.STATE_IDLE && width > 0 && child.left >= width) {
                (context as? Activity)?.finish()
            }
        }
    }

    private companion object {
        const val FLING_VELOCITY_DP = 1000
    }
}
