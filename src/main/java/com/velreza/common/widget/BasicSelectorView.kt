/*
 * A selectable row widget: it reads its label, description, hint, colors, start icon, background
 * and padding from XML attributes once at construction, inflates its layout, and forwards taps on
 * the clickable container to a listener with the current label. Afterwards, setText is the only
 * way to change the label, and it stores the new value and redraws it. The other attributes are
 * applied only inside initView.
 */
package com.velreza.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.velreza.common.R
import com.velreza.common.databinding.WidgetBasicSelectorViewBinding
import com.velreza.common.utils.setOnSingleClick

class BasicSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var text: String? = null
    private var description: CharSequence? = null
    private var hint: String? = null
    /**
     * Drawable resource id for the start icon, where 0 means none. Only initView applies it, so
     * assigning it later does not change what is shown.
     */
    var icon: Int = 0
    var background: Int = 0

    private var textColor: Int = 0
    private var hintTextColor: Int = 0
    /**
     * Padding in pixels for all four sides of the click container. The value -1 means unset and
     * matches the default passed to getDimensionPixelSize.
     */
    var padding: Int = -1

    lateinit var binding: WidgetBasicSelectorViewBinding
    private var onClick: OnClickListener? = null

    init {
        initView(attrs, defStyleAttr)
    }

    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.BasicSelectorView,
            defStyleAttr,
            0
        )
        description = array.getText(R.styleable.BasicSelectorView_description)
        hint = array.getString(R.styleable.BasicSelectorView_hint)
        hintTextColor = array.getColor(R.styleable.BasicSelectorView_hintTextColor, 0)
        text = array.getString(R.styleable.BasicSelectorView_text)
        textColor = array.getColor(R.styleable.BasicSelectorView_textColor, 0)
        icon = array.getResourceId(R.styleable.BasicSelectorView_icon, 0)
        background = array.getResourceId(R.styleable.BasicSelectorView_background, 0)
        padding = array.getDimensionPixelSize(R.styleable.BasicSelectorView_padding, -1)
        array.recycle()

        // The layout is inflated without attaching, so the addView call at the end of initView
        // adds its root exactly once.
        binding =
            WidgetBasicSelectorViewBinding.inflate(LayoutInflater.from(context), this, false)

        // When the attribute is missing, the description view is hidden entirely rather than left
        // empty.
        description?.let {
            binding.description.text = it
            binding.description.visibility = View.VISIBLE
        } ?: run {
            binding.description.visibility = View.GONE
        }

        hint?.let {
            binding.text.hint = it
        }

        // A color of 0 (fully transparent) cannot be told apart from an absent attribute, so it
        // keeps the layout's own hint color. The same holds for textColor below.
        if (hintTextColor != 0) {
            binding.text.setHintTextColor(hintTextColor)
        }

        if (textColor != 0) {
            binding.text.setTextColor(textColor)
        }
        invalidateText()
        if (icon != 0) {
            binding.text.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        }

        if (background != 0) {
            binding.clickContainer.setBackgroundResource(background)
        }

        if (padding != -1) {
            binding.clickContainer.setPadding(padding, padding, padding, padding)
        }

        binding.clickContainer.setOnSingleClick {
            // A null label is reported as an empty string, so listeners never receive null.
            onClick?.onClick(text = text ?: "")
        }

        addView(binding.root)
    }

    private fun invalidateText() {
        binding.text.text = text ?: ""
    }

    fun setText(text: String?) {
        this.text = text
        invalidateText()
    }

    fun setOnClick(onClick: OnClickListener) {
        this.onClick = onClick
    }

    fun setExpandVisible(visible: Boolean) {
        binding.expandIcon.visibility = if (visible) VISIBLE else GONE
    }

    interface OnClickListener {
        /**
         * 클릭 상태
         *
         * @param text 아이템 텍스트
         */
        fun onClick(text: String)
    }
}
