/*
 * Stacks two centered TextViews vertically and fills their text, size, style and color from
 * VerticalDoubleTextView XML attributes. The constructor copies every attribute into the private
 * fields first and only then calls initViews, which builds both views from those fields. After
 * construction the fields are not read again, so later changes go through topTextView and
 * bottomTextView.
 */
package com.garrilix.dlgj.ui.customview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.garrilix.dlgj.R

/**
 * 上下文本子
 */
class VerticalDoubleTextView : LinearLayout {
    private val defaultTopText = "顶部文本"
    private val defaultBottomText = "底部文本"
    private var topText: String? = defaultTopText
    /**
     * -1 marks size or style as unset, and initViews then keeps the TextView's own default.
     */
    private var topTextSize = -1
    private var topTextStyle = -1
    private var topTextColor: Int? = null
    private var bottomText: String? = defaultBottomText
    private var bottomTextSize = -1
    private var bottomTextStyle = -1
    private var bottomTextColor:Int? = null

    lateinit var topTextView: TextView
        private set
    lateinit var bottomTextView: TextView
        private set
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.VerticalDoubleTextView)
        topText = typedArray.getString(R.styleable.VerticalDoubleTextView_dTopText) ?: defaultTopText
        topTextSize = typedArray.getInt(R.styleable.VerticalDoubleTextView_dTopTextSize, -1)
        topTextStyle = typedArray.getInt(R.styleable.VerticalDoubleTextView_dTopTextStyle, -1)
        // A missing color falls back to opaque black, so both color fields are non-null after this
        // constructor and the let blocks in initViews always apply a color.
        topTextColor = typedArray.getColor(R.styleable.VerticalDoubleTextView_dTopTextColor, Color.parseColor("#FF000000"))
        bottomText = typedArray.getString(R.styleable.VerticalDoubleTextView_dBottomText) ?: defaultBottomText
        bottomTextSize = typedArray.getInt(R.styleable.VerticalDoubleTextView_dBottomTextSize, -1)
        bottomTextStyle = typedArray.getInt(R.styleable.VerticalDoubleTextView_dBottomTextStyle, -1)
        bottomTextColor = typedArray.getColor(R.styleable.VerticalDoubleTextView_dBottomTextColor, Color.parseColor("#FF000000"))

        typedArray.recycle()
        initViews()
    }

    private fun initViews(){
        orientation = VERTICAL

        topTextView = TextView(context)
        topTextView.text = topText
        // The single-argument setTextSize treats the value as sp; for example, an attribute of 14
        // gives 14sp.
        if (topTextSize != -1) topTextView.setTextSize(topTextSize.toFloat())
        // 0 selects the normal typeface and 1 the bold one; any other value, including the -1
        // default, keeps the current typeface.
        when(topTextStyle){
            0 -> topTextView.typeface = Typeface.DEFAULT
            1 -> topTextView.typeface = Typeface.DEFAULT_BOLD
        }
        topTextColor?.let { topTextView.setTextColor(it) }
        // Fake bold is applied to the top text whatever dTopTextStyle says, so it looks heavier
        // even with style 0.
        topTextView.paint.isFakeBoldText = true
        val topParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        topParams.gravity = Gravity.CENTER
        addView(topTextView, topParams)

        bottomTextView = TextView(context)
        bottomTextView.text = bottomText
        if (bottomTextSize != -1) bottomTextView.setTextSize(bottomTextSize.toFloat())
        when(bottomTextStyle){
            0 -> bottomTextView.typeface = Typeface.DEFAULT
            1 -> bottomTextView.typeface = Typeface.DEFAULT_BOLD
        }
        bottomTextColor?.let { bottomTextView.setTextColor(it) }
        // Only the bottom view centers text inside itself; the params center both views within
        // this layout.
        bottomTextView.gravity = Gravity.CENTER
        val bottomParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        bottomParams.gravity = Gravity.CENTER
        addView(bottomTextView, bottomParams)

    }
}
