/*
 * Wraps the view passed to setContentView(View) in a RelativeLayout that holds a shadow ImageView
 * beneath a SwipeBackLayout, which can be dragged from the left edge. As the layout moves, its
 * listener fades the shadow according to how much of the screen has been swiped. Only the View
 * overload of setContentView is wrapped.
 */
package com.velreza.common.view.base

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.velreza.common.R
import com.velreza.common.utils.color
import com.velreza.common.widget.SwipeBackLayout

open class SwipeBackBaseActivity : BaseActivity() {
    private lateinit var swipeBackLayout: SwipeBackLayout
    private lateinit var ivShadow: ImageView

    override fun setContentView(view: View) {
        // getContainer must run first because it creates swipeBackLayout and ivShadow, which are
        // lateinit and used on the next lines.
        super.setContentView(getContainer())
        swipeBackLayout.addView(view)
        swipeBackLayout.setDragEdge(SwipeBackLayout.DragEdge.LEFT)
    }

    private fun getContainer(): View {
        val layout = RelativeLayout(this)
        swipeBackLayout = SwipeBackLayout(this)
        swipeBackLayout.setOnSwipeBackListener(object : SwipeBackLayout.SwipeBackListener {
            override fun onViewPositionChanged(fractionAnchor: Float, fractionScreen: Float) {
                // For example, fractionScreen 0.25 gives an alpha of 0.75, so the shadow fades as
                // more of the screen is swiped.
                ivShadow.alpha = 1 - fractionScreen
            }
        })

        ivShadow = ImageView(this)
        ivShadow.setBackgroundColor(color(R.color.black_p50))
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // The shadow is added before swipeBackLayout, so it is drawn underneath and shows only
        // where the content has slid away.
        layout.addView(ivShadow, params)
        layout.addView(swipeBackLayout)
        return layout
    }
}
