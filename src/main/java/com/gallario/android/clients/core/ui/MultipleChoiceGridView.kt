package com.gallario.android.clients.core.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.GridLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.gallario.android.clients.R
import com.gallario.android.clients.core.HtmlTextView
import com.gallario.android.clients.core.model.common.Option

/**
 * MultipleChoiceGridView constructor
 *
 * @param context   Context for the view
 * @param attrs     View attributes defined in the XML file.
 * @param defStyle  The default style to apply to this view. If 0, no style will be applied (beyond what is included in the theme). This may either be an attribute resource, whose value will be retrieved from the current theme, or an explicit style resource.
 */
 class MultipleChoiceGridView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * All choice buttons
     */
    internal var choiceButtons: ArrayList<ChoiceButtonView> = arrayListOf()

    internal var choiceListener: OnChoiceListener? = null
    private val titleView: HtmlTextView
    private val gridLayout: GridLayout

    /**
     * Register an OnChoiceListener which is called when selecting a choice.
     *
     * @param onChoiceListener
     */
    fun setOnChoiceListener(onChoiceListener: OnChoiceListener) {
        // Buttons are wired to GridSelectionAction, not to this field, so this listener must be
        // set before a choice is made or the lateinit access throws.
        this.choiceListener = onChoiceListener
    }

    /**
     * Select one button and unselect the others.
     *
     * @param selectedValue
     */
    fun setSelectedButton(selectedValue: String?) {
        // A null selectedValue only matches buttons whose value is also null, so it usually
        // unselects every button.
        for (button in this.choiceButtons) {
            button.setSelected(button.value == selectedValue)
        }
    }

    /**
     * Add choice button, and listen their actions
     *
     * @param choices   A list of choice button
     */
    fun addChoices(
        choices: List<Option>,
        default: Option? = null,
        key: String? = null
    ) {
        // A choice starts selected when its value equals the default's value or the given key;
        // several choices can start selected.
        choices.forEach { choice ->
            val isSelected = choice.value == default?.value || key == choice.value

            val newView = ChoiceButtonView(context).apply {
                setText(choice.label)
                value = choice.value
                // Row and column specs of weight 1 with FILL make each button stretch to an equal
                // share of the grid cell space.
                layoutParams = GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f)
                )
                setSelected(isSelected)

            }
            // Keep the button in choiceButtons so setSelectedButton can update it later.
            choiceButtons.add(newView)
            newView.listener = GridSelectionAction(this@MultipleChoiceGridView,choice)
            gridLayout.addView(newView)
        }
    }

    /**
     * OnChoiceListener
     */
    interface OnChoiceListener {

        /**
         * Called when selecting choice.
         */
        fun onChoice(choice: Option)
    }

    // load xml file
    init {
        // Inflation must come before the findViewById calls below, which look up views inside this
        // layout.
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_multiple_choice_grid, this, true)

        // values from arguments
        val a = context.obtainStyledAttributes(attrs, R.styleable.MultipleChoiceGridView)
        val keyValue = TypedValue()
        val titleValue = TypedValue()
        // The title attribute is read into titleValue and the key attribute into keyValue;
        // titleValue keeps the title's type.
        a.getValue(R.styleable.MultipleChoiceGridView_mcgTitle, titleValue)
        a.getValue(R.styleable.MultipleChoiceGridView_mcgKey, keyValue)

        // set view components
        this.titleView = findViewById<HtmlTextView>(R.id.title)!!
        this.gridLayout = findViewById<GridLayout>(R.id.gridLayout)!!

        // style of the title
        titleView.setListStyleTag(
            mutableListOf(
                """
                body{
                    font-family: 'ProximaNova-Bold"';
                    font-size: 14px;
                    color: #003883;
                }

                a {
                    color: #009DE0;
                    text-decoration: none;
                }
                """.trimIndent()
            )
        )

        // setting title text
        titleView.setText(
            when (keyValue.type) {
                // A reference title is resolved through its resource id; with id 0, getString
                // throws.
                TypedValue.TYPE_REFERENCE -> this.context.getString(a.getResourceId(R.styleable.MultipleChoiceGridView_mcgTitle, 0))
                TypedValue.TYPE_STRING -> a.getString(R.styleable.MultipleChoiceGridView_mcgTitle) ?: ""
                else -> ""
            }
        )
        // titleValue holds the title's type, so this call sets the title configured in the
        // layout.
        titleView.setText(
            when (titleValue.type) {
                TypedValue.TYPE_REFERENCE -> this.context.getString(a.getResourceId(R.styleable.MultipleChoiceGridView_mcgTitle, 0))
                TypedValue.TYPE_STRING -> a.getString(R.styleable.MultipleChoiceGridView_mcgTitle) ?: ""
                else -> ""
            }
        )

        // clear dummy choice button
        gridLayout.removeAllViews()
        // The layout may hold sample buttons, so the grid is emptied and only buttons from
        // addChoices remain.
        choiceButtons.clear()
        // The typed array is recycled only after every attribute has been read.
        a.recycle()
    }

    /**
     * Set title of the grid view
     *
     * @param titleString   Title to set
     */
    fun setTitle(titleString: String) {
        this.titleView.setText(titleString)
    }
}
