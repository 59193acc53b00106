/*
 * A Material app bar that reads its configuration from XML attributes once at construction and
 * inflates its own layout into itself. Each setting goes into a private field, and an invalidate
 * method per area copies it onto the bound child views. Click handlers are nullable lambdas that
 * the child listeners read at click time. Of the configured settings, only the right button's
 * visibility has a public setter, and it re-applies the whole right-button state.
 */
package com.velreza.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.google.android.material.appbar.AppBarLayout
import com.velreza.common.R
import com.velreza.common.databinding.WidgetBasicAppBarBinding
import com.velreza.common.utils.setOnSingleClick

class BasicAppBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppBarLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in initView during construction, before any invalidate method reads it, so those
     * methods use it without checks.
     */
    lateinit var binding: WidgetBasicAppBarBinding

    /**
     * A value of 0 means no logo; invalidateLogo then leaves the logo container as the layout
     * inflated it.
     */
    @DrawableRes
    private var logo: Int = 0

    private var isCollapse: Boolean = false
    private var leftButtonVisible: Boolean = false

    @DrawableRes
    private var leftButtonDrawableRes: Int = 0
    private var rightButtonVisible: Boolean = false
    private var rightButtonText: String? = null
    private var rightButtonTextSize: Float = 0f

    @ColorInt
    private var rightButtonTextColor: Int = 0

    @DrawableRes
    private var rightButtonDrawableStartRes: Int = 0
    private var bottomLineVisible: Boolean = false

    /**
     * Assigning one of these later takes effect on the next click without rebinding listeners;
     * while null, a click does nothing.
     */
    private var onLeftButtonClick: (() -> Unit)? = null
    private var onRightButtonClick: (() -> Unit)? = null

    init {
        initView(attrs, defStyleAttr)
    }

    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        // Passing 0 as defStyleRes means only XML, theme and defStyleAttr values apply; the array
        // is recycled before inflation.
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.BasicAppBar, defStyleAttr, 0
        )
        logo =
            typedArray.getResourceId(R.styleable.BasicAppBar_logo, 0)
        isCollapse =
            typedArray.getBoolean(R.styleable.BasicAppBar_isCollapse, false)

        leftButtonVisible =
            typedArray.getBoolean(R.styleable.BasicAppBar_leftButtonVisible, false)
        leftButtonDrawableRes =
            typedArray.getResourceId(R.styleable.BasicAppBar_leftButtonDrawableRes, 0)

        rightButtonVisible =
            typedArray.getBoolean(R.styleable.BasicAppBar_rightButtonVisible, false)
        rightButtonText =
            typedArray.getString(R.styleable.BasicAppBar_rightButtonText)
        // getDimension returns pixels, so 16sp with a font scale factor of 2 is stored as 32f and
        // later applied with COMPLEX_UNIT_PX.
        rightButtonTextSize =
            typedArray.getDimension(R.styleable.BasicAppBar_rightButtonTextSize, 0f)
        // A color of 0 counts as unset, so a fully transparent color given here is never applied.
        rightButtonTextColor =
            typedArray.getColor(R.styleable.BasicAppBar_rightButtonTextColor, 0)
        rightButtonDrawableStartRes =
            typedArray.getResourceId(R.styleable.BasicAppBar_rightButtonDrawableStartRes, 0)

        bottomLineVisible =
            typedArray.getBoolean(R.styleable.BasicAppBar_bottomLineVisible, false)

        typedArray.recycle()

        // Passing this as the parent attaches the inflated layout directly to this bar.
        binding = WidgetBasicAppBarBinding.inflate(LayoutInflater.from(context), this)

        stateListAnimator = null

        // These must run after inflation because each one reads binding.
        invalidateLogo()
        invalidateCollapsing()
        invalidateLeftButton()
        invalidateRightButton()
        invalidateBottomLine()
    }

    private fun invalidateLogo() {
        if (logo != 0) {
            binding.logo.setImageResource(logo)
            binding.logoContainer.visibility = VISIBLE
        }
    }

    private fun invalidateCollapsing() {
        // The cast holds only while collapsingToolbar's layout params are
        // AppBarLayout.LayoutParams, that is, while it is a direct child of this bar.
        val params = binding.collapsingToolbar.layoutParams as LayoutParams
        // With both flags, the toolbar scrolls away with the content and comes back on any
        // downward scroll; 0 keeps it fixed.
        params.scrollFlags =
            if (isCollapse) LayoutParams.SCROLL_FLAG_SCROLL or
                    LayoutParams.SCROLL_FLAG_ENTER_ALWAYS else 0
    }

    private fun invalidateLeftButton() {
        val leftButton = binding.leftButton
        if (leftButtonDrawableRes != 0) {
            leftButton.setImageResource(leftButtonDrawableRes)
        }
        leftButton.setOnClickListener {
            onLeftButtonClick?.invoke()
        }
        leftButton.visibility = if (leftButtonVisible) VISIBLE else GONE
    }

    private fun invalidateRightButton() {
        val rightButton = binding.rightButton
        rightButton.setOnSingleClick {
            onRightButtonClick?.invoke()
        }
        // Null text, color 0 and size 0f each leave the layout's own value in place.
        if (rightButtonText != null) {
            rightButton.text = rightButtonText
        }
        if (rightButtonTextColor != 0) {
            rightButton.setTextColor(rightButtonTextColor)
        }
        if (rightButtonTextSize != 0f) {
            binding.rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightButtonTextSize)
        }

        // A resource id of 0 in the start slot clears any start drawable.
        rightButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
            rightButtonDrawableStartRes,
            0,
            0,
            0
        )
        rightButton.visibility = if (rightButtonVisible) VISIBLE else GONE
    }

    private fun invalidateBottomLine() {
        binding.bottomLine.visibility = if (bottomLineVisible) VISIBLE else GONE
    }

    fun setOnLeftButtonClick(onClick: () -> Unit) {
        onLeftButtonClick = onClick
    }

    fun setOnRightButtonClick(onClick: () -> Unit) {
        onRightButtonClick = onClick
    }

    fun setRightButtonVisible(visible: Boolean) {
        // This re-runs the whole right-button setup, so text, color, size, drawable and listener
        // are applied again from the stored fields.
        this.rightButtonVisible = visible
        invalidateRightButton()
    }
}
