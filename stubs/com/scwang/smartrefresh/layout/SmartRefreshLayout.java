package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not the library's code), built on AndroidX's
 * SwipeRefreshLayout. In XML it holds a {@link RefreshHeader} (taken out of the view tree and kept
 * as the header) and then the content. Pulling the content down past the spinner's distance
 * starts a refresh: the refresh listener is told once, when the gesture ends, and
 * {@link #finishRefresh()} ends it. Scrolling a content that is taller than the layout to its end
 * starts a load-more: the {@link OnLoadMoreListener} is told once, and {@link #finishLoadMore}
 * ends it; the next one needs the content to scroll on again, or a RecyclerView to have gained
 * items.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    /** Children added by SwipeRefreshLayout itself (its spinner) before the XML children. */
    private final int mOwnChildren;
    private RefreshHeader mRefreshHeader;
    private View mContent;
    /** Named in full: SwipeRefreshLayout's own OnRefreshListener would shadow an import. */
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mHeaderTranslationContent = true;
    /** True once the running refresh was reported, or when it was started by code. */
    private boolean mRefreshReported;
    private boolean mEnableLoadMore = true;
    private boolean mLoading;
    /** Set by a failed load-more; load-more pauses until resetNoMoreData. */
    private boolean mNoMoreData;
    /** False after the end was reported, until the content can scroll down again. */
    private boolean mEndArmed = true;
    /** The item count when the end was last reported. */
    private int mEndItemCount = -1;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOwnChildren = getChildCount();
    }

    /**
     * Takes the header out of the inflated children and watches the content's scrolling.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = getChildCount() - 1; i >= mOwnChildren; i--) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                mRefreshHeader = (RefreshHeader) child;
                removeViewAt(i);
            }
        }
        if (mRefreshHeader == null) {
            mRefreshHeader = new MaterialHeader(getContext());
        }
        if (getChildCount() > mOwnChildren) {
            watchContent(getChildAt(mOwnChildren));
        }
    }

    private void watchContent(View content) {
        mContent = content;
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    checkLoadMore();
                }
            });
        } else {
            content.setOnScrollChangeListener((v, x, y, oldX, oldY) -> checkLoadMore());
        }
    }

    /**
     * Starts a load-more when the content sits at its end and everything allows it. An end
     * already reported counts again once the content could scroll down or, for a RecyclerView,
     * once its item count changed.
     */
    private void checkLoadMore() {
        if (mContent.canScrollVertically(1)) {
            mEndArmed = true;
            return;
        }
        int count = itemCount();
        boolean newEnd = mEndArmed || count != mEndItemCount;
        if (!newEnd || !mContent.canScrollVertically(-1) || !mEnableLoadMore || mNoMoreData
                || mLoading || isRefreshing() || mLoadMoreListener == null) {
            return;
        }
        mEndArmed = false;
        mEndItemCount = count;
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
    }

    /**
     * @return the RecyclerView content's item count, else -1
     */
    private int itemCount() {
        if (mContent instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) mContent).getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }
        return -1;
    }

    /**
     * A pull ends inside a touch dispatch (directly or through the content's nested scroll);
     * a refresh that started there is reported at once.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        reportRefresh();
        return handled;
    }

    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
        reportRefresh();
    }

    private void reportRefresh() {
        if (isRefreshing() && !mRefreshReported) {
            mRefreshReported = true;
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        }
    }

    /**
     * A refresh set by code is not reported to the listener.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        mRefreshReported = refreshing;
    }

    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    /**
     * Keeps the flag; the spinner never moves the content, as with false.
     */
    public void setEnableHeaderTranslationContent(boolean enable) {
        mHeaderTranslationContent = enable;
    }

    public void setOnRefreshListener(
            com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * Lets load-more run again after a failed one.
     */
    public void resetNoMoreData() {
        mNoMoreData = false;
        mEndArmed = true;
    }

    public void setEnableLoadMore(boolean enable) {
        mEnableLoadMore = enable;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }

    @Override
    public void finishLoadMore(boolean success) {
        mLoading = false;
        if (!success) {
            mNoMoreData = true;
        }
    }
}
