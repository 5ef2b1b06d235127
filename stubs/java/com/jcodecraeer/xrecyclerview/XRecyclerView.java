package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the XRecyclerView library (com.jcodecraeer.xrecyclerview): a RecyclerView that calls
 * LoadingListener.onLoadMore() once when the list is scrolled to its last item, and shows header
 * views before the items. It has no pull-to-refresh and no loading footer.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_HEADER = Integer.MIN_VALUE;

    private final List<View> headerViews = new ArrayList<>();
    private LoadingListener loadingListener;
    private WrapAdapter wrapAdapter;
    /*onLoadMore 已调用, 还没有 loadMoreComplete/refreshComplete/setNoMore*/
    private boolean loadingMore;
    private boolean noMore;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /**
     * There is no pull-to-refresh header here, so onRefresh is never called; every caller passes
     * false.
     */
    public void setPullRefreshEnabled(boolean enabled) {
    }

    /**
     * There is no loading footer here, so the style has nothing to apply to.
     */
    public void setLoadingMoreProgressStyle(int style) {
    }

    /**
     * Ends a pending load-more.
     */
    public void loadMoreComplete() {
        loadingMore = false;
    }

    /**
     * Ends a pending load-more too: callers use it after load-more pages.
     */
    public void refreshComplete() {
        // In the library this call closes the pull-to-refresh header; here, with no header, it
        // only clears the pending load-more flag.
        loadingMore = false;
    }

    /**
     * true stops further load-more calls; false allows them again. Either way a pending load ends.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
    }

    /**
     * The header goes before the items and spans every column of a GridLayoutManager.
     */
    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        spanHeaders();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        spanHeaders();
    }

    /**
     * Unlike the XRecyclerView library, which looks for the last item only when scrolling comes to
     * rest, this also checks on every scroll step; loadingMore still limits it to one onLoadMore
     * call per pending load.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        checkLoadMore();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        if (loadingListener == null || loadingMore || noMore) {
            return;
        }
        LayoutManager layout = getLayoutManager();
        if (layout == null || layout.getChildCount() == 0) {
            return;
        }
        int last;
        if (layout instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) layout).findLastVisibleItemPosition();
        } else if (layout instanceof StaggeredGridLayoutManager) {
            last = -1;
            for (int position : ((StaggeredGridLayoutManager) layout).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
        } else {
            return;
        }
        // 到了最后一项, 而且列表确实滚动过(内容不满一屏时不算)
        if (last < layout.getItemCount() - 1 || (!canScrollVertically(-1) && !canScrollHorizontally(-1))) {
            return;
        }
        loadingMore = true;
        loadingListener.onLoadMore();
    }

    private void spanHeaders() {
        if (!(getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        final GridLayoutManager.SpanSizeLookup items = grid.getSpanSizeLookup();
        if (items instanceof HeaderSpanLookup) {
            return;
        }
        grid.setSpanSizeLookup(new HeaderSpanLookup() {
            @Override
            public int getSpanSize(int position) {
                int headers = headerViews.size();
                return position < headers ? grid.getSpanCount() : items.getSpanSize(position - headers);
            }
        });
    }

    private abstract static class HeaderSpanLookup extends GridLayoutManager.SpanSizeLookup {
    }

    /**
     * Puts the header views before the caller's items and passes the caller's change notices on,
     * shifted by the number of headers.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition + headerViews.size(), toPosition + headerViews.size());
                }
            });
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + adapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            int headers = headerViews.size();
            return position < headers ? TYPE_HEADER + position : adapter.getItemViewType(position - headers);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
                return new ViewHolder(headerViews.get(viewType - TYPE_HEADER)) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int headers = headerViews.size();
            if (position >= headers) {
                adapter.onBindViewHolder(holder, position - headers);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            int headers = headerViews.size();
            if (position >= headers) {
                adapter.onBindViewHolder(holder, position - headers, payloads);
            }
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
