/*
 * Lets operation rows be swiped to the right and draws a row of labelled buttons in the space the
 * swipe uncovers; taps on those buttons go to each button's listener. Subclasses supply the
 * buttons through addButtons. onChildDraw calls it once per position and caches the result in
 * pendingButtons. onSwiped then moves the swiped row's buttons into the static buttons list and
 * empties the cache. A touch listener on the RecyclerView passes touches that fall in the swiped
 * row's vertical span to a GestureDetector, whose confirmed single taps are checked against each
 * button's last drawn bounds. swipedPosition and buttons are static, so every instance shares
 * them.
 */
package com.gallario.android.clients.operations.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.adapter.item.CheckableOperationViewHolder;
import com.gallario.android.clients.accounts.model.BaseOperationEntry;
import com.gallario.android.clients.accounts.model.OperationEntryOperation;
import com.gallario.android.clients.accounts.list.OperationsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class OperationSwipeCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * Width of one button in dp; the constructor converts it to pixels.
     */
    public static final int BUTTON_WIDTH_DEFAULT = 88;

    /**
     * Holds -1 while no row is swiped.
     */
    private static int swipedPosition = -1;

    private int buttonWidth = 500;

    private RecyclerView recyclerView;

    private GestureDetector gestureDetector;

    /**
     * Returned by getSwipeThreshold as a fraction of the row width; zero sets no minimum distance.
     */
    private float swipeThreshold = 0;

    /**
     * Buttons of the currently swiped row, the only ones that tap handling checks; onSwiped
     * replaces them.
     */
    private static List<SwipeButton> buttons;

    /**
     * Buttons built per adapter position while a row is being drawn, before its swipe completes;
     * every onSwiped clears them.
     */
    private Map<Integer, List<SwipeButton>> pendingButtons;

    public interface ButtonClickListener {
        void onClick(int pos);
    }

    public static class SwipeButton {
        private String text;
        private int color;
        private ButtonClickListener listener;
        private int textSize = 14;
        private Typeface typeface;
        private RectF bounds;
        private int position;

        public SwipeButton(Context context, String text, int imageResID, int color, ButtonClickListener listener) {
            this.text = text;
            this.color = color;
            this.listener = listener;
            this.typeface = ResourcesCompat.getFont(context, R.font.proximanova_medium);
            // The 14 dp text size is converted to pixels once, at construction.
            this.textSize = androidx.core.content.util.AppUtils.dpToPx(context, this.textSize);
        }

        public boolean handleTouch(float x, float y) {
            // Bounds are set only by draw, so a button that has never been drawn ignores taps.
            if (bounds == null || !bounds.contains(x, y)) {
                return false;
            }
            // Reports the position recorded at the last draw.
            listener.onClick(position);
            return true;
        }

        public void draw(Canvas canvas, RectF bounds, int position) {
            Paint paint = new Paint();
            paint.setColor(color);
            canvas.drawRect(bounds, paint);

            paint.setColor(Color.WHITE);
            paint.setTypeface(typeface);
            paint.setTextSize(textSize);

            Rect textRect = new Rect();
            float height = bounds.height();
            float width = bounds.width();

            paint.setTextAlign(Paint.Align.LEFT);
            paint.getTextBounds(text, 0, text.length(), textRect);
            // Centres the text: for bounds 200 wide and text 80 wide with left offset 2, x = 100 -
            // 40 - 2 = 58. For height 100 and text height 20 with bottom 4, the baseline lands at
            // y = 50 + 10 - 4 = 56.
            float x = width / 2f - textRect.width() / 2f - textRect.left;
            float y = height / 2f + textRect.height() / 2f - textRect.bottom;
            canvas.drawText(text, bounds.left + x, bounds.top + y, paint);

            // Kept for hit-testing in handleTouch.
            this.bounds = bounds;
            this.position = position;
        }
    }

    public abstract void addButtons(RecyclerView.ViewHolder viewHolder, List<SwipeButton> buttons, boolean checked);

    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Stops at the first button that claims the tap; the event counts as handled either
            // way.
            for (SwipeButton button : buttons)
                if (button.handleTouch(e.getX(), e.getY()))
                    break;
            return true;
        }
    };

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent e) {

            // With no swiped row, the touch passes through without reaching the detector.
            if (swipedPosition < 0) {
                return false;
            }

            Point point = new Point((int) e.getRawX(), (int) e.getRawY());

            RecyclerView.ViewHolder swipedViewHolder = recyclerView.findViewHolderForAdapterPosition(swipedPosition);
            if (swipedViewHolder != null) {
                View swipedItem = swipedViewHolder.itemView;
                Rect rect = new Rect();
                swipedItem.getGlobalVisibleRect(rect);
                // Only the vertical span is checked, and returning false lets the RecyclerView
                // keep handling the same touch.
                if (rect.top < point.y && rect.bottom > point.y)
                    gestureDetector.onTouchEvent(e);
            }

            return false;
        }
    };

    public OperationSwipeCallback(Context context, RecyclerView recyclerView) {
        super(0, ItemTouchHelper.RIGHT);
        this.recyclerView = recyclerView;
        this.buttons = new ArrayList<>();
        this.gestureDetector = new GestureDetector(context, gestureListener);
        this.recyclerView.setOnTouchListener(touchListener);
        this.buttonWidth = androidx.core.content.util.AppUtils.dpToPx(context, BUTTON_WIDTH_DEFAULT);
        this.pendingButtons = new HashMap<>();

        final LinkedList<Integer> removedPositions = new LinkedList<Integer>() {
            @Override
            public boolean add(Integer item) {
                if (contains(item))
                    return false;
                return super.add(item);
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(this);
        // Attaching registers this callback, and swipe and draw callbacks start from here.
        itemTouchHelper.attachToRecyclerView(this.recyclerView);

    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    // Draws the buttons behind an operation row while it is swiped to the right
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        // Only checkable operation rows get buttons; other holders skip the default drawing as
        // well.
        if (viewHolder instanceof CheckableOperationViewHolder) {
            int position = viewHolder.getAdapterPosition();
            View itemView = viewHolder.itemView;
            // Only right swipes in swipe state draw buttons; otherwise the unscaled dX goes to the
            // default drawing.
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX > 0) {
                List<SwipeButton> buffer = new ArrayList<>();

                // The first frame for a position builds its buttons through addButtons, passing
                // the operation's checked flag, and later frames reuse the cached list. The
                // adapter must be an OperationsAdapter.
                if (!pendingButtons.containsKey(position) && recyclerView.getAdapter() != null) {
                    BaseOperationEntry entry = ((OperationsAdapter) recyclerView.getAdapter()).getEntry(position);
                    if (entry instanceof OperationEntryOperation && ((OperationEntryOperation) entry).getOperation() != null) {
                        addButtons(viewHolder, buffer, ((OperationEntryOperation) entry).getOperation().isChecked());
                        pendingButtons.put(position, buffer);
                    }
                } else {
                    buffer = pendingButtons.get(position);
                }
                // Scales the drag so that dragging across the full row reveals all buttons: with
                // dX 540 on a 1080 px row and 2 buttons of 264 px, dX becomes 540 * 2 * 264 / 1080
                // = 264. An empty button list gives 0, so the row does not move.
                dX = dX * buffer.size() * buttonWidth / itemView.getWidth();
                drawButtons(c, itemView, buffer, position, dX);
            }
            // The default drawing moves the row by the scaled dX, so it slides just far enough to
            // uncover the buttons.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    // Rows are never dragged to another place, only swiped.
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    // Keeps the buttons of the newly swiped row and refreshes the row swiped before
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int actionState) {

        int position = viewHolder.getAdapterPosition();
        // The row swiped earlier is rebound, which brings it back into place.
        if (swipedPosition != position) {
            synchronized (this) {
                if (swipedPosition != -1) {
                    recyclerView.getAdapter().notifyItemChanged(swipedPosition);
                }
            }
        }
        swipedPosition = position;

        // Only the swiped position keeps its buttons; the buttons cached for other positions are
        // discarded.
        if (pendingButtons.containsKey(swipedPosition)) {
            buttons = pendingButtons.get(swipedPosition);
        } else {
            buttons.clear();
        }
        pendingButtons.clear();
    }

    private void drawButtons(Canvas canvas, View itemView, List<SwipeButton> buffer, int pos, float dX) {
        float right = itemView.getLeft();
        // Each button gets an equal share of the offset, laid out from the row's left edge; 264 px
        // over 2 buttons gives 132 px each.
        float dButtonWidth = dX / buffer.size();
        for (SwipeButton button : buffer) {
            float left = right + dButtonWidth;
            button.draw(canvas, new RectF(right, itemView.getTop(), left, itemView.getBottom()), pos);
            right = left;
        }
    }

}
