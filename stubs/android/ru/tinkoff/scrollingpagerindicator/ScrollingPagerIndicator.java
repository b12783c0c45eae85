// Stands in for ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator (scrollingpagerindicator
// 1.2.1), which the registry here does not serve. Only what the app calls: built from a layout,
// attachToPager(ViewPager2). It draws one dot per page of the attached pager and marks the current one.
package ru.tinkoff.scrollingpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class ScrollingPagerIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize, spacing;
    private ViewPager2 pager;
    private int count, current;

    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            current = position;
            invalidate();
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }
    };

    public ScrollingPagerIndicator(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to View, so dot size, spacing and colours are fixed; the library
     * reads its spi_ attributes for them.
     */
    public ScrollingPagerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = 6 * density;
        spacing = 8 * density;
    }

    /** Follows the pager's adapter and current page; attaching again replaces the old pager. */
    public void attachToPager(@NonNull ViewPager2 pager) {
        if (this.pager != null) {
            this.pager.unregisterOnPageChangeCallback(pageCallback);
            RecyclerView.Adapter<?> old = this.pager.getAdapter();
            if (old != null) old.unregisterAdapterDataObserver(dataObserver);
        }
        this.pager = pager;
        pager.registerOnPageChangeCallback(pageCallback);
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter != null) adapter.registerAdapterDataObserver(dataObserver);
        update();
    }

    private void update() {
        RecyclerView.Adapter<?> adapter = pager == null ? null : pager.getAdapter();
        count = adapter == null ? 0 : adapter.getItemCount();
        current = pager == null ? 0 : Math.min(pager.getCurrentItem(), Math.max(0, count - 1));
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (count * dotSize + Math.max(0, count - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int h = (int) dotSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = count * dotSize + Math.max(0, count - 1) * spacing;
        float x = (getWidth() - total) / 2f + dotSize / 2f;
        float y = getHeight() / 2f;
        // Every page gets a dot; the library shows a limited visible count that scrolls with the
        // current page.
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x, y, i == current ? dotSize / 2f : dotSize / 3f, paint);
            x += dotSize + spacing;
        }
    }
}
